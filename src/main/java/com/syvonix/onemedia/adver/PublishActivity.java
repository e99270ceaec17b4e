/*
 * Third step of publishing. It hosts an editor fragment for the chosen ad type, can open a
 * preview, and posts the finished ad to the addSpread endpoint. For types 101 and 102, submitting
 * first uploads the selected image paths one at a time through uploadImage and the handler, and
 * uploaded URLs are kept in imageUrlMap keyed by local path. submitAd then merges the fragment's
 * title, content and image with the fields that earlier steps stored in the shared publish object.
 * Type 1 swaps in a link-based fragment in place of the text-and-image one.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adver.fragment.HtmlGeneralizeFragment;
import com.syvonix.onemedia.adver.fragment.TextAndImgGeneralizeFragment;
import com.syvonix.onemedia.adver.task.ImageUploadTask;
import com.syvonix.onemedia.common.view.CommonDialogs;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文案推广第三步
 *       发布文案
 *
 */
public class PublishActivity extends FragmentActivity{
	
	@ViewInject(R.id.publish_text_type) private TextView typeText;
	@ViewInject(R.id.publish_img_agree)private ImageView agreeImage;
	@ViewInject(R.id.publish_top) private TopBannerView topBanner;
	
	HtmlGeneralizeFragment imageTextFragment; //第三方链接生成的内容
	TextAndImgGeneralizeFragment adFragment; //手动输入的内容
	CommonDialogs choiceDialog;
	private HttpUtils httpUtils;
	private int platform;
	/**
	 * Maps a local image path to its uploaded URL. A path with no entry has not been uploaded yet,
	 * and uploadImage checks this to skip repeat uploads.
	 */
	Map<String,String> imageUrlMap;
	List<String> imageList; //已选图片的路径列表
	boolean previewAfterUpload; //图片上传完后是否预览(否则提交)
	
	public String TAG = PublishActivity.class.getSimpleName();
	private boolean agreed = false;
	/**
	 * Starts at 102, matching the fragment that addFragment creates before any type is chosen.
	 */
	int adType = 102;
	
