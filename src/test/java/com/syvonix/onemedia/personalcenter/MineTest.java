package com.syvonix.onemedia.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.pellemex.linzhilin.R;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adver.AdvRecevingActivity;
import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;
import com.syvonix.onemedia.common.view.PersonCenterItem;
import com.syvonix.onemedia.homepage.ChoseCityAcitivity;
import com.syvonix.onemedia.homepage.NoticationActivity;
import com.syvonix.onemedia.homepage.StarMediaDetailsActivity;
import com.syvonix.onemedia.main.MainActivity;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.AppConstants;
import com.syvonix.onemedia.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import backend.Profile;

public class MineTest extends AppTest {

    /** Logs the account of PHONE in and opens the Mine tab. */
    private static MainActivity mine() {
        assertTrue(logIn(PHONE, "secret1").isFinishing());
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_mine);
        return main;
    }

    private static ListView noticeList(MainActivity main) {
        return ((PullToRefreshListView) main.findViewById(R.id.lv_notication)).getRefreshableView();
    }

    /** The notices that the list shows (below its loading row). */
    private static int notices(MainActivity main) {
        return noticeList(main).getCount() - noticeList(main).getHeaderViewsCount();
    }

    /** The Mine tab shows the account's name and its notices. */
    @Test
    public void mineTabShowsProfileAndNotices() {
        server.addUser(PHONE, "secret1");
        Profile.setNickname(server, PHONE, "小明");
        Profile.addNotice(server, PHONE, "您的账户余额有变动", "7", "");
        MainActivity main = mine();
        TextView name = (TextView) main.findViewById(R.id.tv_person_name);
        waitFor("the name", () -> "小明".contentEquals(name.getText()));
        waitFor("the notices", () -> notices(main) == 1);
    }

    /** A picture (one white pixel) on the device's storage. */
    private static File picture(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC"));
        return file;
    }

    /** Picks this picture from the gallery in the image dialog that is showing. */
    private static void fromGallery(Activity activity, File picture) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Fills both sides on the ID-card screen, as a user does through the preview and the gallery. */
    private static void bothSides(AddIdCardActivity card) throws IOException {
        click(card, R.id.iv_card1);
        card.previewPopup.getContentView().findViewById(R.id.pop_idcard_btn_ensure).performClick();
        fromGallery(card, picture("front.jpg"));
        waitFor("the front", () -> !card.frontImagePath.isEmpty());
        click(card, R.id.iv_card2);
        card.previewPopup.getContentView().findViewById(R.id.pop_idcard_btn_ensure).performClick();
        fromGallery(card, picture("back.jpg"));
        waitFor("the back", () -> !card.handheldImagePath.isEmpty());
    }

    /** The ID-card row opens its screen; both sides are filled there and handed back. */
    private static void idCardFromItsScreen(MyInfoMationActivity info) throws IOException {
        click(info, R.id.rl_idcard);
        Intent request = started(AddIdCardActivity.class);
        AddIdCardActivity card = Robolectric.buildActivity(AddIdCardActivity.class, request).setup().get();
        bothSides(card);
        click(card, R.id.tv_btn_edit);
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, shadowOf(card).getResultIntent());
    }

    /**
     * A new avatar (gallery, crop) is uploaded; name, real name, gender, birth date, city and ID
     * card are saved; the next read of the profile shows them. A missing gender is named first.
     */
    @Test
    public void profileIsEditedAndSaved() throws IOException {
        server.addUser(PHONE, "secret1");
        MainActivity main = mine();
        click(main, R.id.rl_person_info);
        MyInfoMationActivity info = next(MyInfoMationActivity.class);
        waitFor("the profile", () -> PHONE.contentEquals(info.phoneText.getText()));

        click(info, R.id.rl_headicon);
        fromGallery(info, picture("me.jpg"));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(cropped.getPath()).toPath(), "cropped".getBytes());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor("the avatar's upload", () -> info.avatarUrl.startsWith(server.url()));
        // A picture that the gallery hands over without a file path is not taken, and the screen stays.
        click(info, R.id.rl_headicon);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent cloud = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(cloud, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://cloud.pictures/1")));
        assertNull(shadowOf(info).getNextStartedActivity());

        type(info, R.id.ed_name, "小明");
        type(info, R.id.ed_rela_name, "王小明");
        click(info, R.id.rl_year);
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birth.updateDate(1990, 4, 3);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(info, R.id.rl_city);
        Intent city = started(ChoseCityAcitivity.class);
        ChoseCityAcitivity picker = Robolectric.buildActivity(
                ChoseCityAcitivity.class, city).setup().get();
        EditText search = picker.findViewById(R.id.choosecity_edit_condition);
        ListView cities = picker.findViewById(R.id.choosecity_lv_city);
        waitFor("the cities", () -> cities.getAdapter() != null);
        search.setText("武汉");
        cities.performItemClick(null, 0, 0);
        shadowOf(info).receiveResult(city, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idCardFromItsScreen(info);
        assertEquals("已上传", ((TextView) info.findViewById(R.id.tv_idcard)).getText().toString());

        click(info, R.id.tv_btn_edit);
        assertEquals("请选择您的性别", toast());
        info.findViewById(R.id.radio_men).performClick();
        click(info, R.id.tv_btn_edit);
        waitFor("the save", info::isFinishing);

        MyInfoMationActivity again = open(MyInfoMationActivity.class);
        waitFor("the profile", () -> "小明".contentEquals(again.nameEdit.getText()));
        assertEquals("王小明", again.relaNameEdit.getText().toString());
        assertEquals("武汉", again.cityText.getText().toString());
        assertEquals(info.yearText.getText().toString(), again.yearText.getText().toString());
        assertEquals(info.avatarUrl, again.avatarUrl);
        TextView name = (TextView) mine().findViewById(R.id.tv_person_name);
        waitFor("the name on Mine", () -> "小明".contentEquals(name.getText()));

        // Saved again without picking the city anew (the ID card and gender are asked for each time), the city stays.
        type(again, R.id.ed_name, "阿明");
        idCardFromItsScreen(again);
        again.findViewById(R.id.radio_men).performClick();
        click(again, R.id.tv_btn_edit);
        waitFor("the second save", again::isFinishing);
        MyInfoMationActivity third = open(MyInfoMationActivity.class);
        waitFor("the profile", () -> "阿明".contentEquals(third.nameEdit.getText()));
        assertEquals("武汉", third.cityText.getText().toString());
    }

    /** The ID-card screen asks for each side in turn, then hands both uploaded images back. */
    @Test
    public void idCardNeedsBothSides() throws IOException {
        server.addUser(PHONE, "secret1");
        logIn(PHONE, "secret1");
        MyInfoMationActivity info = open(MyInfoMationActivity.class);
        waitFor("the profile", () -> PHONE.contentEquals(info.phoneText.getText()));
        click(info, R.id.rl_idcard);
        AddIdCardActivity card = next(AddIdCardActivity.class);
        click(card, R.id.tv_btn_edit);
        assertEquals("请上传身份证正面图片", toast());
        click(card, R.id.iv_card1);
        card.previewPopup.getContentView().findViewById(R.id.pop_idcard_btn_ensure).performClick();
        fromGallery(card, picture("front.jpg"));
        waitFor("the front", () -> !card.frontImagePath.isEmpty());
        click(card, R.id.tv_btn_edit);
        assertEquals("请上传手持身份证图片", toast());
        click(card, R.id.iv_card2);
        card.previewPopup.getContentView().findViewById(R.id.pop_idcard_btn_ensure).performClick();
        fromGallery(card, picture("back.jpg"));
        waitFor("the back", () -> !card.handheldImagePath.isEmpty());
        click(card, R.id.tv_btn_edit);
        String[] urls = shadowOf(card).getResultIntent().getStringExtra("url").split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[0], urls[0].startsWith(server.url() + "/files/") && urls[0].endsWith("front.jpg"));
        assertTrue(urls[1].endsWith("back.jpg"));
        assertTrue(card.isFinishing());
    }

    /** A gallery of the device's pictures, as the media store offers it to SelectImageTest. */
    public static class Gallery extends ContentProvider {
        static final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < pictures.size(); i++) {
                cursor.addRow(new Object[]{String.valueOf(i), pictures.get(i).getPath(), "1", "相机"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    /** Chooses these pictures in the app's own picker, started by the screen for request 0. */
    private static void pickInPicker(Activity screen, File... pictures) throws ReflectiveOperationException {
        // Glide keeps its instance, and the caches of an earlier test's app, across tests: start it afresh,
        // or its failed loads mark the pictures as not selectable.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Gallery.pictures.clear();
        Gallery.pictures.addAll(Arrays.asList(pictures));
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent request = started(SelectImageTest.class);
        SelectImageTest picker = Robolectric.buildActivity(SelectImageTest.class, request).setup().get();
        // A picture is chosen once its thumbnail has loaded, as a user sees it.
        waitFor("the thumbnails", () -> {
            for (int i = 0; i < pictures.length; i++) {
                View cell = picker.imageGrid.getChildAt(i);
                if (cell == null || !((Request) cell.findViewById(R.id.selectimage_item_img_local).getTag()).isComplete()) {
                    return false;
                }
            }
            return true;
        });
        for (int i = 0; i < pictures.length; i++) {
            picker.imageGrid.getAdapter().getView(i, null, picker.imageGrid).performClick();
        }
        click(picker, R.id.selectimage_text_ensure);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * With no real name stored, Mine's identity row opens the form; a missing name is named; the
     * photos go up one by one and the real name is stored, after which the row shows it.
     */
    @Test
    public void identityIsVerified() throws Exception {
        server.addUser(PHONE, "secret1");
        MainActivity main = mine();
        click(main, R.id.my_person_company);
        AddPersonActivity person = next(AddPersonActivity.class);
        click(person, R.id.tv_release_two_next);
        assertEquals("请输入个人名称", toast());

        ((GridView) person.findViewById(R.id.adddynamic_gv_photo)).performItemClick(null, 0, 0);
        pickInPicker(person, picture("front.jpg"), picture("back.jpg"));
        assertEquals(2, person.photoPaths.size());
        int toasts = ShadowToast.shownToastCount();
        click(person, R.id.tv_release_two_next);
        waitFor("the name check after the uploads",
                () -> ShadowToast.shownToastCount() > toasts && "请输入个人名称".equals(toast()));
        type(person, R.id.edittext_content, "王小明");
        click(person, R.id.tv_release_two_next);
        waitFor("the verification", () -> "添加成功".equals(toast()) && person.isFinishing());

        click(main, R.id.my_person_company);
        assertEquals("您已完善个人信息", toast());
        PersonInfoActivity shown = next(PersonInfoActivity.class);
        assertEquals("王小明", ((TextView) shown.findViewById(R.id.tv_info_name)).getText().toString());
        MyInfoMationActivity info = open(MyInfoMationActivity.class);
        waitFor("the profile", () -> "王小明".contentEquals(info.relaNameEdit.getText()));
    }

    private static ListView companies(CompanyInformationManagementActivity list) {
        return (ListView) list.findViewById(R.id.lv_company);
    }

    private static String companyRow(CompanyInformationManagementActivity list, int position, int id) {
        return ((TextView) companies(list).getAdapter().getView(position, null, companies(list)).findViewById(id))
                .getText().toString();
    }

    /**
     * The list shows my companies and their review state; a new one needs a name and licence
     * images, which go up first; a row opens its details; a removed company is gone.
     */
    @Test
    public void companiesAreAddedShownAndRemoved() throws Exception {
        server.addUser(PHONE, "secret1");
        Profile.addCompany(server, PHONE, "旧公司", "1");
        MainActivity main = mine();
        click(main, R.id.my_company);
        CompanyInformationManagementActivity list = next(CompanyInformationManagementActivity.class);
        waitFor("the companies", () -> companies(list).getAdapter() != null);
        assertEquals("旧公司 审核已通过", companyRow(list, 0, R.id.tv_company_name) + " " + companyRow(list, 0, R.id.tv_state));

        click(list, R.id.tv_btn_edit);
        Intent request = started(AddCompanyActivity.class);
        AddCompanyActivity add = Robolectric.buildActivity(AddCompanyActivity.class, request).setup().get();
        click(add, R.id.tv_release_two_next);
        assertEquals("请输入公司名称", toast());
        type(add, R.id.edittext_content, "新公司");
        click(add, R.id.tv_release_two_next);
        assertEquals("请上传公司三证图片", toast());
        ((GridView) add.findViewById(R.id.adddynamic_gv_photo)).performItemClick(null, 0, 0);
        pickInPicker(add);
        assertTrue(add.imagePaths.isEmpty());
        ((GridView) add.findViewById(R.id.adddynamic_gv_photo)).performItemClick(null, 0, 0);
        pickInPicker(add, picture("licence1.jpg"), picture("licence2.jpg"));
        type(add, R.id.edittext_content, "");
        int toasts = ShadowToast.shownToastCount();
        click(add, R.id.tv_release_two_next);
        waitFor("the name check after the uploads",
                () -> ShadowToast.shownToastCount() > toasts && "请输入公司名称".equals(toast()));
        type(add, R.id.edittext_content, "新公司");
        click(add, R.id.tv_release_two_next);
        waitFor("the new company", add::isFinishing);
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitFor("the list again", () -> companies(list).getCount() == 2);
        assertEquals("新公司 未审核", companyRow(list, 1, R.id.tv_company_name) + " " + companyRow(list, 1, R.id.tv_state));

        companies(list).performItemClick(null, 1, 0);
        CompanyDetailActivity detail = next(CompanyDetailActivity.class);
        assertEquals("新公司", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2, ((GridView) detail.findViewById(R.id.gv_company)).getAdapter().getCount());

        companies(list).getAdapter().getView(0, null, companies(list)).findViewById(R.id.iv_delete).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("the removal", () -> "删除成功".equals(toast()) && companies(list).getCount() == 1
                && "新公司".equals(companyRow(list, 0, R.id.tv_company_name)));
        // A removal that the server refuses (the session has ended) is not told as done.
        MainApplication.getInstance().saveToken("ended");
        companies(list).getAdapter().getView(0, null, companies(list)).findViewById(R.id.iv_delete).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("the refusal", () -> "登录已失效，请重新登录".equals(toast()));
        MainApplication.getInstance().saveToken(server.token(PHONE));

        // Publishing step 1 opens the list to pick the company that it returns.
        CompanyInformationManagementActivity pick = Robolectric.buildActivity(CompanyInformationManagementActivity.class,
                new Intent().putExtra("isFromRe", true)).setup().get();
        waitFor("the companies", () -> companies(pick).getAdapter() != null);
        companies(pick).performItemClick(null, 0, 0);
        assertEquals("新公司", shadowOf(pick).getResultIntent().getStringExtra("name"));
        assertTrue(pick.isFinishing());
    }

    /** Opens the Mine tab's notice page and waits for this many notices. */
    private static MainActivity noticePage(int count) {
        MainActivity main = mine();
        waitFor(count + " notices", () -> notices(main) == count);
        Object first = noticeList(main).getAdapter().getItem(1);
        main.findViewById(R.id.tab_three).performClick();
        // Showing the page loads the notices again.
        waitFor("the notices again", () -> notices(main) == count && noticeList(main).getAdapter().getItem(1) != first);
        return main;
    }

    /** Taps the link on this text in the first notice and answers the screen that it opens. */
    private static Intent follow(MainActivity main, String text) {
        TextView row = (TextView) noticeList(main).getAdapter().getView(1, null, noticeList(main)).findViewById(R.id.tv_notice);
        Spanned spanned = (Spanned) row.getText();
        for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (text.contentEquals(spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)))) {
                link.onClick(row);
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no link on " + text);
    }

    /**
     * Each link type of a notice opens the screen that it names with the notice's id; the first
     * reminder link shows the tip instead, later ones open the ad.
     */
    @Test
    public void noticeLinksOpenTheirScreens() {
        server.addUser(PHONE, "secret1");
        Profile.addNotice(server, PHONE, "订单", "", "", "改价", "1", "31|12.50", "活动", "2", "32", "点评", "3", "33",
                "自媒体", "4", "34", "提醒", "5", "35", "明星", "6", "36", "钱包", "7", "", "接单", "8", "38", "验收", "9", "39");
        MainActivity main = noticePage(1);
        TextView row = (TextView) noticeList(main).getAdapter().getView(1, null, noticeList(main)).findViewById(R.id.tv_notice);
        assertEquals("订单改价活动点评自媒体提醒明星钱包接单验收", row.getText().toString());

        Intent intent = follow(main, "改价");
        assertEquals(ChangePriceActivity.class.getName() + " 31 12.50", intent.getComponent().getClassName() + " "
                + intent.getStringExtra("orderid") + " " + intent.getStringExtra("change_price"));
        assertEquals(JoinReceActivity.class.getName() + " 32", target(follow(main, "活动"), "id"));
        assertEquals(FeedBackListActivity.class.getName() + " 33", target(follow(main, "点评"), "order_id"));
        assertEquals(MySelfMediaActivity.class.getName() + " 34", target(follow(main, "自媒体"), "id"));
        assertEquals(StarMediaDetailsActivity.class.getName() + " 36", target(follow(main, "明星"), "id"));
        assertEquals(MyCoffersActivity.class.getName(), follow(main, "钱包").getComponent().getClassName());
        intent = follow(main, "接单");
        assertEquals(AdvRecevingActivity.class.getName() + " 38 接单中", target(intent, "id")
                + " " + intent.getStringExtra("TAG"));
        assertEquals(FeedBackListActivity2.class.getName() + " 39", target(follow(main, "验收"), "order_id"));

        assertEquals(null, follow(main, "提醒"));
        assertEquals(1, SharedPrefs.getInstance(main).getInt("reminder_mypublish", 0));
        intent = follow(main, "提醒");
        assertEquals(JoinReceActivity.class.getName() + " 35 1", target(intent, "id") + " " + intent.getIntExtra("TAG", 0));
    }

    private static String target(Intent intent, String idExtra) {
        return intent.getComponent().getClassName() + " " + intent.getStringExtra(idExtra);
    }

    /** A long press asks first; cancelling keeps the notice, confirming deletes it on the server. */
    @Test
    public void noticeIsDeleted() {
        server.addUser(PHONE, "secret1");
        Profile.addNotice(server, PHONE, "第一条", "", "");
        Profile.addNotice(server, PHONE, "第二条", "", "");
        MainActivity main = noticePage(2);
        noticeList(main).getOnItemLongClickListener().onItemLongClick(noticeList(main), null, 2, 2);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals(2, notices(main));
        noticeList(main).getOnItemLongClickListener().onItemLongClick(noticeList(main), null, 2, 2);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("the deletion", () -> "删除成功".equals(toast()));
        assertEquals(1, notices(main));

        MainActivity again = open(MainActivity.class);
        click(again, R.id.tab_mine);
        waitFor("the notices again", () -> notices(again) == 1);
        TextView row = (TextView) noticeList(again).getAdapter().getView(1, null, noticeList(again)).findViewById(R.id.tv_notice);
        assertEquals("第二条", row.getText().toString());

        // A refresh that the server refuses (the session has ended) empties the list, and the list is told.
        MainApplication.getInstance().saveToken("ended");
        pull(again.findViewById(R.id.lv_notication), true);
        waitFor("the refused refresh", () -> notices(again) == 0);
    }

    /** Notices come 20 a page, newest first: a pull up adds the next page, then there is no more. */
    @Test
    public void noticesPageByTwenty() {
        server.addUser(PHONE, "secret1");
        for (int i = 1; i <= 25; i++) {
            Profile.addNotice(server, PHONE, "通知" + i, "", "");
        }
        MainActivity main = noticePage(20);
        TextView first = (TextView) noticeList(main).getAdapter().getView(1, null, noticeList(main)).findViewById(R.id.tv_notice);
        assertEquals("通知25", first.getText().toString());
        scrollToEnd(noticeList(main));
        pull(main.findViewById(R.id.lv_notication), false);
        waitFor("the second page", () -> notices(main) == 25);
        scrollToEnd(noticeList(main));
        pull(main.findViewById(R.id.lv_notication), false);
        assertEquals("没有更多数据", toast());
        assertEquals(3, server.hits("/notice/findNoticeByUserId"));
    }

    /**
     * A push notification's arrival marks the Mine tab; opening it brings the app to the notice
     * page.
     */
    @Test
    public void pushMarksMineAndOpensNotices() {
        server.addUser(PHONE, "secret1");
        assertTrue(logIn(PHONE, "secret1").isFinishing());
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "一媒")
                .putExtra(JPushInterface.EXTRA_ALERT, "您有一条新通知")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"7\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView icon = (ImageView) main.findViewById(R.id.tab_mine).findViewById(R.id.iv_tabhost);
        assertEquals(R.drawable.wode_youxiaoxi1, shadowOf(icon.getDrawable()).getCreatedFromResId());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"7\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = started(MainActivity.class);
        assertTrue(open.getBooleanExtra("toNotify", false));
        controller.newIntent(open);
        ViewPager pages = (ViewPager) main.findViewById(R.id.mainviewpager);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("personalCenter").isVisible());

        // A push that comes while the app is closed opens the Mine tab at the next start, once.
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity next = open(MainActivity.class);
        assertTrue(next.getSupportFragmentManager().findFragmentByTag("personalCenter").isVisible());
        assertEquals("0", AppConstants.openMineTab);
    }

    /** The cache row of a newly opened settings screen, with these bytes in the app's temp folder. */
    private static String cacheShown(int bytes) throws IOException {
        File temp = new File(Environment.getExternalStorageDirectory(), "onemedia/temp");
        temp.mkdirs();
        Files.write(new File(temp, "cache.bin").toPath(), new byte[bytes]);
        SettingActivity settings = open(SettingActivity.class);
        return ((PersonCenterItem) settings.findViewById(R.id.clear_cache)).getOperatorText();
    }

    /** The settings show the cache's size; clearing empties the temp folder and shows 0B. */
    @Test
    public void cacheIsCleared() throws IOException {
        assertEquals("500B", cacheShown(500));
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.clear_cache);
        assertEquals("缓存清理完毕", toast());
        PersonCenterItem row = settings.findViewById(R.id.clear_cache);
        assertEquals("0B", row.getOperatorText());
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "onemedia/temp").list().length);
    }

    /** The cache size shows in bytes below 1000, in whole thousands below a million, else in whole millions. */
    @Test
    public void cacheSizeText() throws IOException {
        assertEquals("999B", cacheShown(999));
        assertEquals("5K", cacheShown(5000));
        assertEquals("2M", cacheShown(2500000));
    }

    /**
     * The settings show the service's phone and email from the server; the phone row dials it;
     * About opens; each agreement opens its page.
     */
    @Test
    public void contactAboutAndAgreements() {
        SettingActivity settings = open(SettingActivity.class);
        PersonCenterItem phone = settings.findViewById(R.id.contact_customer_service);
        waitFor("the contact", () -> "400-000-0000".equals(phone.getOperatorText()));
        assertEquals("service@example.com", ((PersonCenterItem) settings
                .findViewById(R.id.contact_customer_email)).getOperatorText());
        click(settings, R.id.contact_customer_service);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:400-000-0000", dial.getAction() + " " + dial.getData());
        click(settings, R.id.about_me);
        next(AboutMeActivity.class);
        click(settings, R.id.relevant_agreement);
        RelevantAgreementActivity agreements = next(RelevantAgreementActivity.class);
        ListView list = agreements.findViewById(R.id.lv_agreement);
        assertEquals(4, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        WebviewReleaseProtocolActivity page = next(WebviewReleaseProtocolActivity.class);
        assertEquals("用户发布协议", page.getIntent().getStringExtra("title"));
        assertTrue(shadowOf(page.<WebView>findViewById(R.id.webview_release)).getLastLoadedUrl().endsWith("/web/userPublishAgreement"));
    }

    /** An empty suggestion or contact is named; a full one is sent and the screen closes. */
    @Test
    public void suggestionIsSent() {
        server.addUser(PHONE, "secret1");
        logIn(PHONE, "secret1");
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.opinion_feedback);
        IdeaFeedBackActivity idea = next(IdeaFeedBackActivity.class);
        click(idea, R.id.tv_btn_idea_feedback_confirm);
        assertEquals("反馈内容不能为空", toast());
        type(idea, R.id.et_content, "希望增加夜间模式");
        click(idea, R.id.tv_btn_idea_feedback_confirm);
        assertEquals("手机号/微信号不能为空", toast());
        type(idea, R.id.et_phoneandwechat, PHONE);
        // A suggestion that the server refuses (the session has ended) is not told as sent; the screen stays.
        MainApplication.getInstance().saveToken("ended");
        click(idea, R.id.tv_btn_idea_feedback_confirm);
        waitFor("the refusal", () -> "登录已失效，请重新登录".equals(toast()));
        assertFalse(idea.isFinishing());
        MainApplication.getInstance().saveToken(server.token(PHONE));
        click(idea, R.id.tv_btn_idea_feedback_confirm);
        waitFor("the answer", () -> "提交成功".equals(toast()) && idea.isFinishing());
        assertEquals(2, server.hits("/suggest/addSuggest"));
    }

    /** Mine's help row opens the FAQ page. */
    @Test
    public void helpOpensTheFaq() {
        server.addUser(PHONE, "secret1");
        click(mine(), R.id.my_problem);
        WebviewReleaseProtocolActivity page = next(WebviewReleaseProtocolActivity.class);
        assertEquals("常见问题与帮助", page.getIntent().getStringExtra("title"));
        assertTrue(shadowOf(page.<WebView>findViewById(R.id.webview_release)).getLastLoadedUrl().endsWith("/wap/simpleQuestion"));
    }

    /**
     * The notice list screen that no code starts lists the account's notices when started, 30 a
     * page; a page that fails to come is asked for again by the next pull up.
     */
    @Test
    public void noticeScreenListsNotices() {
        server.addUser(PHONE, "secret1");
        Profile.addNotice(server, PHONE, "您的广告已通过审核", "8", "5");
        for (int i = 1; i <= 30; i++) {
            Profile.addNotice(server, PHONE, "通知" + i, "", "");
        }
        logIn(PHONE, "secret1");
        NoticationActivity notices = open(NoticationActivity.class);
        ListView list = ((PullToRefreshListView) notices.findViewById(R.id.lv)).getRefreshableView();
        waitFor("the first page", () -> list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() == 30);
        network(false);
        scrollToEnd(list);
        pull(notices.findViewById(R.id.lv), false);
        waitFor("the failed page", () -> "检查网络！".equals(toast()));
        network(true);
        scrollToEnd(list);
        pull(notices.findViewById(R.id.lv), false);
        waitFor("the second page", () -> list.getCount() - list.getHeaderViewsCount() == 31);
    }
}
