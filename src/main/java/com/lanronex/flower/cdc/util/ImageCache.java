package com.lanronex.flower.cdc.util;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide in-memory cache of fetched bitmaps, keyed by URL. Methods are synchronized because
 * the ad thread of BaseHomeActivity reads and writes it.
 */
public class ImageCache {

	private static final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	public static synchronized Bitmap get(String url) {
		return bitmaps.get(url);
	}

	public static synchronized void put(String url, Bitmap bitmap) {
		bitmaps.put(url, bitmap);
	}
}
