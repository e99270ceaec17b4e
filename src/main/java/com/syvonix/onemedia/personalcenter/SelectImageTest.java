/*
 * initView reads the cap and the earlier selection from the intent and queries the media store
 * into allImages and albums. It then marks images that were already chosen and sets up the grid
 * and a horizontal strip of chosen images. The strip is built on checkedImages, and the grid
 * adapter gets the cap, selectedCount and an ImageSelectListener. The album button opens a popup
 * list of albums, and the ensure button returns the selection and finishes.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.adapter.AlbumAdapter;
import com.syvonix.onemedia.adapter.LocalImageAdapter;
import com.syvonix.onemedia.adapter.SelectImageAdapter;
import com.syvonix.onemedia.beans.AlbumBean;
import com.syvonix.onemedia.beans.LocalImageBean;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择图片: picks up to "num_max" local images, starting from the comma-joined "selectedImage"
 * paths. The result carries the whole selection as "paths" and "paths_thumbnail".
 */
public class SelectImageTest extends BaseActivity {

	@ViewInject(R.id.banner_selectimage_top)
	private TopBannerView topBanner;
	@ViewInject(R.id.selectimage_grid)
	GridView imageGrid;
	@ViewInject(R.id.selectimage_recycler_selected)
	RecyclerView horizontalRecycler;
	@ViewInject(R.id.selectimage_text_album)
	TextView albumNameText;
	@ViewInject(R.id.selectimage_text_ensure)
	TextView ensureText;

	/**
	 * Index 0 is always the made-up all-images album; the real albums follow it.
	 */
	List<AlbumBean> albums = new ArrayList<AlbumBean>();
	List<LocalImageBean> allImages = new ArrayList<LocalImageBean>();
	List<LocalImageBean> albumImages = new ArrayList<LocalImageBean>(); // images of the shown album
	List<LocalImageBean> checkedImages = new ArrayList<LocalImageBean>(); // the selection
	int albumIndex = 0; // 0: the grid shows allImages, else albumImages
	/**
	 * Equals checkedImages.size() after initView; with two of nine chosen, the ensure text reads
	 * "确定(2/9)".
	 */
	int selectedCount;
	int maxSelectCount;
	SelectImageAdapter imageAdapter;
	LocalImageAdapter thumbnailAdapter;
	PopupWindow albumPopup;

	@Override
	public int getLayoutId() {
		return R.layout.personal_selectimage_activity;
	}

	@Override
	public void initView() {
		topBanner.setTitle("选择图片");
		// The cap is 9 when the caller passes no "num_max".
		maxSelectCount = getIntent().getIntExtra("num_max", 9);
		// Must run before the earlier selection is parsed, because findImage matches paths against
		// allImages.
		loadImages();
		String selected = getIntent().getStringExtra("selectedImage");
		if (!TextUtils.isEmpty(selected)) {
			// Empty parts are skipped, so "a.jpg,,b.jpg," gives two images; a path listed twice is
			// added twice.
			for (String path : selected.split(",")) {
				if (!TextUtils.isEmpty(path)) {
					checkedImages.add(findImage(path));
				}
			}
		}
		selectedCount = checkedImages.size();
		ensureText.setText("确定(" + selectedCount + "/" + maxSelectCount + ")");
		// loadImages always adds entry 0, so "所有图片" is the first album name even on a device with
		// no images.
		albumNameText.setText(albums.get(0).getAlbumName());

		imageAdapter = new SelectImageAdapter(allImages, this);
		imageGrid.setAdapter(imageAdapter);
		initAdapterCallbacks();

		thumbnailAdapter = new LocalImageAdapter(this, checkedImages);
		horizontalRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		horizontalRecycler.setAdapter(thumbnailAdapter);
	}

	/** Marks the image with this path as selected; a path outside the media store is kept as is. */
	private LocalImageBean findImage(String path) {
		// Paths must match exactly. The matching bean is flagged, so the grid shows that image as
		// checked.
		for (LocalImageBean image : allImages) {
			if (path.equals(image.getPath())) {
				image.setSelect(true);
				return image;
			}
		}
		// This bean has no id or bucket id set.
		LocalImageBean image = new LocalImageBean();
		image.setPath(path);
		image.setSelect(true);
		return image;
	}

