/*
 * Called by NotificationAdapter's reminder link while the stored reminder_mypublish value is 0.
 */
package com.syvonix.onemedia.adapter;

public interface NotificationCallback {
	
	void onReminderNeeded();
	
}
