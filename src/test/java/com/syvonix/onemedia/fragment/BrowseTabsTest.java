/*
 * Drives the main screen's home and circle tabs against the test server set up by AppTest. Each
 * test seeds users, media, orders or banners through the backend helpers, opens MainActivity, and
 * polls with waitFor until the fragment's asynchronous requests have filled its views. It then
 * checks the text shown, the activities started and the number of hits on each endpoint. The
 * location comes from system properties that a test sets and the After method clears, so no city
 * leaks from one test into the next.
 */
package com.syvonix.onemedia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.linzhilin.R;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;
import com.syvonix.onemedia.beans.MediaPubBean;
import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.homepage.StarMediaDetailsActivity;
import com.syvonix.onemedia.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Adverts;
import backend.Browse;
import backend.MediaOwner;

/** The home tab and the media circle tab. */
public class BrowseTabsTest extends AppTest {

    /**
     * Runs after every test, so a test that never sets these properties sees no located city,
     * which is what homeWithoutCityOrDataKeepsDefaults relies on.
     */
    @After
    public void forgetLocation() {
        System.clearProperty("onemedia.location.city");
        System.clearProperty("onemedia.location.latitude");
        System.clearProperty("onemedia.location.longitude");
    }

    /** Banners scroll by themselves, the first page shows the stand-in's media and demand, the city is located and sent; a pull refreshes. */
    @Test
    public void homeShowsBannersFirstPageAndLocation() {
        // These properties must be set before MainActivity opens, so that the home fragment finds
        // the city when it first asks for the location.
        System.setProperty("onemedia.location.city", "杭州");
        System.setProperty("onemedia.location.latitude", "30.25");
        System.setProperty("onemedia.location.longitude", "120.16");
        server.addUser(PHONE, "secret1");
        String quality = MediaOwner.addMedia(server, PHONE, "美食达人", "4", 3);
        String hot = MediaOwner.addMedia(server, PHONE, "旅游日记", "4", 1);
        // Readers add up on the home page: 500 here plus 900 below is the 1400 asserted in
        // tv_sentiment.
        Browse.setReaders(server, quality, 500);
        Browse.setReaders(server, hot, 900);
        Browse.makeStar(server, hot, "秋天去哪儿", "十条路线", "旅游", "http://www.media-app.example/a/1");
        String spread = Adverts.addSpread(server, PHONE, "新店开业", "1", "102", "1", "1");
        // Both media take the same spread, so the spread list holds two entries, one for each, as
        // the assertion on spreadInfoLayout expects.
        MediaOwner.takeOrder(server, spread, quality, "0");
        MediaOwner.takeOrder(server, spread, hot, "0");
        logIn(PHONE, "secret1");

        HomeFragment home = home(open(MainActivity.class));
        View page = home.getView();
        // The first page arrives asynchronously, so only this check polls; the assertions after it
        // read views that the same response has already filled.
        waitFor("the first page", () -> "美食达人".equals(text(page, R.id.tv_media_title)));
        assertEquals("旅游日记", text(page, R.id.tv_hot_title));
        assertEquals("新店开业", text(page, R.id.textView89));
        assertEquals("1", text(page, R.id.tv_orderCount));
        assertEquals("秋天去哪儿", text(page, R.id.tv_order_title));
        assertEquals("十条路线", text(page, R.id.tv_order_desc));
        assertEquals("新店开业", text(page, R.id.textView5));
        assertEquals("纯图片", text(page, R.id.tv_type));
        assertEquals("￥100.0", text(page, R.id.textView8));
        assertEquals("1400", text(page, R.id.tv_sentiment));
        assertEquals(2, home.spreadInfoLayout.getChildCount());
        assertEquals("新店开业", home.indexMediaList.get(0).getName());
        assertEquals("杭州", text(page, R.id.tv_address));
        // The location upload goes out separately from the first page, so it gets its own wait;
        // exactly one hit shows it is sent once on opening.
        waitFor("the location sent", () -> server.hits("/user/updateLocation") == 1);
        page.findViewById(R.id.rl_top).performClick();
        // started returns the intent of the last activity started, so each click is checked before
        // the next one starts another activity.
        assertEquals(quality, started(StarMediaDetailsActivity.class).getStringExtra("id"));
        page.findViewById(R.id.rl_rexiaobang).performClick();
        assertEquals(hot, started(StarMediaDetailsActivity.class).getStringExtra("id"));

        ViewPager banners = page.findViewById(R.id.vp);
        waitFor("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
        // Nobody touches the pager, so moving from item 0 to item 1 shows that the banners scroll
        // on their own.
        waitFor("the banner to move on", () -> banners.getCurrentItem() == 1);

        // The new media is added before the pull, so only a refetch can bring its title onto the
        // page.
        MediaOwner.addMedia(server, PHONE, "数码控", "4", 4);
        pull(page.findViewById(R.id.sv_main), true);
        waitFor("the refreshed page", () -> "数码控".equals(text(page, R.id.tv_media_title)));
        // Two first-page requests, one on opening and one on the pull, but a single banner
        // request: a refresh does not reload the banners.
        assertEquals(2, server.hits("/firstPage/findFirstPageData"));
        assertEquals(1, server.hits("/banner/findBanner"));
    }

    /** With no city located and no session the home page shows 全国 and sends nothing; an empty stand-in leaves the page with the callback's message. */
    @Test
    public void homeWithoutCityOrDataKeepsDefaults() {
        // No logIn here, so no session; the home page still asks for its first page, and the empty
        // answer surfaces as a toast.
        View page = home(open(MainActivity.class)).getView();
        waitFor("the first page's answer", () -> toast() != null);
        assertTrue(toast(), toast().contains("youzhiMedia"));
        assertEquals("全国", text(page, R.id.tv_address));
        // Zero hits shows that nothing is uploaded when no city is located.
        assertEquals(0, server.hits("/user/updateLocation"));
    }

    /** A label row takes the width that its parent offers when placed with wrap_content too. */
    @Test
    public void labelRowTakesTheOfferedWidth() {
        CustomFlowLayout row = new CustomFlowLayout(RuntimeEnvironment.getApplication(), null);
        // AT_MOST 300 lets the row choose any width up to 300; with no children it still reports
        // exactly 300.
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, row.getMeasuredWidth());
    }

