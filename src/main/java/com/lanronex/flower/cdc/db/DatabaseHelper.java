/*
 * Defines the SQLite schema in file c.db at schema version 2. onCreate builds the BABY, VACC and
 * BABYHW tables on a new install, and onUpgrade only adds BABYHW when moving from version 1 to 2.
 */
package com.lanronex.flower.cdc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME= "c.db";
	private static final int VERSION = 2;
	
	/**
	 * Lets a caller choose the file name, cursor factory and version instead of the defaults.
	 */
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}
	
	/**
	 * The constructor DataBaseUtil uses, opening c.db at VERSION.
	 */
	public DatabaseHelper(Context context){
		super(context, DB_NAME, null, VERSION);
	}

	/**
	 * IF NOT EXISTS lets each statement run on a file that already has the table. HIGHT and WEIGHT
	 * are declared INTEGER, yet a value such as 3.5 is kept as REAL under SQLite type affinity,
	 * matching the getDouble reads.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//baby table,child info
		db.execSQL("CREATE TABLE IF NOT EXISTS BABY(ID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "BABY_ID TEXT, BABY_NAME TEXT, BABY_GENDER TEXT, " + 
				"BABY_BIRTH TEXT, BABY_WEIGHT TEXT, BABY_HEIGHT TEXT, USER_ID TEXT, PHONE TEXT);");
		//vacc table,vaccs' info in babyinfo
		db.execSQL("CREATE TABLE IF NOT EXISTS VACC(ID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "BABY_ID TEXT, V_ID TEXT, V_TYPE TEXT, V_NAME TEXT, V_MUST TEXT, " + 
				"V_AGE TEXT, V_YN TEXT, PHONE TEXT, REMIND_TIME TEXT, "+
				"V_P_NAME TEXT,V_E_NAME TEXT,"+
				"V_COMPOSITION  TEXT,V_TO_PREVENT TEXT,V_TABOO TEXT,V_IMMUNIZATION  TEXT,V_ADMINISTERED  TEXT,V_DESC TEXT, "+
				"V_MAX TEXT, V_MIN TEXT, V_CNT TEXT, V_SUM TEXT, V_DAYS INTEGER, V_TOMORROW TEXT);");
		//baby height and weight
		db.execSQL("CREATE TABLE IF NOT EXISTS BABYHW(ID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "BABY_ID TEXT, AGE TEXT, HIGHT INTEGER, WEIGHT INTEGER,TS TEXT);");
	}

	/**
	 * Only the 1 to 2 step runs a statement; any other pair, such as 2 to 3, changes nothing.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if(oldVersion == newVersion){
			return;
		}
		if(oldVersion == 1&&newVersion==2){
			db.execSQL("CREATE TABLE IF NOT EXISTS BABYHW(ID INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "BABY_ID TEXT, AGE TEXT, HIGHT INTEGER, WEIGHT INTEGER,TS TEXT);");
		}
		
	}
	
	

	
}
