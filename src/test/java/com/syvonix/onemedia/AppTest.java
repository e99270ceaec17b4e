package com.syvonix.onemedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.pellemex.linzhilin.R;
import com.syvonix.onemedia.db.AdTypeDao;
import com.syvonix.onemedia.db.CityDao;
import com.syvonix.onemedia.db.DatabaseManager;
import com.syvonix.onemedia.db.LabelDao;
import com.syvonix.onemedia.db.ShootDao;
import com.syvonix.onemedia.db.TradeDao;
import com.syvonix.onemedia.utils.SharedPrefs;
import com.syvonix.onemedia.verficenter.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Server;

/**
 * Runs each test against a fresh backend stand-in (onemedia.server points at it before the app
 * starts) and a fresh app: the app's singletons that outlive a test are dropped after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String PHONE = "13900000001";
    protected static Server server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = Server.start();
            network(true);
        }
    }

    @Before
    public void mountStorage() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A test in another graphics mode runs in another sandbox, with its own server.
        network(true);
        decodeAFileFirst();
    }

    /**
     * Under native graphics the host looks up its file descriptor and buffer classes on the first
     * picture decoded from a file, unguarded: when two loader threads make that first decode at
     * once, the process aborts ("Class not found: java/nio/..."). So the first one is made here.
     */
    static void decodeAFileFirst() throws IOException {
        File empty = File.createTempFile("decode", null);
        BitmapFactory.decodeFile(empty.getPath());
        empty.delete();
    }

    @After
    public void forgetState() throws Exception {
        for (Class<?> cls : new Class<?>[]{SharedPrefs.class, DatabaseManager.class, CityDao.class, TradeDao.class,
                LabelDao.class, ShootDao.class, AdTypeDao.class}) {
            for (Field field : cls.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()
                        && !java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // A request still under way is answered by this test's server, before the host drops this
        // test's looper messages: else its answer reaches the next test's screens.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("HttpUtils")) {
                thread.join(5000);
            }
        }
        server.stop();
        server = Server.start();
        network(true);
    }

    /** Sends the app's requests to the stand-in, or (off) to a closed port, as with no network. */
    protected static void network(boolean on) {
        System.setProperty(HttpUtils.SERVER_PROPERTY, on ? server.url() : "http://127.0.0.1:1");
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Waits for the next activity that the app starts and checks that it is cls. */
    protected static Intent started(Class<? extends Activity> cls) {
        Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName(), () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Opens the next activity that the app starts, which must be cls. */
    protected static <T extends Activity> T next(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    /** Clicks the view that shows this label. */
    protected static void tap(View root, String label) {
        assertTrue("no view shows " + label, find(root, label) != null && find(root, label).performClick());
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its last row, as a finger would before pulling up. */
    protected static void scrollToEnd(ListView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The list shows a first page of this many rows; a pull up with the network off fails (its
     * loading dialog closes), and the next pull up brings the one row of the second page.
     */
    protected static void failedPageIsAskedAgain(ListView list, int firstPage) {
        View pulled = (View) list.getParent();
        waitFor("the first page", () -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == firstPage);
        network(false);
        scrollToEnd(list);
        pull(pulled, false);
        waitFor("the failed page", () -> !ShadowDialog.getLatestDialog().isShowing());
        network(true);
        scrollToEnd(list);
        pull(pulled, false);
        waitFor("the second page", () -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == firstPage + 1);
    }

    /** A finger drags the view down (refresh) or up (load more) and lets go. */
    protected static void pull(View view, boolean down) {
        long now = SystemClock.uptimeMillis();
        float from = down ? 250 : 950;
        float to = down ? 950 : 250;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 50, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 50, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 50, to, 0));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs in through LoginActivity and waits for its answer: it finishes, or its loading dialog
     * closes and a toast says why not (a late toast of an earlier screen is no answer).
     */
    protected static LoginActivity logIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phonelogin_edit_phone, phone);
        type(login, R.id.phonelogin_edit_pwd, password);
        ShadowToast.reset();
        click(login, R.id.login_btn_login);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the login's answer", () -> login.isFinishing() || !loading.isShowing());
        return login;
    }
}
