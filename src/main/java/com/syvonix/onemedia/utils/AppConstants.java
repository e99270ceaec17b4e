package com.syvonix.onemedia.utils;

public class AppConstants {
	public static String defaultValue = "0";
}
