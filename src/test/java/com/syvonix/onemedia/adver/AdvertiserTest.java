/*
 * Exercises the advertiser side of the app end to end against the test server. It covers listing
 * and filtering demands, publishing one in three steps, reporting, sharing and forwarding one, and
 * previewing copy; it also checks RichTextBuffer on its own. Each test seeds the server, drives
 * activities built by Robolectric, and polls for network answers with waitFor. Activities the app
 * starts are only recorded, so started and next collect their intents, and picker results are
 * handed back by hand through receiveResult. The helpers at the end chain into these flows:
 * stepOne feeds publishStepThree, which uses chooseCity and choose, while drag and pullUp
 * synthesise touches.
 */
package com.syvonix.onemedia.adver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.linzhilin.R;
import com.pellemex.linzhilin.wxapi.WXEntryActivity;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adver.fragment.TextAndImgGeneralizeFragment;
import com.syvonix.onemedia.beans.AdverBean;
import com.syvonix.onemedia.editor.RichTextBuffer;
import com.syvonix.onemedia.beans.CityBean;
import com.syvonix.onemedia.beans.ShareItemBean;
import com.syvonix.onemedia.homepage.ChoseCityAcitivity;
import com.syvonix.onemedia.main.MainActivity;
import com.syvonix.onemedia.main.SinaShareEntry;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.JsKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Adverts;
import backend.Profile;

public class AdvertiserTest extends AppTest {

    /** The advertiser tab lists the demands taking orders; the industry and label filters narrow it, pulling down clears them, the status tab switches, the last page ends paging. */
    @Test
    public void advertiserTabListsAndFiltersDemands() {
        // As the waits below show, demands seeded with "1" after the title are listed under taking
        // orders and those with "2" under marketing. 楼盘开盘's "4" matches the 房产 filter, and 奶茶新品's
        // "1,2" is what the second label entry keeps.
        server.addUser(PHONE, "secret1");
        Adverts.addSpread(server, PHONE, "奶茶新品", "1", "102", "1", "1,2");
        Adverts.addSpread(server, PHONE, "楼盘开盘", "1", "2", "4", "3");
        // 21 marketing demands are one more than a first page of 20. Since the list runs newest
        // first, page one starts at 周年庆21 and page two holds only 周年庆1.
        for (int i = 1; i <= 21; i++) {
            Adverts.addSpread(server, PHONE, "周年庆" + i, "2", "102", "1", "1");
        }
        // The filter popups and later checks read names from DictCache, which the app fills from
        // the server. Waiting for industry 4 = 房产 and tag 3 = 母婴 ensures both dictionaries have
        // arrived.
        waitFor("the dictionaries", () -> "房产".equals(DictCache.getIndustryName(4)) && "母婴".equals(DictCache.getTagName(3)));
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_adverster);
        PullToRefreshListView pull = main.findViewById(R.id.lv_adver);
        ListView list = pull.getRefreshableView();
        // The exact order is checked: 楼盘开盘, seeded later, comes first.
        waitFor("the demands taking orders", () -> titles(list).equals(List.of("楼盘开盘", "奶茶新品")));

        click(main, R.id.ad_tab_industy);
        GridView grid = popup(main).findViewById(R.id.pop_gv_lables);
        // Submitting with nothing ticked must only toast, so the same popup can be pressed again
        // after a tick.
        press(popup(main), R.id.btn_submit);
        assertEquals("请至少选择一个行业", toast());
        // performItemClick is given a fresh row view from the adapter. Position 3 is the entry
        // whose filter leaves only the 房产 demand.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        press(popup(main), R.id.btn_submit);
        waitFor("the 房产 demands", () -> titles(list).equals(List.of("楼盘开盘")));

        // A 600 px drag down is a pull to refresh. Getting both titles back is what proves the
        // industry filter was dropped.
        drag(pull, 600);
        waitFor("the unfiltered list", () -> titles(list).size() == 2);
        click(main, R.id.ad_tab_lable);
        grid = popup(main).findViewById(R.id.pop_gv_lables);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        press(popup(main), R.id.btn_submit);
        waitFor("the 旅游 demands", () -> titles(list).equals(List.of("奶茶新品")));