    /**
     * A banner opens its link and the guide its page, each in the web screen; a banner without a link opens nothing.
     * Of six banners the five that have a dot are shown.
     */
    @Test
    public void bannerAndGuideOpenTheirPages() {
        // Only three banners are added here, yet the home page counts six, so three already exist
        // on the server.
        for (int i = 4; i <= 6; i++) {
            Browse.addBanner(server, "http://www.media-app.example/wap/banner?id=" + i);
        }
        HomeFragment home = home(open(MainActivity.class));
        // Of the six banners, five end up in bannerImages, so this waits for exactly that count.
        waitFor("the banners", () -> home.bannerImages != null && home.bannerImages.size() == 5);
        home.bannerImages.get(1).performClick();
        assertEquals("http://www.media-app.example/wap/banner?id=2", loaded(started(WebviewReleaseProtocolActivity.class), "详情"));
        home.bannerImages.get(2).performClick();
        // No next started activity means the click at index 2 opened nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The guide button opens the web screen just like a banner, but with its own title.
        home.getView().findViewById(R.id.main_btn_banner_iv).performClick();
        assertEquals("http://www.media-app.example/wap/steps", loaded(started(WebviewReleaseProtocolActivity.class), "操作指南"));
    }

    /** The circle lists friend circles by its sort tabs, searches by name and opens a row's profile; an empty search says so. */
    @Test
    public void circleSortsSearchesAndOpensProfiles() {
        server.addUser(PHONE, "secret1");
        String cook = MediaOwner.addMedia(server, PHONE, "美食达人", "4", 2);
        String trip = MediaOwner.addMedia(server, PHONE, "旅游日记", "4", 1);
        MediaOwner.addMedia(server, PHONE, "公众号一", "5", 1);
        Browse.setReaders(server, cook, 100);
        Browse.setReaders(server, trip, 300);
        logIn(PHONE, "secret1");

        MainActivity main = open(MainActivity.class);
        // Switching to the circle tab adds the fragment under the tag "selfMedia", which the next
        // line looks up.
        click(main, R.id.tab_selfmedia);
        FriendCircleFragment circle = (FriendCircleFragment) main.getSupportFragmentManager().findFragmentByTag("selfMedia");
        ListView rows = circle.listView.getRefreshableView();
        // The default tab orders by readers: 300 for trip comes before 100 for cook. The media
        // added with type "5" never appears in any of these lists.
        waitFor("the hot friend circles", () -> names(circle).equals("旅游日记,美食达人"));
        circle.getView().findViewById(R.id.tab_one).performClick();
        waitFor("all friend circles", () -> names(circle).equals("美食达人,旅游日记"));
        circle.getView().findViewById(R.id.tab_three).performClick();
        waitFor("the newest friend circles", () -> names(circle).equals("旅游日记,美食达人"));

        circle.conditionEdit.setText("旅游");
        circle.getView().findViewById(R.id.myselfmedia_img_search).performClick();
        waitFor("the search", () -> names(circle).equals("旅游日记"));
        // Flushes pending main-looper work so that the list has laid out its rows before one is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Header views come first in a refreshable list, so position getHeaderViewsCount() is the
        // first data row, the single search result.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        assertEquals(trip, started(StarMediaDetailsActivity.class).getStringExtra("id"));

        // A lone space counts as empty, and the toast is checked at once without waiting, so this
        // check runs before any request goes out.
        circle.conditionEdit.setText(" ");
        circle.getView().findViewById(R.id.myselfmedia_img_search).performClick();
        assertEquals("朋友圈名称不能为空", toast());
    }

