/*
 * Holds the text given at construction and writes it into addressView only once the request
 * succeeds, so the view never shows a value whose request failed. A failure just dismisses the
 * loading dialog.
 */
package com.syvonix.onemedia.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SetTextRequestCallback extends RequestCallBack<String> {

    final PersonalCenterFragment fragment;

    private final String text;

    SetTextRequestCallback(PersonalCenterFragment fragment, String s) {
        super();
        this.fragment = fragment;
        text = s;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        fragment.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        fragment.dialog.dismissLoading();
        fragment.addressView.setText(text);
    }
}
