/*
 * Runs the app in Robolectric from its launcher entry, as a device would. launch resolves the
 * launcher activity and starts it. settle then keeps advancing the main looper and its clock,
 * building each activity and service the app asks for, until a run of quiet rounds passes. The
 * field front is written by start and read by report and launch, so report needs at least one
 * start first. When the intro is in front, the test jumps its pager to the last page, clicks the
 * enter button found by resource name, and settles again before the final report.
 */
package com.syvonix.onemedia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import backend.Server;

/**
 * Starts the app as its host would: the launcher activity of the manifest, each activity and
 * service that the app starts, the main looper and the clock. When the screens settle it prints
 * the activity in front with the texts of its visible views and draws its window to
 * target/launch.png. On a first launch the intro waits for its enter button; the launcher pages to
 * it and taps it, as a first-time user does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * The activity built most recently. Each start replaces it, and report draws whatever it
     * holds.
     */
    private Activity front;

    /** Starts the backend stand-in and points the app at it, unless onemedia.server already names a server. */
    @BeforeClass
    public static void startServer() throws IOException {
        // The address is set before any activity exists, so the app's first requests already go to
        // it. A value given beforehand is kept, which lets a run target another server.
        if (System.getProperty(HttpUtils.SERVER_PROPERTY) == null) {
            Server server = Server.start();
            System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
            System.out.println("Backend stand-in: " + server.url());
        }
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The manifest's MAIN/LAUNCHER entries for this package. get(0) throws if there are none,
        // and with several the first one the package manager returns is used.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        String launcher = launchers.get(0).activityInfo.name;
        // Makes the first file decode happen on this thread before any activity can start loader
        // threads, for the reason given on AppTest.decodeAFileFirst.
        AppTest.decodeAFileFirst();
        // setClassName makes the intent explicit, because start reads the class name from the
        // intent's component.
        start(main.setClassName(app, launcher));
        settle(app);
        // The intro is recognised only by its simple class name; any other first screen goes
        // straight to the final report.
        if (front.getClass().getSimpleName().equals("WelcomeActivity")) {
            report("intro");
            ViewPager pager = find(front.getWindow().getDecorView(), ViewPager.class);
            // Jumps without animation to the last page (for 3 pages, index 2). The idle runs the
            // page change and layout before the button is looked up.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            // The id is looked up by name in the app's package at run time, so no compile-time R
            // reference is needed.
            front.findViewById(front.getResources().getIdentifier("btn_enter", "id", app.getPackageName()))
                    .performClick();
            settle(app);
        }
        report("launch");
    }

    /** Runs the looper, the clock and the app's starts until nothing new happens for 3 s. */
    private void settle(Application app) throws Exception {
        // Each round sleeps 50 ms of real time so the app's worker threads can progress. It then
        // advances the paused main looper's clock by 100 ms, running every message that falls due.
        ShadowApplication shadowApp = shadowOf(app);
        int quiet = 0;
        // quiet counts rounds in a row with no start: 30 rounds of 100 ms make the 3 s of looper
        // time, plus at least 1.5 s of real sleep.
        while (quiet < 30) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowApp.getNextStartedActivity();
            Intent service = shadowApp.getNextStartedService();
            // Each started service is built, created and given one start command (flags 0, start
            // id 1). At most one service and one activity are taken per round; later ones wait for
            // following rounds.
            if (service != null) {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName())
                        .asSubclass(Service.class);
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
            }
            // An activity start resets the count, so its follow-up work gets a full 30 rounds. A
            // service start alone neither resets nor advances the count.
            if (next != null) {
                start(next);
                quiet = 0;
            } else if (service == null) {
                quiet++;
            }
        }
    }

    private void start(Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before report draws them. asSubclass throws if the named class is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(cls, intent).setup().get();
        if (front != null && front.isFinishing()) {
            front = null;
        }
        // front always ends as the activity just built.
        front = started;
    }

    private void report(String name) throws Exception {
        View root = front.getWindow().getDecorView();
        System.out.println("In front: " + front.getClass().getName());
        printTexts(root);
        // Math.max(…, 1) keeps createBitmap from being asked for a 0 × 0 bitmap, which it rejects,
        // when the window was never measured.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must already exist or
        // the stream fails to open.
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn: " + png.getPath());
    }

    private void printTexts(View view) {
        // A view that is hidden itself or through an ancestor, or fully clipped off screen, is
        // skipped along with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are not printed. Every text is indented by the same two spaces, whatever its
        // depth.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * Depth-first, root first, then children in order. Returns the first instance found, or null
     * when there is none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
