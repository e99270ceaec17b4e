/*
 * Drives the home page's screens under Robolectric against the `server` inherited from AppTest.
 * Each test seeds rows through the backend helpers and reaches a screen by a click or by building
 * it from an intent. It then waits on an adapter, a hit count or a view and checks adapter items,
 * result intents and toasts. Row clicks that need a user are tried logged out, where they start
 * LoginActivity, and then again after logIn on the same row views. DictCache is shared state that
 * tests wait on before resolving ids to names.
 */
package com.syvonix.onemedia.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pellemex.linzhilin.R;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.adver.AdvRecevingActivity;
import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;
import com.syvonix.onemedia.beans.CityBean;
import com.syvonix.onemedia.beans.HositoryBean;
import com.syvonix.onemedia.beans.HotMedia;
import com.syvonix.onemedia.beans.SuccessCaseBean;
import com.syvonix.onemedia.main.MainActivity;
import com.syvonix.onemedia.selfmedia.InvdividualWechatActivity;
import com.syvonix.onemedia.verficenter.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import backend.Adverts;
import backend.Browse;
import backend.MediaOwner;

/** The home page's lists and a media's profile. */
public class BrowseTest extends AppTest {

    /** Home's city opens the picker: sorted cities under their letters with the hot ones first, the letter bar and search; the pick shows on home. */
    @Test
    public void cityPickedOnHomeShowsThere() {
        // The picker's list and the home address both show names looked up by id, so the area
        // table must be filled before either screen is built.
        waitFor("the cities", () -> "武汉".equals(DictCache.getAreaName(8)));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View home = main.get().getSupportFragmentManager().findFragmentByTag("home").getView();
        home.findViewById(R.id.main_btn_banner_back).performClick();
        // The picker is built from the intent that started() returns for the home button's click,
        // so it gets exactly the extras home put on it.
        ChoseCityAcitivity picker = Robolectric.buildActivity(ChoseCityAcitivity.class, started(ChoseCityAcitivity.class))
                .setup().get();
        // The adapter is set only once the city list has loaded, so it is the signal that the rows
        // can be read.
        waitFor("the city list", () -> picker.adapter != null);
        // The five hot cities come first and the sorted cities follow, so 北京, 上海, 广州 and 深圳 appear
        // twice.
        assertEquals("全国,北京,上海,广州,深圳,北京,成都,广州,杭州,上海,深圳,武汉", names(picker.cityListView));
        // Row 1 carries the hot header. Row 9 (上海) opens the S group and shows S. Row 10 (深圳)
        // shares S with the row above, so its header is hidden and catalog() returns an empty
        // string.
        assertEquals("热门城市", catalog(picker.cityListView, 1));
        assertEquals("S", catalog(picker.cityListView, 9));
        assertEquals("", catalog(picker.cityListView, 10));

        View bar = picker.findViewById(R.id.choosecity_sidrbar);
        long now = SystemClock.uptimeMillis();
        // A touch at 18.5/27 of the bar's height lands in the middle of the nineteenth of 27 equal
        // bands, away from either edge. The letter dialog must then read S.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 18.5f / 27, 0));
        assertEquals("S", text(picker.getWindow().getDecorView(), R.id.choosecity_dialog));
        assertEquals("上海", ((CityBean) picker.adapter.getItem(picker.adapter.getPositionForSection('S'))).getAreaName());
        // No city begins with Z, so the section lookup reports -1 rather than a position.
        assertEquals(-1, picker.adapter.getPositionForSection('Z'));

        // "Sh" matches both 上海 and 深圳, and each shows once even though both are also hot cities.
        // 重庆 is not in the table, so it leaves the list empty.
        picker.searchEdit.setText("Sh");
        assertEquals("上海,深圳", names(picker.cityListView));
        picker.searchEdit.setText("重庆");
        assertEquals("", names(picker.cityListView));
        picker.searchEdit.setText("杭");
        // With only 杭州 left after filtering, row 0 is that city. Picking it from home starts
        // MainActivity rather than returning a result.
        picker.cityListView.performItemClick(null, 0, 0);
        Intent chosen = started(MainActivity.class);
        // The chosen intent goes to the existing MainActivity as a new intent, so the home
        // fragment read below is the same one as before.
        main.newIntent(chosen);
        assertEquals("杭州", text(home, R.id.tv_address));
        assertTrue(picker.isFinishing());
    }

