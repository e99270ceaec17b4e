/*
 * Receives three kinds of content: a string of image URLs, text to copy, and a single image URL.
 */
package com.syvonix.onemedia.utils;

public interface MessageListener {
	
	void onImageUrls(String urls);
	
	void onCopyText(String text);
	
	void onSingleImage(String url);

}
