/*
 * Builds and shows the app's custom dialogs from inflated layouts, each placed in a Dialog with a
 * shared style and sized against the screen width captured once in the constructor. Most show
 * methods store their Dialog in a package-visible field and return early while that field's dialog
 * is still showing, so a second call cannot stack a duplicate; the two big-image methods and the
 * form dialog skip that check. Button clicks go to separate listener classes that receive this
 * instance rather than the Dialog, and reach back into these fields, for example to dismiss the
 * dialog they belong to around a call to the caller's callback. The two add dialogs share one
 * field, and three promotion methods share another, so while one of a group is visible the others
 * in that group return without effect.
 */
package com.syvonix.onemedia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvonix.onemedia.view.wheelview.ArrayWheelAdapter;
import com.syvonix.onemedia.view.wheelview.WheelView;
import com.pellemex.linzhilin.R;

import java.util.Calendar;

/**
 * 项目中各种Dialog场景: 数据加载状态Dialog、日期选择Dialog、个人资料编辑Dialog、操作帮助提醒Dialog、
 * 大图片显示Dialog、增加看例Dialog、平台加码Dialog等
 */
public class CommonDialogs {

    /**
     * Width in pixels read once at construction; every fixed dialog width below is a fraction of
     * it, e.g. 1080 * 4 / 5 = 864. It is never updated afterwards, so a later rotation keeps the
     * old value.
     */
    private int screenWidth;
    /**
     * Height in pixels, read at construction alongside the width.
     */
    private int screenHeight;
    private String tag = "MyDialog";
    /**
     * Package-visible so the listener classes in this package can build their own dialogs and
     * toasts on the same context; every dialog and inflated view here also uses it.
     */
    Context context;
    // 数据加载状态Dialog
    private Dialog progressDialog;
    // 日期选择Dialog
    Dialog timeDialog;
    // 个人资料编辑Dialog
    Dialog personalDataDialog;
    // 操作帮助提醒Dialog
    Dialog reminderDialog;
    // 增加看例Dialog
    Dialog addKanliDialog;
    /**
     * Holds the form dialog's chosen entry; it is reset to the array's first entry on every open,
     * matching the wheel's starting item 0.
     */
    String choiceFormvalue;
    /**
     * Replaced on every call of showAdvFormDialog, which does not check whether an earlier one is
     * still visible.
     */
    Dialog formDialog;
    // 平台加码Dialog
    Dialog promotionDialog;
    // 报价Dialog
    Dialog priceDialog;
    /**
     * Holds the dialog with the embedded web page; the protocol button's listener dismisses it
     * through this field.
     */
    Dialog protocolDialog;
    // 普通提示Dialog
    Dialog normalDialog;

    /**
     * Screen size is taken here once from the given context's display metrics, and the context is
     * kept for all later inflation and dialog creation.
     */
    public CommonDialogs(Context context) {
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.context = context;
    }

