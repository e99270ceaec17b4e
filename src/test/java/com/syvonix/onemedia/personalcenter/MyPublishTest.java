/*
 * Robolectric tests for the personal centre's "my demands" screens. Each test seeds accounts,
 * demands, media and orders on `server` through the Adverts and MediaOwner helpers, then logs in
 * and walks the real screens from MainActivity. It then checks both what the UI shows and what the
 * server stored. The private helpers at the end share this navigation and read list rows, so every
 * test reaches its screen the same way.
 */
package com.syvonix.onemedia.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pellemex.linzhilin.R;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.beans.MyFaBuBean;
import com.syvonix.onemedia.beans.RecMediaBean;
import com.syvonix.onemedia.main.MainActivity;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Adverts;
import backend.MediaOwner;

public class MyPublishTest extends AppTest {

    /**
     * A second account that owns a demand which must stay hidden from PHONE, and the media that
     * apply to PHONE's demands.
     */
    private static final String OWNER = "13900000002";

    /** Mine lists my demands of every status; one taking orders can't be deleted, a withdrawn one is deleted for good. */
    @Test
    public void myDemandsAreListedAndDeleted() {
        server.addUser(PHONE, "secret1");
        server.addUser(OWNER, "secret2");
        // The fourth argument is the demand's status: "1" for one taking orders, and "4", the
        // value the withdrawal test reads back after withdrawing.
        Adverts.addSpread(server, PHONE, "奶茶新品", "1", "102", "1", "1");
        Adverts.addSpread(server, OWNER, "别人的需求", "1", "102", "1", "1");
        Adverts.addSpread(server, PHONE, "旧活动", "4", "102", "1", "1");
        logIn(PHONE, "secret1");
        MyPublishFragment all = allDemands(openMyDemands());
        ListView list = ((PullToRefreshListView) all.getView().findViewById(R.id.lv_adver)).getRefreshableView();
        // titles skips non-bean rows, so this compares only demands: PHONE's two appear with the
        // newer "旧活动" first, and OWNER's does not appear.
        waitFor("my demands", () -> titles(list).equals(List.of("旧活动", "奶茶新品")));

        // Position 0 holds a non-bean row, so demands start at 1: "旧活动" sits at 1 and "奶茶新品" at 2.
        longPress(list, 2);
        assertEquals("接单中的单子不能删除", toast());
        longPress(list, 1);
        // The delete request is sent only after the dialog is confirmed.
        confirm();
        waitFor("the deletion", () -> ShadowToast.showedToast("删除成功"));
        assertEquals(List.of("奶茶新品"), titles(list));
        // A fresh activity reloads from the server, proving the deletion persisted and was not
        // just removed from the adapter.
        ListView again = ((PullToRefreshListView) allDemands(openMyDemands()).getView()
                .findViewById(R.id.lv_adver)).getRefreshableView();
        waitFor("the list again", () -> titles(again).equals(List.of("奶茶新品")));
    }

    /** A demand's status opens its applicants; one is pre-selected, then the demand is withdrawn. */
    @Test
    public void applicantIsPreselectedAndTheDemandWithdrawn() {
        server.addUser(PHONE, "secret1");
        server.addUser(OWNER, "secret2");
        String spread = Adverts.addSpread(server, PHONE, "奶茶新品", "1", "102", "1", "1");
        // The last argument is the order status: "0" is a plain applicant, and "1" is the
        // pre-selected status checked later.
        String taken = MediaOwner.takeOrder(server, spread, MediaOwner.addMedia(server, OWNER, "小王的朋友圈", "4", 2), "0");
        MediaOwner.takeOrder(server, spread, MediaOwner.addMedia(server, OWNER, "小李的朋友圈", "4", 1), "0");
        logIn(PHONE, "secret1");
        JoinReceActivity applicants = openApplicants(spread);
        waitFor("the demand's detail", () -> "奶茶新品".equals(applicants.platomNameText.getText().toString()));
        assertEquals("2", applicants.countText.getText().toString());

        // The test does not fix the order of the applicants, so it locates the row holding
        // `taken`.
        int row = applicants.mediaList.get(0).getOrder_id().equals(taken) ? 0 : 1;
        // Building the row through the adapter gives access to that row's own button.
        applicants.adapter.getView(row, null, applicants.listView).findViewById(R.id.btn_indidual_edit).performClick();
        waitFor("the pre-selection", () -> "预选成功".equals(toast()));
        assertEquals("1", MediaOwner.orderField(server, taken, "order_status"));
        // The local bean is updated as well as the server, so the row shows the new status without
        // a reload.
        assertEquals(1, applicants.mediaList.get(row).getOrder_status());

        applicants.statusButton.performClick();
        confirm();
        // A withdrawal closes the applicants screen.
        waitFor("the withdrawal", applicants::isFinishing);
        assertEquals("撤销需求成功", toast());
        ListView list = ((PullToRefreshListView) allDemands(openMyDemands()).getView().findViewById(R.id.lv_adver))
                .getRefreshableView();
        // The withdrawn demand stays listed, now at position 1 with status "4".
        waitFor("the withdrawn demand", () -> titles(list).size() == 1
                && "4".equals(((MyFaBuBean) list.getAdapter().getItem(1)).getOrder_status()));
    }