        drag(pull, 600);
        waitFor("the unfiltered list", () -> titles(list).size() == 2);
        // The marketing tab replaces the list. 20 rows starting at 周年庆21 is one full first page,
        // newest first.
        main.findViewById(R.id.btn_adver_marking).performClick();
        waitFor("the first page in marketing", () -> titles(list).size() == 20 && titles(list).get(0).equals("周年庆21"));
        pullUp(pull);
        waitFor("the second page", () -> titles(list).size() == 21 && titles(list).get(20).equals("周年庆1"));
        // All 21 rows are already loaded. The end toast is read without waitFor, so it must come
        // out of the looper idle inside pullUp.
        pullUp(pull);
        assertEquals("没有更多数据", toast());
    }

    /** The publish sheet leads through the three steps in company mode; the upload and publish leave a demand with the values typed in, listed on the advertiser tab. */
    @Test
    public void publishDemandThroughTheThreeSteps() throws Exception {
        server.addUser(PHONE, "secret1");
        // The company name given here is what company mode fills into step 1 and what the
        // published demand carries as its name.
        Profile.addCompany(server, PHONE, "晨光食品有限公司", "1");
        logIn(PHONE, "secret1");
        PublishActivity publish = publishStepThree();
        // adFragment is read directly as a field of the activity, from the same package.
        TextAndImgGeneralizeFragment editor = publish.adFragment;
        View page = editor.getView();
        ((EditText) page.findViewById(R.id.textandimg_edit_title)).setText("夏日新品");
        EditText content = page.findViewById(R.id.textandimg_edit_content);
        // Each character is inserted at the current selection, one change per key as typing makes,
        // instead of one setText.
        for (char key : "第二杯半价".toCharArray()) {
            content.getText().insert(content.getSelectionStart(), String.valueOf(key));
        }
        page.findViewById(R.id.textandimg_img_logo).performClick();
        // The latest dialog is the image source sheet. Its album entry makes the activity start a
        // request for a result, which pick answers.
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_selectimg_view_album);
        // The logo comes back as a file Uri in the data. The content images below come as a
        // comma-separated "paths" extra instead.
        pick(publish, new Intent().setData(Uri.fromFile(image("logo.png", 200, 200))));
        // The upload answers on another thread; getImageUrl stays null until it has.
        waitFor("the logo's upload", () -> editor.getImageUrl() != null);
        page.findViewById(R.id.textandimg_img_addimg).performClick();
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_selectimg_view_album);
        // Two content images plus the logo make the 3 uploads counted after publishing.
        pick(publish, new Intent().putExtra("paths", image("a.png", 300, 200) + "," + image("b.png", 300, 200)));

        // Earlier toasts are cleared so the wait can only match one raised by this submit.
        ShadowToast.reset();
        click(publish, R.id.publish_btn_submit);
        waitFor("the agreement's reminder", () -> "尚未同意用户协议".equals(toast()));
        // No addSpread hit proves the missing agreement stopped the publish before any request was
        // sent.
        assertEquals(0, server.hits("/spread/addSpread"));
        click(publish, R.id.publish_img_agree);
        click(publish, R.id.publish_btn_submit);
        waitFor("the publishing", () -> publish.isFinishing());
        assertEquals("发布成功", toast());
        // started both takes the intent that returns to MainActivity and checks its class;
        // publishSuccess must be true.
        assertTrue(started(MainActivity.class).getBooleanExtra("publishSuccess", false));
        assertEquals(3, server.hits("/spread/uploadImage"));

        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_adverster);
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_adver)).getRefreshableView();
        waitFor("the new demand", () -> titles(list).equals(List.of("夏日新品")));
        // The first data row comes after any header views, hence getHeaderViewsCount() as its
        // index.
        AdverBean demand = (AdverBean) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals("晨光食品有限公司", demand.getName());
        // The 100 typed in step 1 comes back as 10000, a factor of 100. Trade 4 and label 3 are
        // the 房产 and 母婴 ids confirmed by the dictionary wait.
        assertEquals("10000", demand.getBudget());
        assertEquals("4", demand.getTrade());
        assertEquals("3", demand.getLabel());
        // start_time must hold only digits.
        assertTrue(demand.getStart_time().matches("\\d+"));
        assertEquals(102, demand.getAd_type());
        // The logo is stored as the address the server gave on upload, under its /files/ path, not
        // as the local file.
        assertTrue(demand.getLogo_url().startsWith(server.url() + "/files/"));
    }

    /** A demand's menu offers a report; the reasons come from the server and the chosen one is kept. */
    @Test
    public void reportDemandFromItsMenu() {
        server.addUser(PHONE, "secret1");
        // addSpread returns the demand's id, used at the end to read back the stored reports.
        String spread = Adverts.addSpread(server, PHONE, "奶茶新品", "1", "102", "1", "1");
        logIn(PHONE, "secret1");
        AdvRecevingActivity detail = openDemand();
        // btn_banner_iv opens the detail's menu popup. press with a label first checks that the
        // entry reads 举报.
        click(detail, R.id.btn_banner_iv);
        press(popup(detail), R.id.btn_pop_pay_record, "举报");
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.listview_jubao);
        // The reasons arrive from the server, five of them. Position 2 is 违法违规, the reason checked
        // on the server afterwards.
        waitFor("the report reasons", () -> reasons.getAdapter().getCount() == 5);
        reasons.performItemClick(null, 2, 2);
        waitFor("the report's answer", () -> "感谢您的举报,我们将尽快处理".equals(toast()));
        assertEquals(List.of("违法违规"), Adverts.reports(server, spread));
    }

    /** The menu's share sheet: QQ and Weibo aren't installed, copying puts the link on the clipboard. */
    @Test
    public void shareDemandFromItsMenu() {
        server.addUser(PHONE, "secret1");
        Adverts.addSpread(server, PHONE, "奶茶新品", "1", "102", "1", "1");
        logIn(PHONE, "secret1");
        AdvRecevingActivity detail = openDemand();
        // Grid positions: 0 for QQ好友, then i + 1 for the others, so 2 for 新浪微博 and 3 for 复制链接;
        // position 1 is skipped.
        String[] items = {"QQ好友", "新浪微博", "复制链接"};
        String[] answers = {"请先安装QQ", "请先安装微博", "已复制到剪切板"};
        for (int i = 0; i < items.length; i++) {
            click(detail, R.id.btn_banner_iv);
            press(popup(detail), R.id.btn_pop_pay_manage, "分享");
            GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_gv);
            int position = i == 0 ? 0 : i + 1;
            assertEquals(items[i], ((ShareItemBean) grid.getAdapter().getItem(position)).getName());
            grid.performItemClick(null, position, position);
            // Each answer toast must be there right after the click, with the share dialog closed,
            // so the menu is reopened on every round.
            assertEquals(answers[i], toast());
            assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        }
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds what the last round, 复制链接, put there.
        assertEquals("http://www.appserver.example/", clipboard.getText().toString());
        // None of the three options started an activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The Weibo app answers a share in SinaShareEntry; the stand-in Weibo hands it nothing.
        ActivityController<SinaShareEntry> entry = Robolectric.buildActivity(SinaShareEntry.class).setup();
        // A new intent with no extras carries no share response, so the entry's text stays empty.
        entry.newIntent(new Intent());
        assertEquals("", ((TextView) entry.get().findViewById(R.id.sinashareentry_text)).getText().toString());
    }

    /** The share row opens the demand's share page; its JS bridge copies the text and saves the images. */
    @Test
    public void forwardDemandThroughItsSharePage() {
        server.addUser(PHONE, "secret1");
        String spread = Adverts.addSpread(server, PHONE, "奶茶新品", "1", "102", "1", "1");
        logIn(PHONE, "secret1");
        AdvRecevingActivity detail = openDemand();
        // The share row is used only once the detail has loaded, shown by shareText holding the
        // title.
        waitFor("the detail", () -> "奶茶新品".equals(detail.shareText.getText().toString()));
        detail.findViewById(R.id.rl_share).performClick();
        WebviewReleaseProtocolActivity page = next(WebviewReleaseProtocolActivity.class);
        ShadowWebView web = shadowOf(page.webView);
        // The share page URL must end with the id returned by addSpread.
        assertTrue(web.getLastLoadedUrl().endsWith("/wap/shareSpread?spreadId=" + spread));
        // WeChat answers a share in WXEntryActivity: a cancelled one is not told as shared, a done one is.
        for (int errCode : new int[] {-2, 0}) {
            Bundle answer = new Bundle();
            answer.putInt("errCode", errCode);
            Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(errCode == 0, ShadowToast.showedToast("分享成功"));
        }

        click(page, R.id.btn_banner_iv);
        // The menu button asks the page for its content by loading a javascript: URL. The test
        // then makes the bridge calls the page would make.
        assertEquals("javascript:copyContentForAndroid()", web.getLastLoadedUrl());
        JsKit bridge = (JsKit) web.getJavascriptInterface("jskit");
        bridge.getContent("奶茶新品 第二杯半价");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("奶茶新品 第二杯半价", clipboard.getText().toString());
        // Two copies of the same served file; one toast reports that both were saved.
        bridge.getImgUrls(server.url() + "/files/logo.png," + server.url() + "/files/logo.png");
        waitFor("the saved images", () -> "图片已成功保存到相册".equals(toast()));
        // The test expects missing.png to be unavailable on the server, so this single download
        // ends in the failure toast.
        bridge.getSingleImg(server.url() + "/files/missing.png");
        waitFor("the failed download", () -> "图片下载失败".equals(toast()));
    }

    /** The preview uploads the chosen images and opens the copy's page with them; without a title it says so. */
    @Test
    public void previewCopyWithItsUploadedImages() throws Exception {
        server.addUser(PHONE, "secret1");
        Profile.addCompany(server, PHONE, "晨光食品有限公司", "1");
        logIn(PHONE, "secret1");
        PublishActivity publish = publishStepThree();
        View page = publish.adFragment.getView();
        EditText content = page.findViewById(R.id.textandimg_edit_content);
        // Content is set but the title is empty, so the first preview is refused for the title and
        // the second, after the title, for missing images.
        content.getText().insert(content.getSelectionStart(), "第二杯半价");
        tap(publish.getWindow().getDecorView(), "预览");
        assertEquals("请输入标题", toast());
        ((EditText) page.findViewById(R.id.textandimg_edit_title)).setText("夏日新品");
        tap(publish.getWindow().getDecorView(), "预览");
        assertEquals("请添加图片", toast());
        page.findViewById(R.id.textandimg_img_addimg).performClick();
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_selectimg_view_album);
        pick(publish, new Intent().putExtra("paths", image("a.png", 300, 200) + "," + image("b.png", 300, 200)));

        tap(publish.getWindow().getDecorView(), "预览");
        // The upload count is checked right after started returns, so both images were uploaded
        // before the preview page was requested.
        Intent preview = started(WebviewReleaseProtocolActivity.class);
        assertEquals(2, server.hits("/spread/uploadImage"));
        String url = preview.getStringExtra("url");
        // The title, company name and content appear raw in the query, followed by the uploaded
        // image URLs.
        assertTrue(url, url.contains("/spread/preShare?ad_title=夏日新品&name=晨光食品有限公司&content=第二杯半价&img_urls="
                + server.url() + "/files/"));
        // Two pieces means one comma in the rest of the URL, the one joining the two image URLs.
        assertEquals(2, url.substring(url.indexOf("img_urls=")).split(",").length);
        // Built from the exact intent, the page's WebView must load the url extra unchanged.
        WebviewReleaseProtocolActivity shown = Robolectric.buildActivity(WebviewReleaseProtocolActivity.class, preview).setup().get();
        assertEquals(url, shadowOf(shown.webView).getLastLoadedUrl());

        // PreviewActivity, which nothing starts, loads the same page from the values as extras.
        String images = url.substring(url.indexOf("img_urls=") + 9, url.indexOf("&image_text_url"));
        // The image list is cut from just after img_urls= (9 characters) up to &image_text_url.
        // Given the same values as extras and an empty image_text_url, PreviewActivity must load
        // exactly the same URL.
        PreviewActivity older = Robolectric.buildActivity(PreviewActivity.class, new Intent().putExtra("ad_title", "夏日新品")
                .putExtra("name", "晨光食品有限公司").putExtra("content", "第二杯半价").putExtra("img_urls", images)
                .putExtra("image_text_url", "")).setup().get();
        assertEquals(url, shadowOf((WebView) older.findViewById(R.id.preview_webview)).getLastLoadedUrl());
    }

    /** A personal release is under the account's verified real name. */
    @Test
    public void personalReleaseIsUnderTheRealName() {
        server.addUser(PHONE, "secret1");
        logIn(PHONE, "secret1");
        // The real name is set directly on the application. Choosing tv_public in the step-1 sheet
        // must copy it into editText1.
        MainApplication.getInstance().setRealName("王小明");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_publish);
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.main_publish_requirement);
        PersonalReleaseOneActivity one = next(PersonalReleaseOneActivity.class);
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_public);
        assertEquals("王小明", text(one, R.id.editText1));
    }

    /** Publishing's checks: a budget under 10 yuan, under 0.5 yuan per media, no media count, more than three industries. */
    @Test
    public void publishStepsCheckBudgetCountAndIndustries() {
        server.addUser(PHONE, "secret1");
        Profile.addCompany(server, PHONE, "晨光食品有限公司", "1");
        logIn(PHONE, "secret1");
        PersonalReleaseOneActivity one = stepOne();
        // 9.9 is under the 10 yuan minimum, so next is refused below.
        type(one, R.id.editText123, "9.9");
        // Back on a filled form asks first: 取消 keeps it.
        click(one, R.id.btn_banner_back);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertFalse(one.isFinishing());
        click(one, R.id.tv_realease_one_next);
        assertEquals("预算总额不能低于十元", toast());
        // Exactly 10 passes, so the minimum is inclusive.
        type(one, R.id.editText123, "10");
        click(one, R.id.tv_realease_one_next);
        PersonalReleaseTwoActivity two = next(PersonalReleaseTwoActivity.class);
        // With the step-1 choice made in stepOne, step 2 hides its ll_fans row.
        assertEquals(View.GONE, two.findViewById(R.id.ll_fans).getVisibility());

        chooseCity(two);
        choose(two, R.id.rl_chose_industy, IndustyChoseActivity.class, "房产");
        choose(two, R.id.rl_chose_label, LabelChoseActivity.class, "母婴");
        click(two, R.id.tv_release_two_next);
        assertEquals("请输入接单数要求", toast());
        // 10 yuan over 21 media is about 0.476 each, under 0.5, so it is refused. 20 gives exactly
        // 0.5 and passes, so 0.5 itself is allowed.
        type(two, R.id.editText1234, "21");
        click(two, R.id.tv_release_two_next);
        assertEquals("为了保证宣传效果，您的平均每单价格不可低于0.5元，请重新输入", toast());
        type(two, R.id.editText1234, "20");
        click(two, R.id.tv_release_two_next);
        // started only checks that PublishActivity was requested; step 2 stays open for the
        // industry check that follows.
        started(PublishActivity.class);

        click(two, R.id.rl_chose_industy);
        Activity picker = Robolectric.buildActivity(IndustyChoseActivity.class, started(IndustyChoseActivity.class)).setup().get();
        // Four ticks, one of them 房产 from the earlier choice. Saving is refused and the picker
        // stays open.
        for (String industry : new String[]{"餐饮", "零售", "房产", "互联网"}) {
            ((CheckBox) withText(picker.getWindow().getDecorView(), industry)).setChecked(true);
        }
        tap(picker.getWindow().getDecorView(), "保存");
        assertEquals("最多只能选择三个行业", toast());
        assertTrue(!picker.isFinishing());
    }

    /** RichTextBuffer: text typed before, inside and after a link and an image keeps its place; backspace takes a character or a whole link. */
    @Test
    public void richTextKeepsTextLinksAndImagesInOrder() throws Exception {
        RichTextBuffer editor = new RichTextBuffer(RuntimeEnvironment.getApplication(), 720);
        int[] caret = new int[1];
        // The listener records the caret the buffer reports after each change, so each insert can
        // continue where the last one left it.
        editor.setListener((text, position) -> caret[0] = position);
        editor.insertText("买一送一", 0);
        editor.insertUrl("www.example.com", caret[0]);
        editor.insertText("！", caret[0]);
        String link = "<a href=\"http://www.example.com\">http://www.example.com</a>";
        assertEquals("买一送一" + link + "！", editor.getHtml());
        editor.insertText("今日", 0);
        // Offsets count visible characters: in 今日买一送一, offset 4 falls between 买一 and 送一.
        editor.insertText("再", 4);
        assertEquals("今日买一再送一" + link + "！", editor.getHtml());

        String image = "<img src=\"http://img/1.png\" class=\"pic\">";
        editor.insertImage(image("1.png", 40, 20).getPath(), "http://img/1.png", 2);
        assertEquals("今日" + image + "买一再送一" + link + "！", editor.getHtml());
        // After the image goes in at 2, the caret moves past its whole tag: 2 + image.length().
        assertEquals(2 + image.length(), caret[0]);

        // Positions count the image as its full tag but the link only as its visible URL. end is
        // the caret after the final ！.
        int end = ("今日" + image + "买一再送一" + "http://www.example.com" + "！").length();
        // The backspace at end removes ！, and the one at end - 1 removes the whole link at once.
        editor.deleteBackward(end);
        editor.deleteBackward(end - 1);
        assertEquals("今日" + image + "买一再送一", editor.getHtml());
        // 2 + image.length() + 3 lies just after 买一再, so this backspace removes 再.
        editor.deleteBackward(2 + image.length() + 3);
        assertEquals("今日" + image + "买一送一", editor.getHtml());
    }

    /** Opens the first demand taking orders from the advertiser tab, as a signed-in user does. */
    private static AdvRecevingActivity openDemand() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_adverster);
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_adver)).getRefreshableView();
        // Exactly one demand must be listed, the one the test seeded.
        waitFor("the demands", () -> titles(list).size() == 1);
        // The row view comes from the adapter and is clicked itself, so the click goes to the
        // row's own listener rather than the ListView's item click.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
        return next(AdvRecevingActivity.class);
    }

    /** Step 1 from the publish sheet, in company mode with the next two days chosen; the budget is left to type. */
    private static PersonalReleaseOneActivity stepOne() {
        // The industry and label pickers need the dictionaries loaded.
        waitFor("the dictionaries", () -> "房产".equals(DictCache.getIndustryName(4)) && "母婴".equals(DictCache.getTagName(3)));
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_publish);
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.main_publish_requirement);
        PersonalReleaseOneActivity one = next(PersonalReleaseOneActivity.class);
        // tv_friend picks company mode. The company name then arrives from the server into
        // editText1.
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_friend);
        waitFor("the company", () -> "晨光食品有限公司".equals(((TextView) one.findViewById(R.id.editText1)).getText().toString()));
        click(one, R.id.rl_time);
        View times = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // day starts at today and gains one day before each picker, so the start is tomorrow and
        // the end the day after.
        Calendar day = Calendar.getInstance();
        for (int id : new int[]{R.id.dialog_start, R.id.dialog_end}) {
            day.add(Calendar.DATE, 1);
            press(times, id);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Calendar.MONTH is 0-based, as updateDate expects.
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
            assertTrue(picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
            // The idle lets the date callback update the time dialog before the next press.
            shadowOf(Looper.getMainLooper()).idle();
        }
        press(times, R.id.btn_dialog_time_yes);
        return one;
    }

    /** Steps 1 and 2 as a user fills them (company mode, 100 yuan, 房产, 母婴, 10 media); answers step 3. */
    private static PublishActivity publishStepThree() {
        PersonalReleaseOneActivity one = stepOne();
        type(one, R.id.editText123, "100");
        click(one, R.id.tv_realease_one_next);
        PersonalReleaseTwoActivity two = next(PersonalReleaseTwoActivity.class);
        chooseCity(two);
        choose(two, R.id.rl_chose_industy, IndustyChoseActivity.class, "房产");
        choose(two, R.id.rl_chose_label, LabelChoseActivity.class, "母婴");
        type(two, R.id.editText1234, "10");
        click(two, R.id.tv_release_two_next);
        return next(PublishActivity.class);
    }

    /** The region row opens the city picker; 上海 is picked and handed back. */
    private static void chooseCity(Activity two) {
        click(two, R.id.btn_publish_area);
        // started takes the request from the application's record. The next line also removes it
        // from the step's own for-result record, so a later read of that record does not return
        // it.
        Intent request = started(ChoseCityAcitivity.class);
        shadowOf(two).getNextStartedActivityForResult();
        ChoseCityAcitivity city = Robolectric.buildActivity(ChoseCityAcitivity.class, request).setup().get();
        ListView cities = city.findViewById(R.id.choosecity_lv_city);
        waitFor("the cities", () -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        // Every row named 上海 is clicked. The picker's result is then handed back whatever it
        // holds.
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if ("上海".equals(((CityBean) cities.getAdapter().getItem(i)).getAreaName())) {
                cities.performItemClick(null, i, i);
            }
        }
        // Robolectric does not route results between activities itself, so the picker's code and
        // intent are delivered to the step here.
        shadowOf(two).receiveResult(request, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
    }

    /** Opens a picker from the step, ticks one entry, saves, and hands the picker's result back. */
    private static void choose(Activity step, int row, Class<? extends Activity> pickerClass, String entry) {
        click(step, row);
        Intent request = started(pickerClass);
        shadowOf(step).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(pickerClass, request).setup().get();
        ((CheckBox) withText(picker.getWindow().getDecorView(), entry)).setChecked(true);
        tap(picker.getWindow().getDecorView(), "保存");
        // A successful save finishes the picker, and only then is its result forwarded.
        assertTrue(picker.isFinishing());
        shadowOf(step).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first, root first, returning the first view whose text equals this, or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Answers the activity's last request for a result (gallery, album) with the data. */
    private static void pick(Activity activity, Intent data) {
        // The request is taken from the activity's for-result record, and the matching entry is
        // drained from the application's started list so a later started() does not pick it up.
        // The idle runs the work of onActivityResult.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG file of the given size, as the gallery would hand one over. */
    private static File image(String name, int width, int height) throws Exception {
        // Written to the app's cache directory; a file of the same name is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Only AdverBean items count, so any other rows the adapter returns are skipped. A null
     * adapter gives an empty list, letting waitFor poll before the list is set up.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof AdverBean) {
                titles.add(((AdverBean) adapter.getItem(i)).getAd_title());
            }
        }
        return titles;
    }

    /** The content of the window shown last over the activity (a popup). */
    private static View popup(Activity activity) {
        // Views are kept in the order they were added, so the last is the newest window. Call this
        // after the popup opens and before any other window appears.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    private static void press(View root, int id) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(root.findViewById(id).performClick());
    }

    /** Presses the menu entry that has this id and reads this label. */
    private static void press(View root, int id, String label) {
        // The label is read from the entry's first child; a mismatch fails before any click.
        assertEquals(label, ((TextView) ((ViewGroup) root.findViewById(id)).getChildAt(0)).getText().toString());
        press(root, id);
    }

    /** Scrolls to the list's end and pulls up there, to load more. */
    private static void pullUp(PullToRefreshListView pull) {
        // Selecting the last row scrolls the list to its end, where a pull up loads more. The idle
        // lets the scroll settle before the drag.
        pull.getRefreshableView().setSelection(pull.getRefreshableView().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(pull, -600);
    }

    /** Drags the view by dy pixels (down if positive, up if negative), as a finger does. */
    private static void drag(View view, int dy) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Drags down start at y 10. Drags up start at 10 - dy so they end at 10: for dy = -600
        // that is 610 to 10.
        int from = dy > 0 ? 10 : 10 - dy;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        // A MOVE every 50 px, including 0 and the last multiple: 13 moves for 600. All events
        // share one timestamp.
        for (int step = 0; step <= Math.abs(dy); step += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, from + Integer.signum(dy) * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, from + dy, 0));
        // The idle runs the refresh or load that the release started.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
