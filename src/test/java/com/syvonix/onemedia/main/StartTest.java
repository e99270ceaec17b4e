package com.syvonix.onemedia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.pellemex.linzhilin.R;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartTest extends AppTest {

    /** The first launch shows the three intro pages, whose last one enters the splash; the next goes straight there. */
    @Test
    public void firstLaunchShowsTheIntroOnce() {
        open(GuideActivity.class);
        WelcomeActivity welcome = next(WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.wel_vp);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(welcome, R.id.btn_enter);
        started(SplashActivity.class);

        open(GuideActivity.class);
        started(SplashActivity.class);
    }

    /** The start fills the dictionaries, logs in with the saved login, finds no update and opens the main screen. */
    @Test
    public void startLoadsDictionariesLogsInAndChecksTheVersion() {
        waitFor("the dictionaries", () -> "北京".equals(DictCache.getAreaName(2))
                && "纯文字".equals(DictCache.getCategoryName(101)) && "美食".equals(DictCache.getTagName(1))
                && "互联网".equals(DictCache.getIndustryName(5))
                && "朋友圈截图".equals(DictCache.getMapByType(4).get(1)));
        // Filled tables are not asked for again.
        DictCache.loadAll(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.hits("/constant/findTrade"));

        server.addUser(PHONE, "secret1");
        SharedPrefs prefs = SharedPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString2("login_username", PHONE);
        prefs.putString2("login_pwd", "secret1");
        open(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        started(MainActivity.class);
        waitFor("the version check", () -> server.hits("/apps/version.xml") == 1);
        assertNull(ShadowDialog.getLatestDialog());
        waitFor("the automatic login", () -> server.token(PHONE) != null
                && server.token(PHONE).equals(MainApplication.getInstance().getToken()));
    }

    /** A saved password that the server no longer takes leaves the user logged out, and the app still opens. */
    @Test
    public void refusedSavedLoginStillOpensTheApp() {
        server.addUser(PHONE, "secret1");
        SharedPrefs prefs = SharedPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString2("login_username", PHONE);
        prefs.putString2("login_pwd", "secret0");
        open(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        started(MainActivity.class);
        waitFor("the saved login", () -> server.hits("/user/login") == 1);
        assertNull(MainApplication.getInstance().getToken());
    }

    /** The main screen opens on home; the ad and friend-circle tabs show their pages and home comes back. */
    @Test
    public void tabsShowTheirPages() {
        MainActivity main = open(MainActivity.class);
        FragmentManager fragments = main.getSupportFragmentManager();
        int[] tabs = {R.id.tab_adverster, R.id.tab_selfmedia, R.id.tab_homepage};
        String[] pages = {"dvertiser", "selfMedia", "home"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            shadowOf(Looper.getMainLooper()).idle();
            for (String page : pages) {
                assertEquals(page, page.equals(pages[i]), !fragments.findFragmentByTag(page).isHidden());
            }
        }
    }
}