	/** Reads the device's images, newest first, and groups them by album; entry 0 holds all. */
	private void loadImages() {
		Map<String, AlbumBean> buckets = new LinkedHashMap<String, AlbumBean>();
		// The column order fixes the getString indexes below: 0 is the id, 1 the path, 2 the
		// bucket id and 3 the bucket name.
		String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		// Rows come sorted by DATE_MODIFIED, newest first, so the first row seen for each bucket
		// is its newest image and becomes the album cover.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
				null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		// A null cursor leaves allImages empty, which gives only the all-images album, with count
		// 0 and no cover path.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				LocalImageBean image = new LocalImageBean();
				image.setId(cursor.getString(0));
				image.setPath(cursor.getString(1));
				image.setBucketId(cursor.getString(2));
				allImages.add(image);
				// The LinkedHashMap keeps buckets in the order their newest image appears, so
				// albums after entry 0 are ordered by recency.
				AlbumBean album = buckets.get(image.getBucketId());
				if (album == null) {
					album = new AlbumBean();
					album.setBucketId(image.getBucketId());
					album.setAlbumName(cursor.getString(3));
					album.setFirstImagePath(image.getPath());
					buckets.put(image.getBucketId(), album);
				}
				album.addCount();
			}
			cursor.close();
		}
		AlbumBean all = new AlbumBean();
		all.setAlbumName("所有图片");
		all.setBucketId("");
		all.setCount(allImages.size());
		if (allImages.size() > 0) {
			all.setFirstImagePath(allImages.get(0).getPath());
		}
		albums.add(all);
		albums.addAll(buckets.values());
	}

	/** A new grid adapter needs the selection listener, the cap and the current count. */
	final void initAdapterCallbacks() {
		// The count is passed as an int value, so this must run after selectedCount is up to date.
		imageAdapter.setSelectListener(new ImageSelectListener(this));
		imageAdapter.setMaxSelectCount(maxSelectCount);
		imageAdapter.setSelectedCount(selectedCount);
	}

	private void showAlbums() {
		// The popup is built on first use and then reused, so the album list and its click
		// listener are created once per activity.
		if (albumPopup == null) {
			ListView albumList = new ListView(this);
			albumList.setBackgroundColor(getResources().getColor(android.R.color.white));
			albumList.setAdapter(new AlbumAdapter(this, albums));
			albumList.setOnItemClickListener(new AlbumItemClickListener(this));
			albumPopup = new PopupWindow(albumList, ViewGroup.LayoutParams.MATCH_PARENT,
					getResources().getDisplayMetrics().heightPixels / 2, true);
			// An empty ColorDrawable background, together with setOutsideTouchable, lets a touch
			// outside dismiss the popup on older platform versions.
			albumPopup.setBackgroundDrawable(new ColorDrawable());
			albumPopup.setOutsideTouchable(true);
		}
		albumPopup.showAsDropDown(topBanner);
	}

	private void returnSelection() {
		StringBuilder paths = new StringBuilder();
		StringBuilder thumbnails = new StringBuilder();
		for (LocalImageBean image : checkedImages) {
			// Each entry ends with a comma. Paths a and b, where only b has thumbnail t, give
			// "a,b," and "a,t,". split(",") drops the trailing empty part when initView reads the
			// list back.
			paths.append(image.getPath()).append(",");
			String thumbnail = image.getThumbnailPath();
			thumbnails.append(TextUtils.isEmpty(thumbnail) ? image.getPath() : thumbnail).append(",");
		}
		// An empty selection still returns RESULT_OK, with both extras empty.
		setResult(RESULT_OK, new Intent().putExtra("paths", paths.toString()).putExtra("paths_thumbnail",
				thumbnails.toString()));
		finish();
	}

	@Override
	public void initData() {
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.selectimage_text_album:
			showAlbums();
			break;
		case R.id.selectimage_text_ensure:
			returnSelection();
			break;
		default:
			break;
		}
	}

	@Override
	public void initListeners() {
	}
}
