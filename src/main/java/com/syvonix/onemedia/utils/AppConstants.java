/*
 * Holds one public, mutable static string, openMineTab, which starts as "0".
 */
package com.syvonix.onemedia.utils;

public class AppConstants {
	public static String openMineTab = "0";
}
