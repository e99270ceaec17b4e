/*
 * Drives the order-delivery flow against a scripted server: the media owner sends screenshot
 * feedback and adds to it, the advertiser reviews and accepts it, either side files and tracks
 * appeals, and order and appeal lists page and retry. Each test first seeds accounts, orders,
 * feedback or appeals through the backend helpers, then logs in and walks the screens through
 * Robolectric. The helpers mine, row, tab and pick share no state. row and tab wait for lists and
 * pager fragments that load after their screen opens, and only then read their adapters or views.
 */
package com.syvonix.onemedia.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.pellemex.linzhilin.R;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.main.MainActivity;
import com.syvonix.onemedia.personalcenter.appeals.MyAppealMainAcitivity;
import com.syvonix.onemedia.personalcenter.appeals.ShenSuDetailActivity;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Adverts;
import backend.Delivery;
import backend.MediaOwner;

public class DeliveryTest extends AppTest {

    /**
     * Account on the advertiser side; Delivery.paidOrder takes it before PHONE, whose account acts
     * as the media owner in these flows.
     */
    private static final String ADVERTISER = "13900000002";

    /** Opens a Mine menu item of the signed-in user. */
    private static void mine(int item) {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_mine);
        // The item view is looked up only after the Mine tab has been switched to, so clicking is
        // put off until it exists.
        waitFor("the Mine tab", () -> main.findViewById(item) != null);
        click(main, item);
    }

    /** Waits for the list to show row i and returns it. */
    private static View row(ListView list, int i) {
        // Adapter positions include header rows. With one header, row 0 sits at position 1, so the
        // count must be at least 2 before that position can be read.
        waitFor("row " + i, () -> list.getAdapter() != null
                && list.getAdapter().getCount() > i + list.getHeaderViewsCount());
        // A null convert view makes the adapter build a fresh row, and clicks on that row reach
        // the listeners the adapter sets.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    /** Waits for the pager's fragment of this class and tab title, and returns its list. */
    private static ListView tab(FragmentActivity activity, Class<? extends Fragment> cls, String title, int list) {
        // A one-slot array carries the match out of the lambda, which can only capture effectively
        // final locals.
        Fragment[] found = new Fragment[1];
        waitFor(title, () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Several fragments of one class sit in the pager, told apart by their "arg"
                // title. A null view means onCreateView has not run yet. If more than one fragment
                // matches, the last one in the list wins.
                if (fragment.getClass() == cls && title.equals(fragment.getArguments().getString("arg"))
                        && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        // The pull-to-refresh wrapper holds the real ListView, and row() reads that inner list.
        return ((PullToRefreshListView) found[0].getView().findViewById(list)).getRefreshableView();
    }

    /** Taps an image slot, chooses the album in the dialog and picks a new image file there. */
    private static void pick(Activity activity, int slot) throws Exception {
        click(activity, slot);
        // The album choice starts an activity for result, which is read back next. No such result
        // is pending until this click.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectimg_view_album).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The three bytes only make the file exist. The screen gets its file Uri as the gallery's
        // answer.
        File image = File.createTempFile("shot", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /**
     * The media owner opens a paid order from Mine, is told to add at least one screenshot,
     * sends one as feedback, and later appends another to it.
     */
    @Test
    public void feedbackIsSentAndImagesAppended() throws Exception {
        server.addUser(ADVERTISER, "secret1");
        server.addUser(PHONE, "secret1");
        // Returns the new order's id, which FeedbackActivity must receive unchanged.
        String orderId = Delivery.paidOrder(server, ADVERTISER, PHONE, "新品推广");
        logIn(PHONE, "secret1");
        mine(R.id.my_feedback);
        UnFeedbackActivity orders = next(UnFeedbackActivity.class);
        row(orders.listView.getRefreshableView(), 0).findViewById(R.id.tv_item_appeal_addappeal).performClick();
        FeedBackListActivity list = next(FeedBackListActivity.class);
        waitFor("the order", () -> "新品推广".contentEquals(list.platformName.getText()));
        click(list, R.id.btn_feedback_list_up);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        assertEquals(orderId, feedback.orderId);

        click(feedback, R.id.btn_feedback_up);
        // Sending with no image is refused by a toast asking for at least one image, before
        // anything is uploaded.
        assertEquals("请上传至少一张图片", toast());
        pick(feedback, R.id.ImageView01);
        // The upload finishes after the pick; imageUrl1 stays empty until the server answers with
        // the file's URL.
        waitFor("the upload", () -> !feedback.imageUrl1.isEmpty());
        click(feedback, R.id.btn_feedback_up);
        waitFor("the feedback", () -> "添加反馈成功".equals(toast()) && feedback.isFinishing());
        String first = feedback.imageUrl1;

        // The list screen started FeedbackActivity for a result; handing it an OK result makes it
        // load the feedback again.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent());
        // Once a feedback exists, useYanShou is set and the same button leads to the adding screen
        // instead of FeedbackActivity.
        waitFor("the feedback list", () -> list.feedbackList != null && list.feedbackList.size() == 1 && list.useYanShou);
        assertEquals(first, list.feedbackList.get(0).getUrls().get(0));
        click(list, R.id.btn_feedback_list_up);
        FeedbackActivityForWiteYanShou more = next(FeedbackActivityForWiteYanShou.class);
        // The adding screen first loads the one image already sent, so its count starts at 1.
        waitFor("the sent images", () -> more.imageCount == 1);
        click(more, R.id.btn_feedback_up);
        // This screen's refusal text is worded differently from FeedbackActivity's.
        assertEquals("请至少上传一张图片", toast());
        // Slot two is used because slot one holds the sent image. pick takes the gallery request,
        // and this screen then starts a crop for a result.
        pick(more, R.id.ImageView02);
        Intent crop = shadowOf(more).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output Uri must point at a real file before the OK result is handed back, or no
        // upload follows.
        Files.write(new File(output.getPath()).toPath(), new byte[]{4, 5, 6});
        shadowOf(more).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor("the upload", () -> !more.imageUrl2.isEmpty());
        click(more, R.id.btn_feedback_up);
        waitFor("the added image", () -> "添加反馈成功".equals(toast()) && more.isFinishing());

        // After adding, a new list screen is started rather than a result being returned to the
        // old one.
        FeedBackListActivity again = next(FeedBackListActivity.class);
        waitFor("the feedback list", () -> again.feedbackList != null && again.feedbackList.size() == 1);
        // The new image joins the same feedback entry after the first one; no second entry
        // appears.
        assertEquals(Arrays.asList(first, more.imageUrl2), again.feedbackList.get(0).getUrls());
        // The media owner's list hides the confirm button.
        assertEquals(View.GONE, again.confirmButton.getVisibility());
    }

    /** A demand's orders come 10 a page; a page that fails to come is asked for again by the next pull up. */
    @Test
    public void orderPageThatFailsIsAskedAgain() {
        server.addUser(ADVERTISER, "secret1");
        server.addUser(PHONE, "secret1");
        String spread = Adverts.addSpread(server, ADVERTISER, "新品推广", "2", "101", "1", "1");
        // Eleven orders against a page of ten leave exactly one order for page two.
        for (int i = 1; i <= 11; i++) {
            MediaOwner.takeOrder(server, spread, MediaOwner.addMedia(server, PHONE, "朋友圈" + i, "4", 1), "3");
        }
        logIn(ADVERTISER, "secret1");
        MyOrderDetailListActiivty detail = Robolectric.buildActivity(MyOrderDetailListActiivty.class,
                new Intent().putExtra("adId", spread).putExtra("order_status", "2")).setup().get();
        ListView list = detail.listView.getRefreshableView();
        // Data rows are the count minus headers and footers; 10 means the first page has come in
        // full.
        waitFor("the first page", () -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 10);
        network(false);
        // Pull-up is called directly, with a null view, while the network is off.
        detail.onPullUpToRefresh(null);
        waitFor("the failed page", () -> "网络请求失败".equals(toast()));
        network(true);
        detail.onPullUpToRefresh(null);
        // Reaching 11 proves the retry asked for page two again. Had the page number moved on
        // after the failure, the eleventh order would not appear.
        waitFor("the second page", () -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 11);
    }

    /**
     * The advertiser finds the fed-back order in My orders, is told at the
     * list's end that there is no more, reviews the uploaded screenshot and accepts; the order
     * moves to the accepted tab.
     */
    @Test
    public void orderIsReviewedAndAccepted() {
        server.addUser(ADVERTISER, "secret1");
        server.addUser(PHONE, "secret1");
        String orderId = Delivery.paidOrder(server, ADVERTISER, PHONE, "新品推广");
        // A URL on the scripted server, stored as the feedback's only image.
        String shot = server.url() + "/files/shot.jpg";
        Delivery.addFeedback(server, orderId, shot);
        logIn(ADVERTISER, "secret1");
        mine(R.id.my_order);
        MyOrderAcitivyt orders = next(MyOrderAcitivyt.class);
        View spread = row(tab(orders, MyOrderMainFragment.class, "全部", R.id.lv_myorder_main), 0);
        assertEquals("新品推广", text(spread, R.id.tv_item_myorder_explain));
        // The row's button text carries the order state; "待验收" (awaiting acceptance) follows from
        // the feedback seeded above.
        assertEquals("待验收", text(spread, R.id.btn_item_myorder_detail));
        row(tab(orders, MyOrderMainFragment.class, "全部", R.id.lv_myorder_main), 0)
                .findViewById(R.id.btn_item_myorder_detail).performClick();

        MyOrderDetailListActiivty detail = next(MyOrderDetailListActiivty.class);
        row(detail.listView.getRefreshableView(), 0).findViewById(R.id.btn_indidual_edit).performClick();
        // The row click has already started the review screen; the pull-up meanwhile finds that a
        // single order leaves no more data.
        detail.onPullUpToRefresh(null);
        assertEquals("没有更多数据", toast());
        FeedBackListActivity2 review = next(FeedBackListActivity2.class);
        waitFor("the feedback", () -> review.feedbackList != null && review.feedbackList.size() == 1);
        assertEquals(Arrays.asList(shot), review.feedbackList.get(0).getUrls());
        // The advertiser's review screen offers acceptance on this button.
        assertEquals("确认验收", review.confirmButton.getText().toString());
        click(review, R.id.btn_feedback_list_up);
        waitFor("the acceptance", () -> "确认验收成功".equals(toast()) && review.isFinishing());

        // A fresh order screen reloads the lists, so the accepted state is read from the server
        // and not from the old screen.
        MyOrderAcitivyt after = Robolectric.buildActivity(MyOrderAcitivyt.class).setup().get();
        // ViewPager builds views only for pages near the current one, so page 4, titled "已验收"
        // (accepted), is shown before tab() looks for it.
        after.viewPager.setCurrentItem(4);
        assertEquals("已验收", text(row(tab(after, MyOrderMainFragment.class, "已验收", R.id.lv_myorder_main), 0),
                R.id.btn_item_myorder_detail));
    }

    /**
     * The 朋友圈 tab: the media owner finds the orders that his media took by delivery state,
     * on a tab row of their own; a row opens the order's feedback screen.
     */
    @Test
    public void mediaOrdersAreTrackedByDelivery() {
        server.addUser(ADVERTISER, "secret1");
        server.addUser(PHONE, "secret1");
        Delivery.paidOrder(server, ADVERTISER, PHONE, "新品推广");
        // Only this second order gets feedback, so the two orders fall into different state tabs.
        String fedBack = Delivery.paidOrder(server, ADVERTISER, PHONE, "夏日推广");
        Delivery.addFeedback(server, fedBack, server.url() + "/files/shot.jpg");
        logIn(PHONE, "secret1");
        mine(R.id.my_order);
        MyOrderAcitivyt orders = next(MyOrderAcitivyt.class);
        ((RadioButton) orders.findViewById(R.id.btn_adver_marking)).setChecked(true);
        assertEquals(Arrays.asList(MyOrderAcitivyt.feedbackTabTitles), tabTitles(orders));
        // Waiting for row 1 makes sure both orders have loaded under "全部" (all) before the state
        // tabs are read.
        row(tab(orders, MyOrderFeedbackFragment.class, "全部", R.id.lv_myorder_main), 1);
        orders.viewPager.setCurrentItem(1);
        ListView due = tab(orders, MyOrderFeedbackFragment.class, "待反馈", R.id.lv_myorder_main);
        assertEquals("新品推广", text(row(due, 0), R.id.tv_item_appeal_title));
        // Exactly one row under "待反馈" (feedback due): the fed-back order is kept out.
        assertEquals(1, due.getCount() - due.getHeaderViewsCount() - due.getFooterViewsCount());
        orders.viewPager.setCurrentItem(2);
        row(tab(orders, MyOrderFeedbackFragment.class, "待验收", R.id.lv_myorder_main), 0)
                .findViewById(R.id.tv_item_appeal_addappeal).performClick();
        // The row's button starts FeedBackListActivity with the fed-back order's id.
        assertEquals(fedBack, started(FeedBackListActivity.class).getStringExtra("order_id"));
        ((RadioButton) orders.findViewById(R.id.btn_adver_receving)).setChecked(true);
        assertEquals(Arrays.asList(MyOrderAcitivyt.paymentTabTitles), tabTitles(orders));
    }

    private static List<String> tabTitles(MyOrderAcitivyt orders) {
        // Tab titles are read from the indicator's first child, which holds one TextView per tab,
        // in order.
        ViewGroup tabs = (ViewGroup) orders.tabIndicator.getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /**
     * The advertiser appeals a paid order from its feedback screen; an empty reason is
     * refused, a filed appeal blocks a second one.
     */
    @Test
    public void appealIsFiled() {
        server.addUser(ADVERTISER, "secret1");
        server.addUser(PHONE, "secret1");
        Delivery.paidOrder(server, ADVERTISER, PHONE, "新品推广");
        logIn(ADVERTISER, "secret1");
        mine(R.id.my_order);
        MyOrderAcitivyt orders = next(MyOrderAcitivyt.class);
        View spread = row(tab(orders, MyOrderMainFragment.class, "全部", R.id.lv_myorder_main), 0);
        // A paid order with no feedback shows "已付款" (paid) on its button.
        assertEquals("已付款", text(spread, R.id.btn_item_myorder_detail));
        spread.findViewById(R.id.btn_item_myorder_detail).performClick();
        MyOrderDetailListActiivty detail = next(MyOrderDetailListActiivty.class);
        row(detail.listView.getRefreshableView(), 0).findViewById(R.id.btn_indidual_edit).performClick();
        // The starting intent is kept so that the same order screen can be built twice.
        Intent opened = started(FeedBackListActivity3.class);
        FeedBackListActivity3 order = Robolectric.buildActivity(FeedBackListActivity3.class, opened).setup().get();
        // The banner button acts only after the order's head data has loaded.
        waitFor("the order", () -> order.headJson != null);
        click(order, R.id.btn_banner_operation);

        MyShenSuDetailActivity appeal = next(MyShenSuDetailActivity.class);
        assertEquals("新品推广", text(appeal.getWindow().getDecorView(), R.id.tv_platom_name));
        click(appeal, R.id.btn_feedback_list_up);
        // An empty reason is refused before anything is sent.
        assertEquals("请填写申诉原因!", toast());
        type(appeal, R.id.et_yuanyin, "媒体未按要求发布");
        click(appeal, R.id.btn_feedback_list_up);
        waitFor("the appeal", () -> "申诉提交成功，请耐心等待".equals(toast()) && appeal.isFinishing());

        // A second screen for the same order asks whether an appeal exists; submitted is set once
        // the server says so.
        FeedBackListActivity3 again = Robolectric.buildActivity(FeedBackListActivity3.class, opened).setup().get();
        waitFor("the appeal check", () -> again.submitted);
        click(again, R.id.btn_banner_operation);
        // With an appeal on file, the banner button refuses a repeat.
        assertEquals("您已添加申诉，不能重复添加", toast());
    }

    /**
     * Both sides find the appeal in My appeals (the end of a list says so) and open it with its
     * reason and, once handled, the answer; the media's appeals screen lists it too.
     */
    @Test
    public void appealsAreTracked() {
        server.addUser(ADVERTISER, "secret1");
        server.addUser(PHONE, "secret1");
        String orderId = Delivery.paidOrder(server, ADVERTISER, PHONE, "新品推广");
        // Returns the appeal's id, which dealAppeal needs later.
        String appealId = Delivery.addAppeal(server, ADVERTISER, orderId, "媒体未按要求发布");
        logIn(ADVERTISER, "secret1");
        mine(R.id.my_appeal);
        MyAppealMainAcitivity appeals = next(MyAppealMainAcitivity.class);
        View spread = row(tab(appeals, com.syvonix.onemedia.personalcenter.appeals.AppealAdverFragment.class, "全部",
                R.id.listview_appeal_listview), 0);
        assertEquals("新品推广", text(spread, R.id.tv_mp_platom));
        assertEquals("待处理", text(spread, R.id.btn_mp_status));
        spread.findViewById(R.id.btn_mp_status).performClick();
        ShensuAdvDetailsActivity media = next(ShensuAdvDetailsActivity.class);
        row(media.listView.getRefreshableView(), 0).findViewById(R.id.btn_indidual_edit).performClick();
        // With one appeal the pull-up finds no further page; the row click before it has already
        // started the details screen.
        media.onPullUpToRefresh(null);
        assertEquals("没有更多数据", toast());
        ShensuDetails2Activity details = next(ShensuDetails2Activity.class);
        waitFor("the appeal", () -> "媒体未按要求发布".contentEquals(details.reasonView.getText()));

        // The appeal is handled on the server between the two logins, so the media side sees it as
        // handled.
        Delivery.dealAppeal(server, appealId, "已核实，媒体已补发");
        logIn(PHONE, "secret1");
        mine(R.id.my_appeal);
        MyAppealMainAcitivity mine = next(MyAppealMainAcitivity.class);
        ((RadioButton) mine.findViewById(R.id.btn_adver_marking)).setChecked(true);
        View handled = row(tab(mine, com.syvonix.onemedia.personalcenter.appeals.AppealMainFragment.class, "全部",
                R.id.listview_appeal_listview), 0);
        assertEquals("已处理", text(handled, R.id.btn_mp_status));
        handled.findViewById(R.id.btn_mp_status).performClick();
        ShensuDetails2Activity answered = next(ShensuDetails2Activity.class);
        // The answer shows in appealReasonView, while the advertiser's reason showed in
        // reasonView.
        waitFor("the answer", () -> "已核实，媒体已补发".contentEquals(answered.appealReasonView.getText()));

        // Built directly with the order's media id and a title, since no flow in this file starts
        // the screen.
        ShenSuDetailActivity byMedia = Robolectric.buildActivity(ShenSuDetailActivity.class, new Intent()
                .putExtra("id", Delivery.mediaId(server, orderId)).putExtra("name", "申诉详情")).setup().get();
        ListView list = ((PullToRefreshListView) byMedia.findViewById(R.id.lv_shensu_detail)).getRefreshableView();
        row(list, 0).findViewById(R.id.btn_mp_status).performClick();
        MyShenSuDetailActivity one = next(MyShenSuDetailActivity.class);
        // The filed reason comes back into the reason field of MyShenSuDetailActivity.
        waitFor("the reason", () -> "媒体未按要求发布".equals(
                ((EditText) one.findViewById(R.id.et_yuanyin)).getText().toString()));
    }

    /** My appeals come 30 a page; a page that fails to come is asked for again by the next pull up. */
    @Test
    public void appealPageThatFailsIsAskedAgain() {
        server.addUser(ADVERTISER, "secret1");
        server.addUser(PHONE, "secret1");
        // Thirty-one appeals against a page of thirty leave one for the second page.
        for (int i = 1; i <= 31; i++) {
            Delivery.addAppeal(server, ADVERTISER, Delivery.paidOrder(server, ADVERTISER, PHONE, "推广" + i), "媒体未按要求发布");
        }
        logIn(ADVERTISER, "secret1");
        mine(R.id.my_appeal);
        ListView list = tab(next(MyAppealMainAcitivity.class), com.syvonix.onemedia.personalcenter.appeals.AppealAdverFragment.class,
                "全部", R.id.listview_appeal_listview);
        // The list and its page size go to the shared check of a failed page being retried.
        failedPageIsAskedAgain(list, 30);
    }

    /**
     * The order states pick the screens: a paid order still owing its feedback is listed under
     * 已付款 and opens FeedBackListActivity3 without acceptance; a fed-back one is listed under
     * 待验收 and opens FeedBackListActivity2 with it.
     */
    @Test
    public void orderStatesPickTheScreens() {
        server.addUser(ADVERTISER, "secret1");
        server.addUser(PHONE, "secret1");
        Delivery.paidOrder(server, ADVERTISER, PHONE, "未反馈");
        // Only the second order gets feedback, so each of the two state tabs holds one order.
        Delivery.addFeedback(server, Delivery.paidOrder(server, ADVERTISER, PHONE, "已反馈"), server.url() + "/a.jpg");
        logIn(ADVERTISER, "secret1");
        MyOrderAcitivyt orders = open(MyOrderAcitivyt.class);
        // Page 2 is shown so that the pager builds the "已付款" (paid) fragment's view.
        orders.viewPager.setCurrentItem(2);
        ListView paid = tab(orders, MyOrderMainFragment.class, "已付款", R.id.lv_myorder_main);
        View due = row(paid, 0);
        assertEquals("未反馈", text(due, R.id.tv_item_myorder_explain));
        // One row only: the fed-back order is not listed among the paid ones.
        assertEquals(1, paid.getAdapter().getCount() - paid.getHeaderViewsCount() - paid.getFooterViewsCount());
        due.findViewById(R.id.btn_item_myorder_detail).performClick();
        MyOrderDetailListActiivty detail = next(MyOrderDetailListActiivty.class);
        row(detail.listView.getRefreshableView(), 0).findViewById(R.id.btn_indidual_edit).performClick();
        FeedBackListActivity3 owed = next(FeedBackListActivity3.class);
        waitFor("the order", () -> owed.headJson != null);
        // While feedback is owed, FeedBackListActivity3 hides the acceptance button.
        assertEquals(View.GONE, owed.findViewById(R.id.btn_feedback_list_up).getVisibility());

        orders.viewPager.setCurrentItem(3);
        ListView waiting = tab(orders, MyOrderMainFragment.class, "待验收", R.id.lv_myorder_main);
        View fed = row(waiting, 0);
        assertEquals("已反馈", text(fed, R.id.tv_item_myorder_explain));
        assertEquals(1, waiting.getAdapter().getCount() - waiting.getHeaderViewsCount() - waiting.getFooterViewsCount());
        fed.findViewById(R.id.btn_item_myorder_detail).performClick();
        MyOrderDetailListActiivty detail2 = next(MyOrderDetailListActiivty.class);
        row(detail2.listView.getRefreshableView(), 0).findViewById(R.id.btn_indidual_edit).performClick();
        FeedBackListActivity2 review = next(FeedBackListActivity2.class);
        waitFor("the feedback", () -> review.feedbackList != null);
        // Once feedback exists, FeedBackListActivity2 shows the acceptance button.
        assertEquals(View.VISIBLE, review.confirmButton.getVisibility());
    }

    /**
     * The image slots: a new feedback takes three images; adding to one already sent shows the
     * sent images (a tap enlarges them) and offers the next slot only.
     */
    @Test
    public void imageSlotsFollowTheSentImages() {
        server.addUser(ADVERTISER, "secret1");
        server.addUser(PHONE, "secret1");
        String orderId = Delivery.paidOrder(server, ADVERTISER, PHONE, "新品推广");
        logIn(PHONE, "secret1");
        // Both screens are built from this one intent, holding the order and its media id.
        Intent order = new Intent().putExtra("order_id", orderId).putExtra("media_id", Delivery.mediaId(server, orderId));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, order).setup().get();
        // Slots four to six are hidden on a new feedback.
        for (int slot : new int[]{R.id.ImageView04, R.id.ImageView05, R.id.ImageView06}) {
            assertEquals(View.GONE, feedback.findViewById(slot).getVisibility());
        }

        // Two comma-joined URLs are stored as two sent images.
        Delivery.addFeedback(server, orderId, server.url() + "/a.jpg," + server.url() + "/b.jpg");
        FeedbackActivityForWiteYanShou more = Robolectric.buildActivity(FeedbackActivityForWiteYanShou.class, order)
                .setup().get();
        waitFor("the sent images", () -> more.imageCount == 2);
        // With two images sent, slot three is the only empty slot offered, and slot four stays
        // hidden.
        assertEquals(View.VISIBLE, more.photoView3.getVisibility());
        assertEquals(View.GONE, more.photoView4.getVisibility());
        click(more, R.id.ImageView02);
        // A slot that holds a sent image opens no album dialog when tapped.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectimg_view_album) == null);
        click(more, R.id.ImageView03);
        // The empty slot opens the image dialog with its album choice.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectimg_view_album) != null);
    }
}
