/*
 * Builds a device identifier by concatenating IMEI, IMSI and Android ID. If a lookup throws, that
 * value and any later ones stay "". A null id is appended as the text "null".
 */
package com.lanronex.flower.cdc.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUUID {

	public static String getDeviceUUID(Context ctx) {
		String imei = "";
		String imsi = "";
		String androidId = "";
		TelephonyManager telephonyManager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);

		try {
			androidId = Settings.Secure.getString(
					ctx.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			imei = telephonyManager.getDeviceId();
			imsi = telephonyManager.getSubscriberId();
		} catch (Exception e) {

		}

		return new StringBuilder().append(imei).append(imsi)
				.append(androidId).toString();
	}
}
