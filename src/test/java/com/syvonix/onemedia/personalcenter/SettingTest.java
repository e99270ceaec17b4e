/*
 * Drives the settings screen under Robolectric against the test server: changing the password,
 * logging out, and checking for and downloading an update. Each test seeds a user or a published
 * version on the server, opens screens, acts on their views, and then checks toasts, the stored
 * login state, started intents and saved files. The update test steps the main looper by hand so
 * that the download service's work can be watched one task at a time.
 */
package com.syvonix.onemedia.personalcenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.pellemex.linzhilin.R;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.main.MainActivity;
import com.syvonix.onemedia.update.UpdateService;
import com.syvonix.onemedia.utils.SharedPrefs;
import com.syvonix.onemedia.verficenter.ChangePasswordActivity;
import com.syvonix.onemedia.verficenter.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;

/**
 * Gets server, PHONE and the screen helpers used below from AppTest.
 */
public class SettingTest extends AppTest {

    /** A mismatched confirmation is caught; then the password changes and the new one logs in. */
    @Test
    public void changePassword() {
        server.addUser(PHONE, "secret1");
        // logIn returns the login screen, and its finishing marks a successful sign-in with the
        // first password.
        assertTrue(logIn(PHONE, "secret1").isFinishing());
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.change_password);
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change, R.id.et_input_oldpassword, "secret1");
        type(change, R.id.et_input_newpassword, "secret2");
        type(change, R.id.et_confirm_password, "secret3");
        tap(change.getWindow().getDecorView(), "确定");
        // The mismatch is caught on the device, so the toast is read at once with no wait.
        assertEquals("确认密码不一致", toast());

        // Only the confirmation is retyped; the old and new password fields keep their earlier
        // text.
        type(change, R.id.et_confirm_password, "secret2");
        tap(change.getWindow().getDecorView(), "确定");
        waitFor("the change", () -> "密码修改成功".equals(toast()) && change.isFinishing());
        // Signing in with the new password shows the server stored it.
        assertTrue(logIn(PHONE, "secret2").isFinishing());
    }

    /** The server refuses a wrong old password, and the callback shows its message. */
    @Test
    public void wrongOldPasswordIsRefused() {
        server.addUser(PHONE, "secret1");
        logIn(PHONE, "secret1");
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.et_input_oldpassword, "secret0");
        type(change, R.id.et_input_newpassword, "secret2");
        type(change, R.id.et_confirm_password, "secret2");
        tap(change.getWindow().getDecorView(), "确定");
        waitFor("the refusal", () -> toast() != null && toast().endsWith("原密码错误"));
        // The screen stays open, and the first password still signs in, so nothing changed on the
        // server.
        assertFalse(change.isFinishing());
        assertTrue(logIn(PHONE, "secret1").isFinishing());
    }

    /** Cancelling keeps the login; confirming clears it, and the Mine tab asks for a login again. */
    @Test
    public void logOut() {
        server.addUser(PHONE, "secret1");
        logIn(PHONE, "secret1");
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.tv_btn_edit);
        // Cancel comes first, and the token must survive it.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertNotNull(MainApplication.getInstance().getToken());

        click(settings, R.id.tv_btn_edit);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("退出登录成功", toast());
        assertNull(MainApplication.getInstance().getToken());
        SharedPrefs prefs = SharedPrefs.getInstance(settings);
        // After the confirm, the saved credentials read back as empty strings.
        assertEquals("", prefs.getString("login_username"));
        assertEquals("", prefs.getString("login_pwd"));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // The settings screen answers whoever started it with RESULT_OK and TAG 5.
        assertEquals(5, shadowOf(settings).getResultIntent().getIntExtra("TAG", 0));
        assertTrue(settings.isFinishing());

        // With no token left, tapping the Mine tab must start the login screen.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_mine);
        started(LoginActivity.class);
    }

    /**
     * Taps the version check and returns the offer dialog. The wait needs the latest dialog to be
     * showing and to hold the title view, so a dialog shown before it is not taken for the offer;
     * the title text then confirms it.
     */
    private static Dialog offer(SettingActivity settings) {
        click(settings, R.id.version_update);
        assertEquals("检测是否有最新版本...", toast());
        waitFor("the offer", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_text_title) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("版本更新", ((TextView) offer.findViewById(R.id.dialog_normal_text_title)).getText().toString());
        return offer;
    }

    /**
     * A newer version is offered; declining keeps the settings open, accepting downloads the
     * file with its notification, and a file not signed as the app is not installed.
     */
    @Test
    public void updateIsOfferedAndDownloaded() throws Exception {
        // A 300000-byte repeating pattern ((byte) i wraps every 256 values), so the saved file can
        // be compared byte for byte.
        byte[] apk = new byte[300000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server.publishVersion(2, "2.0", apk);
        SettingActivity settings = open(SettingActivity.class);
        Dialog offer = offer(settings);
        // Declining starts no service and leaves the settings open.
        offer.findViewById(R.id.dialog_normal_cancle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertFalse(settings.isFinishing());

        // A second check builds a new dialog; confirming it starts the download service with a
        // path built from the server URL and version 2.
        offer(settings).findViewById(R.id.dialog_normal_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(server.url() + "/apps/onemedia_2.apk", download.getStringExtra("downloadPath"));
        assertTrue(settings.isFinishing());

        // Started without the controller's idling, so that each step of the download runs on its own below.
        UpdateService service = Robolectric.buildService(UpdateService.class, download).create().get();
        service.onStartCommand(download, 0, 1);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Notification progress = null;
        // A ten-second wall-clock limit ends the loop if the service never stops itself; the
        // checks below then fail.
        long end = System.currentTimeMillis() + 10000;
        while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end) {
            // When the looper has nothing queued, sleep briefly so work from other threads can
            // post to it; otherwise run exactly one queued task.
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
            // Keeps the first notification with id 1 that appears, since by the end it has been
            // cancelled and can no longer be read.
            progress = progress != null ? progress : notifications.getNotification(1);
        }
        assertEquals(R.layout.layout_notification_update, progress.contentView.getLayoutId());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The progress notification is gone once the download has ended.
        assertNull(notifications.getNotification(1));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "onemedia/temp").listFiles();
        // Exactly one file lands in onemedia/temp, and it holds the published bytes.
        assertEquals(1, saved.length);
        assertArrayEquals(apk, Files.readAllBytes(saved[0].toPath()));
        // No activity was started, so no install screen opened for this file.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