    // 数据加载状态Dialog
    public void showLoading() {
        // A new loading dialog is built only when none exists or the previous one is no longer
        // showing; repeated calls while it is visible do nothing, so a single dismissLoading call
        // closes it.
        if (progressDialog == null || !progressDialog.isShowing()) {
            View loadingView = View.inflate(context, R.layout.dialog_progress_hud, null);
            // The spinner image's drawable is cast to AnimationDrawable and started by hand,
            // because a frame animation does not run until start is called; the layout must supply
            // that drawable type or the cast throws.
            AnimationDrawable spinner = (AnimationDrawable) ((ImageView) loadingView
                    .findViewById(R.id.spinnerImageView)).getDrawable();
            spinner.start();
            progressDialog = new Dialog(context, R.style.dialog_loading);
            progressDialog.setContentView(loadingView);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            // Touch outside and the back key both close it, so callers cannot rely on it staying
            // up until dismissLoading.
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }

    // 日期选择Dialog
    public void showTimePicker(final ObjectCallback callback) {
        // The pickers open on today plus 15 days, e.g. day 20 of a 30-day month gives day 5 of the
        // next; this one Calendar object is shared by both date listeners.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 15);
        // The Calendar above is created on every call, but the dialog is only rebuilt when the
        // previous one is gone or hidden.
        if (timeDialog == null || !timeDialog.isShowing()) {
            View timeView = View.inflate(context, R.layout.dialog_time_layout, null);
            timeDialog = new Dialog(context, R.style.commondialogstyle);
            TextView startTimeTv = (TextView) timeView.findViewById(R.id.dialog_start);
            TextView endTimeTv = (TextView) timeView.findViewById(R.id.dialog_end);
            Button noBtn = (Button) timeView.findViewById(R.id.btn_dialog_time_no);
            Button yesBtn = (Button) timeView.findViewById(R.id.btn_dialog_time_yes);
            // Each date text view opens its own picker and gets the formatted picked date written
            // back into it; the confirm listener receives both text views and the callback.
            startTimeTv.setOnClickListener(new StartDateClickListener(this, calendar, startTimeTv));
            endTimeTv.setOnClickListener(new EndDateClickListener(this, calendar, endTimeTv));
            noBtn.setOnClickListener(new TimeCancelListener(this));
            yesBtn.setOnClickListener(new ConfirmTimeRangeListener(this, startTimeTv, endTimeTv, callback));
            timeDialog.setContentView(timeView);
            WindowManager.LayoutParams params = timeDialog.getWindow().getAttributes();
            // Four fifths of the screen width, e.g. 1080 px gives 864 px; the multiply comes
            // before the integer divide, so the factor does not truncate to zero.
            params.width = screenWidth * 4 / 5;
            // The edited attributes are set back on the window so the new width takes effect.
            timeDialog.getWindow().setAttributes(params);
            timeDialog.getWindow().setGravity(Gravity.CENTER);
            timeDialog.setCanceledOnTouchOutside(true);
            timeDialog.setCancelable(true);
            timeDialog.show();
        }
    }

    // 个人资料编辑Dialog
    public void showPersonalDataDialog(final SelectionCallback callback) {
        // Returns while the previous instance is still visible; otherwise a fresh dialog and view
        // replace the field, so text typed in an earlier closed instance is not carried over.
        if (personalDataDialog != null && personalDataDialog.isShowing()) {
            return;
        }
        personalDataDialog = new Dialog(context, R.style.commondialogstyle);
        View textEntryView = View.inflate(context, R.layout.layout_dialog_personal_data, null);
        TextView normal_dia_cancel = (TextView) textEntryView.findViewById(R.id.dialog_normal_cancle);
        TextView normal_dia_commit = (TextView) textEntryView.findViewById(R.id.dialog_normal_confirm);
        EditText editText = (EditText) textEntryView.findViewById(R.id.dialog_normal_edittext_content);
        ImageView deleteImg = (ImageView) textEntryView.findViewById(R.id.persondata_img_delete);
        // The delete icon's listener is given the EditText itself.
        deleteImg.setOnClickListener(new ClearInputClickListener(this, editText));
        normal_dia_cancel.setOnClickListener(new CallbackDismissClickListener(this, callback));
        // The confirm listener receives the EditText, not its current text, so any value it reads
        // is taken at click time.
        normal_dia_commit.setOnClickListener(new InputConfirmClickListener(this, callback, editText));
        personalDataDialog.setContentView(textEntryView);
        WindowManager.LayoutParams params = personalDataDialog.getWindow().getAttributes();
        params.width = screenWidth * 4 / 5;
        personalDataDialog.getWindow().setAttributes(params);
        personalDataDialog.setCanceledOnTouchOutside(true);
        personalDataDialog.setCancelable(true);
        personalDataDialog.show();
    }

    // 报价Dialog
    public void showPriceDialog(final SelectionCallback callback, String priceHint) {
        // Same early return as the other guarded dialogs: no second price dialog while one is
        // visible.
        if (priceDialog != null && priceDialog.isShowing()) {
            return;
        }
        View changeprice = View.inflate(context, R.layout.layout_chageprice_dialog, null);
        TextView contentText = (TextView) changeprice.findViewById(R.id.textView_plantcontent);
        // The caller's hint text goes into the content line above the price field.
        contentText.setText(priceHint);
        TextView confirmButton = (TextView) changeprice.findViewById(R.id.tv_friend);
        EditText etPrice = (EditText) changeprice.findViewById(R.id.et_ch_price);
        TextView cancelButton = (TextView) changeprice.findViewById(R.id.tv_public);
        ImageView iv = (ImageView) changeprice.findViewById(R.id.iv_close);
        // Confirm gets the price EditText and the callback, cancel gets only the callback, and the
        // close icon gets only this owner.
        confirmButton.setOnClickListener(new RechargeAmountSubmitListener(this, etPrice, callback));
        cancelButton.setOnClickListener(new DismissCancelClickListener(this, callback));
        iv.setOnClickListener(new DismissClickListener(this));
        // The Dialog is created after the view is wired; because the listeners hold this
        // CommonDialogs rather than the Dialog, they can only reach it through the field assigned
        // here, which is set before any click can happen.
        priceDialog = new Dialog(context, R.style.commondialogstyle);
        priceDialog.setContentView(changeprice);
        WindowManager.LayoutParams params = priceDialog.getWindow().getAttributes();
        params.width = screenWidth * 4 / 5;
        priceDialog.getWindow().setAttributes(params);
        priceDialog.getWindow().setGravity(Gravity.CENTER);
        // No cancelable flags are set here, so the Dialog defaults for back and touch outside
        // apply.
        priceDialog.show();
    }

    // 显示大图片
    public void showBigImage(String url) {
        // Each call creates a new full-screen dialog held only in this local variable, so nothing
        // prevents several from stacking.
        final Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        View bigPic = View.inflate(context, R.layout.layout_dialog_view, null);
        ImageView imageView = (ImageView) bigPic.findViewById(R.id.iv_show_big_img);
        // Glide loads the URL into the image view asynchronously, so the dialog can appear before
        // the picture does.
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
        dialog.setContentView(bigPic);
        dialog.show();
        // Listeners are attached after show; a tap anywhere on the layout gets the local dialog
        // itself because no field holds it, and a long press on the image gets the URL.
        bigPic.setOnClickListener(new DialogDismissClickListener(this, dialog));
        imageView.setOnLongClickListener(new TipLongClickListener(this, url));
    }

    // 操作帮助提醒Dialog
    public void showOperatorReminder(String contentStr, final SelectionCallback callback) {
        // Returns while the previous reminder is still visible.
        if (reminderDialog != null && reminderDialog.isShowing()) {
            return;
        }
        View operatorReminder = View.inflate(context, R.layout.layout_dialog_operatorreminder, null);
        TextView contentText = (TextView) operatorReminder.findViewById(R.id.operatorreminder_text_content);
        contentText.setText(contentStr);
        Button button = (Button) operatorReminder.findViewById(R.id.operatorreminder_btn_ensure);
        ImageView imageView = (ImageView) operatorReminder.findViewById(R.id.operatorreminder_img_close);
        // The close icon and the ensure button get different listener classes, both carrying the
        // callback.
        imageView.setOnClickListener(new ConfirmClickListener(this, callback));
        button.setOnClickListener(new SelectDismissClickListener(this, callback));
        reminderDialog = new Dialog(context, R.style.commondialogstyle);
        reminderDialog.setContentView(operatorReminder);
        WindowManager.LayoutParams params = reminderDialog.getWindow().getAttributes();
        // Three quarters of the width here, e.g. 1080 px gives 810 px, narrower than the
        // four-fifths dialogs.
        params.width = screenWidth * 3 / 4;
        reminderDialog.getWindow().setAttributes(params);
        reminderDialog.getWindow().setGravity(Gravity.CENTER);
        reminderDialog.show();
    }

    // 增加看例Dialog
    public void showAddKanliDialog(String hintTitle, String hintContent, final SelectionCallback callback,
            boolean outDismiss) {
        // Shares the addKanliDialog field with showPublicAddKanliDialog, so while either is
        // showing a call to the other returns without effect.
        if (addKanliDialog != null && addKanliDialog.isShowing()) {
            return;
        }
        addKanliDialog = new Dialog(context, R.style.commondialogstyle);
        View kanliView = View.inflate(context, R.layout.layout_dialog_personal_add_kanli, null);
        TextView normal_dia_cancel = (TextView) kanliView.findViewById(R.id.dialog_normal_cancle);
        TextView normal_dia_commit = (TextView) kanliView.findViewById(R.id.dialog_normal_confirm);
        TextView normaltitle = (TextView) kanliView.findViewById(R.id.dialog_normal_text_title);
        EditText editText = (EditText) kanliView.findViewById(R.id.dialog_normal_edittext_content);
        normaltitle.setText(hintTitle);
        // The content is placed as editable text, not as a hint, so the user edits the given
        // value.
        editText.setText(hintContent);
        // The number-only keyboard is chosen only when the title equals this exact string; equals
        // is called on hintTitle, so a null title throws here.
        if (hintTitle.equals("请输入年龄")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        normal_dia_cancel.setOnClickListener(new ClearDismissClickListener(this, callback));
        normal_dia_commit.setOnClickListener(new InputDismissClickListener(this, callback, editText));
        addKanliDialog.setContentView(kanliView);
        WindowManager.LayoutParams params = addKanliDialog.getWindow().getAttributes();
        params.width = screenWidth * 4 / 5;
        addKanliDialog.getWindow().setAttributes(params);
        // outDismiss drives both touch outside and the back key, so a caller can make the dialog
        // closable only through its buttons.
        addKanliDialog.setCanceledOnTouchOutside(outDismiss);
        addKanliDialog.setCancelable(outDismiss);
        addKanliDialog.show();
    }

    // 平台加码Dialog
    public void showPromotionDialog(String contentStr, String leftText, String rightText,
            final ConfirmCancelListener listener) {
        // This field is shared with the Hidden and Visible variants below, so any of the three
        // blocks the others while shown.
        if (promotionDialog != null && promotionDialog.isShowing()) {
            return;
        }
        View platPromotiondialog = View.inflate(context, R.layout.layout_dialog_promotion_platform, null);
        TextView contentText = (TextView) platPromotiondialog.findViewById(R.id.textView_plantcontent);
        TextView leftButton = (TextView) platPromotiondialog.findViewById(R.id.tv_friend);
        // Only this variant restyles the left button in code with the blue_bg color and the
        // huangse background; the other two keep the layout's own styling.
        leftButton.setTextColor(context.getResources().getColor(R.color.blue_bg));
        leftButton.setBackgroundResource(R.drawable.huangse);
        leftButton.setText(leftText);
        TextView rightButton = (TextView) platPromotiondialog.findViewById(R.id.tv_public);
        rightButton.setText(rightText);
        ImageView iv = (ImageView) platPromotiondialog.findViewById(R.id.iv_close);
        contentText.setText(contentStr);
        // The close icon's listener gets only this owner, while the left and right buttons get the
        // caller's listener.
        iv.setOnClickListener(new DismissClickListener2(this));
        leftButton.setOnClickListener(new DismissCancelListener(this, listener));
        rightButton.setOnClickListener(new DismissConfirmListener(this, listener));
        promotionDialog = new Dialog(context, R.style.commondialogstyle);
        promotionDialog.setContentView(platPromotiondialog);
        // With cancelable false, neither the back key nor a touch outside can cancel it, so it
        // closes only through the close icon or one of the two buttons.
        promotionDialog.setCancelable(false);
        WindowManager.LayoutParams params = promotionDialog.getWindow().getAttributes();
        params.width = screenWidth * 4 / 5;
        promotionDialog.getWindow().setAttributes(params);
        promotionDialog.getWindow().setGravity(Gravity.CENTER);
        promotionDialog.show();
    }

    // protocolDialog
    public void showProtocolDialog(String title, String buttonText, String url,
            final SelectionCallback callback) {
        // Returns while the previous protocol dialog is still visible.
        if (protocolDialog != null && protocolDialog.isShowing()) {
            return;
        }
        protocolDialog = new Dialog(context, R.style.commondialogstyle);
        View protocolView = View.inflate(context, R.layout.layout_onemedia_protrocl_dialog, null);
        Button protocolButton = (Button) protocolView.findViewById(R.id.protrocl_button);
        TextView protocolTitle = (TextView) protocolView.findViewById(R.id.tv_protrocl_title);
        WebView webview = (WebView) protocolView.findViewById(R.id.wv_protrocl_content);
        // The page starts loading into the WebView before the dialog is shown; the title and
        // button text come from the caller.
        webview.loadUrl(url);
        protocolTitle.setText(title);
        protocolButton.setText(buttonText);
        // The only button's listener calls the callback when it is not null and then dismisses
        // through the protocolDialog field.
        protocolButton.setOnClickListener(new ProtocolConfirmListener(this, callback));
        protocolDialog.setContentView(protocolView);
        WindowManager.LayoutParams params = protocolDialog.getWindow().getAttributes();
        params.width = screenWidth * 4 / 5;
        protocolDialog.getWindow().setAttributes(params);
        // Touch outside is ignored but back still cancels, and a back cancel bypasses the button
        // listener, so the callback is not called in that case.
        protocolDialog.setCanceledOnTouchOutside(false);
        protocolDialog.setCancelable(true);
        protocolDialog.show();
    }

    // 广告设计表单编辑式弹窗
    public void showAdvFormDialog(String hintTitle, final String[] contentArry, final SelectionCallback callback) {
        // There is no visibility guard in this method, so each call builds a new dialog and
        // overwrites formDialog.
        View textEntryView = View.inflate(context, R.layout.layout_adv_form_dialog, null);
        TextView hintTv = (TextView) textEntryView.findViewById(R.id.tv_title);
        hintTv.setText(hintTitle);
        formDialog = new Dialog(context, R.style.commondialogstyle);
        WheelView wv = (WheelView) textEntryView.findViewById(R.id.adv_form_wheelview);
        TextView determine = (TextView) textEntryView.findViewById(R.id.tv_adv_dialog_determine);
        TextView cancle = (TextView) textEntryView.findViewById(R.id.tv_adv_dialog_cancle);
        // Item 0 is selected before the adapter is set, and choiceFormvalue is seeded with the
        // matching first entry; an empty array throws ArrayIndexOutOfBoundsException at that
        // seeding line.
        wv.setCurrentItem(0);
        wv.setAdapter(new ArrayWheelAdapter(contentArry));
        choiceFormvalue = contentArry[0];
        // The wheel's selection listener is given the same array the adapter shows.
        wv.addSelectionListener(new WheelSelectionListener(this, contentArry));
        determine.setOnClickListener(new DismissAndSubmitSelectionListener(this, callback));
        cancle.setOnClickListener(new DismissAndClearSelectionListener(this, callback));
        formDialog.setContentView(textEntryView);
        WindowManager.LayoutParams params = formDialog.getWindow().getAttributes();
        // The width is recomputed from the context's current metrics rather than the stored
        // screenWidth, so it follows the display width at call time.
        params.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        formDialog.getWindow().setAttributes(params);
        formDialog.getWindow().setGravity(Gravity.CENTER);
        formDialog.show();
    }

    // 通告 增加看例Dialog
    public void showPublicAddKanliDialog(String hintTitle, String[] hintTitleArry, String hintContent,
            final SelectionCallback callback, boolean outDismiss) {
        // Shares addKanliDialog with showAddKanliDialog, so a visible dialog from either method
        // blocks this one.
        if (addKanliDialog != null && addKanliDialog.isShowing()) {
            return;
        }
        addKanliDialog = new Dialog(context, R.style.commondialogstyle);
        View kanliView = View.inflate(context, R.layout.layout_dialog_public_add_kanli, null);
        TextView normal_dia_cancel = (TextView) kanliView.findViewById(R.id.dialog_normal_cancle);
        TextView normal_dia_commit = (TextView) kanliView.findViewById(R.id.dialog_normal_confirm);
        TextView normaltitle = (TextView) kanliView.findViewById(R.id.dialog_normal_text_title);
        EditText editText = (EditText) kanliView.findViewById(R.id.dialog_normal_edittext_content);
        normaltitle.setText(hintTitle);
        // That exact placeholder string becomes a grey hint, so the field starts empty; any other
        // value is prefilled as editable text.
        if (hintContent.equals("请在此输入报价")) {
            editText.setHint(hintContent);
        } else {
            editText.setText(hintContent);
        }
        // DigitsKeyListener(false, true) accepts unsigned decimal input: digits and a decimal
        // point, with no minus sign.
        editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setKeyListener(new DigitsKeyListener(false, true));
        Spinner spinner = (Spinner) kanliView.findViewById(R.id.spinner_title);
        // The spinner lists the caller's title array; the commit listener receives the spinner
        // along with the EditText and the callback.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
                hintTitleArry);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // This runs after the decimal key listener is installed, so for the age title the later
        // setInputType call decides the final input handling.
        if (hintTitle.equals("请输入年龄")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Cancel and commit use their own listener classes here, distinct from those of
        // showAddKanliDialog.
        normal_dia_cancel.setOnClickListener(new ResetDismissClickListener(this, callback));
        normal_dia_commit.setOnClickListener(new PriceInputClickListener(this, editText, callback, spinner));
        addKanliDialog.setContentView(kanliView);
        WindowManager.LayoutParams params = addKanliDialog.getWindow().getAttributes();
        params.width = screenWidth * 4 / 5;
        addKanliDialog.getWindow().setAttributes(params);
        // outDismiss controls both touch outside and the back key, as in showAddKanliDialog.
        addKanliDialog.setCanceledOnTouchOutside(outDismiss);
        addKanliDialog.setCancelable(outDismiss);
        addKanliDialog.show();
    }

    // 关闭数据加载状态Dialog
    public void dismissLoading() {
        // Does nothing when loading was never shown or is already closed; the field keeps the old
        // instance, which the next showLoading replaces.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // 显示广告大图片
    public void showAdvBigImage(String url) {
        // Like showBigImage but with its own layout and no long-press action; a new full-screen
        // dialog is created on every call.
        final Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        View bigPic = View.inflate(context, R.layout.layout_adv_dialog_view, null);
        ImageView imageView = (ImageView) bigPic.findViewById(R.id.iv_show_big_img);
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
        dialog.setContentView(bigPic);
        dialog.show();
        // The tap listener gets the local dialog, since no field refers to it.
        bigPic.setOnClickListener(new DialogCancelClickListener(this, dialog));
    }

    // 普通提示Dialog
    public void showNormalDialog(String title, String content, final SelectionCallback callback, boolean canceled) {
        // Returns while the previous normal dialog is still visible.
        if (normalDialog != null && normalDialog.isShowing()) {
            return;
        }
        normalDialog = new Dialog(context, R.style.commondialogstyle);
        View view = View.inflate(context, R.layout.layout_dialog_normal, null);
        TextView normal_dia_cancel = (TextView) view.findViewById(R.id.dialog_normal_cancle);
        TextView normal_dia_commit = (TextView) view.findViewById(R.id.dialog_normal_confirm);
        TextView normaltitle = (TextView) view.findViewById(R.id.dialog_normal_text_title);
        TextView normalcontent = (TextView) view.findViewById(R.id.dialog_normal_text_content);
        normaltitle.setText(title);
        normalcontent.setText(content);
        // Both buttons report through the callback and then dismiss through the normalDialog
        // field, cancel with onCancelled(null) and confirm with onSelected(null).
        normal_dia_cancel.setOnClickListener(new NormalCancelListener(this, callback));
        normal_dia_commit.setOnClickListener(new NormalConfirmListener(this, callback));
        normalDialog.setContentView(view);
        WindowManager.LayoutParams params = normalDialog.getWindow().getAttributes();
        params.width = screenWidth * 4 / 5;
        normalDialog.getWindow().setAttributes(params);
        // canceled drives both touch outside and back; such a cancel closes the dialog without
        // either button listener, so the callback is not called.
        normalDialog.setCanceledOnTouchOutside(canceled);
        normalDialog.setCancelable(canceled);
        normalDialog.show();
    }

    /**
     * Same promotion layout as showPromotionDialog, but the wenxin view is hidden, the buttons
     * keep their layout styling, and no cancelable flag is set, so back and touch outside use the
     * Dialog defaults.
     */
    public void showPromotionDialogHidden(String contentStr, String leftText, String rightText,
            final ConfirmCancelListener listener) {
        if (promotionDialog != null && promotionDialog.isShowing()) {
            return;
        }
        View platPromotiondialog = View.inflate(context, R.layout.layout_dialog_promotion_platform, null);
        TextView contentText = (TextView) platPromotiondialog.findViewById(R.id.textView_plantcontent);
        TextView leftButton = (TextView) platPromotiondialog.findViewById(R.id.tv_friend);
        TextView titleText = (TextView) platPromotiondialog.findViewById(R.id.wenxin);
        titleText.setVisibility(View.GONE);
        leftButton.setText(leftText);
        TextView rightButton = (TextView) platPromotiondialog.findViewById(R.id.tv_public);
        rightButton.setText(rightText);
        ImageView iv = (ImageView) platPromotiondialog.findViewById(R.id.iv_close);
        contentText.setText(contentStr);
        // The left button, right button and close icon each get a distinct listener class; only
        // the two buttons carry the caller's listener.
        leftButton.setOnClickListener(new DismissResetListener(this, listener));
        rightButton.setOnClickListener(new DismissThenConfirmListener(this, listener));
        iv.setOnClickListener(new DismissOnClickListener(this));
        promotionDialog = new Dialog(context, R.style.commondialogstyle);
        promotionDialog.setContentView(platPromotiondialog);
        WindowManager.LayoutParams params = promotionDialog.getWindow().getAttributes();
        params.width = screenWidth * 4 / 5;
        promotionDialog.getWindow().setAttributes(params);
        promotionDialog.getWindow().setGravity(Gravity.CENTER);
        promotionDialog.show();
    }

    /**
     * Matches the Hidden variant except that the wenxin view is forced visible and different
     * listener classes are attached.
     */
    public void showPromotionDialogVisible(String contentStr, String leftText, String rightText,
            final ConfirmCancelListener listener) {
        if (promotionDialog != null && promotionDialog.isShowing()) {
            return;
        }
        View platPromotiondialog = View.inflate(context, R.layout.layout_dialog_promotion_platform, null);
        TextView contentText = (TextView) platPromotiondialog.findViewById(R.id.textView_plantcontent);
        TextView leftButton = (TextView) platPromotiondialog.findViewById(R.id.tv_friend);
        TextView titleText = (TextView) platPromotiondialog.findViewById(R.id.wenxin);
        titleText.setVisibility(View.VISIBLE);
        leftButton.setText(leftText);
        TextView rightButton = (TextView) platPromotiondialog.findViewById(R.id.tv_public);
        rightButton.setText(rightText);
        ImageView iv = (ImageView) platPromotiondialog.findViewById(R.id.iv_close);
        contentText.setText(contentStr);
        leftButton.setOnClickListener(new DismissThenCancelListener(this, listener));
        rightButton.setOnClickListener(new DismissThenActionListener(this, listener));
        iv.setOnClickListener(new CloseDialogClickListener(this));
        promotionDialog = new Dialog(context, R.style.commondialogstyle);
        promotionDialog.setContentView(platPromotiondialog);
        WindowManager.LayoutParams params = promotionDialog.getWindow().getAttributes();
        params.width = screenWidth * 4 / 5;
        promotionDialog.getWindow().setAttributes(params);
        promotionDialog.getWindow().setGravity(Gravity.CENTER);
        promotionDialog.show();
    }
}
