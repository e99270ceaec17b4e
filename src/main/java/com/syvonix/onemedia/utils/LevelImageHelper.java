/*
 * Sets a level badge on an ImageView. Levels 0 to 5 each map to their own drawable, and any other
 * value, negative or above 5, falls to level6.
 */
package com.syvonix.onemedia.utils;

import android.content.Context;
import android.widget.ImageView;

import com.pellemex.linzhilin.R;

public class LevelImageHelper {

	public static void setLevelImage(Context context, int lv, ImageView image) {
		switch (lv) {
		case 0:
			// Only the cases 0 to 5 log; the default branch sets level6 without logging.
			LogUtils2.debug("运行了图片--" + lv);
			image.setImageResource(R.drawable.level);
			break;
		case 1:
			LogUtils2.debug("运行了图片--" + lv);
			image.setImageResource(R.drawable.level1);
			break;
		case 2:
			LogUtils2.debug("运行了图片--" + lv);
			image.setImageResource(R.drawable.level2);
			break;
		case 3:
			LogUtils2.debug("运行了图片--" + lv);
			image.setImageResource(R.drawable.level3);
			break;
		case 4:
			LogUtils2.debug("运行了图片--" + lv);
			image.setImageResource(R.drawable.level4);
			break;
		case 5:
			LogUtils2.debug("运行了图片--" + lv);
			image.setImageResource(R.drawable.level5);
			break;
		default:
			image.setImageResource(R.drawable.level6);
			break;
		}
	}

}
