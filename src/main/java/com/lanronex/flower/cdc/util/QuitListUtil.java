/*
 * A process-wide lazy singleton that holds activities and bitmaps so they can be finished or
 * recycled together. It keeps strong references until a quit method clears the lists.
 */
package com.lanronex.flower.cdc.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class QuitListUtil {

	private static final String TAG = "QuitListActivityUtil";

	private List<Activity> activitys = new LinkedList<Activity>();

	private List<Bitmap> bitmaps = new LinkedList<Bitmap>();

	private static QuitListUtil manager;

	private QuitListUtil() {
	}

	public static synchronized QuitListUtil getInstance() {
		if (null == manager) {
			manager = new QuitListUtil();
		}
		return manager;
	}

	public void addBitmap(Bitmap bitmap) {
		Log.i(TAG, "Bitmap add---------------------->" + bitmap.toString());
		bitmaps.add(bitmap);
	}

	/**
	 * Already recycled bitmaps are skipped. The list is emptied either way.
	 */
	public void quitBitmap() {
		for (Bitmap bitmap : bitmaps) {
			if (bitmap != null && !bitmap.isRecycled()) {
				Log.i(TAG, "Bitmap delete---------------------->" + bitmap.toString());
				bitmap.recycle();
			}
		}

		bitmaps.clear();
	}

	public void addActivity(Activity context) {
		Log.i(TAG, "add---------------------->" + context.toString());
		activitys.add(context);
	}

	/**
	 * Skips activities already finishing, whereas quitProgram calls finish on every non-null
	 * entry.
	 */
	public void quitActivity() {
		for (Activity activity : activitys) {
			if (activity != null && !activity.isFinishing()) {
				Log.i(TAG, activity.toString());
				activity.finish();
			}
		}

		activitys.clear();
	}

	public void quitProgram() {
		for (Activity activity : activitys) {
			if (activity != null) {
				Log.i(TAG, activity.toString());
				activity.finish();
			}
		}

		activitys.clear();
	}
}
