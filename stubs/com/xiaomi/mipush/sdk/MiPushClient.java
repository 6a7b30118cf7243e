// Replacement for the Xiaomi push client, which no registry serves: it keeps the app's
// registration, aliases, topics, pause state and accept time in the app's preferences file
// "mipush" and answers from them. No push server is reached.
package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class MiPushClient {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
	}

	public static void registerPush(Context context, String appId, String appKey) {
		prefs(context).edit().putString("appId", appId).putString("appKey", appKey).apply();
	}

	public static void unregisterPush(Context context) {
		prefs(context).edit().clear().apply();
	}

	private static void change(Context context, String key, String value, boolean add) {
		Set<String> values = new TreeSet<>(prefs(context).getStringSet(key, Collections.<String>emptySet()));
		if (add) {
			values.add(value);
		} else {
			values.remove(value);
		}
		prefs(context).edit().putStringSet(key, values).apply();
	}

	/**
	 * The public MiPushClient sends alias changes to its server and reports the result later
	 * through the app's push receiver. Here the alias is stored at once, and no result is
	 * reported.
	 */
	public static void setAlias(Context context, String alias, String category) {
		change(context, "aliases", alias, true);
	}

	public static void unsetAlias(Context context, String alias, String category) {
		change(context, "aliases", alias, false);
	}

	public static void subscribe(Context context, String topic, String category) {
		change(context, "topics", topic, true);
	}

	public static void unsubscribe(Context context, String topic, String category) {
		change(context, "topics", topic, false);
	}

	public static void pausePush(Context context, String category) {
		prefs(context).edit().putBoolean("paused", true).apply();
	}

	public static void resumePush(Context context, String category) {
		prefs(context).edit().putBoolean("paused", false).apply();
	}

	public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
		prefs(context).edit().putString("acceptTime", String.format("%02d:%02d-%02d:%02d", startHour, startMin, endHour, endMin)).apply();
	}

	public static List<String> getAllAlias(Context context) {
		return new ArrayList<>(new TreeSet<>(prefs(context).getStringSet("aliases", Collections.<String>emptySet())));
	}

	public static List<String> getAllTopic(Context context) {
		return new ArrayList<>(new TreeSet<>(prefs(context).getStringSet("topics", Collections.<String>emptySet())));
	}

	public static void reportMessageClicked(Context context, String msgid) {
		Log.i("MiPushClient", "message clicked:" + msgid);
	}

	public static void checkManifest(Context context) throws IllegalAccessException {
		String permission = context.getPackageName() + ".permission.MIPUSH_RECEIVE";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
			if (info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission)) {
				return;
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("MiPushClient", "package not found", e);
		}
		throw new IllegalAccessException("the manifest lacks " + permission);
	}

	public static void clearNotification(Context context) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}
}