    /**
     * The buy action lists the pre-selected media and totals their own prices; a removal takes
     * off that row's price, and removing the last one leaves nothing to buy.
     */
    @Test
    public void preselectedMediaIsRemoved() {
        server.addUser(PHONE, "secret1");
        server.addUser(OWNER, "secret2");
        String spread = Adverts.addSpread(server, PHONE, "奶茶新品", "1", "102", "1", "1");
        String media = MediaOwner.addMedia(server, OWNER, "小王的朋友圈", "4", 2);
        MediaOwner.addPrice(server, media, "转发一次", 3800);
        String order = MediaOwner.takeOrder(server, spread, media, "1");
        String other = MediaOwner.addMedia(server, OWNER, "小张的朋友圈", "4", 1);
        MediaOwner.addPrice(server, other, "转发一次", 2750);
        String second = MediaOwner.takeOrder(server, spread, other, "1");
        logIn(PHONE, "secret1");
        JoinReceActivity applicants = openApplicants(spread);
        tap(applicants.getWindow().getDecorView(), "购买");
        MyPresetOrderActivity preset = next(MyPresetOrderActivity.class);
        waitFor("the pre-selected media", () -> preset.presetOrders.size() == 2);
        assertEquals(order, preset.presetOrders.get(0).getOrder_id());
        // Prices are stored in cents and shown in yuan: 3800 + 2750 = 6550, which displays as
        // "65.5".
        assertEquals("65.5", preset.totalPriceView.getText().toString());

        // Each pass removes the last row. Removing `second` first leaves 3800, shown as "38.0";
        // then `order` leaves 0, shown as "0.0".
        for (String[] removal : new String[][]{{second, "38.0"}, {order, "0.0"}}) {
            int row = preset.presetOrders.size() - 1;
            preset.adapter.getView(row, null, preset.presetOrderList).findViewById(R.id.btn_indidual_detail).performClick();
            confirm();
            // `row` is both the removed index and the expected size once the row has gone.
            waitFor("the removal", () -> preset.presetOrders.size() == row);
            assertEquals(removal[1], preset.totalPriceView.getText().toString());
            // A removal sets the order back to status "0" on the server.
            assertEquals("0", MediaOwner.orderField(server, removal[0], "order_status"));
        }
        preset.presetOrderList.findViewById(R.id.presetorder_btn_buy).performClick();
        // With no rows left, buying is refused with a toast.
        assertEquals("没有接单，请至少选择一个朋友圈！", toast());
    }

    /** ChosePriceActivity, which nothing starts, pre-selects an applicant at the chosen line of its media's rate card; ChooseOfferActivity shows its offers. */
    @Test
    public void priceScreenPreselectsAtTheChosenPrice() {
        server.addUser(PHONE, "secret1");
        server.addUser(OWNER, "secret2");
        String spread = Adverts.addSpread(server, PHONE, "奶茶新品", "1", "102", "1", "1");
        String media = MediaOwner.addMedia(server, OWNER, "小王的朋友圈", "4", 2);
        MediaOwner.addPrice(server, media, "转发一次", 1000);
        MediaOwner.addPrice(server, media, "转发三天", 2500);
        String order = MediaOwner.takeOrder(server, spread, media, "0");
        logIn(PHONE, "secret1");
        // Nothing in the app starts this screen, so it is built directly with the extras it reads.
        ChosePriceActivity prices = Robolectric.buildActivity(ChosePriceActivity.class, new Intent().putExtra("id", order)
                .putExtra("ad_id", spread).putExtra("media_id", media)).setup().get();
        waitFor("the rate card", () -> prices.prices.size() == 2);
        click(prices, R.id.btn_sure);
        // Pressing confirm before choosing a price sends no request.
        assertEquals(0, server.hits("/order/joinPreselected"));
        // Position 1 is the second rate line, priced at 2500.
        prices.priceGrid.performItemClick(null, 1, 1);
        click(prices, R.id.btn_sure);
        waitFor("the pre-selection", prices::isFinishing);
        assertEquals("预选成功", toast());
        assertEquals("1", MediaOwner.orderField(server, order, "order_status"));
        assertEquals("2500", MediaOwner.orderField(server, order, "price"));

        ChooseOfferActivity offers = open(ChooseOfferActivity.class);
        // The offer grid shows four offers even though nothing was seeded for it.
        assertEquals(4, ((GridView) offers.findViewById(R.id.public_choose_offer_gridview)).getAdapter().getCount());
    }

    /**
     * Each call opens a new MainActivity, so every call yields a freshly loaded list.
     */
    private static MyPublishAdActivity openMyDemands() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_mine);
        click(main, R.id.my_demand);
        return next(MyPublishAdActivity.class);
    }

    /**
     * Pages are told apart only by their "arg" argument. A missing "全部" page fails the test
     * instead of returning null.
     */
    private static MyPublishFragment allDemands(MyPublishAdActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if ("全部".equals(fragment.getArguments().getString("arg"))) {
                return (MyPublishFragment) fragment;
            }
        }
        throw new AssertionError("no 全部 page");
    }

    /** Mine -> my demands -> the demand's status button, which opens its applicants. */
    private static JoinReceActivity openApplicants(String spread) {
        ListView list = ((PullToRefreshListView) allDemands(openMyDemands()).getView().findViewById(R.id.lv_adver))
                .getRefreshableView();
        // Callers seed exactly one demand for PHONE, so position 1 is that demand.
        waitFor("my demand", () -> titles(list).size() == 1);
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_mp_status).performClick();
        JoinReceActivity applicants = next(JoinReceActivity.class);
        // Every caller takes two orders, so this waits for both applicants to load.
        waitFor("the applicants", () -> applicants.mediaList.size() == 2);
        return applicants;
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter yields an empty list, so waitFor keeps polling until the list is filled.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof MyFaBuBean) {
                titles.add(((MyFaBuBean) adapter.getItem(i)).getAd_title());
            }
        }
        return titles;
    }

    private static void longPress(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        // Calls the listener directly, using the position as the id, rather than simulating touch
        // events.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
    }

    /** Presses 确定 on the confirmation that shows. */
    private static void confirm() {
        // Relies on the dialog just opened being the latest one shown.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }
}
