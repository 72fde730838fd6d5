/*
 * Keeps app-wide static state: the database wrapper, saving configuration, current baby and
 * fill-in entities, the server base URL and display flags.
 */
package com.lanronex.flower.cdc.cons;

import com.lanronex.flower.cdc.db.DataBaseUtil;
import com.lanronex.flower.cdc.entity.BabyEntity;
import com.lanronex.flower.cdc.entity.FillInfoEntity;
import com.lanronex.flower.cdc.util.SavingConfiguration;

public class Const {
	public static DataBaseUtil db = null;
	public static SavingConfiguration sc = null;
	/**
	 * DataBaseUtil takes be's C_id as the baby id for every BABYHW insert and query, so it must be
	 * set before those calls.
	 */
	public static BabyEntity be = new BabyEntity();
	
	public static FillInfoEntity fie = new FillInfoEntity();
	
	public static String WEB_SERVER_URL = "http://api.cdc.example/cdc/server/";
	
	public static boolean isRemindOrNot = true;//true有提醒,false无提醒
	public static boolean isShowRegister = false;
	public static boolean isShowReportHight = true;

}
