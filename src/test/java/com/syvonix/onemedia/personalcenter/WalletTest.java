/*
 * Exercises the wallet screens against the test server, while the backend.Money helpers seed and
 * read balances, pay passwords, transfers and records on the server side. Most tests begin with
 * account, which creates the user and signs in, and then open the wallet through coffers, which
 * waits until the shown balance matches. The screens take amounts in yuan, but balanceFen and the
 * stored record fields use fen, so a 10 yuan withdrawal reads back as 1000. Dialogs are taken from
 * ShadowDialog's latest dialog, and the pay keypad is driven one digit at a time by keys.
 */
package com.syvonix.onemedia.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.linzhilin.R;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.main.MainActivity;
import com.syvonix.onemedia.paycenter.MediaPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Adverts;
import backend.Money;

/** The wallet: balance, top-up, binding and withdrawal, history, pay password and invoices. */
public class WalletTest extends AppTest {

    /** Logs in with a balance (yuan) and, when pwd is not null, a pay password. */
    private static void account(String balance, String pwd) {
        server.addUser(PHONE, "secret1");
        Money.setBalance(server, PHONE, balance);
        if (pwd != null) {
            Money.setPayPassword(server, PHONE, pwd);
        }
        // The login screen finishing marks a successful sign-in; if it does not finish, the test
        // stops here.
        assertTrue(logIn(PHONE, "secret1").isFinishing());
    }

    /**
     * Opens the wallet and waits until its balance text equals shown, which is the server balance
     * as the screen formats it: 12.50 set on the server shows as 12.5.
     */
    private static MyCoffersActivity coffers(String shown) {
        MyCoffersActivity coffers = open(MyCoffersActivity.class);
        waitFor("the balance", () -> shown.equals(text(coffers, R.id.textView_wallet_yue)));
        return coffers;
    }

    /**
     * Reads the server balance in yuan and returns it in fen as a string; Math.round absorbs the
     * binary fraction error of the multiply, so 12.50 gives 1250 and 2.21 gives 221.
     */
    private static String balanceFen() {
        return String.valueOf(Math.round(Double.parseDouble(Money.balance(server, PHONE)) * 100));
    }

    /**
     * Taps one keypad key per character; digit - '0' turns '6' into 6 and so picks ll_6. Only 0 to
     * 9 may appear, since any other character indexes outside ids and throws.
     */
    private static void keys(Dialog dialog, String digits) {
        int[] ids = {R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7,
                R.id.ll_8, R.id.ll_9};
        for (char digit : digits.toCharArray()) {
            dialog.findViewById(ids[digit - '0']).performClick();
        }
    }

