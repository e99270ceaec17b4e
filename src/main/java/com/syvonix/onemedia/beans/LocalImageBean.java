/*
 * Describes one image on the device: its original and thumbnail paths, its album id, and two
 * selection flags that start false.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: LocalImageBean
 * @Description: 本地图片Bean
 */
public class LocalImageBean {
	private boolean	isSelect;		// 是否被选中
	/**
	 * Independent of isSelect. setSelect never consults it, so any rule linking the two lives in
	 * the caller.
	 */
	private boolean	unSelectAble;	// 是否不可被选中
	private String	id;			// 图片id
	private String	path;			// 原图片路径
	private String	thumbnailPath;	// 缩略图路径
	/**
	 * Holds the album id as text, the same type as AlbumBean.bucketId.
	 */
	private String	bucketId;		// 所在相册id

	public String getBucketId() {
		return bucketId;
	}

	public String getId() {
		return id;
	}

	public String getPath() {
		return path;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public boolean isUnSelectAble() {
		return unSelectAble;
	}

	public void setBucketId(String bucketId) {
		this.bucketId = bucketId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public void setUnSelectAble(boolean unSelectAble) {
		this.unSelectAble = unSelectAble;
	}

}
