/*
 * Hosts the four main pages as fragments in fl_main_layout, switched by a bottom tab bar, plus a
 * bottom publish dialog. onCreate adds all fragments once under the tags "personalCenter",
 * "dvertiser", "selfMedia" and "home". selectFragment later looks them up by those tags, shows one
 * and hides the rest, with page numbers 1, 2, 4 and 5 for home, advertiser, self-media and
 * personal. The flag hasNewMessage, set by MainReceiver, and AppConstants.openMineTab, set by
 * MyReceiver, steer the mine tab's look and which page opens on resume. The publish and mine tabs
 * send users without a token to LoginActivity.
 */
package com.syvonix.onemedia.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.CommonDialogs;
import com.syvonix.onemedia.common.view.TabHostView;
import com.syvonix.onemedia.fragment.AdvertiserFragment;
import com.syvonix.onemedia.fragment.FriendCircleFragment;
import com.syvonix.onemedia.fragment.HomeFragment;
import com.syvonix.onemedia.fragment.PersonalCenterFragment;
import com.syvonix.onemedia.utils.AppConstants;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.SharedPrefs;
import com.syvonix.onemedia.utils.ToastUtil;
import com.syvonix.onemedia.verficenter.LoginActivity;
import com.pellemex.linzhilin.R;

/**
 * 主页
 *
 */
public class MainActivity extends FragmentActivity {

    private String logTag = "MainActivity";

    // 4个Fragment页
    private HomeFragment homeFragment;
    private AdvertiserFragment adverFragment;
    private PersonalCenterFragment personalFragment;
    private FriendCircleFragment selfMediaFragment;

    // 底部导航栏
    private TabHostView homeTab, adverTab, selfMediaTab;
    /**
     * Package-private so MainReceiver can change its icon.
     */
    TabHostView mineTab;
    /**
     * Ordered home, advertiser, self-media, mine. selectFragment and onCreate index it 0 to 3,
     * unlike the page numbers 1, 2, 4 and 5.
     */
    private TabHostView[] tabs;
    private ImageView publishTab;

    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    /**
     * Starting at zero makes the first back press always fall outside the 2000 ms window.
     */
    private long lastBackPressTime = 0;
    /**
     * Package-private so the publish dialog listeners can dismiss it.
     */
    Dialog publishDialog;
    private int screenWidth;

    private ImageView skillButton, requirementButton, cancelButton;
    private Animation rotatePublishAnim, requireAnim, secondAnim, skillAnim, secondSkillAnim;
    private AnimationSet requireSet, skillSet;
    private CommonDialogs tipView;
    private IntentFilter receiverFilter;//广播的过滤器
    private BroadcastReceiver notifyReceiver;
    /**
     * Set by MainReceiver when a notification arrives. While it is true, switching to pages 1, 2
     * or 4 leaves the mine tab's state as it is, so the new-message icon stays. Switching to page
     * 5 clears it.
     */
    boolean hasNewMessage = false;

    /**
     * 初始化4个页面
     */
    private void initFragments() {
        // These instances are used only when onCreate adds them on a fresh start. selectFragment
        // replaces the references with the ones the FragmentManager holds.
        homeFragment = new HomeFragment();
        adverFragment = new AdvertiserFragment();
        selfMediaFragment = new FriendCircleFragment();
        personalFragment = new PersonalCenterFragment();
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        adverTab = (TabHostView) findViewById(R.id.tab_adverster);
        homeTab = (TabHostView) findViewById(R.id.tab_homepage);
        mineTab = (TabHostView) findViewById(R.id.tab_mine);
        publishTab = (ImageView) findViewById(R.id.tab_publish);
        selfMediaTab = (TabHostView) findViewById(R.id.tab_selfmedia);
        // The order fixes which index each tab has in selectFragment and onCreate.
        tabs = new TabHostView[]{homeTab, adverTab, selfMediaTab, mineTab};
    }

    private void initPublishDialog() {
        // 获取屏幕宽度
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(d);
        // Used below to stretch the dialog window to the full screen width.
        screenWidth = d.widthPixels;

        rotatePublishAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_publish);
        requireAnim = AnimationUtils.loadAnimation(this, R.anim.translate_require);
        secondAnim = AnimationUtils.loadAnimation(this, R.anim.translate_second);
        skillAnim = AnimationUtils.loadAnimation(this, R.anim.translate_skill);
        secondSkillAnim = AnimationUtils.loadAnimation(this, R.anim.translate_second_skill);

        publishDialog = new Dialog(this, R.style.commondialogstyle);

        View view = View.inflate(this, R.layout.layout_mainactivity_publish, null);
        skillButton = (ImageView) view.findViewById(R.id.main_publish_skill);
        requirementButton = (ImageView) view.findViewById(R.id.main_publish_requirement);
        cancelButton = (ImageView) view.findViewById(R.id.main_publish_cancer);
        // A tap on the dialog's root view, outside the buttons, dismisses the dialog as well.
        view.setOnClickListener(new PublishDialogCloseListener(this));
        skillButton.setOnClickListener(new MediaStayClickListener(this));
        requirementButton.setOnClickListener(new PersonalReleaseClickListener(this));

