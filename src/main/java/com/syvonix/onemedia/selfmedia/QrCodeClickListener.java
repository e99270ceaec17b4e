/*
 * Shows the QR code image enlarged through the activity's dialog. The URL is captured when
 * WechatQrCallBack parses its response and attaches this listener.
 */
package com.syvonix.onemedia.selfmedia;

import android.view.View;

class QrCodeClickListener implements View.OnClickListener
{

    final WechatQrCallBack                       callback;
    private final String                         qrCodeUrl;

    @Override
    public void onClick(View v)
    {
        callback.activity.dialog.showBigImage(qrCodeUrl);
    }

    QrCodeClickListener(WechatQrCallBack callback, String qrCodeUrl)
    {
        super();
        this.callback = callback;
        this.qrCodeUrl = qrCodeUrl;
    }

}
