/*
 * Lets the user pick industry labels and returns the chosen dictionary ids to the calling
 * activity. initView builds one styled CheckBox per entry of the type-2 map from DictCache, tags
 * each box with its integer key and adds it to flowLayout. It also sets the tip text from the
 * optional "num" extra. When click receives the btn_save id, it collects the tags of checked boxes
 * and enforces at least one label and at most three or five. It then finishes with RESULT_OK and
 * an integer list under "label". numExtra is the only state shared between initView and click.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.common.view.FlowLayout;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LabelChoseActivity extends BaseActivity {

    @ViewInject(R.id.fl_industy_label)
    FlowLayout flowLayout;

    String numExtra = "";

    @ViewInject(R.id.tv_tishi)
    private TextView tipText;

    @ViewInject(R.id.banner_release_top)
    private TopBannerView topBanner;

    /**
     * The same params object is passed in for every box, so all labels get identical margins. The
     * transparent button drawable hides the tick mark, leaving the background drawable and the
     * listener to show the checked state.
     */
    private void addLabelBox(ViewGroup.LayoutParams params, String label,
                             int tag) {
        CheckBox tvLable = new CheckBox(LabelChoseActivity.this);
        tvLable.setLayoutParams(params);
        tvLable.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvLable.setBackgroundResource(R.drawable.my_hangye);
        tvLable.setGravity(Gravity.CENTER);
        tvLable.setTextColor(getResources().getColor(R.color.biaoqian));
        tvLable.setTextSize(14);
        tvLable.setText(label);
        tvLable.setOnCheckedChangeListener(new LabelCheckedColorListener(this, tvLable));
        // Padding is set after setBackgroundResource because setting a background can replace the
        // view's padding with the drawable's own padding.
        tvLable.setPadding(20, 10, 20, 10);
        // The tag is stored as an autoboxed Integer, and click casts it back to Integer, so the
        // key type must stay int.
        tvLable.setTag(tag);// 标签对应的id号
        flowLayout.addView(tvLable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_label_chose_ac;
    }

    @Override
    public void initView() {
        topBanner.setOperationText("保存");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 10, 20, 10);
        // Labels appear in the iteration order of the returned map's key set.
        Map<Integer, String> labelMap = DictCache.getMapByType(2);
        for (Integer integer : labelMap.keySet()) {
            addLabelBox(params, labelMap.get(integer), integer);
        }
        Intent intent = getIntent();
        // numExtra becomes null when the extra is absent, and TextUtils.isEmpty treats null and ""
        // the same, so both cases get the three-label limit.
        numExtra = intent.getStringExtra("num");
        Log.i("position", "num" + numExtra);
        // 未传入num时最多可选三个标签，否则最多五个
        if (TextUtils.isEmpty(numExtra)) {

            tipText.setText("*友情提示，最多可以选择三个标签*");
        } else {
            tipText.setText("*友情提示，最多可以选择五个标签*");

        }
    }

    @Override
    public void initData() {
        topBanner.setOnBannerClickListener(new LabelConfirmListener(
                LabelChoseActivity.this));

    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                List<Integer> checkBoxTags = new ArrayList<Integer>();
                int childCount = flowLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Every child is cast to CheckBox, so flowLayout must hold only the boxes
                    // added by addLabelBox.
                    CheckBox box = (CheckBox) flowLayout.getChildAt(i);
                    if (box.isChecked()) {
                        checkBoxTags.add((Integer) box.getTag());
                    }
                }
                if (checkBoxTags.size() == 0) {
                    ToastUtil.showToast(this, "请选择至少一个标签");
                    return;
                }
                // For example, with checked keys 3, 7, 9 and 12 and no "num" extra, the size is 4
                // > 3, so a toast is shown and the screen stays open. With any non-empty "num",
                // the same four labels pass the limit of five.
                if (TextUtils.isEmpty(numExtra)) {
                    if (checkBoxTags.size() > 3) {
                        ToastUtil.showToast(this, "最多只能选择三个标签");
                        return;
                    }
                    // The cast to ArrayList succeeds because checkBoxTags was created as an
                    // ArrayList.
                    setResult(RESULT_OK, new Intent().putIntegerArrayListExtra(
                            "label", (ArrayList<Integer>) checkBoxTags));
                    finish();
                } else {
                    if (checkBoxTags.size() > 5) {
                        ToastUtil.showToast(this, "最多只能选择五个标签");
                        return;
                    }
                    setResult(RESULT_OK, new Intent().putIntegerArrayListExtra(
                            "label", (ArrayList<Integer>) checkBoxTags));
                    finish();
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void initListeners() {


    }

}