        rotatePublishAnim.setFillAfter(true); // 保持动画结束时的状态
        // With a shared interpolator, both translations run as one set. fillAfter keeps each
        // button where its animation ends.
        requireSet = new AnimationSet(true);
        requireSet.addAnimation(requireAnim);
        requireSet.addAnimation(secondAnim);
        requireSet.setFillAfter(true);

        skillSet = new AnimationSet(true);
        skillSet.addAnimation(skillAnim);
        skillSet.addAnimation(secondSkillAnim);
        skillSet.setFillAfter(true);

        cancelButton.setOnClickListener(new PublishDialogCancelListener(this));

        publishDialog.setContentView(view);
        // The window's layout params are read, changed and written back, so the dialog spans
        // screenWidth instead of its default width.
        WindowManager.LayoutParams params = publishDialog.getWindow().getAttributes();
        params.width = screenWidth;
        publishDialog.getWindow().setAttributes(params);
        Window window = publishDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.pop_style);
        window.setGravity(Gravity.BOTTOM);

        publishDialog.setCanceledOnTouchOutside(true);
        // 设置Dialog可以通过按返回键取消
        publishDialog.setCancelable(true);
    }

    /**
     * 展示出弹框
     */
    public void showPublishDialog() {
        // setAnimation only attaches the sets and startNow below begins them, while the cancel
        // button's rotation starts at once. Each call replays all three.
        skillButton.setAnimation(skillSet);
        requirementButton.setAnimation(requireSet);
        cancelButton.startAnimation(rotatePublishAnim);
        requireSet.startNow();
        skillSet.startNow(); // 这个方法的作用是应用开始前建立的转换
        publishDialog.show();
    }

    /**
     * 根据被选中的页面编号切换fragment
     *
     * @param index
     */
    public void selectFragment(int index) {
        LogUtils2.debug(logTag, "selectFragment");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Fragment references are re-read by tag on every call, since after recreation the
        // fragments in the manager are not the ones initFragments built.
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        // This tag must match the one used in onCreate exactly.
        adverFragment = (AdvertiserFragment) getSupportFragmentManager().findFragmentByTag("dvertiser");
        selfMediaFragment = (FriendCircleFragment) getSupportFragmentManager().findFragmentByTag("selfMedia");
        personalFragment = (PersonalCenterFragment) getSupportFragmentManager().findFragmentByTag("personalCenter");
        // Page 3 and any other value fall to default, change nothing and never commit the
        // transaction.
        switch (index) {
            case 1:
                // commitAllowingStateLoss lets the switch run even after state is saved, as from
                // onActivityResult or onNewIntent. The cost is that the change can be lost if the
                // activity is recreated.
                transaction.show(homeFragment).hide(adverFragment).hide(selfMediaFragment)
                        .hide(personalFragment).commitAllowingStateLoss();
                // 设置选中状态
                tabs[0].setSelectedState();
                tabs[1].setNormalState();
                tabs[2].setNormalState();
                // While a new message is flagged, the mine tab keeps its current look.
                if (!hasNewMessage) {
                    tabs[3].setNormalState();
                }
                break;

            case 2:
                transaction.show(adverFragment).hide(homeFragment).hide(selfMediaFragment)
                        .hide(personalFragment).commitAllowingStateLoss();
                // 设置选中状态
                tabs[1].setSelectedState();
                tabs[0].setNormalState();
                tabs[2].setNormalState();
                if (!hasNewMessage) {
                    tabs[3].setNormalState();
                }
                break;

            case 4:
                transaction.show(selfMediaFragment).hide(homeFragment).hide(personalFragment)
                        .hide(adverFragment).commitAllowingStateLoss();
                // 设置选中状态
                tabs[2].setSelectedState();
                tabs[0].setNormalState();
                tabs[1].setNormalState();
                if (!hasNewMessage) {
                    tabs[3].setNormalState();
                }
                break;

            case 5:
                // Opening the personal page clears the flag, so later switches reset the mine tab
                // to normal again. User info is reloaded before the page is shown.
                hasNewMessage = false;
                personalFragment.loadUserInfo();
                transaction.show(personalFragment).hide(homeFragment).hide(selfMediaFragment)
                        .hide(adverFragment).commitAllowingStateLoss();

                tabs[3].setSelectedState();
                tabs[0].setNormalState();
                tabs[1].setNormalState();
                tabs[2].setNormalState();
                break;

            default:
                break;
        }
    }


    /**
     * 底部导航栏点击事件
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tab_homepage:
                selectFragment(1);
                break;
            case R.id.tab_adverster:
                selectFragment(2);
                break;
            case R.id.tab_publish:
                // A null token counts as not logged in, for both the publish and the mine tab.
                if (MainApplication.getInstance().getToken() == null) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    showPublishDialog();
                }
                break;
            case R.id.tab_selfmedia:
                selectFragment(4);
                // Runs on the fragment that selectFragment just looked up by tag.
                selfMediaFragment.fadeOutPopText();
                break;
            case R.id.tab_mine:
                if (MainApplication.getInstance().getToken() == null) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    selectFragment(5);
                    personalFragment.showUserInfo("", "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 15 carries an int "TAG". Only the value 5 switches back to the home
            // page, and a null result intent is ignored.
            case 15:
                LogUtils2.debug(logTag, "onActivityResult--->" + requestCode + "   退出登录");
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    int tag = bundle.getInt("TAG");
                    if (tag == 5) {
                        selectFragment(1);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Log.e("MainActivity" , "onCreate");
        // onReceive runs on the main thread, so it cannot run before onCreate returns and
        // initViews has set mineTab.
        receiverFilter = new IntentFilter("get_recevier");
        notifyReceiver = new MainReceiver(this);
        registerReceiver(notifyReceiver, receiverFilter);
        MainApplication.getInstance().addActivity(this);
        initViews();
        initFragments();
        initPublishDialog();
        // Only a fresh start adds the fragments. After recreation the FragmentManager restores
        // them with their tags, and selectFragment(1) reapplies the show and hide states and the
        // tab states.
        if (savedInstanceState == null) {
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.add(R.id.fl_main_layout, personalFragment, "personalCenter");
            fragmentTransaction.add(R.id.fl_main_layout, adverFragment, "dvertiser");
            fragmentTransaction.add(R.id.fl_main_layout, selfMediaFragment, "selfMedia");
            fragmentTransaction.add(R.id.fl_main_layout, homeFragment, "home");

            fragmentTransaction.commit();

            // Only the tab states are set here; no fragment is hidden, unlike in selectFragment.
            tabs[0].setSelectedState();
            tabs[1].setNormalState();
            tabs[2].setNormalState();
            tabs[3].setNormalState();
        } else {
            selectFragment(1);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainApplication.getInstance().closeActivity(this.getClass());
        // Balances the registerReceiver call in onCreate.
        if (notifyReceiver != null) {
            unregisterReceiver(notifyReceiver);
        }
    }

    /**
     * The first back press, or one more than 2000 ms after the last, only shows a toast and
     * consumes the key. A second press within 2000 ms finishes all activities and resets
     * openMineTab to "0".
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long currTime = System.currentTimeMillis();
                // Example: presses at 10000 ms and 11500 ms differ by 1500, which is not above
                // 2000, so the second press exits.
                if (currTime - lastBackPressTime > 2000) {
                    ToastUtil.showToast(this, "再按一次退出应用");
                    lastBackPressTime = currTime;
                    return true;
                } else {
                    MainApplication.getInstance().finishAllActivities();
                    AppConstants.openMineTab = "0";
                }
                break;
        }
        // After the exiting branch, the key still reaches the superclass.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils2.debug(logTag, "onNewIntent");
        // Set by MyReceiver when a notification is opened.
        boolean toNotify = intent.getBooleanExtra("toNotify", false);
        if (toNotify) {
            selectFragment(5);
            if (personalFragment != null) {
                personalFragment.showNoticeTab();
            }
        }
        // The publish reminder shows only once, because "reminder_publishsuccess" goes from 0 to 1
        // here and is never reset in this class.
        boolean isPublishSuccess = intent.getBooleanExtra("publishSuccess", false);
        if (isPublishSuccess) {
            if (tipView == null) {
                tipView = new CommonDialogs(this);
            }
            SharedPrefs prefs = SharedPrefs.getInstance(getApplicationContext());
            if (prefs.getInt("reminder_publishsuccess", 0) == 0) {
                tipView.showOperatorReminder("请耐心等待朋友圈接单", null);
                prefs.putInt2("reminder_publishsuccess", 1);
            }
        }

        boolean chooseCity = intent.getBooleanExtra("chooseCity", false);
        // The city name is applied only when the flag is set and the home fragment reference
        // exists.
        if (chooseCity && homeFragment != null) {
            homeFragment.setCityName(intent.getStringExtra("cityName"));
        }

        // onNewIntent does not replace getIntent, so later calls to getIntent still return the
        // older intent.
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("position", AppConstants.openMineTab);
        // MyReceiver sets "1" when a notification arrives. The flag opens the personal page once
        // and is then cleared to "0"; here the fragments are attached, which onCreate is too early for.
        if (AppConstants.openMineTab.equals("1")) {
            Log.i("position", AppConstants.openMineTab);
            selectFragment(5);
            AppConstants.openMineTab = "0";
        }
        SharedPrefs prefs = SharedPrefs.getInstance(getApplicationContext());
        // An "edit_success" of 1 is a one-shot signal. It is reset to 0 before switching to the
        // home page, so the next resume does nothing.
        int isEdit = prefs.getInt("edit_success", 0);
        if (isEdit == 1) {
            prefs.putInt2("edit_success", 0);
            // 跳转到首页
            selectFragment(1);
        }
    }

}
