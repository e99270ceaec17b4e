package com.syvonix.onemedia.utils;

public interface MessageListener {
	
	void onInfo(String info);
	
	void onWarning(String warning);
	
	void onError(String error);

}
