/*
 * Exercises the account screens end to end: password login, registration, the phone handoff from
 * login to registration, password reset, and the redirect for an unregistered phone. Each test
 * seeds the fake server when it needs an existing account, opens an activity, then types into
 * fields and clicks views by id through helpers inherited from AppTest. next and started fetch the
 * activity that a click launched. Checks made on the client are asserted right after the click,
 * through the toast and a zero hit count on the server path, which shows no request was sent.
 * Server replies arrive later, so those checks poll with waitFor.
 */
package com.syvonix.onemedia.verficenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pellemex.linzhilin.R;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;
import com.syvonix.onemedia.main.MainActivity;
import com.syvonix.onemedia.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    /** The Mine tab asks for a login; a too short password is refused on the spot, the right one logs in. */
    @Test
    public void logIn() {
        // The account must exist so that the second attempt succeeds.
        server.addUser(PHONE, "secret1");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_mine);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.phonelogin_edit_phone, PHONE);
        // "12345" has five characters, one below the minimum of six named in the toast.
        type(login, R.id.phonelogin_edit_pwd, "12345");
        click(login, R.id.login_btn_login);
        assertEquals("密码不能少于6位", toast());
        assertEquals(0, server.hits("/user/login"));

        type(login, R.id.phonelogin_edit_pwd, "secret1");
        click(login, R.id.login_btn_login);
        // The login screen finishing shows that the reply was handled; the stored token and user
        // id must then match what the server issued for PHONE.
        waitFor("the login", login::isFinishing);
        assertEquals(server.token(PHONE), MainApplication.getInstance().getToken());
        String id = server.userId(PHONE);
        assertEquals(id, MainApplication.getInstance().getUserInfo().getId());
        // The alias is only visible as log output under the tag jiguang, reading "0." followed by
        // the user id.
        waitFor("the push alias", () -> ShadowLog.getLogsForTag("jiguang").stream()
                .anyMatch(log -> log.msg.equals("0." + id)));
    }

    /** A code is sent, mismatched passwords are caught, and the new account is logged in. */
    @Test
    public void register() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.phonelogin_text_register);
        RegistActivity regist = next(RegistActivity.class);
        click(regist, R.id.tv_user_protcol);
        // The agreement link opens a web page activity with the url passed as an extra.
        assertEquals("http://www.service.example/web/userAgreement",
                started(WebviewReleaseProtocolActivity.class).getStringExtra("url"));
        type(regist, R.id.register_edit_phone, PHONE);
        click(regist, R.id.register_btn_getauthcode);
        // The code is read from the server only after the success toast, so it has already been
        // issued.
        waitFor("the code", () -> "获取验证码成功,请等待..".equals(toast()));
        // Back from reading the code elsewhere, the typed phone is still there.
        regist.onResume();
        assertEquals(PHONE, text(regist, R.id.register_edit_phone));
        // lastCode is the most recent code the server issued for this phone.
        type(regist, R.id.register_edit_phonecode, server.lastCode(PHONE));
        type(regist, R.id.register_edit_pwd, "secret1");
        type(regist, R.id.register_edit_affirm, "secret2");
        click(regist, R.id.register_btn_register);
        assertEquals("两次密码输入不一致", toast());
        // The mismatch is caught before any signup request is made.
        assertEquals(0, server.hits("/user/signup"));

        type(regist, R.id.register_edit_affirm, "secret1");
        click(regist, R.id.register_btn_register);
        // After signing up, both the registration screen and the login screen under it close.
        waitFor("the automatic login", () -> regist.isFinishing() && login.isFinishing());
        assertEquals(server.token(PHONE), MainApplication.getInstance().getToken());
    }

    /** The phone typed on the login, not the last saved one, fills the registration form that the login opens. */
    @Test
    public void registrationTakesTheTypedPhone() {
        // Saves a different number as the remembered login, so the assertion shows the typed phone
        // wins.
        SharedPrefs.getInstance(RuntimeEnvironment.getApplication()).putString2("login_username", "13900000009");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phonelogin_edit_phone, PHONE);
        click(login, R.id.phonelogin_text_register);
        RegistActivity regist = next(RegistActivity.class);
        assertEquals(PHONE, ((EditText) regist.findViewById(R.id.register_edit_phone)).getText().toString());
    }

    /** A wrong code is refused; the right one sets the new password, which logs in, and the old one no longer does. */
    @Test
    public void resetPassword() {
        server.addUser(PHONE, "secret1");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phonelogin_edit_phone, PHONE);
        click(login, R.id.phonelogin_text_findpwd);
        FindPasswordActivity find = next(FindPasswordActivity.class);
        assertEquals(PHONE, ((EditText) find.findViewById(R.id.findpwd_edit_phone)).getText().toString());
        click(find, R.id.findpwd_btn_getauthcode);
        waitFor("the code", () -> "获取验证码成功,请等待..".equals(toast()));
        String code = server.lastCode(PHONE);
        // Picks a code that cannot match the one sent: if 000000 was sent, 111111 is typed,
        // otherwise 000000.
        type(find, R.id.findpwd_edit_phonecode, code.equals("000000") ? "111111" : "000000");
        type(find, R.id.findpwd_edit_pwd, "secret2");
        type(find, R.id.findpwd_edit_affirm, "secret2");
        click(find, R.id.findpwd_btn_find);
        // This refusal comes back from the server, so it is polled for rather than asserted at
        // once.
        waitFor("the refusal", () -> "验证码错误".equals(toast()));

        type(find, R.id.findpwd_edit_phonecode, code);
        click(find, R.id.findpwd_btn_find);
        waitFor("the automatic login", () -> find.isFinishing() && login.isFinishing());
        assertEquals(server.token(PHONE), MainApplication.getInstance().getToken());
        // The old password is now rejected and the login screen stays open.
        LoginActivity old = logIn(PHONE, "secret1");
        assertEquals("密码错误", toast());
        assertFalse(old.isFinishing());
    }

    /** An unregistered phone (code 18001) is sent to registration, from the login and from the password reset. */
    @Test
    public void unregisteredPhoneGoesToRegistration() {
        // This test adds no user, so PHONE is unregistered.
        LoginActivity login = logIn(PHONE, "secret1");
        assertEquals("手机号码未注册,请先注册", toast());
        RegistActivity regist = next(RegistActivity.class);
        assertEquals(PHONE, ((EditText) regist.findViewById(R.id.register_edit_phone)).getText().toString());
        // Registration opens on top of the login screen, which stays open.
        assertFalse(login.isFinishing());

        FindPasswordActivity find = open(FindPasswordActivity.class);
        type(find, R.id.findpwd_edit_phone, "13900000002");
        // Clears the toasts recorded so far before this request runs.
        ShadowToast.reset();
        click(find, R.id.findpwd_btn_getauthcode);
        waitFor("the refusal", () -> "号码未注册，请注册".equals(toast()));
        started(RegistActivity.class);
        assertTrue(find.isFinishing());
        // The server never issued a code for the unregistered number.
        assertNull(server.lastCode("13900000002"));
    }
}
