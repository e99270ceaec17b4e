/*
 * Receives JPush's reply to an alias request and only logs the status code and alias, joined by a
 * dot, under the jiguang tag.
 */
package com.syvonix.onemedia;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasCallback implements TagAliasCallback {

    final MainApplication application;

    AliasCallback(MainApplication application) {
        this.application = application;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
        Log.i("jiguang", i + "." + s);
    }
}
