/*
 * Schedules the prize alarm through the main activity, cancels it, then hands the alarm's saved
 * Intent to OnceService by hand to check the notification it posts and the activity its tap opens.
 */
package com.fennerel.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.fennerel.crossyskyguriko.CrossySkyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class PrizeNotificationTest {

	@Test
	public void prizeAlarmIsSetCancelledAndPostsTheNotification() {
		CrossySkyMainActivity activity = Robolectric.buildActivity(CrossySkyMainActivity.class).create().start().resume().get();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));

		long before = System.currentTimeMillis();
		CrossySkyMainActivity.EXT_scheduleNotificationPrize("60");
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The trigger time depends on the clock read during the call, so it is bounded by the time
		// before the call plus 60000 ms and the time after it plus 60000 ms.
		assertTrue(alarm.getTriggerAtMs() >= before + 60000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 60000);

		CrossySkyMainActivity.EXT_scheduleNotificationPrize("-1");
		// A negative value leaves no alarm pending.
		assertNull(alarms.peekNextScheduledAlarm());

		OnceService service = Robolectric.buildService(OnceService.class).create().get();
		// The alarm captured before the cancel still holds its PendingIntent, whose saved Intent
		// is delivered straight to the service, just as it would be when the alarm fires.
		service.onHandleIntent(shadowOf(alarm.operation).getSavedIntent());
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Your prize is ready", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(CrossySkyMainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