    /** Mine's wallet row opens the wallet, which shows the balance the server keeps. */
    @Test
    public void walletShowsBalance() {
        account("12.50", null);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_mine);
        click(main, R.id.my_coffers);
        MyCoffersActivity coffers = next(MyCoffersActivity.class);
        // The 12.50 set on the server is shown as 12.5.
        waitFor("the balance", () -> "12.5".equals(text(coffers, R.id.textView_wallet_yue)));
    }

    /** An empty amount is caught; a top-up goes to the payment choice, Alipay answers unpaid. */
    @Test
    public void topUpIsNotPaid() {
        account("12.50", null);
        MyCoffersActivity coffers = coffers("12.5");
        click(coffers, R.id.tv_chongzhi);
        Dialog amount = ShadowDialog.getLatestDialog();
        assertEquals("请输入充值金额", ((TextView) amount.findViewById(R.id.textView_plantcontent)).getText().toString());
        amount.findViewById(R.id.tv_friend).performClick();
        // With the amount field empty, the confirm button only toasts the prompt.
        assertEquals("请输入充值金额", toast());
        ((TextView) amount.findViewById(R.id.et_ch_price)).setText("30");
        amount.findViewById(R.id.tv_friend).performClick();
        // The amount travels to the payment choice as the string extra price, unchanged.
        Intent choice = started(MediaPayActivity.class);
        assertEquals("30", choice.getStringExtra("price"));
        // The started intent is only recorded, so the pay screen is built by hand from it.
        MediaPayActivity pay = Robolectric.buildActivity(MediaPayActivity.class, choice).setup().get();
        // The rv_my_profile_platom row is not offered for a top-up.
        assertEquals(View.GONE, pay.findViewById(R.id.rv_my_profile_platom).getVisibility());
        click(pay, R.id.rv_my_profile_ZFB);
        // Alipay answers with failure, so the pay screen stays open.
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());
        // One transfer number was fetched, and the balance is untouched at 1250 fen.
        assertEquals(1, server.hits("/user/getTransferNum"));
        assertEquals("1250", balanceFen());
    }

    /** Without a bound WeChat the withdraw row asks for WeChat, which this phone lacks. */
    @Test
    public void bindingNeedsWechat() {
        account("12.50", "123456");
        MyCoffersActivity coffers = coffers("12.5");
        click(coffers, R.id.tv_tixian);
        BindingActivity binding = next(BindingActivity.class);
        click(binding, R.id.rv_my_profile_WX);
        // With no WeChat client, the screen toasts and never calls the grant endpoint.
        assertEquals("请安装微信客户端或选择其他方式登录", toast());
        assertEquals(0, server.hits("/user/wechatGrant"));
    }

    /** The amount is checked against the balance, a wrong pay password is refused, then the money goes out. */
    @Test
    public void withdrawToWechat() {
        account("12.50", "123456");
        // Binding on the server first lets the withdraw row go straight to the withdrawal form.
        Money.bindWechat(server, PHONE, "wx-openid-1");
        logIn(PHONE, "secret1");
        MyCoffersActivity coffers = coffers("12.5");
        click(coffers, R.id.tv_tixian);
        BindingActivity binding = next(BindingActivity.class);
        click(binding, R.id.rv_my_profile_WX);
        WithdrawalsActivity withdraw = next(WithdrawalsActivity.class);
        type(withdraw, R.id.edtTxt_withdrawals_real_name, "张三");
        // A lone decimal point counts as no amount.
        type(withdraw, R.id.edtTxt_withdrawals_cash_withdrawal, ".");
        click(withdraw, R.id.tv_btn_confirm);
        assertEquals("请输入提现金额", toast());
        // 20 yuan is more than the 12.50 balance and is refused before the keypad opens.
        type(withdraw, R.id.edtTxt_withdrawals_cash_withdrawal, "20");
        click(withdraw, R.id.tv_btn_confirm);
        assertEquals("提现金额不能大于账户所剩余额", toast());

        type(withdraw, R.id.edtTxt_withdrawals_cash_withdrawal, "10");
        click(withdraw, R.id.tv_btn_confirm);
        // A valid amount opens the pay keypad dialog.
        Dialog keypad = ShadowDialog.getLatestDialog();
        keys(keypad, "654321");
        // The server refuses the wrong password; the keypad stays shown and the balance stays at
        // 1250 fen.
        waitFor("the refusal", () -> "提现失败".equals(toast()));
        assertEquals(View.VISIBLE, keypad.findViewById(R.id.ll_pay_pwd).getVisibility());
        assertEquals("1250", balanceFen());

        // The right password is typed on the same dialog, and success returns to the wallet.
        keys(keypad, "123456");
        started(MyCoffersActivity.class);
        // 1250 - 1000 = 250 fen remain.
        assertEquals("250", balanceFen());
        // The server holds the withdrawal with the typed real name and a transaction of 1000 fen.
        assertEquals("张三", Money.records(server, "withdrawal").get(0).get("re_user_name").getAsString());
        assertEquals("1000", Money.records(server, "transaction").get(0).get("transfer_amount").getAsString());

        // Reuses the first wallet screen for a second, small withdrawal.
        click(coffers, R.id.tv_tixian);
        click(next(BindingActivity.class), R.id.rv_my_profile_WX);
        WithdrawalsActivity again = next(WithdrawalsActivity.class);
        type(again, R.id.edtTxt_withdrawals_real_name, "张三");
        type(again, R.id.edtTxt_withdrawals_cash_withdrawal, "0.29");
        click(again, R.id.tv_btn_confirm);
        keys(ShadowDialog.getLatestDialog(), "123456");
        started(MyCoffersActivity.class);
        // 0.29 yuan is 29 fen, so 250 - 29 = 221.
        assertEquals("221", balanceFen());
    }

    /** The popup's record item lists the month's payments and withdrawals; a tap shows its rows. */
    @Test
    public void transactionHistory() {
        account("0.00", null);
        // Two payments of 100 and 10 yuan and one income of 5 yuan, all given in fen.
        Money.addTransfer(server, PHONE, "pay", 10000, "广告订单支付");
        Money.addTransfer(server, PHONE, "pay", 1000, "提现到微信");
        Money.addTransfer(server, PHONE, "get", 500, "订单收入");
        MyCoffersActivity coffers = coffers("0.0");
        // The banner's operation button opens a popup whose record item leads to the history.
        coffers.findViewById(R.id.banner_appeal_top).findViewById(R.id.btn_banner_operation).performClick();
        coffers.popupWindow.getContentView().findViewById(R.id.btn_pop_pay_record).performClick();
        TransactionActivity history = next(TransactionActivity.class);
        ListView months = history.findViewById(R.id.transaction_listview);
        // All three transfers fall in one month, so the month list has a single row.
        waitFor("the months", () -> months.getAdapter() != null && months.getAdapter().getCount() == 1);
        View month = months.getAdapter().getView(0, null, months);
        // The month total is the two payments, (10000 + 1000) / 100 = 110.0, and the income line
        // shows 500 / 100 = 5.0 after its prefix character.
        assertEquals("110.0", ((TextView) month.findViewById(R.id.tv_allmoney)).getText().toString());
        assertEquals("\uffe55.0", ((TextView) month.findViewById(R.id.tv_shouru)).getText().toString());
        month.performClick();
        ListView rows = month.findViewById(R.id.transaction_item_listview);
        // The month's row list fills only after the tap; the check rebinds position 0 onto month
        // and requires the same view back, so rows is the list inside the view being updated.
        waitFor("the month's rows", () -> months.getAdapter().getView(0, month, months) == month
                && rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        View first = rows.getAdapter().getView(0, null, rows);
        // The income added last is listed first, with its title, amount and completed status.
        assertEquals("订单收入", ((TextView) first.findViewById(R.id.tv_transaction_title)).getText().toString());
        assertEquals("5.0", ((TextView) first.findViewById(R.id.tv_transaction_money)).getText().toString());
        assertEquals("已完成", ((TextView) first.findViewById(R.id.tv_transaction_type)).getText().toString());
    }

    /** The wallet's pay management sets the password after the two entries agree. */
    @Test
    public void setPayPassword() {
        account("0.00", null);
        MyCoffersActivity coffers = coffers("0.0");
        // The RelativeLayout03 row leads to pay management.
        click(coffers, R.id.RelativeLayout03);
        PayManagerActivity manager = next(PayManagerActivity.class);
        click(manager, R.id.setting_paypassword);
        SettingPayPasswordActivity set = next(SettingPayPasswordActivity.class);
        type(set, R.id.ed_settingpaypassword, "123456");
        type(set, R.id.ed_settingpaypassword_confir, "12345");
        click(set, R.id.tv_btn_confirm);
        // Length is checked before equality: a five-digit confirmation gets the length message,
        // and a six-digit mismatch gets the mismatch message.
        assertEquals("确认密码不能少于6位", toast());
        type(set, R.id.ed_settingpaypassword_confir, "123457");
        click(set, R.id.tv_btn_confirm);
        assertEquals("两次密码不一致", toast());
        type(set, R.id.ed_settingpaypassword_confir, "123456");
        click(set, R.id.tv_btn_confirm);
        waitFor("the answer", () -> "设置成功".equals(toast()) && set.isFinishing());
        assertEquals("123456", Money.payPassword(server, PHONE));
        // Once a pay password exists, a newly opened pay manager hides the set-password row.
        assertEquals(View.GONE, open(PayManagerActivity.class).findViewById(R.id.setting_paypassword).getVisibility());
    }

    /** A wrong old password is refused with the server's message; the right one changes it. */
    @Test
    public void changePayPassword() {
        account("0.00", "123456");
        PayManagerActivity manager = open(PayManagerActivity.class);
        click(manager, R.id.update_paypassword);
        UpdatePayPasswordActivity update = next(UpdatePayPasswordActivity.class);
        // 111111 is not the stored 123456, so the server refuses with its own message.
        type(update, R.id.ed_settingpaypassword, "111111");
        type(update, R.id.ed_settingpaypassword_confir, "654321");
        type(update, R.id.ed_updatepaypassword_confir, "654321");
        click(update, R.id.tv_btn_confirm);
        waitFor("the refusal", () -> "原支付密码错误".equals(toast()));
        assertFalse(update.isFinishing());
        // Only the old password is corrected; the new and confirm fields keep 654321.
        type(update, R.id.ed_settingpaypassword, "123456");
        click(update, R.id.tv_btn_confirm);
        waitFor("the change", update::isFinishing);
        assertEquals("654321", Money.payPassword(server, PHONE));
    }

    /** A short phone is caught; the SMS code resets the password, a wrong code does not. */
    @Test
    public void resetPayPassword() {
        account("0.00", "123456");
        PayManagerActivity manager = open(PayManagerActivity.class);
        click(manager, R.id.forget_paypassword);
        ForgetPayPasswordActivity forget = next(ForgetPayPasswordActivity.class);
        type(forget, R.id.ed_forgetpaypassword, "1390000");
        click(forget, R.id.tv_getcode);
        // Seven digits fail the eleven-digit phone check.
        assertEquals("请输入11位手机号", toast());
        type(forget, R.id.ed_forgetpaypassword, PHONE);
        click(forget, R.id.tv_getcode);
        // server.lastCode holds the code for PHONE once the request has reached the server.
        waitFor("the SMS", () -> server.lastCode(PHONE) != null);
        type(forget, R.id.ed_newpassword, "246810");
        type(forget, R.id.ed_newpassword_confir, "246810");
        // The x prefix makes the code wrong on purpose.
        type(forget, R.id.ed_settingpaypassword_confir, "x" + server.lastCode(PHONE));
        click(forget, R.id.tv_btn_confirm);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        type(forget, R.id.ed_settingpaypassword_confir, server.lastCode(PHONE));
        click(forget, R.id.tv_btn_confirm);
        waitFor("the reset", () -> "找回密码成功".equals(toast()) && forget.isFinishing());
        assertEquals("246810", Money.payPassword(server, PHONE));
    }

    /** From the pre-selection an empty title is caught; the invoice is saved, and reopening edits the same record. */
    @Test
    public void requestInvoice() {
        account("0.00", null);
        // Creates a spread for the user and keeps its id for the pre-selection screen.
        String spread = Adverts.addSpread(server, PHONE, "新品推广", "1", "101", "1", "1");
        MyPresetOrderActivity preset = Robolectric.buildActivity(MyPresetOrderActivity.class,
                new Intent().putExtra("id", spread)).setup().get();
        click(preset, R.id.presetorder_text_invoice);
        // The invoice link only records an intent to BillInfoActivity, and the same intent builds
        // the form twice below.
        Intent intent = started(BillInfoActivity.class);
        BillInfoActivity bill = Robolectric.buildActivity(BillInfoActivity.class, intent).setup().get();
        // Both the saved invoice and the default invoice info are fetched once before the form is
        // used.
        waitFor("the form's loads", () -> server.hits("/invoice/getInvoice") == 1
                && server.hits("/spread/findDefaultInvoiceInfo") == 1);
        click(bill, R.id.tv_xieyi);
        // The agreement link opens a web page whose url has this path.
        assertEquals("/web/userBillAgreement", Uri.parse(shadowOf(bill).getNextStartedActivity()
                .getStringExtra("url")).getPath());
        type(bill, R.id.ed_name, "李四");
        type(bill, R.id.ed_phone, "13900000002");
        type(bill, R.id.ed_address, "北京市朝阳区");
        click(bill, R.id.tv_release_next);
        // Every other field is filled, so only the missing title is reported.
        assertEquals("发票抬头不能为空", toast());
        type(bill, R.id.tv_company, "某某公司");
        click(bill, R.id.tv_release_next);
        waitFor("the answer", () -> "提交成功".equals(toast()));
        assertEquals("某某公司", Money.records(server, "invoice").get(0).get("name").getAsString());

        // A new form from the same intent loads the saved invoice into its fields.
        BillInfoActivity again = Robolectric.buildActivity(BillInfoActivity.class, intent).setup().get();
        waitFor("the saved invoice", () -> "李四".equals(text(again, R.id.ed_name))
                && "某某公司".equals(text(again, R.id.tv_company)));
        type(again, R.id.ed_address, "上海市");
        // Clears earlier toasts so that the first success toast cannot satisfy the next wait.
        ShadowToast.reset();
        click(again, R.id.tv_release_next);
        waitFor("the update", () -> "提交成功".equals(toast()));
        // Still one record, because the second submit changed it in place.
        assertEquals(1, Money.records(server, "invoice").size());
        assertEquals("上海市", Money.records(server, "invoice").get(0).get("address").getAsString());
        // A submission that the server refuses (the session has ended) is not told as done.
        MainApplication.getInstance().saveToken("ended");
        click(again, R.id.tv_release_next);
        // The server's refusal message is shown instead of the success toast.
        waitFor("the refusal", () -> "登录已失效，请重新登录".equals(toast()));

        // Choosing no invoice hides the details block, and submitting then closes the form.
        click(again, R.id.rd_no);
        assertEquals(View.GONE, again.findViewById(R.id.liner_info).getVisibility());
        click(again, R.id.tv_release_next);
        assertTrue(again.isFinishing());
    }
}
