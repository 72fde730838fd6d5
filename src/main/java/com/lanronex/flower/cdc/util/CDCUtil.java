/*
 * Shared helpers for the MD5 hex digest, checking network connectivity with a user-visible failure
 * toast, and scheduling vaccination reminder alarms. The network check is called from CDCService's
 * timer thread, which is why its toast is posted to the main looper. Alarm times come from
 * CDCDateUtil's storage format.
 */
package com.lanronex.flower.cdc.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.receiver.AlarmReceiver;

import java.security.MessageDigest;
import java.util.Calendar;

public class CDCUtil {
	private static final String TAG = "CDCUtil";

	/**
	 * 计算text的MD5摘要，返回16进制字符串
	 */
	public static String md5Digest(String text, String charset) {
		StringBuffer buffer = new StringBuffer();
		try {

			// 用来将字节转换成 16 进制表示的字符
			char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
					'9', 'a', 'b', 'c', 'd', 'e', 'f' };

			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(text.getBytes(charset));
			byte[] b = md.digest();

			// Each byte becomes two lowercase hex digits, high nibble first. Masking first stops
			// sign extension, so byte -1 gives "ff". A 16-byte digest gives 32 characters.
			for (int i = 0; i < b.length; i++) {
				buffer.append(hexDigits[(b[i] & 0xf0) >> 4]);
				buffer.append(hexDigits[b[i] & 0xf]);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}

	/**
	 * True only when an active network exists and the mobile or wifi network reports connected.
	 * Otherwise it shows the failure toast and returns false. A null context returns false with no
	 * toast.
	 */
	public static boolean isNetwokrAvailable(Context ctx) {
		if (ctx != null) {
			ConnectivityManager manager = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			
			NetworkInfo activeInfo = manager.getActiveNetworkInfo();
            if (activeInfo !=  null){
            	if ((mobileInfo != null && mobileInfo.isConnected())
            			|| (wifiInfo != null && wifiInfo.isConnected())) {
            		return true;
            	} else {
            		showNetworkFailToast(ctx);
            		return false;
            	}
            } else { // 网络未接通
        			showNetworkFailToast(ctx);
            		return false;
            }
		}

		return false;
	}

	// Posted to the main looper, so a caller on a timer thread can show it too.
	private static void showNetworkFailToast(final Context ctx) {
		new Handler(ctx.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ctx, ctx.getString(R.string.error_the_network_connection_fail), Toast.LENGTH_LONG).show();
			}
		});
	}

	public static void setAlarmByVaccEntity(Context context,
			VaccEntity theVaccEntity) {
		Intent intent = new Intent(context, AlarmReceiver.class);
		intent.putExtra("VACC_ID", theVaccEntity.getId());
		// Request codes id and id + 10000 keep the two alarms apart, so setting one does not
		// replace the other.
		PendingIntent pendingIntent8 = PendingIntent.getBroadcast(context,
				theVaccEntity.getId(), intent, 0);
		PendingIntent pendingIntent9 = PendingIntent.getBroadcast(context,
				theVaccEntity.getId() + 10000, intent, 0);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		// Remind times that are null, unparsable or one character long leave only the failure log
		// below.
		Calendar cal1 = CDCDateUtil.getCalendarFromSTDDateString(theVaccEntity
				.getRemind_time());

		if (theVaccEntity.getRemind_time() != null
				&& theVaccEntity.getRemind_time().length() > 1) {
			// The main alarm is always set here. AlarmManager fires a past time straight away.
			am.set(AlarmManager.RTC_WAKEUP, cal1.getTimeInMillis(),
					pendingIntent8);
			
			
			Calendar cal = CDCDateUtil.getCalendarFromSTDDateString(theVaccEntity.getRemind_time());
			
			Calendar calNow = Calendar.getInstance();
			
			// Once the remind time has passed, only the single alarm above is kept.
			if(calNow.after(cal))
			{
				Log.e(TAG, "Set Remind one time, CDCUtil setAlarmByVaccEntity for "
						+ Const.be.getC_name() + " id=" + theVaccEntity.getId());
			}
			else {
				// A V_tomorrow value of "1" suppresses the earlier reminder.
				boolean isLeft = "1".equalsIgnoreCase(theVaccEntity.getV_tomorrow());
				
				if(!isLeft)
				{
					// second reminder 23 hours before the remind time
					am.set(AlarmManager.RTC_WAKEUP, cal1.getTimeInMillis()-82800000, pendingIntent9);
					
					Log.e(TAG, "Set Remind two time, CDCUtil setAlarmByVaccEntity for "
							+ Const.be.getC_name() + " id=" + theVaccEntity.getId());
				}
			}

		} else {
			Log.e(TAG, "Fail to set CDCUtil setAlarmByVaccEntity for "
					+ Const.be.getC_name() + " id=" + theVaccEntity.getId());
		}

	}
}
