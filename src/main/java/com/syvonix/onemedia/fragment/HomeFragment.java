/*
 * Builds the home screen. initView starts location updates, sets up pull-to-refresh, the shared
 * image loader, a banner half as tall as the screen is wide and a horizontal media list; initData
 * requests the banner list only while no banner entries are held, plus the first-page data, and
 * each pull-down calls initData again. Network replies go to callback classes given this fragment,
 * which can reach its package-visible fields. The banner is advanced by a scheduled task and
 * BannerHandler, and onDestroyView stops the scheduler, clears pending handler messages and stops
 * location. initListeners uses indexAdapter, so it needs initView to have run first.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.syvonix.onemedia.BaseFragment;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.YouzhiMediaAdapter;
import com.syvonix.onemedia.beans.AdDomain;
import com.syvonix.onemedia.beans.IndexYouzhiMediaAdvInfoBean;
import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.common.view.XCRoundImageViewByXfermode;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshScrollView;
import com.pellemex.linzhilin.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseFragment implements OnRefreshListener<ScrollView> {
    /**
     * Page the banner moves to on each BannerHandler message; this class only sets it to 0 in the
     * constructor.
     */
    int bannerIndex;
    List<IndexYouzhiMediaAdvInfoBean> indexMediaList;
    LocationClient locationClient;
    BannerLocationListener locationListener;
    /**
     * Created in the constructor, so it is bound to the looper of the thread that builds the
     * fragment; onDestroyView empties its queue.
     */
    Handler bannerHandler;
    YouzhiMediaAdapter indexAdapter;
    BannerPagerAdapter bannerAdapter;
    String spreadId;
    Handler refreshHandler;
    String spreadPlatform;

    @ViewInject(R.id.main_btn_banner_iv)
    private LinearLayout guideLayout;
    @ViewInject(R.id.main_btn_banner_back)
    private LinearLayout cityPickLayout;

    /**
     * Package-visible, unlike the private click targets, so helper classes in this package can
     * read and fill it.
     */
    @ViewInject(R.id.tv_media_title)
    TextView mediaTitleText;
    @ViewInject(R.id.textVi)
    private TextView hotspotText;
    @ViewInject(R.id.tv_order_receiving)
    TextView orderReceivingText;
    @ViewInject(R.id.tv_level)
    ImageView levelIcon;
    @ViewInject(R.id.iv_guanggaoxuqiu)
    XCRoundImageViewByXfermode adNeedImage;
    @ViewInject(R.id.iv_icon)
    XCRoundImageViewByXfermode iconImage;
    @ViewInject(R.id.tex)
    private TextView hotListText;
    @ViewInject(R.id.tv_hot_title)
    TextView hotTitleText;
    @ViewInject(R.id.textView89)
    TextView hotDescText;
    @ViewInject(R.id.iv_icon_hot)
    XCRoundImageViewByXfermode hotIconImage;
    @ViewInject(R.id.imageView2)
    ImageView successCaseImage;
    @ViewInject(R.id.tv_order_title)
    TextView starTitleText;
    @ViewInject(R.id.tv_order_desc)
    TextView starSubtitleText;
    @ViewInject(R.id.TextView03)
    TextView mediaReadCountText;
    @ViewInject(R.id.tv88)
    TextView starNameText;
    @ViewInject(R.id.tv_order)
    TextView orderText;
    @ViewInject(R.id.tv_sentiment)
    TextView sentimentText;
    @ViewInject(R.id.tv_type)
    TextView typeText;
    @ViewInject(R.id.tv_orderCount)
    TextView orderCountText;
    @ViewInject(R.id.tv_level1)
    ImageView starLevelIcon;
    @ViewInject(R.id.tv_read_count)
    TextView readCountText;
    @ViewInject(R.id.textView113)
    TextView starFeatureText;
    @ViewInject(R.id.iv_icon_star)
    ImageView starIcon;
    @ViewInject(R.id.iv_hot_media_level)
    ImageView hotMediaLevelIcon;
    @ViewInject(R.id.btn_star_md)
    private TextView starMdText;
    @ViewInject(R.id.rl_top)
    RelativeLayout topLayout;
    @ViewInject(R.id.rl_rexiaobang)
    RelativeLayout hotLayout;
    @ViewInject(R.id.textView1)
    private TextView publishAdText;
    @ViewInject(R.id.textView2)
    private TextView mediaStayText;
    @ViewInject(R.id.textView8)
    TextView spreadBudgetText;

    /**
     * The five page-indicator dots in order; banner entry i shows dotViews.get(i).
     */
    List<View> dotViews;
    @ViewInject(R.id.v_dot0)
    private View dot0;
    @ViewInject(R.id.v_dot1)
    private View dot1;
    @ViewInject(R.id.v_dot2)
    private View dot2;
    @ViewInject(R.id.v_dot3)
    private View dot3;
    @ViewInject(R.id.v_dot4)
    private View dot4;
    // 爆文推荐；广告需求的标题和时间
    @ViewInject(R.id.textView4)
    private TextView hotArticleText;
    @ViewInject(R.id.textView5)
    TextView spreadTitleText;
    @ViewInject(R.id.textView6)
    TextView spreadTimeText;
    @ViewInject(R.id.tv_address)
    TextView addressText;
    @ViewInject(R.id.tv_success_case)
    private TextView successCaseText;

    /**
     * Pull-to-refresh container; initView makes this fragment its refresh listener.
     */
    @ViewInject(R.id.sv_main)
    PullToRefreshScrollView mainScrollView;

    @ViewInject(R.id.homepage_recyclerview)
    private RecyclerView homepageRecycler;

    @ViewInject(R.id.flow_label)
    CustomFlowLayout labelFlowLayout;

    @ViewInject(R.id.vp)
    ViewPager bannerPager;

    @ViewInject(R.id.homepage_banner_parent)
    private FrameLayout bannerContainer;

    /**
     * One ImageView per banner entry, appended by loadBannerImages and rebuilt empty by
     * setupBanner.
     */
    List<ImageView> bannerImages;
    /**
     * Banner entries; while this is empty, each initData call runs setupBanner again.
     */
    List<AdDomain> adDomains;
    /**
     * Banner-only options: the default banner drawable while loading, for empty URLs and on
     * failure, RGB_565 bitmaps and exact scaling.
     */
    private DisplayImageOptions displayOptions;
    private ImageLoader bannerImageLoader;
    /**
     * Subfolder of the app's own cache directory used for the disk image cache; it is read when
     * initImageLoader runs.
     */
    public static String imageCacheDir = "imageloader/Cache";
    /**
     * Single background thread that ticks the banner; replaced by startBannerTimer and shut down
     * in onDestroyView.
     */
    private ScheduledExecutorService bannerScheduler;
    @ViewInject(R.id.liner_spred_info)
    LinearLayout spreadInfoLayout;

    /**
     * Both handlers are created here, so they bind to the looper of the thread constructing the
     * fragment.
     */
    public HomeFragment() {
        bannerIndex = 0;
        indexMediaList = null;
        locationClient = null;
        locationListener = null;
        bannerHandler = new BannerHandler(this);
        refreshHandler = new RefreshHandler(this);
    }

    /**
     * Sets pull-down mode and the label texts, and routes refreshes to callback; the last-updated
     * label is stamped once, with the time of this call.
     */
    private void initPullRefresh(PullToRefreshScrollView pullToRefreshScrollView, final OnRefreshListener<ScrollView> callback) {

        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        pullToRefreshScrollView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        pullToRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        pullToRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
        pullToRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
        pullToRefreshScrollView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载");
        pullToRefreshScrollView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入");
        pullToRefreshScrollView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开载入");

        pullToRefreshScrollView.setOnRefreshListener(callback);
    }

    /**
     * Adds one image and shows one dot per ad. There are only five dots, so BannerListCallback
     * hands in at most five entries. bannerImages is appended to, never cleared here.
     */
    void loadBannerImages(List<AdDomain> domains) {
        for (int i = 0; i < domains.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            // displayImage loads asynchronously, showing the stub drawable from displayOptions
            // until the image arrives.
            bannerImageLoader.displayImage(domains.get(i).getImgUrl(), imageView, displayOptions);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bannerImages.add(imageView);
            dotViews.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the process-wide ImageLoader singleton with a 12 MB memory cache and a 32 MB,
     * 100-file LRU disk cache under imageCacheDir; tasks run last-in-first-out at two below normal
     * thread priority.
     */
    private void initImageLoader() {
        File cacheDir = StorageUtils.getOwnCacheDirectory(getActivity(), imageCacheDir);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity())
                .defaultDisplayImageOptions(options)
                .memoryCacheSize(12 * 1024 * 1024)
                .discCacheSize(32 * 1024 * 1024)
                .discCacheFileCount(100)
                .discCache(createDiskCache(cacheDir))
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Must run before any displayImage call; initView calls it before bannerImageLoader is
        // obtained.
        ImageLoader.getInstance().init(config);
    }

    /**
     * If LruDiskCache cannot be created, the exception is printed and null is returned.
     */
    private DiskCache createDiskCache(File cacheDir) {
        try {
            return new LruDiskCache(cacheDir, null, new HashCodeFileNameGenerator(), 32 * 1024 * 1024, 100);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates fresh image and dot lists and a new pager adapter, adds a page-change listener, then
     * posts the banner request whose reply BannerListCallback handles.
     */
    private void setupBanner() {
        bannerImages = new ArrayList<>();

        dotViews = new ArrayList<>();
        dotViews.add(dot0);
        dotViews.add(dot1);
        dotViews.add(dot2);
        dotViews.add(dot3);
        dotViews.add(dot4);

        bannerAdapter = new BannerPagerAdapter(this);
        bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this));

        // No body parameters are sent with this request.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.adplatform.example/banner/findBanner", new BannerListCallback(this));
    }

    /**
     * Started by BannerListCallback once the banners are in: the task divides by their number.
     */
    void startBannerTimer() {
        // A running scheduler is shut down first, so each banner load leaves one timer.
        if (bannerScheduler != null) {
            bannerScheduler.shutdownNow();
        }
        bannerScheduler = Executors.newSingleThreadScheduledExecutor();
        // First tick after 1 second, then every 3 seconds, for example at 1, 4 and 7 seconds after
        // this call.
        bannerScheduler.scheduleAtFixedRate(new BannerAutoScrollTask(this), 1, 3, TimeUnit.SECONDS);
    }

    /**
     * Registers BannerLocationListener before starting, so the first fix is delivered to it; any
     * exception during setup is printed and location stays off.
     */
    private void startLocation() {
        try {
            locationClient = new LocationClient(getActivity());
            locationListener = new BannerLocationListener(this);
            locationClient.registerLocationListener(locationListener);

            LocationClientOption locationOption = new LocationClientOption();
            //设置定位模式
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //返回的定位结果是百度经纬度
            locationOption.setCoorType("bd09ll");
            // 10秒
            locationOption.setScanSpan(10 * 1000);
            // Asks the location service to include address details with each result.
            locationOption.setIsNeedAddress(true);

            locationClient.setLocOption(locationOption);
            LogUtils.e("开始定位");
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the timer and removes pending BannerHandler messages, so no queued page change reaches
     * the pager after the view is torn down; location is unregistered before it is stopped.
     */
    @Override
    public void onDestroyView() {
        if (bannerScheduler != null) {
            bannerScheduler.shutdownNow();
            bannerScheduler = null;
        }
        bannerHandler.removeCallbacksAndMessages(null);
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        //主页的布局文件
        return R.layout.layout_homepage_fragment;
    }

    /**
     * A pull-down reruns initData, so banners are fetched again only while adDomains is empty.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshScrollView) {
        initData();
    }

    /**
     * Posts the token with the coordinates; a null Double becomes the text "null" through string
     * concatenation.
     */
    public void uploadLocation(Double lat, Double lng) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", MainApplication.getInstance().getToken());
        params.addBodyParameter("lat", lat + "");
        params.addBodyParameter("lng", lng + "");

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.adplatform.example/user/updateLocation", params, new BannerErrorCallback(this));
    }

    public void setCityName(String cityName) {
        addressText.setText(cityName);
    }

    /**
     * Order matters here: initImageLoader must run before ImageLoader.getInstance() is used, and
     * indexAdapter is created here for initListeners.
     */
    @Override
    protected void initView() {
        startLocation();
        initPullRefresh(mainScrollView, this);
        initImageLoader();
        adDomains = new ArrayList<>();
        // 轮播
        bannerImageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.top_banner_android_default)
                .showImageForEmptyUri(R.drawable.top_banner_android_default)
                .showImageOnFail(R.drawable.top_banner_android_default)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        // 根据图片比例设定banner大小 宽 / 2
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerContainer.getLayoutParams();
        // Height is half the screen width, so a 1080 px wide screen gets a 1080 x 540 px banner.
        params.height = getResources().getDisplayMetrics().widthPixels / 2;
        params.width = getResources().getDisplayMetrics().widthPixels;
        bannerContainer.setLayoutParams(params);

        // Horizontal layout so the media cards scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homepageRecycler.setLayoutManager(linearLayoutManager);

        // The adapter holds this same list, so callbacks that fill indexMediaList show up once the
        // adapter is notified.
        indexMediaList = new ArrayList<>();
        indexAdapter = new YouzhiMediaAdapter(getActivity(), indexMediaList);
        homepageRecycler.setAdapter(indexAdapter);
    }

    @Override
    public void initData() {

        // Banner setup runs only while no banner entries are held, so a refresh after a successful
        // load does not rebuild the banner.
        if (adDomains == null || adDomains.size() == 0) {
            setupBanner();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.adplatform.example/firstPage/findFirstPageData", new MediaInfoCallback(this));
    }

    /**
     * Wires each entry point to its own click listener class; every listener receives this
     * fragment.
     */
    @Override
    protected void initListeners() {
        // 优质媒体的广告详情
        indexAdapter.setListener(new AdvItemClickListener(this));
        // 去发布广告 去接单
        orderReceivingText.setOnClickListener(new AdvOpenClickListener(this));
        // 爆文推荐
        hotArticleText.setOnClickListener(new OpenMainTabTwoClickListener(this));
        // 成功案例
        successCaseText.setOnClickListener(new SuccessfulCaseClickListener(this));
        // 签约明星媒体
        starMdText.setOnClickListener(new StarMediaClickListener(this));
        // 热销榜单
        hotListText.setOnClickListener(new HotListClickListener(this));
        // 热点
        hotspotText.setOnClickListener(new OpenMainTabFourClickListener(this));
        // 发布广告
        publishAdText.setOnClickListener(new PublishAdClickListener2(this));
        // 媒体入驻
        mediaStayText.setOnClickListener(new MediaStayClickListener(this));
        // 城市选择
        cityPickLayout.setOnClickListener(new CityPickClickListener(this));
        // 操作指南
        guideLayout.setOnClickListener(new OperationGuideClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("position", requestCode + "");
        // A null result intent, as when the picked screen is closed without data, ends handling
        // after logging.
        if (data == null) {
            Log.i("position", "空的时候");
            return;
        }
        switch (requestCode) {
            // Request 100 returns the chosen city in the cityName extra, which replaces the
            // address text; other request codes are ignored.
            case 100:
                Log.i("position", "bushikongdeshihou");
                String cityName = data.getStringExtra("cityName");
                addressText.setText(cityName);
                break;
        }
    }

}