    /** The picker as a form field returns the pick, and refuses the city already chosen. */
    @Test
    public void cityPickerReturnsThePickAndRefusesTheSame() {
        ChoseCityAcitivity picker = Robolectric.buildActivity(ChoseCityAcitivity.class,
                new Intent().putExtra("city", "上海")).setup().get();
        waitFor("the city list", () -> picker.adapter != null);
        picker.searchEdit.setText("shang");
        picker.cityListView.performItemClick(null, 0, 0);
        assertEquals("该城市已选择", toast());
        picker.searchEdit.setText("beij");
        picker.cityListView.performItemClick(null, 0, 0);
        assertEquals("北京", shadowOf(picker).getResultIntent().getStringExtra("cityName"));
        assertEquals(2, shadowOf(picker).getResultIntent().getIntExtra("cityId", 0));
    }

    /** The hot ranking pages by 30 (pull up for more, pull down starts over); a row's parts open the media, its ad or the login. */
    @Test
    public void hotRankingPagesAndOpensRows() {
        server.addUser(PHONE, "secret1");
        // Thirty plain media and one more make 31 rows, so page one holds 30, page two holds 1 and
        // page three is empty. That gives four hot-list requests: the first load, the pull-down,
        // and two pull-ups.
        for (int i = 0; i < 30; i++) {
            MediaOwner.addMedia(server, PHONE, "朋友圈" + i, "4", 1);
        }
        String top = MediaOwner.addMedia(server, PHONE, "热门第一", "4", 2);
        String spread = Adverts.addSpread(server, PHONE, "新店开业", "1", "102", "1", "1");
        // The order ties the spread to the top media, which is why its first row carries the ad
        // name 新店开业.
        MediaOwner.takeOrder(server, spread, top, "0");
        openHome().findViewById(R.id.tex).performClick();
        HotListActivity hot = next(HotListActivity.class);
        waitFor("the first page", () -> hot.adapter != null && hot.adapter.getCount() == 30);
        HotMedia first = hot.hotMediaList.get(0);
        assertEquals("热门第一 1 新店开业", first.getMedia_name() + " " + first.getC() + " " + first.getName());
        // This row is built while logged out and is clicked again after logIn. The assertions
        // therefore need login to be decided at click time, not when the row is bound.
        View row = hot.adapter.getView(0, null, hot.listView.getRefreshableView());
        row.findViewById(R.id.tv_hot_title).performClick();
        started(LoginActivity.class);

        pull(hot.listView, true);
        // Waiting on both the hit count and the end of refreshing ensures the response has been
        // applied before the count is read. A count of 30 means the refresh replaced the rows
        // instead of appending.
        waitFor("the first page again", () -> server.hits("/hotMedia/findHotMeida") == 2 && !hot.listView.isRefreshing());
        assertEquals(30, hot.adapter.getCount());
        // The pull-up is done only after scrolling the list to its last row.
        scrollToEnd(hot.listView.getRefreshableView());
        pull(hot.listView, false);
        waitFor("the second page", () -> hot.hotMediaList.size() == 31 && !hot.listView.isRefreshing());
        scrollToEnd(hot.listView.getRefreshableView());
        pull(hot.listView, false);
        waitFor("the empty third page", () -> server.hits("/hotMedia/findHotMeida") == 4 && !hot.listView.isRefreshing());
        // The empty third page leaves the 31 rows as they were.
        assertEquals(31, hot.adapter.getCount());

        logIn(PHONE, "secret1");
        row.findViewById(R.id.textView89).performClick();
        assertEquals(spread, started(AdvRecevingActivity.class).getStringExtra("id"));
        row.findViewById(R.id.tv_hot_title).performClick();
        assertEquals(top, started(StarMediaDetailsActivity.class).getStringExtra("id"));
    }

