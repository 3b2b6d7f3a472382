/*
 * Runs on a worker thread when the alarm fires, reads the type extra, and posts the matching
 * notification; unknown types do nothing.
 */
package com.fennerel.notifications;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

public class OnceService extends IntentService {

	public OnceService() {
		super("OnceService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		Bundle bundle = intent.getExtras();
		// A missing key gives 0, which equals ID_TIME_PRIZE.
		int notificationType = bundle.getInt("NOTIFICATION_TYPE");

		switch(notificationType){
			case BubbleGurikoNotificationManager.ID_TIME_PRIZE:
				BubbleGurikoNotificationManager.createNotificationNextPrize(getBaseContext());
				break;
		}
	}

}
