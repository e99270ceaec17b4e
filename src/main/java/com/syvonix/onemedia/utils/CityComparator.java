/*
 * Orders city beans for a sorted list. Sort letter "@" goes before other groups and "#" after
 * them. All other pairs, including different ordinary groups, are ordered by spelled name with a
 * Chinese-locale Collator.
 */
package com.syvonix.onemedia.utils;

import com.syvonix.onemedia.beans.CityBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * @ClassName: CityComparator
 * @Description: 排序类
 */
public class CityComparator implements Comparator {
    //用来对城市列表中的 城市的汉子名字进行排序
    Collator collator = Collator.getInstance(Locale.CHINA);

    public int compareCities(CityBean o1, CityBean o2) {
        //以下是有一方为特殊分组符号"@"或"#"的情况
        boolean sameGroup = o1.getSortLetters().equals(o2.getSortLetters());
        // Example: "@" vs "B" gives -1 and "B" vs "#" gives -1. "#" vs "@" misses this branch and
        // the next returns 1.
        if (!sameGroup && (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#"))) {
            return -1;
        } else if (!sameGroup && (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@"))) {
            return 1;
            //以下是按拼音排序
        } else {
            if (collator.compare(o1.getSpellName(), o2.getSpellName()) > 0)
                return 1;
            else if (collator.compare(o1.getSpellName(), o2.getSpellName()) < 0)
                return -1;
            else
                return 0;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Raw Comparator, so an element that is not a CityBean throws ClassCastException here.
        return compareCities((CityBean) o1, (CityBean) o2);
    }
}
