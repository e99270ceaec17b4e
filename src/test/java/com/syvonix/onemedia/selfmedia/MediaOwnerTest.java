/*
 * Covers the media owner's side of the app: joining, editing a media profile and its rate cards,
 * raising its level, and taking, revoking, tracking and repricing orders on advertisers' demands.
 * Users, media, spreads and orders are seeded on the test server through the backend.MediaOwner
 * and backend.Adverts helpers, and their fields are read back there to check what the screens
 * sent. Screens that the code under test only starts are rebuilt with Robolectric from the
 * recorded intent, and their answers are fed back with answer or receiveResult. The private
 * helpers at the end open demands and the media list, find the lists inside fragments, and build
 * list rows through getView.
 */
package com.syvonix.onemedia.selfmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.linzhilin.R;
import com.pellemex.linzhilin.wxapi.WXEntryActivity;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.adver.AdvRecevingActivity;
import com.syvonix.onemedia.adver.ConnectingSheetActivity;
import com.syvonix.onemedia.adver.IndustyChoseActivity;
import com.syvonix.onemedia.adver.LabelChoseActivity;
import com.syvonix.onemedia.common.view.PersonCenterItem;
import com.syvonix.onemedia.homepage.ChoseCityAcitivity;
import com.syvonix.onemedia.main.MainActivity;
import com.syvonix.onemedia.personalcenter.ChangePriceActivity;
import com.syvonix.onemedia.personalcenter.FriendAddDescActivity;
import com.syvonix.onemedia.personalcenter.MyFriendDetailsActivity;
import com.syvonix.onemedia.personalcenter.MyRecevieAdverOrderActivity;
import com.syvonix.onemedia.personalcenter.MySelfMediaActivity;
import com.syvonix.onemedia.personalcenter.PersonAddKanliQuotationActivity;
import com.syvonix.onemedia.personalcenter.PromoteLevelActivity;
import com.syvonix.onemedia.personalcenter.PublicAddKanliQuotationActivity;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import backend.Adverts;
import backend.MediaOwner;

/**
 * Demands belong to ADVERTISER and orders are taken by PHONE, both from AppTest's server helpers.
 */
public class MediaOwnerTest extends AppTest {

    /**
     * A second account owns the demands, so PHONE takes orders on another user's ads.
     */
    private static final String ADVERTISER = "13900000002";

    /** Not yet joined, Mine leads to joining; WeChat is not there, and its callback gives up on the refused sign-in. */
    @Test
    public void joinGoesThroughWeChat() {
        server.addUser(PHONE, "secret1");
        logIn(PHONE, "secret1");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_mine);
        click(main, R.id.my_yimei);
        // Without a media, the Mine row toasts and opens the joining screen.
        assertEquals("您还没有入驻朋友圈,请先入驻", toast());
        MediaStayActivity stay = next(MediaStayActivity.class);
        click(stay, R.id.btn_media_stay);
        // No WeChat client is present, so joining stops at a toast.
        assertEquals("请安装微信客户端后再入驻", toast());

