/*
 * Parses a payment result string into its status and its result. It splits the string on
 * semicolons and takes the text between "={" and the last "}" of each part.
 */
package com.syvonix.onemedia.utils;

/**
 * A payment result string of the form "resultStatus={9000};memo={...};result={...}".
 */
public class AlipayResult {

	private String resultStatus;
	private String result;

	public AlipayResult(String raw) {
		// A null string leaves both fields null.
		if (raw == null) {
			return;
		}
		for (String part : raw.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part);
			} else if (part.startsWith("result")) {
				result = valueOf(part);
			}
		}
	}

	private static String valueOf(String part) {
		int start = part.indexOf("={");
		int end = part.lastIndexOf("}");
		// A part with no "={", or no closing brace after it, yields "". E.g. "resultStatus={9000}"
		// gives start 12 and end 18, so the value is "9000".
		if (start < 0 || end < start + 2) {
			return "";
		}
		return part.substring(start + 2, end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
