/*
 * Converts Chinese text to pinyin one char at a time using pinyin4j, producing lower case without
 * tones or separators.
 */
package com.syvonix.onemedia.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

	/** Lower-case pinyin without tones or separators (北京 -> beijing); other characters stay. */
	public static String toPinyin(String text) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// Writes ü as v.
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] readings = null;
			try {
				readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			if (readings != null && readings.length > 0) {
				// A character with several readings takes the first reading pinyin4j lists.
				sb.append(readings[0]);
			} else {
				// Characters with no reading, such as digits or Latin letters, are copied
				// unchanged; a format exception is only logged and handled the same way.
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
