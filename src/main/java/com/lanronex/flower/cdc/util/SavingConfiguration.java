/*
 * Each call reopens the preferences file, so reads always see the latest committed value. Id
 * getters return "" and the info number returns "0" when nothing is stored. CDCService uses the
 * child id and info number in its poll.
 */
package com.lanronex.flower.cdc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the private "setting" preferences file. Setters commit synchronously
 * and always return true.
 */
public class SavingConfiguration {

	private static final String SETTING = "setting";
	private static final String LAST_USERID = "lastuser";
	private static final String LAST_CHILDID = "lastchild";
	private static final String LAST_INFO= "lastdate";
	
	public String getLastUserID(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
		String result = settings.getString(LAST_USERID, "");
		return result;
	}

	public boolean setLastUserID(String userID, Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
		settings.edit().putString(LAST_USERID, userID).commit();
		return true;
	}
	
	public String getLastChildID(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
		String result = settings.getString(LAST_CHILDID, "");
		return result;
	}

	public boolean setLastChildID(String userID, Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
		settings.edit().putString(LAST_CHILDID, userID).commit();
		return true;
	}
	
	
	/**
	 * The default "0" is what CDCService sends before any reply has been saved.
	 */
	public String getLastInfoNum(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
		String result = settings.getString(LAST_INFO, "0");
		return result;
	}

	public boolean setLastInfoNum(String lastInfoNum, Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
		settings.edit().putString(LAST_INFO, lastInfoNum).commit();
		return true;
	}
}
