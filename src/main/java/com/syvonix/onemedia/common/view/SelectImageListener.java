package com.syvonix.onemedia.common.view;

/**
 * One of the two is called per choice, never both. Cancel calls neither.
 */
public interface SelectImageListener {
	public abstract void onCamera();
	public abstract void onAlbum();
}
