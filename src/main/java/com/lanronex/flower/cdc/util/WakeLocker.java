package com.lanronex.flower.cdc.util;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds the single wake lock that AlarmReceiver takes when an alarm fires and AlarmAlert's close
 * button lets go. A second acquire while it is held does nothing.
 */
public class WakeLocker {

	private static final String TAG = "cdc:WakeLocker";

	private static PowerManager.WakeLock wakeLock;

	public static synchronized void acquire(Context context) {
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
					| PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, TAG);
		}
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	public static synchronized void release() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}
}