        // The static purpose is set only while the WeChat callback screen is built and is put back
        // to 0 right after, so it does not carry into other tests.
        DictCache.wechatAuthPurpose = 1;
        Bundle answer = new Bundle();
        // A callback that reports success: errCode 0 with a code.
        answer.putInt("errCode", 0);
        answer.putString("code", "granted");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().putExtras(answer)).setup().get();
        DictCache.wechatAuthPurpose = 0;
        waitFor("the refused sign-in", entry::isFinishing);
        // The code was exchanged once at the access_token endpoint; the sign-in is refused and the
        // callback screen finishes.
        assertEquals(1, server.hits("/sns/oauth2/access_token"));
    }

    /** The profile fills region, trade, labels and intro; complete, the media reaches level 1. */
    @Test
    public void editMediaProfile() {
        server.addUser(PHONE, "secret1");
        // The trailing 0 is the media's starting level; once the profile is complete it must read
        // 1.
        String mediaId = MediaOwner.addMedia(server, PHONE, "小王的朋友圈", "4", 0);
        logIn(PHONE, "secret1");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_mine);
        click(main, R.id.my_yimei);
        MyFriendDetailsActivity details = next(MyFriendDetailsActivity.class);
        waitFor("the profile", () -> "小王的朋友圈".equals(text(details, R.id.tv_title)));
        assertEquals("还没有添加简介", text(details, R.id.tv_desc));

        click(details, R.id.pc_diyu);
        // Each chooser is only started, and its answer is handed back to details as if the chooser
        // had returned RESULT_OK.
        answer(details, started(ChoseCityAcitivity.class),
                new Intent().putExtra("cityName", "北京").putExtra("cityId", 2));
        click(details, R.id.li_hangye);
        answer(details, started(IndustyChoseActivity.class),
                new Intent().putIntegerArrayListExtra("TAG", new ArrayList<>(Arrays.asList(1, 2))));
        click(details, R.id.li_biaoqian);
        answer(details, started(LabelChoseActivity.class),
                new Intent().putIntegerArrayListExtra("label", new ArrayList<>(Arrays.asList(1))));
        click(details, R.id.li_desc);
        Intent descRequest = started(FriendAddDescActivity.class);
        FriendAddDescActivity desc = Robolectric.buildActivity(FriendAddDescActivity.class, descRequest).setup().get();
        // A single space counts as an empty intro.
        type(desc, R.id.ed_desc, " ");
        click(desc, R.id.tv_btn_edit);
        assertEquals("简介不能为空", toast());
        type(desc, R.id.ed_desc, "专注美食");
        click(desc, R.id.tv_btn_edit);
        assertTrue(desc.isFinishing());
        // The description screen's own result goes back to details under its request intent.
        answer(details, descRequest, shadowOf(desc).getResultIntent());
        // Region, trade, labels and intro each send one update, four in all.
        waitFor("the saves", () -> server.hits("/media/updateMediaById") == 4);

        MyFriendDetailsActivity again = open(MyFriendDetailsActivity.class);
        waitFor("the saved profile", () -> "专注美食".equals(text(again, R.id.tv_desc)));
        // pc_diyu is a PersonCenterItem, and its operator text holds the chosen city.
        assertEquals("北京", ((PersonCenterItem) again.findViewById(R.id.pc_diyu)).getOperatorText());
        assertEquals("1", MediaOwner.mediaField(server, mediaId, "level"));
    }

    /** A friend circle's page leads to its ads; its single quote is added, changed and removed; the intro is saved and leads to my media. */
    @Test
    public void personalQuote() {
        server.addUser(PHONE, "secret1");
        String mediaId = MediaOwner.addMedia(server, PHONE, "小王的朋友圈", "4", 1);
        // Only the first spread is taken by this media and the second is not, so the media's ads
        // list must hold just one.
        MediaOwner.takeOrder(server, Adverts.addSpread(server, PHONE, "春季新品", "1", "101", "5", "1"), mediaId, "0");
        Adverts.addSpread(server, PHONE, "夏季新品", "1", "101", "5", "1");
        logIn(PHONE, "secret1");
        MySelfMediaActivity mine = fromNotice();
        // rowWith builds rows until one holds the detail button, and that row's button is clicked.
        rowWith(list(mine, 0), R.id.btn_indidual_detail).findViewById(R.id.btn_indidual_detail).performClick();
        // The friend-circle page's banner button leads to its ads.
        click(next(InvdividualWechatActivity.class), R.id.btn_banner_operation);
        InvidividualActiviy ads = next(InvidividualActiviy.class);
        waitFor("the media's ads", () -> ads.advList.size() == 1);
        assertEquals("春季新品", ads.advList.get(0).getAd_title());
        rowWith(list(mine, 0), R.id.btn_indidual_edit).findViewById(R.id.btn_indidual_edit).performClick();
        PersonMediaStayAddKanliQuotationActivity quote = next(PersonMediaStayAddKanliQuotationActivity.class);
        waitFor("the rate card", () -> server.hits("/media/findMediaPriceByMediaId") == 1);
        click(quote, R.id.iv_add);
        // enter fills the price dialog that iv_add opened.
        enter("12.5");
        waitFor("the new quote", () -> "12.5".equals(text(quote, R.id.tv_kanli_price)));
        click(quote, R.id.iv_add);
        // A personal rate card keeps one quote, so a second add is refused.
        assertEquals("只能显示一条", toast());

        click(quote, R.id.btn_kanli_update);
        enter("19.99");
        waitFor("the changed quote", () -> "19.99".equals(text(quote, R.id.tv_kanli_price)));
        click(quote, R.id.btn_kanli_delete);
        // tv_public confirms the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_public).performClick();
        waitFor("the removal", () -> quote.findViewById(R.id.liner_item).getVisibility() == View.GONE);
        // Rebuilt from the quote screen's own intent, to see the empty card after a fresh load.
        PersonMediaStayAddKanliQuotationActivity again = Robolectric.buildActivity(
                PersonMediaStayAddKanliQuotationActivity.class, quote.getIntent()).setup().get();
        // The load count runs across the whole test, so this waits for the rebuilt screen's own
        // load.
        waitFor("the empty rate card", () -> server.hits("/media/findMediaPriceByMediaId") == 4);
        assertEquals(View.GONE, again.findViewById(R.id.liner_item).getVisibility());

        click(again, R.id.btn_save_desc);
        // An empty intro is caught before saving; a filled one leads back to my media.
        assertEquals("请输入您的个人介绍", toast());
        type(again, R.id.et_media_desc, "每天分享美食");
        click(again, R.id.btn_save_desc);
        started(MySelfMediaActivity.class);
    }

    /** My friend circles come 30 a page; a page that fails to come closes its loading dialog and is asked for again by the next pull up. */
    @Test
    public void myMediaPageThatFailsIsAskedAgain() {
        server.addUser(PHONE, "secret1");
        // 31 media fill a 30-row page and leave one for a second page.
        for (int i = 1; i <= 31; i++) {
            MediaOwner.addMedia(server, PHONE, "朋友圈" + i, "4", 1);
        }
        logIn(PHONE, "secret1");
        ListView list = list(fromNotice(), 0);
        // failedPageIsAskedAgain gets the expected page size of 30.
        failedPageIsAskedAgain(list, 30);
    }

    /** A public account's rate card, with the empty-price check; the unstarted quote editor shows the saved line. */
    @Test
    public void publicRateCard() {
        server.addUser(PHONE, "secret1");
        String media = MediaOwner.addMedia(server, PHONE, "美食号", "5", 1);
        logIn(PHONE, "secret1");
        MySelfMediaActivity mine = fromNotice();
        ((ViewPager) mine.findViewById(R.id.myselfmedia_main_viewpager)).setCurrentItem(1);
        rowWith(list(mine, 1), R.id.btn_item_myselfmedia_editinfo).findViewById(R.id.btn_item_myselfmedia_editinfo)
                .performClick();
        PublicAddKanliQuotationActivity card = next(PublicAddKanliQuotationActivity.class);
        ListView lines = card.findViewById(R.id.lv_public_kanli);
        // Row 0 carries the add button, and the new line appears as row 1.
        row(lines, 0).findViewById(R.id.iv_add).performClick();
        // An empty price is caught with a toast.
        enter("");
        assertEquals("请输入报价", toast());
        enter("300");
        waitFor("the new line", () -> lines.getAdapter().getCount() == 2);
        // Prices show one decimal, so 300 reads as 300.0.
        assertEquals("300.0", text(row(lines, 1), R.id.tv_addkanli_price));
        row(lines, 1).findViewById(R.id.btn_update).performClick();
        enter("350");
        waitFor("the changed line", () -> "350.0".equals(text(row(lines, 1), R.id.tv_addkanli_price)));

        // A separate quote editor, built straight from the media id, shows the saved 350.0 line.
        PersonAddKanliQuotationActivity person = Robolectric.buildActivity(PersonAddKanliQuotationActivity.class,
                new Intent().putExtra("id", media)).setup().get();
        waitFor("the saved line", () -> "350.0".equals(text(person, R.id.tv_kanli_price)));

        row(lines, 1).findViewById(R.id.btn_delete).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Confirming the delete leaves only row 0.
        waitFor("the removal", () -> lines.getAdapter().getCount() == 1);
    }

    /** Mine leads to the upgrade, which raises my media's level. */
    @Test
    public void promoteLevel() {
        server.addUser(PHONE, "secret1");
        String media = MediaOwner.addMedia(server, PHONE, "小王的朋友圈", "4", 1);
        logIn(PHONE, "secret1");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_mine);
        click(main, R.id.my_level);
        PromoteLevelActivity promote = next(PromoteLevelActivity.class);
        click(promote, R.id.btn_promote_level);
        waitFor("the upgrade", () -> "等级提升成功".equals(toast()) && promote.isFinishing());
        // The level moved from 1 to 2.
        assertEquals("2", MediaOwner.mediaField(server, media, "level"));
    }

    /** The demand shows with my media that can take it; the sheet's checks, then the order with my price. */
    @Test
    public void takeAnOrder() {
        server.addUser(ADVERTISER, "secret1");
        // Status 1 is a demand that accepts orders; orderRules shows status 2 being refused.
        String ad = spread("新品推广", "1");
        server.addUser(PHONE, "secret1");
        String media = MediaOwner.addMedia(server, PHONE, "小王的朋友圈", "4", 1);
        // A price of 5000 with an empty first field, which the order later carries as its price.
        MediaOwner.addPrice(server, media, "", 5000);
        logIn(PHONE, "secret1");
        AdvRecevingActivity detail = demand(ad);
        // Waits for both the demand's title and the count of PHONE's media that can take it.
        waitFor("the demand", () -> "新品推广".equals(text(detail, R.id.tv_platom_name))
                && "您有1个朋友圈可以接单".equals(text(detail, R.id.tv_media_count)));
        assertNotNull(((GridView) detail.findViewById(R.id.gv_marking_deatil_photos)).getAdapter());
        click(detail, R.id.tv_statu_order);
        Intent request = started(ConnectingSheetActivity.class);
        ConnectingSheetActivity sheet = Robolectric.buildActivity(ConnectingSheetActivity.class, request).setup().get();
        click(sheet, R.id.tv_order);
        // With the agreement box unchecked, ordering stops at a toast.
        assertEquals("请先同意示例用户接单协议", toast());
        ((CheckBox) sheet.findViewById(R.id.iv_agree)).setChecked(true);
        GridView grid = sheet.findViewById(R.id.mygridview);
        // The first media starts selected: one tap clears it and the empty choice is refused, then
        // a second tap selects it again.
        grid.performItemClick(null, 0, 0);
        click(sheet, R.id.tv_order);
        assertEquals("请选择至少一个朋友圈接单", toast());
        grid.performItemClick(null, 0, 0);
        click(sheet, R.id.tv_order);
        // Waits until the server has the order and the sheet has set its result.
        waitFor("the order", () -> MediaOwner.orderOf(server, ad, media) != null
                && shadowOf(sheet).getResultIntent() != null);
        assertEquals("5000", MediaOwner.orderField(server, MediaOwner.orderOf(server, ad, media), "price"));
        // A new order starts with status 0.
        assertEquals("0", MediaOwner.orderField(server, MediaOwner.orderOf(server, ad, media), "order_status"));

        // Handing the sheet's result to the demand screen makes it reload and show the taken
        // message.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        waitFor("the reload", () -> "*您已成功接单,广告主选择后会通知您".equals(text(detail, R.id.tv_media_count)));
    }

    /** The order's rules: not joined, a level-0 media, a demand no longer taking orders. */
    @Test
    public void orderRules() {
        server.addUser(ADVERTISER, "secret1");
        String ad = spread("新品推广", "1");
        server.addUser(PHONE, "secret1");
        logIn(PHONE, "secret1");
        AdvRecevingActivity detail = demand(ad);
        // With no media the count is 0, and ordering offers to join instead.
        waitFor("the demand", () -> "您有0个朋友圈可以接单".equals(text(detail, R.id.tv_media_count)));
        click(detail, R.id.tv_statu_order);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去入驻");
        started(MediaStayActivity.class);

        // A level 0 media can be chosen, but the order asks for a higher level first.
        String media = MediaOwner.addMedia(server, PHONE, "新号", "4", 0);
        logIn(PHONE, "secret1");
        AdvRecevingActivity again = demand(ad);
        waitFor("my media", () -> "您有1个朋友圈可以接单".equals(text(again, R.id.tv_media_count)));
        click(again, R.id.tv_statu_order);
        ConnectingSheetActivity sheet = next(ConnectingSheetActivity.class);
        ((CheckBox) sheet.findViewById(R.id.iv_agree)).setChecked(true);
        click(sheet, R.id.tv_order);
        // Waits for a dialog that has the content view, since until then the latest dialog may be
        // a different one.
        waitFor("the level prompt", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_text_content) != null);
        assertEquals("由于您的朋友圈等级过低，请先完善信息后再接单。立即完善？",
                text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_text_content)));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_confirm).performClick();
        started(PromoteLevelActivity.class);

        // A level 1 media and a demand in status 2 let the order reach the server's stop check.
        MediaOwner.addMedia(server, PHONE, "老号", "4", 1);
        String ended = spread("营销中的单", "2");
        AdvRecevingActivity closed = demand(ended);
        waitFor("my media", () -> "您有2个朋友圈可以接单".equals(text(closed, R.id.tv_media_count)));
        click(closed, R.id.tv_statu_order);
        ConnectingSheetActivity late = next(ConnectingSheetActivity.class);
        ((CheckBox) late.findViewById(R.id.iv_agree)).setChecked(true);
        click(late, R.id.tv_order);
        waitFor("the refusal", () -> "该广告已停止接单".equals(toast()));
        // No order exists for the first media on the stopped demand.
        assertEquals(null, MediaOwner.orderOf(server, ended, media));
    }

    /** My taken media are listed on the demand and one is revoked; then none can take it again. */
    @Test
    public void revokeMyOrder() {
        server.addUser(ADVERTISER, "secret1");
        String ad = spread("新品推广", "1");
        server.addUser(PHONE, "secret1");
        String media = MediaOwner.addMedia(server, PHONE, "小王的朋友圈", "4", 1);
        // An existing order with status 0 lists this media as taken on the demand.
        String order = MediaOwner.takeOrder(server, ad, media, "0");
        logIn(PHONE, "secret1");
        AdvRecevingActivity detail = demand(ad);
        ListView taken = detail.findViewById(R.id.cancel_recevier_listview);
        waitFor("my taken media", () -> taken.getAdapter() != null && taken.getAdapter().getCount() == 1);
        row(taken, 0).findViewById(R.id.btn_order_cancel).performClick();
        waitFor("the revoke", () -> "撤销成功".equals(toast()) && taken.getAdapter().getCount() == 0);
        // Revoking sets the order status to 2.
        assertEquals("2", MediaOwner.orderField(server, order, "order_status"));

        AdvRecevingActivity again = demand(ad);
        waitFor("my media", () -> "您有0个朋友圈可以接单".equals(text(again, R.id.tv_media_count)));
        click(again, R.id.tv_statu_order);
        // Once revoked, none of PHONE's media count as able to take the demand, and ordering is
        // refused.
        assertEquals("您已撤销，不能接单", toast());
    }

    /**
     * Mine lists the orders I received; one in progress may not be deleted, an ended one is.
     * Drawn as the start draws (native graphics), where a cached logo is read back from its file.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void trackReceivedOrders() {
        server.addUser(ADVERTISER, "secret1");
        server.addUser(PHONE, "secret1");
        String media = MediaOwner.addMedia(server, PHONE, "小王的朋友圈", "4", 1);
        MediaOwner.takeOrder(server, spread("进行中", "1"), media, "0");
        // One order on a demand still taking orders, and one with order status 4 on a demand in
        // status 3.
        String ended = MediaOwner.takeOrder(server, spread("结束了", "3"), media, "4");
        logIn(PHONE, "secret1");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_mine);
        click(main, R.id.my_order_adv);
        MyRecevieAdverOrderActivity orders = next(MyRecevieAdverOrderActivity.class);
        PullToRefreshListView all = orders.findViewById(R.id.lv_adver);
        ListView list = all.getRefreshableView();
        // Rows start after the list's header views, so every count and position adds the header
        // count.
        waitFor("my orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2 + list.getHeaderViewsCount());
        int header = list.getHeaderViewsCount();
        // The ended order comes first in the list.
        View endedRow = row(list, header);
        assertEquals("结束了", text(endedRow, R.id.tv_mp_platom));
        assertEquals("已结束", text(endedRow, R.id.btn_mp_status));
        View takenRow = row(list, header + 1);
        assertEquals("接单中", text(takenRow, R.id.btn_mp_status));
        // Both demands share one logo: once loaded, the next row shows it from the image cache.
        waitFor("the logo", () -> ((ImageView) endedRow.findViewById(R.id.iv_head)).getDrawable() != null);
        ImageView cached = row(list, header + 1).findViewById(R.id.iv_head);
        waitFor("the cached logo", () -> cached.getDrawable() != null);
        // The in-progress tab holds only the taken order.
        assertEquals(1, page(orders, "接单中").getAdapter().getCount() - header);
        // Long clicks go through the list's own listener, with the row and its adapter position.
        list.getOnItemLongClickListener().onItemLongClick(list, takenRow, header + 1, 0);
        assertEquals("接单中的单子不能删除", toast());
        list.getOnItemLongClickListener().onItemLongClick(list, endedRow, header, 0);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("the delete", () -> "删除成功".equals(toast()));
        // The delete marks the order as deleted on the server.
        assertEquals("1", MediaOwner.orderField(server, ended, "deleted"));
    }

    /** A changed price waits on my order; an empty price is caught, the new one is kept; another order is declined. */
    @Test
    public void changePriceOrDecline() {
        server.addUser(ADVERTISER, "secret1");
        server.addUser(PHONE, "secret1");
        String media = MediaOwner.addMedia(server, PHONE, "小王的朋友圈", "4", 1);
        // An order in status 1 with a price change of 4000 asked on it.
        String order = MediaOwner.takeOrder(server, spread("改价单", "1"), media, "1");
        MediaOwner.askPriceChange(server, order, 4000);
        logIn(PHONE, "secret1");
        MyRecevieAdverOrderActivity orders = open(MyRecevieAdverOrderActivity.class);
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.lv_adver)).getRefreshableView();
        waitFor("my order", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        row(list, list.getHeaderViewsCount()).findViewById(R.id.btn_changeprice).performClick();
        ChangePriceActivity change = next(ChangePriceActivity.class);
        waitFor("the order", () -> server.hits("/spread/findSpreadById") == 1
                && "小王的朋友圈".equals(text(change, R.id.tv_title)));
        // 4000 fen shows as 40.0 in the price field.
        assertEquals("40.0", text(change, R.id.et_change_price));
        type(change, R.id.et_change_price, "");
        click(change, R.id.btn_commit_change_price);
        assertEquals("请输入价格", toast());
        // A lone decimal point is refused just like an empty field.
        type(change, R.id.et_change_price, ".");
        click(change, R.id.btn_commit_change_price);
        assertEquals("请输入价格", toast());
        type(change, R.id.et_change_price, "45");
        click(change, R.id.btn_commit_change_price);
        waitFor("the new price", () -> "成功".equals(toast()) && change.isFinishing());
        // 45 yuan is stored as 4500.
        assertEquals("4500", MediaOwner.orderField(server, order, "price"));

        String other = MediaOwner.takeOrder(server, spread("不接的单", "1"), media, "1");
        MediaOwner.askPriceChange(server, other, 1000);
        // The decline screen is built directly from extras rather than through the order list.
        ChangePriceActivity decline = Robolectric.buildActivity(ChangePriceActivity.class, new Intent()
                .putExtra("id", "0").putExtra("orderid", other).putExtra("change_price", "1000")).setup().get();
        click(decline, R.id.btn_change_price_cancle);
        waitFor("the decline", () -> "撤销成功".equals(toast()));
        // Declining sets the order status to 2, as revoking does.
        assertEquals("2", MediaOwner.orderField(server, other, "order_status"));
    }

    /**
     * Adds a spread owned by ADVERTISER with the given title and order status; the other fields
     * are fixed.
     */
    private static String spread(String title, String orderStatus) {
        return Adverts.addSpread(server, ADVERTISER, title, orderStatus, "102", "1", "1");
    }

    /** Opens a demand as the ad list's row does for a demand taking orders. */
    private static AdvRecevingActivity demand(String ad) {
        return Robolectric.buildActivity(AdvRecevingActivity.class, new Intent().putExtra("id", ad)
                .putExtra("platom", 4).putExtra("isAdv", true).putExtra("TAG", "接单中")).setup().get();
    }

    /** Types into the open quote dialog and confirms it. */
    private static void enter(String price) {
        // Works on whatever dialog is latest, so a price dialog must have just opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_normal_edittext_content)).setText(price);
        input.findViewById(R.id.dialog_normal_confirm).performClick();
    }

    /** My media, opened as a notice's link without a media id opens them. */
    private static MySelfMediaActivity fromNotice() {
        MySelfMediaActivity mine = Robolectric.buildActivity(MySelfMediaActivity.class,
                new Intent().putExtra("id", "")).setup().get();
        // Checks the banner title the media list shows.
        assertEquals("我的朋友圈", text(mine, R.id.banner_title));
        return mine;
    }

    /** The list of the media page at this tab, once it shows rows. */
    private static ListView list(MySelfMediaActivity activity, int tab) {
        // A one-element array lets the lambda set the list that is returned after the wait.
        ListView[] list = new ListView[1];
        waitFor("my media", () -> {
            // Fragments are searched again on every check, because a page's view and list may not
            // exist yet.
            java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
            for (Fragment page : pages) {
                // A page matches when its arg argument equals the tab's title in mediaTitles.
                if (page.getView() != null && page.getArguments() != null
                        && MySelfMediaActivity.mediaTitles[tab].equals(page.getArguments().getString("arg"))) {
                    list[0] = ((PullToRefreshListView) page.getView().findViewById(R.id.lv_myselemedia_fragment))
                            .getRefreshableView();
                }
            }
            // Done only when the list has rows beyond its header views.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > list[0].getHeaderViewsCount();
        });
        return list[0];
    }

    /** The received orders' list of one status tab, once loaded. */
    private static ListView page(MyRecevieAdverOrderActivity activity, String status) {
        ListView[] list = new ListView[1];
        waitFor(status, () -> {
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (page.getView() != null && status.equals(page.getArguments().getString("arg"))) {
                    list[0] = ((PullToRefreshListView) page.getView().findViewById(R.id.lv_adver)).getRefreshableView();
                }
            }
            // Done once the list's adapter has more than one item.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 1;
        });
        return list[0];
    }

    /**
     * Returns the first row built from the list's adapter that contains a view with id; each row
     * is a fresh view from getView rather than the one on screen, and if no row has it, an
     * AssertionError ends the test.
     */
    private static View rowWith(ListView list, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            if (row != null && row.findViewById(id) != null) {
                return row;
            }
        }
        throw new AssertionError("no row");
    }

    /**
     * Builds the view for position with no view to reuse, so clicks act on a copy bound to the
     * same adapter data.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Delivers data to activity as a RESULT_OK answer to request, as if the started screen had
     * returned it.
     */
    private static void answer(Activity activity, Intent request, Intent data) {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    /**
     * Text of a view that must be a TextView; any other view throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
