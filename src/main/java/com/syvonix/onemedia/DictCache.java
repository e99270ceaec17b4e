/*
 * Holds the app's lookup dictionaries (areas, categories, tags, industries, shoot types) as static
 * id-to-name maps and turns stored ids into names and views. Each load method reads its map from
 * the local database through a DAO. When that result is null or empty, it asks ApiRequests to
 * fetch the list, and the matching callback class re-reads the DAO into the same static field on
 * success. Until then, lookups against that map find nothing. The view helpers parse
 * comma-separated id strings against these maps.
 */
package com.syvonix.onemedia;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.db.AdTypeDao;
import com.syvonix.onemedia.db.CityDao;
import com.syvonix.onemedia.db.DatabaseManager;
import com.syvonix.onemedia.db.LabelDao;
import com.syvonix.onemedia.db.ShootDao;
import com.syvonix.onemedia.db.TradeDao;
import com.syvonix.onemedia.utils.ApiRequests;
import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.Set;

public class DictCache {
    /**
     * Package-visible so the callback classes can replace each map after a fetch. Every assignment
     * swaps in a new reference, so callers holding an older map keep the old one.
     */
    static Map<Integer, String> areas;
    static Map<Integer, String> categories;
    static Map<Integer, String> tags;
    static Map<Integer, String> industries;
    static Map<Integer, String> shootTypes;
    public static int wechatAuthPurpose = 0;

    /**
     * Scans linearly by value and returns the first id whose name matches, in key iteration order.
     * It returns 0 when nothing matches, unlike the -1 that getCategoryId uses.
     */
    public static int getShootTypeId(String shootTypeName) {
        for (int id : shootTypes.keySet()) {
            if (shootTypes.get(id).equals(shootTypeName)) {
                return id;
            }
        }
        return 0;
    }

    /**
     * Always gives two decimal places and at least one integer digit: 12.5 gives "12.50", 0.5
     * gives "0.50" and 1234 gives "1234.00". Rounding uses DecimalFormat's default half-even mode.
     */
    public static String formatDecimal(double price) {
        return new DecimalFormat("######0.00").format(price);
    }

    private static void loadAreas(Context context) {
        final CityDao dao = CityDao.getInstance(DatabaseManager.getInstance(context));
        dao.queryIdNameMap();
        areas = dao.queryIdNameMap();
        // A null or empty local map starts the network fetch. AreaCallback then reloads areas from
        // the same DAO.
        if (areas == null || areas.size() == 0) {
            ApiRequests.loadCities(dao, new AreaCallback(dao));
        }
    }

    /**
     * Returns "" when areas was never set, and a fixed nationwide label for id 1 without
     * consulting the map. Otherwise it returns the map value, which is null for an id the map
     * lacks.
     */
    public static String getAreaName(int areaId) {
        return areas == null ? "" : (areaId == 1 ? "全国" : areas.get(areaId));
    }


    public static void loadCategories(Context context) {
        final AdTypeDao dao = AdTypeDao.getInstance(DatabaseManager.getInstance(context));
        dao.createTable();
        categories = dao.queryContents();
        if (categories == null || categories.size() == 0) {
            ApiRequests.loadAdTypes(dao, new CategoryCallback(dao));
        }
    }

