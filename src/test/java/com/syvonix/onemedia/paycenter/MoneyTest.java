package com.syvonix.onemedia.paycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pellemex.linzhilin.R;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.personalcenter.MyPresetOrderActivity;
import com.syvonix.onemedia.personalcenter.SettingPayPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Adverts;
import backend.MediaOwner;
import backend.Money;

/** Paying a demand's pre-selected media: from the balance with the pay password, by WeChat Pay, by Alipay. */
public class MoneyTest extends AppTest {

    private static final String OWNER = "13900000002";
    private static final String[] orders = new String[2];

    /** PHONE's demand with two pre-selected media at 38.00 and 27.50 yuan; PHONE logs in with this balance. */
    private static String demand(String balance, String payPwd) {
        server.addUser(PHONE, "secret1");
        server.addUser(OWNER, "secret2");
        String spread = Adverts.addSpread(server, PHONE, "新品推广", "1", "101", "1", "1");
        for (int i = 0; i < 2; i++) {
            String media = MediaOwner.addMedia(server, OWNER, "朋友圈" + i, "4", 1);
            MediaOwner.addPrice(server, media, "", i == 0 ? 3800 : 2750);
            orders[i] = MediaOwner.takeOrder(server, spread, media, "1");
        }
        Money.setBalance(server, PHONE, balance);
        if (payPwd != null) {
            Money.setPayPassword(server, PHONE, payPwd);
        }
        assertTrue(logIn(PHONE, "secret1").isFinishing());
        return spread;
    }

    private static MyPresetOrderActivity preset(String spread) {
        MyPresetOrderActivity preset = Robolectric.buildActivity(MyPresetOrderActivity.class,
                new Intent().putExtra("id", spread)).setup().get();
        waitFor("the pre-selected media", () -> "65.5".equals(text(preset, R.id.presetorder_text_totalprice)));
        ShadowDialog.getLatestDialog().findViewById(R.id.operatorreminder_btn_ensure).performClick();
        return preset;
    }

    /** Buy from the pre-selection: the payment choice opens with the total and shows the balance. */
    private static MediaPayActivity choice(MyPresetOrderActivity preset, String balance) {
        click(preset, R.id.presetorder_btn_buy);
        MediaPayActivity pay = next(MediaPayActivity.class);
        waitFor("the balance", () -> balance.equals(text(pay, R.id.tv_my_profile_platom_price)));
        return pay;
    }

    private static void keys(Dialog dialog, String digits) {
        int[] ids = {R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7,
                R.id.ll_8, R.id.ll_9};
        for (char digit : digits.toCharArray()) {
            dialog.findViewById(ids[digit - '0']).performClick();
        }
    }

    private static void unpaid(String balance) {
        assertEquals(balance, Money.balance(server, PHONE));
        assertEquals("1", MediaOwner.orderField(server, orders[0], "order_status"));
    }

    /** A wrong pay password is refused; the right one pays, the balance falls and the list says so. */
    @Test
    public void payFromBalance() {
        String spread = demand("150.00", "123456");
        MyPresetOrderActivity preset = preset(spread);
        MediaPayActivity pay = choice(preset, "150.0");
        click(pay, R.id.rv_my_profile_platom);
        Dialog keypad = ShadowDialog.getLatestDialog();
        keys(keypad, "111111");
        waitFor("the refusal", () -> "支付密码错误".equals(toast()));
        assertEquals(View.VISIBLE, keypad.findViewById(R.id.ll_pay_pwd).getVisibility());
        unpaid("150.00");

        keys(keypad, "123456");
        waitFor("the payment", pay::isFinishing);
        assertEquals("84.50", Money.balance(server, PHONE));
        assertEquals("3", MediaOwner.orderField(server, orders[0], "order_status"));
        assertEquals("3", MediaOwner.orderField(server, orders[1], "order_status"));
        assertEquals("广告订单支付", Money.records(server, "transaction").get(0).get("transfer_desc").getAsString());

        shadowOf(preset).receiveResult(new Intent(preset, MediaPayActivity.class), Activity.RESULT_OK,
                shadowOf(pay).getResultIntent());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("恭喜你，购买成功，请耐心等待朋友圈分享吧",
                ((TextView) done.findViewById(R.id.operatorreminder_text_content)).getText().toString());
        done.findViewById(R.id.operatorreminder_btn_ensure).performClick();
        assertTrue(preset.isFinishing());
        assertTrue(shadowOf(preset).getResultIntent().getBooleanExtra("paySuccess", false));
    }

    /** A balance short of the total is refused with the server's message and nothing is paid. */
    @Test
    public void shortBalanceIsRefused() {
        String spread = demand("60.00", "123456");
        MediaPayActivity pay = choice(preset(spread), "60.0");
        click(pay, R.id.rv_my_profile_platom);
        keys(ShadowDialog.getLatestDialog(), "123456");
        waitFor("the refusal", () -> "账户余额不足".equals(toast()));
        unpaid("60.00");
    }

    /** The keypad: delete takes back the last digit's dot, and the payment goes out only at six digits. */
    @Test
    public void keypadDigits() {
        String spread = demand("150.00", "123456");
        MediaPayActivity pay = choice(preset(spread), "150.0");
        click(pay, R.id.rv_my_profile_platom);
        Dialog keypad = ShadowDialog.getLatestDialog();
        keys(keypad, "12");
        keypad.findViewById(R.id.ll_delete).performClick();
        assertEquals(View.VISIBLE, keypad.findViewById(R.id.iv_pay_1).getVisibility());
        assertEquals(View.GONE, keypad.findViewById(R.id.iv_pay_2).getVisibility());
        keys(keypad, "3456");
        assertEquals(0, server.hits("/order/payChangeOrder"));
        keys(keypad, "7");
        waitFor("the refusal", () -> "支付密码错误".equals(toast()));
        assertEquals(1, server.hits("/order/payChangeOrder"));
    }

    /** No pay password set: the balance row sends the user to set one first. */
    @Test
    public void noPayPasswordLeadsToSettingIt() {
        String spread = demand("150.00", null);
        MediaPayActivity pay = choice(preset(spread), "150.0");
        click(pay, R.id.rv_my_profile_platom);
        assertEquals("您未设置支付密码,请设置", toast());
        started(SettingPayPasswordActivity.class);
    }

    /**
     * WeChat Pay gets an order number and asks WeChat, which answers nothing: the order stays
     * unpaid, and coming back to the app reads the demand again without claiming a payment.
     */
    @Test
    public void wechatPayIsNotPaid() {
        String spread = demand("0.00", null);
        MediaPayActivity pay = choice(preset(spread), "0.0");
        click(pay, R.id.rv_my_profile_WX);
        waitFor("the prepay order", () -> server.hits("/pay/unifiedorder") == 1);
        waitFor("the end of the wait", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
        assertEquals(spread, Money.records(server, "transferNum").get(0).get("spread_id").getAsString());
        getInstrumentation().callActivityOnPause(pay);
        getInstrumentation().callActivityOnResume(pay);
        waitFor("the demand read again", () -> server.hits("/spread/findSpreadById") == 1
                && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
        unpaid("0.00");
    }

    /** Alipay answers unpaid, and the screen says the payment failed. */
    @Test
    public void alipayIsNotPaid() {
        String spread = demand("0.00", null);
        MediaPayActivity pay = choice(preset(spread), "0.0");
        click(pay, R.id.rv_my_profile_ZFB);
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());
        unpaid("0.00");
    }
}
