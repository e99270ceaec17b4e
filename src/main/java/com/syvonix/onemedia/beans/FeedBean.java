/*
 * Holds one uploaded feedback image: its id, image path text and creation time.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName:  FeedBean 
 * @Description:  传图bean
 */
public class FeedBean {
	private int feedback_image_id;//": 2,
	private String image_urls;//": "/download/wy/08eR6FdI48pOYDGAREti0jJZPVeVykRCI713uJcA.jpg"
	/**
	 * Held as a long because millisecond timestamps such as the sample's exceed int's maximum of
	 * 2,147,483,647.
	 */
	private long create_time;//": 1426572662000
	
	public long getCreate_time() {
		return create_time;
	}
	public int getFeedback_image_id() {
		return feedback_image_id;
	}
	public String getImage_urls() {
		return image_urls;
	}
	
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	
	public void setFeedback_image_id(int feedback_image_id) {
		this.feedback_image_id = feedback_image_id;
	}
	
	public void setImage_urls(String image_urls) {
		this.image_urls = image_urls;
	}

	
	
}