	private String[] typeNames = null;
	private final int defaultPlatform = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_activity_publish);
		ViewUtils.inject(this); //绑定view
		initViews();
		initTopBanner();
		addFragment();
	}

	public void initViews() {
		topBanner.setOperationText("预览");
		choiceDialog = new CommonDialogs(this);
		httpUtils = new HttpUtils();
		// Both the connect timeout and the socket read timeout are 10000 ms, that is, 10 seconds.
		httpUtils.configTimeout(10000);
		httpUtils.configSoTimeout(10000);
		// Defaults to 0 here, while the previous step uses -1; only the value 1 is tested below.
		platform = getIntent().getIntExtra("platom", 0);
		typeNames = DictCache.getCategoryNames();
		imageUrlMap = new HashMap<String,String>();
	}
	
	public void initTopBanner(){
		topBanner.setOnBannerClickListener(new PublishClickListener(this));
	}
	
	public void addFragment(){
		// 添加默认的文案编辑界面
		FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
		adFragment = TextAndImgGeneralizeFragment.newInstance(adType);
		ft.add(R.id.publish_view_content, adFragment);
		// Commits even after the state has been saved, so the transaction is not rejected at the
		// cost of possibly losing it on restore.
		ft.commitAllowingStateLoss();
	}
	
	/**
	 * 单击事件
	 * @param view
	 */
	public void click(View view){
		switch (view.getId()) {
			case R.id.publish_view_type:
				if(typeNames==null){
					ToastUtil.showToast(getApplicationContext(), "获取文案类型列表失败");
				} else{
					// PublishResultCallback receives the picked name; switchType is the method
					// that turns a name into an ad type.
					choiceDialog.showAdvFormDialog("选择最符合您的推广方式", typeNames, new PublishResultCallback(this));
				}
				break;
			case R.id.publish_img_agree:
				// Each tap flips the agreement flag and swaps the icon, and submitAd refuses to
				// post while it is false.
				agreed = !agreed;
				if(agreed){
					agreeImage.setBackgroundResource(R.drawable.img_agree_prol);
				}else{
					agreeImage.setBackgroundResource(R.drawable.img_unagree_prol);
				}
				break;
			case R.id.publish_text_agreement:
				// 用户协议
				choiceDialog.showProtocolDialog("优推用户发布协议", "知道啦", "http://www.media-app.example/web/userPublishAgreement",null);
				break;
			case R.id.publish_btn_pre:
				finish();
				break;
			case R.id.publish_btn_submit:
				// Image types must upload their pictures before posting. Clearing
				// previewAfterUpload marks that the finished upload chain should end in a submit
				// rather than a preview, and the chain starts at index 0.
				if(adType==101 || adType==102){
					//提交的时候，先获取已选图片
					imageList = adFragment.getSelectedImages();
					if(imageList==null || imageList.size()==0){
						ToastUtil.showToast(getApplicationContext(), "请选择图片");
					} else{
						previewAfterUpload = false;
						uploadImage(0);
					}
				} else{
					submitAd();
				}
				break;
			default:
				break;
		}
	}
	
	final void submitAd(){
		// The checks run in order: agreement, then login token, then the fragment's fields. Each
		// failure shows a toast and sends nothing.
		if (!agreed) {
			ToastUtil.showToast(getApplicationContext(), "尚未同意用户协议");
		} else if (TextUtils.isEmpty(MainApplication.getInstance().getToken())) {
			ToastUtil.showToast(getApplicationContext(), "请重新登录");
		} else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("token", MainApplication.getInstance().getToken());
			String content = "";
			String title = "";
			String imageUrl = ""; //文案中的图片
			
			// Type 1 sends the link as image_text_url; every other type sends the typed content
			// and must have at least one image selected.
			if(adType==1){
				if(imageTextFragment==null){
					return;
				}
				String link = imageTextFragment.getLink();
				if(TextUtils.isEmpty(link)){
					ToastUtil.showToast(getApplicationContext(), "请输入推广链接");
					return;
				}
				title = imageTextFragment.getTitle();
				imageUrl = imageTextFragment.getImageUrl();
				params.addBodyParameter("image_text_url", link);
				LogUtils2.debug(TAG, "image_text_url--->"+link);
			} else{
				if(adFragment==null){
					return;
				}
				content = adFragment.getContent();
				List<String> selectedImages = adFragment.getSelectedImages();
				// 没有插入图片
				if(selectedImages.size()==0){
					ToastUtil.showToast(getApplicationContext(), "请插入推广图片");
					return;
				}
				title = adFragment.getTitle();
				imageUrl = adFragment.getImageUrl();
				if(TextUtils.isEmpty(content)){
					ToastUtil.showToast(getApplicationContext(), "请插入推广内容");
					return;
				}
				
				params.addBodyParameter("content", content);
			}
			
			// Joins the uploaded URLs in selection order and skips paths without one. Example:
			// paths a, b and c where only b has no URL give "urlA,urlC".
			if (adType == 101 || adType == 102) {
				StringBuffer imgUrlsBuffer = new StringBuffer(); // 上传后的图片地址
				for(int i=0;i<imageList.size();i++){
					String imgUrl = imageUrlMap.get(imageList.get(i));
					if(TextUtils.isEmpty(imgUrl)){
						continue;
					} else{
						if(imgUrlsBuffer.length()==0){
							imgUrlsBuffer.append(imgUrl);
						} else{
							imgUrlsBuffer.append(","+imgUrl);
						}
					}
				}
				params.addBodyParameter("img_urls", imgUrlsBuffer.toString());
				LogUtils2.debug(TAG, "img_urls-->"+imgUrlsBuffer.toString());
			}
			
			// Title and image are checked only after the parameters above are added; if either is
			// empty, the request is not sent.
			if (TextUtils.isEmpty(title)) {
				ToastUtil.showToast(getApplicationContext(), "请插入推广内容");
			} else if(TextUtils.isEmpty(imageUrl)){
				if(MainApplication.getInstance().mode == 2){
					ToastUtil.showToast(getApplicationContext(), "请上传公司logo");
				} else{
					ToastUtil.showToast(getApplicationContext(), "文案图片");
				}
			} else {
				params.addBodyParameter("ad_title", title);
				params.addBodyParameter("logo_url", imageUrl);
				params.addBodyParameter("name", MainApplication.getInstance().getPublishAddSpread().getName());
				params.addBodyParameter("spread_type", MainApplication.getInstance().getPublishAddSpread().getSpread_type());
				params.addBodyParameter("spread_platform", MainApplication.getInstance().getPublishAddSpread().getSpread_platform());
				params.addBodyParameter("ad_type", new StringBuilder().append(adType).toString());
				params.addBodyParameter("start_time", MainApplication.getInstance().getPublishAddSpread().getStart_time());
				params.addBodyParameter("end_time", MainApplication.getInstance().getPublishAddSpread().getEnd_time());
				// The budget string is converted to whole hundredths and rounded. Example: "25.5"
				// becomes 2550.0 and is sent as "2550".
				int amount = (int)Math.round(Double.valueOf(MainApplication.getInstance().getPublishAddSpread().getBudget())*100);
				params.addBodyParameter("budget",new StringBuilder().append(amount).toString());
				params.addBodyParameter("phone", MainApplication.getInstance().getPublishAddSpread().getPhone());
				params.addBodyParameter("region_req", MainApplication.getInstance().getPublishAddSpread().getRegion_req());
				params.addBodyParameter("trade", MainApplication.getInstance().getPublishAddSpread().getTrade());
				params.addBodyParameter("label", MainApplication.getInstance().getPublishAddSpread().getLabel());
				// company_id is sent only in mode 2, and funsNumber_req is sent for every platform
				// except 1.
				if(MainApplication.getInstance().mode==2){ //公司
					params.addBodyParameter("company_id", MainApplication.getInstance().getPublishAddSpread().getCompany_id());
				}
				if (platform != 1) {
					params.addBodyParameter("funsNumber_req", MainApplication.getInstance().getPublishAddSpread().getFunsNumber_req());
				}
				params.addBodyParameter("media_req", MainApplication.getInstance().getPublishAddSpread().getMedia_req());
				if (MainApplication.getInstance().getPublishAddSpread().getOther_req() != null) {
					params.addBodyParameter("other_req",MainApplication.getInstance().getPublishAddSpread().getOther_req());
				}
				
				choiceDialog.showLoading();
				// Shows the loading dialog first; PublishRequestCallback receives the response of
				// the POST.
				httpUtils.send(HttpMethod.POST, "https://www.media-app.example/spread/addSpread",params, new PublishRequestCallback(this));
			}
		}
	}

	/**
	 * 预览
	 */
	final void previewAd() {
		String advertiserName = MainApplication.getInstance().getPublishAddSpread().getName();
		String title = ""; //标题
		String content = ""; //内容
		String imageTextLink = ""; //页面地址
		String imageUrls = ""; //图片地址集
		// The toasts here only warn, and the preview page still opens with whatever fields are
		// filled.
		if (adType == 1) {
			title = imageTextFragment.getTitle();
			imageTextLink = imageTextFragment.getLink();
			if (TextUtils.isEmpty(imageTextLink)) {
				ToastUtil.showToast(getApplicationContext(), "请输入链接");
			}
		} else {
			title = adFragment.getTitle();
			content = adFragment.getContent();
			if (TextUtils.isEmpty(content)) {
				ToastUtil.showToast(getApplicationContext(), "请输入内容");
			}
		}
		if (TextUtils.isEmpty(title)) {
			ToastUtil.showToast(getApplicationContext(), "请输入标题");
		}
		// Before any submit, imageList is null, so imageUrls stays empty and no image addresses
		// reach the preview.
		if ((adType == 101 || adType == 102) && imageList != null) {
			StringBuffer imgUrlsBuffer = new StringBuffer(); // 上传后的图片地址
			for (int i = 0; i < imageList.size(); i++) {
				String imgUrl = imageUrlMap.get(imageList.get(i));
				if (TextUtils.isEmpty(imgUrl)) {
					continue;
				} else {
					if (imgUrlsBuffer.length() == 0) {
						imgUrlsBuffer.append(imgUrl);
					} else {
						imgUrlsBuffer.append("," + imgUrl);
					}
				}
			}
			imageUrls = imgUrlsBuffer.toString();
			LogUtils2.debug(TAG, "img_urls-->" + imgUrlsBuffer.toString());
		}
		// Uses the same preShare query layout as PreviewActivity, but opens it in
		// WebviewReleaseProtocolActivity.
		String previewUrl = "http://www.media-app.example/spread/preShare?ad_title=" + title
				+ "&name=" + advertiserName + "&content=" + content
				+ "&img_urls=" + imageUrls + "&image_text_url=" + imageTextLink;
		// 打开网页作查看用
		Intent intent = new Intent(PublishActivity.this,
				WebviewReleaseProtocolActivity.class);
		intent.putExtra("url", previewUrl);
		intent.putExtra("title", "文案详情");
		intent.putExtra("tag", "tag");
		startActivity(intent);
	}

	final void switchType(String typeName) {
		int type = DictCache.getCategoryId(typeName);
		// An unknown name (-1) or the type already showing changes nothing, which keeps the
		// current fragment and its input.
		if(type==-1 || adType == type){
			return;
		}
		adType = DictCache.getCategoryId(typeName);
		typeText.setText(typeName);
		
		// 根据文案类型替换编辑界面
		FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
		// Types 101, 102 and 2 get a new text-and-image fragment for that type, and type 1 gets
		// the link fragment. Any other known ID only updates adType and the label, keeping the
		// current fragment.
		switch (adType) {
		case 1:
			imageTextFragment = new HtmlGeneralizeFragment();
			ft.replace(R.id.publish_view_content, imageTextFragment);
			break;
	    case 101:
	    case 102:
	    case 2:
	    	adFragment = TextAndImgGeneralizeFragment.newInstance(adType);
	    	ft.replace(R.id.publish_view_content, adFragment);
			break;
		default:
			break;
		}
		ft.commitAllowingStateLoss();
	}
	
	/**
	 * Created with the activity and passed to every ImageUploadTask, so upload results are handled
	 * through this one handler.
	 */
	Handler handler = new PublishHandler(this);
	
	/** 上传图片 */
	public void uploadImage(int position) {
		choiceDialog.showLoading();
		// A path that already has a URL is not uploaded again. A message with what 1, the
		// position, arg2 0 for success and the cached URL is sent straight to the handler.
		if(TextUtils.isEmpty( imageUrlMap.get(imageList.get(position)) )){
			new Thread(new ImageUploadTask(handler, httpUtils,imageList.get(position), position, 1)).start();
		} else{
			Message msg = Message.obtain();
			msg.what=1;
			msg.arg1 = position;
			msg.arg2 = 0; //标识位，0表示成功
			msg.obj = imageUrlMap.get(imageList.get(position));
			handler.sendMessage(msg);
		}
	}
}
