/*
 * Schedules a timed alarm that starts OnceService with the notification type as an extra, and
 * OnceService then calls createNotificationNextPrize to post the prize notification. The pending
 * intent is kept in a static array indexed by type so cancelNotification can remove the alarm. The
 * array has one slot, so only ID_TIME_PRIZE (0) fits.
 */
package com.fennerel.notifications;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fennerel.crossyskyguriko.CrossySkyMainActivity;
import com.fennerel.games.ILikeOJ.R;
import com.fennerel.manager.UserDataManager;

import java.util.Calendar;

public class BubbleGurikoNotificationManager extends Activity {

	public static final int ID_TIME_PRIZE = 0;
	static final String CHANNEL_PRIZE = "prize";
	static PendingIntent[] pendingIntents = new PendingIntent[1];

	public static void scheduleNotification(int notificationType) {

		Calendar calendar = Calendar.getInstance();

		Intent intent = new Intent(CrossySkyMainActivity._self, OnceService.class);

		//We add an extra to the intent to indicate which notification must be shown when executing the OnceService.
		intent.putExtra("NOTIFICATION_TYPE", notificationType);

		// Request code 0 and flags 0 make repeated calls match the same PendingIntent, so each
		// alarm.set replaces the previous alarm for it.
		PendingIntent pintent = PendingIntent.getService(
				CrossySkyMainActivity._self,
				0,
				intent,
				0);

		AlarmManager alarm = (AlarmManager)CrossySkyMainActivity._self.getSystemService(Context.ALARM_SERVICE);

		//This section describes when an notifications need to be shown.
		long triggerTime = 0;
		switch(notificationType){
			case ID_TIME_PRIZE:
				// The stored value times 1000 gives a delay in milliseconds: 3600 puts the alarm
				// one hour from now.
				triggerTime = UserDataManager.getInstance().getTimeNextPrize() * 1000;
				break;
		}

		// RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
		alarm.set(AlarmManager.RTC_WAKEUP , calendar.getTimeInMillis() + triggerTime, pintent);

		//This section keep a reference of the pending intent, for cancel the notification.
		pendingIntents[notificationType] = pintent;
	}

	public static void createNotificationNextPrize(Context context) {

		NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		//Tapping the notification opens the game.
		PendingIntent pintent = PendingIntent.getActivity(context, 0, new Intent(context, CrossySkyMainActivity.class), 0);

		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.star_on)
				.setContentTitle(context.getString(R.string.notification_prize_title))
				.setContentText(context.getString(R.string.notification_prize_text))
				.setContentIntent(pintent)
				.setAutoCancel(true);

		// Notification channels exist only on Android 8.0 and later; creating the same channel id
		// again does not add a duplicate.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_PRIZE, context.getString(R.string.notification_prize_title), NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId(CHANNEL_PRIZE);
		}

		// Uses ID_TIME_PRIZE as the notification id, so a new prize notification replaces one
		// still showing.
		manager.notify(ID_TIME_PRIZE, builder.build());
	}


	public static void cancelNotification(Context context, int notificationType){

		// Only alarms scheduled in this process are held in the static array; after a restart it
		// is empty and nothing is cancelled. A notification already shown stays visible.
		if(pendingIntents[notificationType] != null){
			AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
			alarm.cancel(pendingIntents[notificationType]);
		}

	}

}
