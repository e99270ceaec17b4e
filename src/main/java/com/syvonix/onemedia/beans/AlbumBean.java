/*
 * Describes one photo album of local images: its name, bucket id, cover path, image count and
 * image list, all set through plain accessors.
 */
package com.syvonix.onemedia.beans;

import java.util.List;

/**
 * 相册实体类
 * @ClassName: AlbumBean
 */
public class AlbumBean {
	//相册名称
	private String albumName;
	//相册ID
	private String bucketId;
	//封面图路径
	private String firstImagePath;
	//相册图片张数
	private int count;
	//相册图片
	private List<LocalImageBean> list_image;
	
	/**
	 * count加1
	 */
	public void addCount(){
		// count is kept apart from list_image, so adding to the list does not change it. Callers
		// bump it once per image, starting from 0.
		count++;
	}
	
	public String getAlbumName() {
		return albumName;
	}
	
	public String getBucketId() {
		return bucketId;
	}
	
	public int getCount() {
		return count;
	}
	
	public String getFirstImagePath() {
		return firstImagePath;
	}
	public List<LocalImageBean> getList_image() {
		return list_image;
	}
	
	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}
	
	public void setBucketId(String bucketId) {
		this.bucketId = bucketId;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}
	
	/**
	 * Stores the caller's list itself, so later changes to that list show through getList_image.
	 */
	public void setList_image(List<LocalImageBean> list_image) {
		this.list_image = list_image;
	}
}
