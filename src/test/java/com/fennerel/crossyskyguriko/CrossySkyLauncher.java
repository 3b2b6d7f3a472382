/*
 * Parses the -Dext list, finds each named public static method among the host classes by name and
 * argument count, invokes it with string arguments and prints the result. After each call it runs
 * the main looper and lists the activities the call started. A sign-in request is answered from
 * -Daccount, or cancelled when that property is absent, so later calls that need sign-in can go
 * on.
 */
package com.fennerel.crossyskyguriko;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fennerel.manager.IabManager;
import com.fennerel.manager.UserDataManager;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game with Robolectric as the host: launches CrossySkyMainActivity, then makes the
 * engine's EXT_ calls given in -Dext ("NAME|arg|arg;NAME..."), as the native game code would.
 * Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossySkyLauncher {

	/**
	 * Searched in this order, and the first static method with a matching name and parameter count
	 * wins, so a name found on more than one host resolves to the earliest class.
	 */
	private static final Class<?>[] HOSTS = {CrossySkyMainActivity.class, IabManager.class, UserDataManager.class};
	/**
	 * Started requests with this code are answered as sign-in; GooglePlayGamesTest expects the
	 * same code for sign-in.
	 */
	private static final int RC_SIGN_IN = 9001;

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<CrossySkyMainActivity> controller = Robolectric.buildActivity(CrossySkyMainActivity.class).create().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity activity = shadowOf(controller.get());
		for (String call : System.getProperty("ext", "").split(";")) {
			if (call.isEmpty()) {
				continue;
			}
			// The -1 limit keeps trailing empty fields, so "NAME|" passes one empty argument
			// rather than none; "EXT_submitScore|120|best" gives the name EXT_submitScore and the
			// arguments 120 and best.
			String[] parts = call.split("\\|", -1);
			String[] args = Arrays.copyOfRange(parts, 1, parts.length);
			Method method = find(parts[0], args.length);
			if (method == null) {
				System.out.println(call + ": no such EXT_ method");
				continue;
			}
			// Every argument is a String, so a method with a parameter of another type makes
			// invoke throw IllegalArgumentException.
			Object result = method.invoke(null, (Object[]) args);
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(parts[0] + "(" + String.join(", ", args) + ") -> " + (method.getReturnType() == void.class ? "void" : result));
			// Takes every started request until none is left; the request code is printed only
			// when it is zero or more.
			for (ShadowActivity.IntentForResult started; (started = activity.getNextStartedActivityForResult()) != null; ) {
				System.out.println("  started " + started.intent + (started.requestCode >= 0 ? " for result " + started.requestCode : ""));
				if (started.requestCode == RC_SIGN_IN) {
					String account = System.getProperty("account");
					Intent data = account == null ? null : new Intent().putExtra("authAccount", account);
					activity.receiveResult(started.intent, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
					shadowOf(Looper.getMainLooper()).idle();
				}
			}
		}
		// Tears the activity down so its pause, stop and destroy handlers run as well.
		controller.pause().stop().destroy();
	}

	private static Method find(String name, int argumentCount) {
		for (Class<?> host : HOSTS) {
			for (Method method : host.getMethods()) {
				if (method.getName().equals(name) && method.getParameterCount() == argumentCount && Modifier.isStatic(method.getModifiers())) {
					return method;
				}
			}
		}
		return null;
	}
}
