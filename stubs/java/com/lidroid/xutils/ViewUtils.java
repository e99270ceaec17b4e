// Stand-in for xUtils 2's ViewUtils: fills the @ViewInject fields of an activity, fragment or holder.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

    public static void inject(Activity activity) {
        inject(activity, activity, null);
    }

    public static void inject(Object holder, View view) {
        inject(holder, null, view);
    }

    /** Walks the holder's own classes and their superclasses, stopping at the android ones. */
    private static void inject(Object holder, Activity activity, View view) {
        for (Class<?> type = holder.getClass(); type != null && !type.getName().startsWith("android")
                && !type.getName().startsWith("java."); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View found = activity != null ? activity.findViewById(inject.value()) : view.findViewById(inject.value());
                try {
                    field.setAccessible(true);
                    field.set(holder, found);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