    /**
     * Clears the layout, then adds, for each comma-separated tag id, a white-text TextView with
     * the tag name followed by a 10 by 1 pixel spacer. For example, "3,7" yields four children:
     * tag 3, spacer, tag 7, spacer. A null or empty string leaves the layout empty. Each entry
     * goes through Integer.valueOf, which throws NumberFormatException for non-numeric text.
     */
    public static void addTagViewsSpaced(String tags, Context context, LinearLayout flowTag) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 1);//参数：宽,高
        flowTag.removeAllViews();
        if (!TextUtils.isEmpty(tags) && tags.length() > 0) {
            String[] arr = tags.split(",");
            for (int i = 0; i < arr.length; i++) {
                TextView textView = new TextView(context);
                String tagId = arr[i];
                String tag = DictCache.getTagName(Integer.valueOf(tagId));
                textView.setBackgroundResource(R.drawable.public_bg_trade);
                textView.setText(tag);
                textView.setTextColor(context.getResources().getColor(R.color.white));
                textView.setPadding(8, 3, 8, 3);
                View view = new View(context);
                view.setLayoutParams(params);
                flowTag.addView(textView);
                flowTag.addView(view);
            }

        }
    }

    /**
     * Appends one TextView per industry id, styled with the jinse background and colour. It
     * neither clears existing children nor adds spacers. A null or empty string adds nothing.
     */
    public static void addIndustryFlowViews(String industries, Context context, CustomFlowLayout flowTag) {
        if (!TextUtils.isEmpty(industries) && industries.length() > 0) {
            String[] arr = industries.split(",");
            for (int i = 0; i < arr.length; i++) {
                TextView textView = new TextView(context);
                String tagId = arr[i];
                String industry = DictCache.getIndustryName(Integer.valueOf(tagId));
                textView.setBackgroundResource(R.drawable.jinse);
                textView.setTextColor(context.getResources().getColor(R.color.jinse));
                textView.setText(industry);
                textView.setPadding(8, 3, 8, 3);
                flowTag.addView(textView);
            }

        }
    }

    /**
     * Copies names in the map's key iteration order, so index i matches the i-th key;
     * getCategoryId maps a chosen name back to its id. Returns null, not an empty array, when
     * categories was never set.
     */
    public static String[] getCategoryNames() {
        if (categories != null) {
            String[] arrCategory = new String[categories.size()];
            Set<Integer> keySet = categories.keySet();
            int i = 0;
            for (int id : keySet) {
                arrCategory[i] = categories.get(id);
                i = i + 1;
            }
            return arrCategory;
        } else {
            return null;
        }
    }

    /**
     * Reverse lookup by name. It returns -1 when categories is null or no name matches. With
     * duplicate names, the first key in iteration order wins.
     */
    public static int getCategoryId(String category) {
        if (categories != null) {
            Set<Integer> keySet = categories.keySet();
            for (Integer id : keySet) {
                String name = categories.get(id);
                if (name.equals(category)) {
                    return id;
                }
            }
        }
        return -1;
    }

    /**
     * Looks up key 0, so it returns a name only when the map has an entry with id 0, otherwise
     * null. getDefaultIndustry and getDefaultArea work the same way.
     */
    public static String getDefaultTag() {
        return tags.get(0);
    }

    public static String getCategoryName(int id) {
        return categories == null ? "" : categories.get(id);
    }

    /**
     * Follows the same local-first, fetch-if-empty pattern as loadAreas. Each stored tag is logged
     * at debug level before the emptiness check.
     */
    public static void loadTags(Context context) {
        LabelDao dao = LabelDao.getInstance(DatabaseManager.getInstance(context));
        dao.createTable();
        tags = dao.queryContents();
        for (int id : tags.keySet()) {
            LogUtils2.debug("标签：" + tags.get(id));
        }
        if (tags == null || tags.size() == 0) {
            ApiRequests.loadLabels(dao, new TagCallback(dao));
        }
    }

    /**
     * Same as addTagViewsSpaced, but adds no spacers and keeps existing children.
     */
    public static void addTagFlowViews(String tags, Context context, CustomFlowLayout flowTag) {
        if (!TextUtils.isEmpty(tags) && tags.length() > 0) {
            String[] arr = tags.split(",");
            for (int i = 0; i < arr.length; i++) {
                TextView textView = new TextView(context);
                String tagId = arr[i];
                String tag = DictCache.getTagName(Integer.valueOf(tagId));
                textView.setBackgroundResource(R.drawable.public_bg_trade);
                textView.setText(tag);
                textView.setTextColor(context.getResources().getColor(R.color.white));
                textView.setPadding(8, 3, 8, 3);
                flowTag.addView(textView);
            }

        }
    }

    /**
     * Industry-map version of addTagViewsSpaced, with 14sp text.
     */
    public static void addIndustryViewsSpaced(String industries, Context context, LinearLayout flowTag) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 1);//参数：宽,高
        flowTag.removeAllViews();
        if (!TextUtils.isEmpty(industries) && industries.length() > 0) {
            String[] arr = industries.split(",");
            for (int i = 0; i < arr.length; i++) {
                TextView textView = new TextView(context);
                String tagId = arr[i];
                String industry = DictCache.getIndustryName(Integer.valueOf(tagId));
                textView.setBackgroundResource(R.drawable.jinse);
                textView.setTextColor(context.getResources().getColor(R.color.jinse));
                textView.setText(industry);
                textView.setTextSize(14);
                textView.setPadding(8, 3, 8, 3);
                View view = new View(context);
                view.setLayoutParams(params);
                flowTag.addView(textView);
                flowTag.addView(view);
            }
        }
    }

    public static String getDefaultIndustry() {
        return industries.get(0);
    }

    public static String getTagName(int id) {
        return tags == null ? "" : tags.get(id);
    }

    /**
     * Maps the male label to "1" and the female label to "2". Any other text gives "0".
     */
    public static String genderToCode(String gender) {
        if (gender.equals("男")) {
            return "1";
        } else if (gender.equals("女")) {
            return "2";
        } else {
            return "0";
        }
    }

    /**
     * Logs the count and each name at info level. A fetch starts only when nothing is stored
     * locally.
     */
    public static void loadShootTypes(Context context) {
        final ShootDao dao = ShootDao.getInstance(DatabaseManager.getInstance(context));
        dao.createTable();
        shootTypes = dao.queryContents();
        LogUtils2.info("shoots-->" + shootTypes.size());
        for (int id : shootTypes.keySet()) {
            LogUtils2.info("shoots-->" + shootTypes.get(id));
        }
        if (shootTypes == null || shootTypes.size() == 0) {
            ApiRequests.loadShoots(dao, new ShootTypeCallback(dao));
        }
    }

    public static String getDefaultArea() {
        return areas.get(0);
    }

    /**
     * Only "1" and "2" map to a gender. Null, empty, "0" or any other code returns the
     * unrestricted label.
     */
    public static String codeToGender(String code) {
        if (TextUtils.isEmpty(code)) {
            return "不限";
        } else {
            if (code.equals("1")) {
                return "男";
            } else if (code.equals("2")) {
                return "女";
            } else {
                return "不限";
            }
        }
    }

    /**
     * Selects a dictionary by number: 1 categories, 2 tags, 3 industries, 4 shoot types. Any other
     * value returns null. The caller gets the map as it is at this moment and does not see later
     * reloads unless it calls again.
     */
    public static Map<Integer, String> getMapByType(int type) {
        switch (type) {
            case 1:
                return DictCache.categories;
            case 2:
                return DictCache.tags;
            case 3:
                return DictCache.industries;
            case 4:
                return DictCache.shootTypes;
        }

        return null;
    }

    /**
     * Industries come from the DAO's id-to-content map. Each entry is logged twice at debug level,
     * and an empty result triggers loadTrades with an IndustryCallback.
     */
    public static void loadIndustries(Context context) {
        final TradeDao dao = TradeDao.getInstance(DatabaseManager.getInstance(context));
        dao.createTable();
        industries = dao.queryIdContentMap();
        for (int id : industries.keySet()) {
            LogUtils2.debug("行业：" + industries.get(id));
            LogUtils2.debug(id + "行业：" + industries.get(id));
        }
        if (industries == null || industries.size() == 0) {
            ApiRequests.loadTrades(dao, new IndustryCallback(dao));
        }
    }

    public static String getIndustryName(int id) {
        return industries == null ? "" : industries.get(id);
    }

    /**
     * Runs the five loads in this order. The local reads return results directly, while any
     * network fallback reports back later through the callbacks.
     */
    public static void loadAll(Context context) {
        loadAreas(context);
        loadCategories(context);
        loadTags(context);
        loadIndustries(context);
        loadShootTypes(context);
    }
}