    /** The media chooser: star media show their articles; a friend circle opens its WeChat page, a public account its profile, and an article its page. */
    @Test
    public void starMediaListOpensArticlesAndProfiles() {
        server.addUser(PHONE, "secret1");
        String circle = MediaOwner.addMedia(server, PHONE, "美食达人", "4", 2);
        String account = MediaOwner.addMedia(server, PHONE, "城市周刊", "5", 3);
        Browse.makeStar(server, circle, "家常菜十道", "新手也会", "美食", "http://www.media-app.example/a/1");
        // The account's article has an empty url, so clicking its title below starts no activity.
        Browse.makeStar(server, account, "周末去哪儿", "本地好去处", "本地生活", "");
        openHome().findViewById(R.id.btn_star_md).performClick();
        StarMediaActivity stars = next(StarMediaActivity.class);
        waitFor("the star media", () -> stars.adapter != null);
        ListView list = stars.listView;
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("家常菜十道 美食达人 美食", text(first, R.id.tv_order_title) + " " + text(first, R.id.tv_name) + " "
                + text(first, R.id.tv_item_start_type));
        assertEquals("周末去哪儿 城市周刊", text(second, R.id.tv_order_title) + " " + text(second, R.id.tv_name));
        first.findViewById(R.id.rl_st_betom).performClick();
        started(LoginActivity.class);

        logIn(PHONE, "secret1");
        first.findViewById(R.id.rl_st_betom).performClick();
        Intent wechat = started(InvdividualWechatActivity.class);
        assertEquals(circle, wechat.getStringExtra("id"));
        // The WeChat page is built from the started intent to check that its id loads the friend
        // circle's name.
        InvdividualWechatActivity page = Robolectric.buildActivity(InvdividualWechatActivity.class, wechat).setup().get();
        waitFor("the friend circle", () -> "美食达人".equals(text(page.getWindow().getDecorView(), R.id.tv_individual_name)));
        second.findViewById(R.id.rl_st_betom).performClick();
        assertEquals(account, started(StarMediaDetailsActivity.class).getStringExtra("id"));
        first.findViewById(R.id.title).performClick();
        assertEquals("http://www.media-app.example/a/1", started(WebviewReleaseProtocolActivity.class).getStringExtra("url"));
        second.findViewById(R.id.title).performClick();
        // No started activity is left after the click on the title of the article with no url.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The success cases show the stand-in's case images. */
    @Test
    public void successCasesShowTheirImages() {
        openHome().findViewById(R.id.tv_success_case).performClick();
        SuccessfulCaseActivity cases = next(SuccessfulCaseActivity.class);
        waitFor("the cases", () -> cases.adapter != null);
        assertEquals(2, cases.listView.getAdapter().getCount());
        // Item 1 is the second case, so its url ends in case_2.png under the server's base url.
        assertEquals(server.url() + "/images/case_2.png", ((SuccessCaseBean) cases.listView.getAdapter().getItem(1)).getUrl());
    }

    /** A profile shows the media's fields and rate card, whose lines switch the price; a bare profile shows its defaults. */
    @Test
    public void profileShowsFieldsAndRateCard() {
        // The profile resolves gender, area, tag and trade ids through DictCache, so all four
        // tables must be loaded first.
        waitFor("the dictionaries", () -> "上海".equals(DictCache.getAreaName(3)) && "旅游".equals(DictCache.getTagName(2))
                && "零售".equals(DictCache.getIndustryName(2)));
        server.addUser(PHONE, "secret1");
        String account = MediaOwner.addMedia(server, PHONE, "城市周刊", "5", 3);
        // The description sets gender code 2 (女), area 3 (上海), trades 2 and 5, tag 2 and a brief.
        // The trade names are then read from children 0 and 2 of tradeLayout.
        Browse.describeMedia(server, account, "2", "3", "2,5", "2", "本地吃喝玩乐");
        // Prices are stored in hundredths, so 12000 shows as 120.0 and 8050 as 80.5 when its line
        // is checked.
        MediaOwner.addPrice(server, account, "头条", 12000);
        MediaOwner.addPrice(server, account, "次条", 8050);
        StarMediaDetailsActivity profile = profile(account);
        waitFor("the rate card", () -> profile.tagGroup.getChildCount() == 2 && profile.titleText.getText().length() > 0);
        assertEquals("城市周刊 女 上海 本地吃喝玩乐", profile.titleText.getText() + " " + profile.sexText.getText() + " "
                + profile.areaText.getText() + " " + profile.briefText.getText());
        assertEquals("零售", ((TextView) profile.tradeLayout.getChildAt(0)).getText().toString());
        assertEquals("互联网", ((TextView) profile.tradeLayout.getChildAt(2)).getText().toString());
        assertEquals("旅游", ((TextView) profile.labelLayout.getChildAt(0)).getText().toString());
        assertEquals("头条 120.0", ((RadioButton) profile.tagGroup.getChildAt(0)).getText() + " " + profile.priceText.getText());
        ((RadioButton) profile.tagGroup.getChildAt(1)).setChecked(true);
        assertEquals("80.5", profile.priceText.getText().toString());

        String bare = MediaOwner.addMedia(server, PHONE, "新号", "5", 0);
        Browse.describeMedia(server, bare, "", "", "", "", "");
        StarMediaDetailsActivity empty = profile(bare);
        // Two hits on the price endpoint mean both profiles have asked for prices, one each.
        waitFor("the bare profile", () -> "新号".equals(empty.titleText.getText().toString())
                && server.hits("/media/findMediaPriceByMediaId") == 2);
        // Running the main looper's queued work lets the empty price reply reach the views before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty description falls back to 不限 for gender, 全国 for area, a placeholder brief and
        // no price lines.
        assertEquals("不限 全国 该朋友圈暂无简介 0", empty.sexText.getText() + " " + empty.areaText.getText() + " "
                + empty.briefText.getText() + " " + empty.tagGroup.getChildCount());
        empty.headImage.performClick();
        assertEquals("暂无图片", toast());
    }

    /** A profile's past articles, newest first, each opening its page; a media without articles shows an empty list. */
    @Test
    public void pastArticlesOpenTheirPages() {
        server.addUser(PHONE, "secret1");
        String account = MediaOwner.addMedia(server, PHONE, "城市周刊", "5", 3);
        Browse.addArticle(server, account, "春天的公园", "http://www.media-app.example/a/11");
        Browse.addArticle(server, account, "夏天的海边", "http://www.media-app.example/a/12");
        StarMediaDetailsActivity profile = profile(account);
        profile.findViewById(R.id.btn_read_his).performClick();
        HositoryArticleList articles = next(HositoryArticleList.class);
        waitFor("the articles", () -> articles.adapter != null);
        // 春天的公园 was added before 夏天的海边, yet it lists second, so the list runs newest first. Row 1
        // is therefore the /a/11 article.
        assertEquals("夏天的海边,春天的公园", names(articles.historyListView));
        articles.historyListView.getAdapter().getView(1, null, articles.historyListView).findViewById(R.id.item).performClick();
        Intent page = started(WebviewReleaseProtocolActivity.class);
        assertEquals("http://www.media-app.example/a/11 春天的公园", page.getStringExtra("url") + " " + page.getStringExtra("title"));

        String quiet = MediaOwner.addMedia(server, PHONE, "新号", "5", 0);
        HositoryArticleList none = Robolectric.buildActivity(HositoryArticleList.class, new Intent().putExtra("id", quiet))
                .setup().get();
        waitFor("no articles", () -> none.adapter != null);
        assertEquals(0, none.historyListView.getAdapter().getCount());
    }

    /** A profile's head image shows large; a long press offers to save it, and the file lands in the gallery folder. */
    @Test
    public void bigImageSavesToTheGallery() throws Exception {
        server.addUser(PHONE, "secret1");
        String account = MediaOwner.addMedia(server, PHONE, "城市周刊", "5", 3);
        Browse.addImages(server, account);
        StarMediaDetailsActivity profile = profile(account);
        // The head image may only be opened once its url has loaded. Before that, the click only
        // shows the 暂无图片 toast seen above.
        waitFor("the profile", () -> !profile.headImageUrl.isEmpty());
        profile.headImage.performClick();
        Dialog big = ShadowDialog.getLatestDialog();
        assertTrue(big.isShowing());
        big.findViewById(R.id.iv_show_big_img).performLongClick();
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(save != big && save.isShowing());
        // The save dialog keeps the downloaded image in a private field. Reading it by reflection
        // shows when the download is done, since saving before then would have nothing to write.
        Field bitmap = save.getClass().getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        waitFor("the download", () -> {
            try {
                return bitmap.get(save) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ListView options = save.findViewById(R.id.listview_jubao);
        assertEquals("保存到本地", text(options.getAdapter().getView(0, null, options), R.id.textView1));
        options.performItemClick(null, 0, 0);
        assertEquals("图片保存成功", toast());
        File folder = new File(Environment.getExternalStorageDirectory(), "linzhilin");
        // Exactly one non-empty file must appear in the linzhilin folder under external storage.
        waitFor("the saved file", () -> folder.listFiles() != null && folder.listFiles().length == 1
                && folder.listFiles()[0].length() > 0);
        assertTrue(folder.listFiles()[0].getName().endsWith(".jpg"));
    }

    /** The dictionaries' lookups and formats that the lists rest on: names by id, genders, prices. */
    @Test
    public void dictionaryLookupsAndFormats() {
        waitFor("the dictionaries", () -> "武汉".equals(DictCache.getAreaName(8)) && DictCache.getCategoryName(2) != null);
        assertEquals("全国", DictCache.getAreaName(1));
        assertNull(DictCache.getAreaName(99));
        // A name maps back to its category id, and an unknown name gives -1.
        assertEquals(101, DictCache.getCategoryId("纯文字"));
        assertEquals(-1, DictCache.getCategoryId("视频"));
        assertNull(DictCache.getMapByType(5));
        // Gender code 2 reads 女, while 0 and null both read 不限. An unknown label such as 保密 maps
        // back to code 0.
        assertEquals("女 不限 不限", DictCache.codeToGender("2") + " " + DictCache.codeToGender("0") + " " + DictCache.codeToGender(null));
        assertEquals("1 0", DictCache.genderToCode("男") + " " + DictCache.genderToCode("保密"));
        // Two decimals are always kept, with half up as in 0.456 to 0.46, and no grouping
        // separator appears in 1234.50.
        assertEquals("3.50 0.46 1234.50", DictCache.formatDecimal(3.5) + " " + DictCache.formatDecimal(0.456) + " "
                + DictCache.formatDecimal(1234.5));
    }

    /** The star article screen, which no code starts, opens with its title. */
    @Test
    public void starArticleScreenOpens() {
        StarMediaArticleDetailActivity article = open(StarMediaArticleDetailActivity.class);
        assertTrue(!article.isFinishing() && text(article.getWindow().getDecorView(), R.id.banner_title).equals("文章详情"));
    }

    private static View openHome() {
        return open(MainActivity.class).getSupportFragmentManager().findFragmentByTag("home").getView();
    }

    /**
     * Builds the profile screen straight from an intent whose id extra names the media.
     */
    private static StarMediaDetailsActivity profile(String mediaId) {
        return Robolectric.buildActivity(StarMediaDetailsActivity.class, new Intent().putExtra("id", mediaId)).setup().get();
    }

    /** The rows' names, as the list's adapter gives them. */
    private static String names(ListView list) {
        ListAdapter adapter = list.getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            String name = item instanceof CityBean ? ((CityBean) item).getAreaName() : ((HositoryBean) item).getTitle();
            names.append(names.length() == 0 ? "" : ",").append(name);
        }
        return names.toString();
    }

    /**
     * Returns the row's letter header only while it is visible, and an empty string otherwise.
     */
    private static String catalog(ListView list, int position) {
        TextView catalog = list.getAdapter().getView(position, null, list).findViewById(R.id.choosecity_item_catalog);
        return catalog.getVisibility() == View.VISIBLE ? catalog.getText().toString() : "";
    }

}
