// Stand-in for the Alipay SDK's PayTask: a billing service, so no payment is made here.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	/** What every payment answers: unpaid (6001, cancelled) unless a test's own call sets another. */
	private static String answer = "6001";

	public PayTask(Activity activity) {
	}

	/** Sets the status that later payments answer; only tests call it. */
	public static void setAnswer(String resultStatus) {
		answer = resultStatus;
	}

	public String pay(String orderInfo, boolean showLoading) {
		return "resultStatus={" + answer + "};memo={};result={" + orderInfo + "}";
	}
}