    /** The circle pages by 20: a pull up adds the next page, and at the end says there is no more. */
    @Test
    public void circlePagesByTwenty() {
        server.addUser(PHONE, "secret1");
        // 21 media with a page size of 20 make one full page and one page of a single row.
        for (int i = 0; i < 21; i++) {
            MediaOwner.addMedia(server, PHONE, "朋友圈" + i, "4", 1);
        }
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_selfmedia);
        FriendCircleFragment circle = (FriendCircleFragment) main.getSupportFragmentManager().findFragmentByTag("selfMedia");
        // Also waits for the refresh to end, since a pull made while the list is still refreshing
        // may be ignored.
        waitFor("the first page", () -> circle.mediaList.size() == 20 && !circle.listView.isRefreshing());
        ListView rows = circle.listView.getRefreshableView();
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolls to the last row so that the pull-up gesture starts from the bottom of the list.
        rows.setSelection(rows.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pull(circle.listView, false);
        waitFor("the second page", () -> circle.mediaList.size() == 21 && !circle.listView.isRefreshing());
        rows.setSelection(rows.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pull(circle.listView, false);
        // The third pull finds no more rows and shows a toast without another request, so the
        // server sees just two list requests.
        assertEquals("没有更多数据", toast());
        assertEquals(2, server.hits("/media/findMediaSort"));
    }

    private static HomeFragment home(MainActivity main) {
        // MainActivity adds the home fragment under the tag "home".
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    }

    /** The names the circle lists, once its list shows all of them. */
    private static String names(FriendCircleFragment circle) {
        StringBuilder names = new StringBuilder();
        for (MediaPubBean media : circle.mediaList) {
            // Joins the names with commas, with no comma before the first one.
            names.append(names.length() == 0 ? "" : ",").append(media.getMedia_name());
        }
        ListView rows = circle.listView.getRefreshableView();
        // Returns "" until the list's data rows, its count minus its headers, match mediaList. For
        // example, one header and two media need a count of three, so waitFor keeps polling until
        // the adapter has caught up with the data.
        return rows.getCount() - rows.getHeaderViewsCount() == circle.mediaList.size() ? names.toString() : "";
    }

    /** Opens the web screen as started and returns the URL it loads; checks its title. */
    private static String loaded(Intent intent, String title) {
        assertEquals(title, intent.getStringExtra("title"));
        // Builds the web screen from the started intent itself, so the URL it loads is the one
        // passed in that intent.
        WebviewReleaseProtocolActivity web = Robolectric.buildActivity(WebviewReleaseProtocolActivity.class, intent).setup().get();
        // The WebView shadow records the last URL loaded, so nothing is actually fetched.
        return shadowOf((WebView) web.findViewById(R.id.webview_release)).getLastLoadedUrl();
    }

}
