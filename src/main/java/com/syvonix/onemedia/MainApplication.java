/*
 * Application object that holds process-wide state: a static instance, the logged-in user's token
 * and profile fields, a list of open activities and a shared PublishAddSpread. onCreate sets up
 * JPush, preferences, the DictCache dictionaries and publishAddSpread only in the main process.
 * The token is cached in memory and persisted with its login time in SharedPrefs, and getToken
 * restores it from there for 24 hours. saveUser copies a UserBean into these fields, and
 * setJPushAlias uses the stored user id as the push alias.
 */
package com.syvonix.onemedia;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.beans.PublishAddSpread;
import com.syvonix.onemedia.beans.UserBean;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.SharedPrefs;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application {

    private static MainApplication instance;

    private String tag = "MainApplication";

    private String token;
    private UserBean user;

    protected SharedPrefs prefs;
    private String balance;
    private String realName;
    private String age;
    private String gender;
    private String phone;
    private String city;
    private String payPwd;
    private String openid;
    private String nickname;
    private String headImgUrl;
    private String userId;
    private String mediaCount;

    /**
     * Activities registered through addActivity. Only closeActivity removes entries.
     */
    private List<Activity> activities = new ArrayList<Activity>();

    private PublishAddSpread publishAddSpread;

    public PublishAddSpread getPublishAddSpread() {
        return publishAddSpread;
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public int mode = 2;

    /**
     * Scans the running app processes for the given pid and returns its name, or null when none
     * matches. An entry that throws while being read is skipped.
     */
    public String getProcessName(int pid) {
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            try {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            } catch (Exception e) {
                // skip entries that cannot be read
            }
        }
        return null;
    }

    /**
     * Registers notification builder 1, which shows icon_logo in the status bar, is dismissed on
     * tap, shows lights, and uses the default sound, vibration and lights. It also turns on
     * LogUtils2 debug output.
     */
    private void initJPush() {
        JPushInterface.init(this);     		// 初始化 JPush
        JPushInterface.setDebugMode(true); 	// 设置开启日志
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.icon_logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
        JPushInterface.setPushNotificationBuilder(1, builder);
        LogUtils2.setDebug(true);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e(tag + "-->" + "onCreate");
        // Set before the process check, so getInstance works in every process.
        instance = this;
        String processName = getProcessName(android.os.Process.myPid());
        // Every process of the app creates this Application, but only the one with the main
        // process name continues. The others return here, so prefs, the dictionaries and
        // publishAddSpread stay unset in them.
        if (processName != null && processName.equals("com.pellemex.linzhilin")) {
            initJPush();
        } else {
            return;
        }
        prefs = SharedPrefs.getInstance(getApplicationContext());
        DictCache.loadAll(getApplicationContext());
        publishAddSpread = new PublishAddSpread();
    }


    public void addActivity(Activity activity) {
        this.activities.add(activity);
    }

    /**
     * Calls finish on every tracked activity but leaves them in the list.
     */
    public void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * Finishes and removes each tracked activity whose runtime class name equals the given class's
     * name; subclasses do not match. The i-- stops the scan from skipping the element that shifts
     * into the removed slot. For example, closing B in [A, B, B] removes index 1, steps back, then
     * removes the B now at index 1.
     */
    public void closeActivity(Class<? extends Activity> activityClass) {
        for (int i = 0; i < activities.size(); i++) {
            if (activityClass.getName().equals(activities.get(i).getClass().getName())) {
                activities.get(i).finish();
                activities.remove(i);
                i--;
            }
        }
    }

    /**
     * Serves the memory copy when set. When it is empty, the token is read from preferences only
     * if login_time is less than 86,400,000 ms (24 h) ago. A login 25 hours ago fails this check,
     * and so does a missing login_time read as 0, so the field stays unset. A loaded token is not
     * age-checked again.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            // 24 hours 登陆时间 24小时后需要重新登陆
            if (System.currentTimeMillis() - prefs.getLong("login_time", 0L) < 24 * 60 * 60 * 1000L) {
                if (TextUtils.isEmpty(prefs.getString("token"))) {
                    token = null;
                } else {
                    token = prefs.getString("token");
                }
            }
        }
        return token;
    }

    /**
     * Starts the 24-hour window that getToken checks by recording the current time next to the
     * token. It needs prefs, which onCreate sets only in the main process.
     */
    public void saveToken(String token) {
        this.token = token;
        prefs.putLong2("login_time", System.currentTimeMillis());
        prefs.putString2("token", token);
    }

    /**
     * For a non-null user, persists its token and copies the profile fields, though not
     * mediaCount. The reference is stored in every case. Passing null clears it, so getUserInfo
     * then creates an empty UserBean, while the token and copied fields keep their old values.
     */
    public void saveUser(UserBean user) {
        if (user != null) {
            this.saveToken(user.getToken());
            this.setGender(user.getGender());

            this.setBalance(user.getBalance());
            this.setPhone(user.getPhone());
            this.setCity(user.getCity());
            this.setOpenid(user.getOpenid());
            this.setNickname(user.getNickname());
            this.setHeadImgUrl(user.getHeadimgurl());
            this.setPayPwd(user.getPayPwd());
            this.setUserId(user.getId());
            this.setAge(user.getAge());
            this.setRealName(user.getReal_name());
        }

        this.user = user;
    }

    /**
     * Never returns null: when no user is stored, it creates and keeps an empty UserBean.
     */
    public UserBean getUserInfo() {
        if (user == null) {
            user = new UserBean();
        }
        return user;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }


    public void setCity(String city) {
        this.city = city;
    }


    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }


    public void setOpenid(String openid) {
        this.openid = openid;
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void setMediaCount(String mediaCount) {
        this.mediaCount = mediaCount;
    }


    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Logs the user id, then registers it as this device's JPush alias, with AliasCallback logging
     * the outcome.
     */
    public void setJPushAlias() {
        Log.i("jiguang", getUserInfo().getId());
        JPushInterface.setAlias(this, getUserInfo().getId(), new AliasCallback(this));
    }

    /**
     * Passes no callback, so nothing logs the result of this call.
     */
    public void clearJPushAlias() {
        JPushInterface.setAlias(this, "", null);
    }


}
