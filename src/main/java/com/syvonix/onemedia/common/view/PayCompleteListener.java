/*
 * Callback that PaySuccessRunnable runs on its worker thread after a successful withdrawal.
 */
package com.syvonix.onemedia.common.view;

public interface PayCompleteListener {

    public void onComplete();
}
