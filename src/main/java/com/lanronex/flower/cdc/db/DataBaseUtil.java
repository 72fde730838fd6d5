/*
 * Reads and writes one SQLite database through three tables: BABY, VACC and BABYHW. It converts
 * rows to and from BabyEntity, VaccEntity and BabyHWEntity. The helper and database handle are
 * static, so every instance shares one connection, opened lazily by open(). Most methods call
 * open() while the handle is null, but the UPDATE methods do not and need an earlier call to have
 * opened it. VACC rows carry a V_YN status of '0', '1' or '2' that the query wrappers filter on
 * and the change methods rewrite, while BABYHW access is keyed to Const.be's child id.
 */
package com.lanronex.flower.cdc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.BabyEntity;
import com.lanronex.flower.cdc.entity.BabyHWEntity;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.CDCDateUtil;

import java.util.ArrayList;

public class DataBaseUtil {
	
	/**
	 * Only used to build the helper on the first open(); because the helper is static, contexts of
	 * later instances are never used.
	 */
	private Context context;
	private static DatabaseHelper helper = null;
	private static SQLiteDatabase db=null;

	public DataBaseUtil(Context context) {
		this.context = context;
	}

	/**
	 * Creates the helper and the writable handle only when each is still null; neither is reset
	 * afterwards, so all later calls reuse the first handle.
	 */
	public void open() {
		if (null == helper) {
			helper = new DatabaseHelper(this.context);
		}
		if (null == db) {
			db = helper.getWritableDatabase();
		}
	}
	
	/**
	 * The ' 1 = 1 ' selection matches every row, giving one BabyEntity per BABY row, or an empty
	 * list for an empty table.
	 */
	public ArrayList<BabyEntity> queryAllBaby(){
		ArrayList<BabyEntity> rList = new ArrayList<BabyEntity>();
		if (null == db) {
			this.open();
		}
		
		Cursor cursor = db.query("BABY", null, " 1 = 1 ", null, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				BabyEntity babyEntity = new BabyEntity();
				babyEntity.setU_id(cursor.getString(cursor.getColumnIndex("USER_ID")));
				babyEntity.setC_id(cursor.getString(cursor.getColumnIndex("BABY_ID")));
				babyEntity.setC_name(cursor.getString(cursor.getColumnIndex("BABY_NAME")));
				babyEntity.setC_sex(cursor.getString(cursor.getColumnIndex("BABY_GENDER")));
				babyEntity.setC_birthday(cursor.getString(cursor.getColumnIndex("BABY_BIRTH")));
				babyEntity.setC_height(cursor.getString(cursor.getColumnIndex("BABY_HEIGHT")));
				babyEntity.setC_weight(cursor.getString(cursor.getColumnIndex("BABY_WEIGHT")));
				babyEntity.setU_phone(cursor.getString(cursor.getColumnIndex("PHONE")));
				rList.add(babyEntity);
			}
		}
		cursor.close();
		return rList;
	}
	
	/**
	 * The filter is on BABY_ID, so id is matched against the child id column; String.valueOf turns
	 * a null id into the text "null", which matches nothing unless stored.
	 */
	public ArrayList<BabyEntity> queryBabyByUserID(String id){
		ArrayList<BabyEntity> rList = new ArrayList<BabyEntity>();
		if (null == db) {
			this.open();
		}
		
		Cursor cursor = db.query("BABY", null, " BABY_ID = ? " , new String[]{String.valueOf(id)}, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				BabyEntity babyEntity = new BabyEntity();
				babyEntity.setU_id(cursor.getString(cursor.getColumnIndex("USER_ID")));
				babyEntity.setC_id(cursor.getString(cursor.getColumnIndex("BABY_ID")));
				babyEntity.setC_name(cursor.getString(cursor.getColumnIndex("BABY_NAME")));
				babyEntity.setC_sex(cursor.getString(cursor.getColumnIndex("BABY_GENDER")));
				babyEntity.setC_birthday(cursor.getString(cursor.getColumnIndex("BABY_BIRTH")));
				babyEntity.setC_height(cursor.getString(cursor.getColumnIndex("BABY_HEIGHT")));
				babyEntity.setC_weight(cursor.getString(cursor.getColumnIndex("BABY_WEIGHT")));
				babyEntity.setU_phone(cursor.getString(cursor.getColumnIndex("PHONE")));
				rList.add(babyEntity);
			}
		}
		cursor.close();
		return rList;
	}
	
	/**
	 * Returns null when no row matches; if several rows match, each loop pass overwrites the
	 * entity, so the last row read wins.
	 */
	public BabyEntity queryBabyByUserIDAndChildID(String userid,String childid){
		if (null == db) {
			this.open();
		}
		BabyEntity babyEntity =null;
		
		// Bind order follows the placeholders: childid goes to BABY_ID, then userid to USER_ID.
		Cursor cursor = db.query("BABY", null, " BABY_ID = ? AND USER_ID = ? " , new String[]{String.valueOf(childid), String.valueOf(userid)}, null, null, null);
		while (cursor.moveToNext()) {
			babyEntity = new BabyEntity();
			babyEntity.setU_id(cursor.getString(cursor.getColumnIndex("USER_ID")));
			babyEntity.setC_id(cursor.getString(cursor.getColumnIndex("BABY_ID")));
			babyEntity.setC_name(cursor.getString(cursor.getColumnIndex("BABY_NAME")));
			babyEntity.setC_sex(cursor.getString(cursor.getColumnIndex("BABY_GENDER")));
			babyEntity.setC_birthday(cursor.getString(cursor.getColumnIndex("BABY_BIRTH")));
			babyEntity.setC_height(cursor.getString(cursor.getColumnIndex("BABY_HEIGHT")));
			babyEntity.setC_weight(cursor.getString(cursor.getColumnIndex("BABY_WEIGHT")));
			babyEntity.setU_phone(cursor.getString(cursor.getColumnIndex("PHONE")));
		}
		cursor.close();
		return babyEntity;
	}
	
	/**
	 * Inserts one BABY row with a fresh autoincrement ID; nothing checks for an existing BABY_ID,
	 * so repeated calls add duplicate rows.
	 */
	public void addOneBaby(BabyEntity babyEntity){
		if (null == db) {
			this.open();
		}
		ContentValues values = new ContentValues();
		values.put("USER_ID", babyEntity.getU_id());
		values.put("BABY_ID", babyEntity.getC_id());
		values.put("BABY_NAME", babyEntity.getC_name());
		values.put("BABY_GENDER", babyEntity.getC_sex());
		values.put("BABY_BIRTH", babyEntity.getC_birthday());
		values.put("BABY_HEIGHT", babyEntity.getC_height());
		values.put("BABY_WEIGHT", babyEntity.getC_weight());
		values.put("PHONE", babyEntity.getU_phone());
		db.insert("BABY", null, values);
	}
	
	/**
	 * Removes every BABY row with this child id and returns how many were deleted (0 when none);
	 * VACC and BABYHW rows are left in place.
	 */
	public int deleteOneBaby(BabyEntity babyEntity){
		if (null == db) {
			this.open();
		}
		String[] args = {babyEntity.getC_id()};
		return db.delete("BABY", "BABY_ID=?", args);
		
	}
	
	/**
	 * Inserts one VACC row per list entry, each stamped with the given baby id; the entity's own
	 * ID and PHONE are not written, so new IDs are assigned. An empty list inserts nothing.
	 */
	public void addVaccListByBabayID(String id,ArrayList<VaccEntity> vaccList){
		if (null == db) {
			this.open();
		}
		for(int i=0;i<vaccList.size();i++){
			VaccEntity ve = vaccList.get(i);
			ContentValues values = new ContentValues();
			values.put("BABY_ID", id);
			values.put("V_ID", ve.getV_id());
			values.put("V_TYPE", ve.getV_type());
			values.put("V_NAME", ve.getV_name());
			values.put("V_MUST", ve.getV_must());
			values.put("V_AGE", ve.getV_age());
			values.put("V_YN", ve.getV_yn());
			values.put("V_P_NAME", ve.getV_p_name());
			values.put("V_E_NAME", ve.getV_e_name());
			values.put("V_COMPOSITION", ve.getV_composition());
			values.put("V_TO_PREVENT", ve.getV_to_prevent());
			values.put("V_TABOO", ve.getV_taboo());
			values.put("V_IMMUNIZATION", ve.getV_immunization());
			values.put("V_ADMINISTERED", ve.getV_administered());
			values.put("V_DESC", ve.getV_desc());
			values.put("V_MAX", ve.getV_max());
			values.put("V_MIN", ve.getV_min());
			values.put("V_CNT", ve.getV_cnt());
			values.put("V_SUM", ve.getV_sum());
			values.put("V_DAYS", ve.getV_days());
			values.put("V_TOMORROW", ve.getV_tomorrow());
			values.put("REMIND_TIME", ve.getRemind_time());
			db.insert("VACC", null, values);
		}
	}
	
	/**
	 * REMIND_TIME is a TEXT column, so rows are ordered by string comparison.
	 */
	public ArrayList<VaccEntity> queryVaccListByBabayID(String id){
		return this.queryVaccListByBabayIDWithCondition(id, " 1 = 1 ", "REMIND_TIME");
	}
	
	/**
	 * Single quotes in vid and vCNT are doubled to stay inside the SQL literals. V_CNT is TEXT and
	 * compared with a quoted string, so >= is textual: with vCNT "2", a row with V_CNT "10" is
	 * excluded because '10' sorts before '2'.
	 */
	public ArrayList<VaccEntity> queryAllVaccInRemindWiththeSameVIDListByBabayID(String babyid,String vid,String vCNT){
		String quotedVid = String.valueOf(vid).replace("'", "''");
		String quotedCnt = String.valueOf(vCNT).replace("'", "''");
		return this.queryVaccListByBabayIDWithCondition(babyid, " V_YN = '2' AND V_ID = '"+quotedVid+"' AND V_CNT >= '"+quotedCnt+"'", "V_CNT");
	}
	
	/**
	 * This wrapper and the next two differ only in the V_YN value matched: '1', '0' and '2'; '2'
	 * is what updateRemindTimeByBabyIDAndVID and changeTheStatusOfVaccToRemindByVID write.
	 */
	public ArrayList<VaccEntity> queryAlreadyInjectedVaccListByBabayID(String id){
		return this.queryVaccListByBabayIDWithCondition(id, " V_YN = '1' ", "REMIND_TIME");
	}
	
	public ArrayList<VaccEntity> queryNotInjectVaccListByBabayID(String id){
		return this.queryVaccListByBabayIDWithCondition(id, " V_YN = '0' ", "REMIND_TIME");
	}
	
	public ArrayList<VaccEntity> queryRemindInjectingVaccListByBabayID(String id){
		return this.queryVaccListByBabayIDWithCondition(id, " V_YN = '2' ", "REMIND_TIME");
	}
	

	
	public ArrayList<VaccEntity> queryVaccListByBabayIDWithVaccName(String id,String name){
		// quotes in the typed name are doubled so they stay inside the SQL literal
		String safeName = String.valueOf(name).replace("'", "''");
		// The name is matched anywhere inside V_NAME; % and _ typed by the user are not escaped
		// and act as LIKE wildcards.
		return this.queryVaccListByBabayIDWithCondition(id, " V_NAME like '%"+safeName+"%' ", "REMIND_TIME");
	}
	public ArrayList<VaccEntity> queryVaccListByBabayIDForAllVacc(String id){
		// The integer 1 is compared against the TEXT column after conversion, so only rows whose
		// V_CNT reads '1' are kept.
		return this.queryVaccListByBabayIDWithCondition(id, " V_CNT = 1 ", "REMIND_TIME");
	}
	
	public ArrayList<VaccEntity> queryVaccListByBabayIDWithVaccNameForAllVacc(String id,String name){
		String safeName = String.valueOf(name).replace("'", "''");
		return this.queryVaccListByBabayIDWithCondition(id, " V_CNT = 1 AND V_NAME like '%"+safeName+"%' ", "REMIND_TIME");
	}
	
	/**
	 * The condition is appended as raw SQL after "BABY_ID = ? AND ", so it must be a complete
	 * expression with its own values quoted; only babyID is bound. orderBy is passed through as
	 * given and no limit is set.
	 */
	public ArrayList<VaccEntity> queryVaccListByBabayIDWithCondition(String babyID,String condition,String orderBy){
		ArrayList<VaccEntity> rList = new ArrayList<VaccEntity>();
		if (null == db) {
			this.open();
		}
		Cursor cursor = db.query("VACC", null," BABY_ID = ? AND "+condition, new String[]{String.valueOf(babyID)}, null, null, orderBy,null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				VaccEntity vaccEntity = new VaccEntity();
				// The primary key is kept so the update and status methods below can target this
				// exact row.
				vaccEntity.setId(cursor.getInt(cursor.getColumnIndex("ID")));
				vaccEntity.setV_id(cursor.getString(cursor.getColumnIndex("V_ID")));
				vaccEntity.setV_age(cursor.getString(cursor.getColumnIndex("V_AGE")));
				vaccEntity.setV_must(cursor.getString(cursor.getColumnIndex("V_MUST")));
				vaccEntity.setV_name(cursor.getString(cursor.getColumnIndex("V_NAME")));
				vaccEntity.setV_type(cursor.getString(cursor.getColumnIndex("V_TYPE")));
				vaccEntity.setV_yn(cursor.getString(cursor.getColumnIndex("V_YN")));
				vaccEntity.setV_p_name(cursor.getString(cursor.getColumnIndex("V_P_NAME")));
				vaccEntity.setV_e_name(cursor.getString(cursor.getColumnIndex("V_E_NAME")));
				vaccEntity.setV_composition(cursor.getString(cursor.getColumnIndex("V_COMPOSITION")));
				vaccEntity.setV_to_prevent(cursor.getString(cursor.getColumnIndex("V_TO_PREVENT")));
				vaccEntity.setV_taboo(cursor.getString(cursor.getColumnIndex("V_TABOO")));
				vaccEntity.setV_immunization(cursor.getString(cursor.getColumnIndex("V_IMMUNIZATION")));
				vaccEntity.setV_administered(cursor.getString(cursor.getColumnIndex("V_ADMINISTERED")));
				vaccEntity.setV_desc(cursor.getString(cursor.getColumnIndex("V_DESC")));
				
				vaccEntity.setV_max(cursor.getString(cursor.getColumnIndex("V_MAX")));
				vaccEntity.setV_min(cursor.getString(cursor.getColumnIndex("V_MIN")));
				vaccEntity.setV_cnt(cursor.getString(cursor.getColumnIndex("V_CNT")));
				vaccEntity.setV_sum(cursor.getString(cursor.getColumnIndex("V_SUM")));
				vaccEntity.setV_days(cursor.getInt(cursor.getColumnIndex("V_DAYS")));
				
				vaccEntity.setRemind_time(cursor.getString(cursor.getColumnIndex("REMIND_TIME")));
				vaccEntity.setV_tomorrow(cursor.getString(cursor.getColumnIndex("V_TOMORROW")));
				rList.add(vaccEntity);
			}
		}
		cursor.close();
		return rList;
	}
	
	public void updateRemindTimeByBabyIDAndVID(String babyID,int id,String remindTime){
		// id is an int, so concatenating it cannot break the statement; remindTime and babyID are
		// bound. This method does not call open(), so db must already be open.
		String sql = "UPDATE VACC SET REMIND_TIME = ? , V_YN = '2' WHERE BABY_ID = ? AND ID = "+id+" ";
		db.execSQL(sql, new Object[]{String.valueOf(remindTime), String.valueOf(babyID)});
	}
	
	/**
	 * Returns a fresh, unset VaccEntity rather than null when no row matches, so callers see null
	 * fields instead of a missing object.
	 */
	public VaccEntity queryOneVaccByBabayIDAndVID(String id,int vid){
		VaccEntity vaccEntity = new VaccEntity();
		if (null == db) {
			this.open();
		}
		Cursor cursor = db.query("VACC", null," BABY_ID = ? AND ID = "+vid+" ", new String[]{String.valueOf(id)}, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				vaccEntity.setId(cursor.getInt(cursor.getColumnIndex("ID")));
				vaccEntity.setV_id(cursor.getString(cursor.getColumnIndex("V_ID")));
				vaccEntity.setV_age(cursor.getString(cursor.getColumnIndex("V_AGE")));
				vaccEntity.setV_must(cursor.getString(cursor.getColumnIndex("V_MUST")));
				vaccEntity.setV_name(cursor.getString(cursor.getColumnIndex("V_NAME")));
				vaccEntity.setV_type(cursor.getString(cursor.getColumnIndex("V_TYPE")));
				vaccEntity.setV_yn(cursor.getString(cursor.getColumnIndex("V_YN")));
				vaccEntity.setV_p_name(cursor.getString(cursor.getColumnIndex("V_P_NAME")));
				vaccEntity.setV_e_name(cursor.getString(cursor.getColumnIndex("V_E_NAME")));
				vaccEntity.setV_composition(cursor.getString(cursor.getColumnIndex("V_COMPOSITION")));
				vaccEntity.setV_to_prevent(cursor.getString(cursor.getColumnIndex("V_TO_PREVENT")));
				vaccEntity.setV_taboo(cursor.getString(cursor.getColumnIndex("V_TABOO")));
				vaccEntity.setV_immunization(cursor.getString(cursor.getColumnIndex("V_IMMUNIZATION")));
				vaccEntity.setV_administered(cursor.getString(cursor.getColumnIndex("V_ADMINISTERED")));
				vaccEntity.setV_desc(cursor.getString(cursor.getColumnIndex("V_DESC")));
				
				vaccEntity.setV_max(cursor.getString(cursor.getColumnIndex("V_MAX")));
				vaccEntity.setV_min(cursor.getString(cursor.getColumnIndex("V_MIN")));
				vaccEntity.setV_cnt(cursor.getString(cursor.getColumnIndex("V_CNT")));
				vaccEntity.setV_sum(cursor.getString(cursor.getColumnIndex("V_SUM")));
				vaccEntity.setV_days(cursor.getInt(cursor.getColumnIndex("V_DAYS")));
				
				vaccEntity.setRemind_time(cursor.getString(cursor.getColumnIndex("REMIND_TIME")));
				vaccEntity.setV_tomorrow(cursor.getString(cursor.getColumnIndex("V_TOMORROW")));
			}
		}
		cursor.close();
		return vaccEntity;
	}
	
	/**
	 * Toggles V_YN between '0' and '1': '0' becomes '1', '1' becomes '0', and '2' or any other
	 * value is left unchanged. The update matches ID alone, not babyID.
	 */
	public void changeTheStatusOfVaccByVID(String babyID,int vid){
		VaccEntity vaccEntity = queryOneVaccByBabayIDAndVID(babyID,vid);
		
		if("0".equals(vaccEntity.getV_yn())){
			String sql = "UPDATE VACC SET  V_YN = '1' WHERE  ID = "+vid+" ";
			db.execSQL(sql);
		}else if("1".equals(vaccEntity.getV_yn())){
			String sql = "UPDATE VACC SET  V_YN = '0' WHERE  ID = "+vid+" ";
			db.execSQL(sql);
		}
		
	}
	
	/**
	 * These setters update by primary key only and, like the other UPDATE methods, rely on db
	 * being open already.
	 */
	public void changeTheStatusOfVaccToNotRemindByVID(int vid){
			String sql = "UPDATE VACC SET  V_YN = '0' WHERE  ID = "+vid+" ";
			db.execSQL(sql);
	}
	
	public void changeTheStatusOfVaccToRemindByVID(int vid){
			String sql = "UPDATE VACC SET  V_YN = '2' WHERE ID = "+vid+" ";
			db.execSQL(sql);
	}
	
	public void changeTheStatusOfVaccToAreadyRemindByVID(int vid){
		String sql = "UPDATE VACC SET  V_YN = '1' WHERE ID = "+vid+" ";
		db.execSQL(sql);
}
	
	/**
	 * Sets V_TOMORROW to '1' without touching V_YN.
	 */
	public void changeTheStatusOfVaccToRemindTomorrowByVID(int vid){
		String sql = "UPDATE VACC SET  V_TOMORROW = '1' WHERE ID = "+vid+" ";
		db.execSQL(sql);
}
	
	/**
	 * True only when more than one VACC row for this baby shares V_ID; e.g. three dose rows give
	 * size 3 and true, while one or no row gives false.
	 */
	public boolean isMutiVaccByVID(String babyID,String vid){
		boolean r = false;
		if (null == db) {
			this.open();
		}
		String quotedVid = String.valueOf(vid).replace("'", "''");
		ArrayList<VaccEntity> veList =this.queryVaccListByBabayIDWithCondition(babyID, " V_ID ='"+quotedVid+"'", "REMIND_TIME");
		if(veList.size()>1){
			r =true;
		}else{
			r =false;
		}
		return r;
	}
	
	/**
	 * Returns the same rows isMutiVaccByVID counts, ordered by REMIND_TIME.
	 */
	public ArrayList<VaccEntity> queryMutiVaccListByVID(String babyID,String vid){
		String quotedVid = String.valueOf(vid).replace("'", "''");
		return this.queryVaccListByBabayIDWithCondition(babyID, " V_ID ='"+quotedVid+"'", "REMIND_TIME");
	}
	

	
	/**
	 * Checks BABY_NAME across all users' babies with an exact, case-sensitive match; the loop only
	 * sets r to true, so any match at all returns true.
	 */
	public boolean checkExistTheName(String cName){
		boolean r = false;
		if (null == db) {
			this.open();
		}
		String safeName = String.valueOf(cName).replace("'", "''");
		Cursor cursor = db.query("BABY", null, " BABY_NAME =  '"+safeName+"'", null, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				r = true;
			}
		}else{
			r = false;
		}
		cursor.close();
		return r;
	}
	
	//身高体重
	public void addOneBabyHWRecord(BabyHWEntity babyHWEntity){
		// The row's BABY_ID comes from Const.be, not from babyHWEntity, and TS is filled from
		// CDCDateUtil.getStandradDateNow() at insert time.
		if (null == db) {
			this.open();
		}
		ContentValues values = new ContentValues();
		values.put("BABY_ID", Const.be.getC_id());
		values.put("AGE", babyHWEntity.getAge());
		values.put("HIGHT", babyHWEntity.getHeight());
		values.put("WEIGHT", babyHWEntity.getWeight());
		values.put("TS", CDCDateUtil.getStandradDateNow());
		db.insert("BABYHW", null, values);
	}
	
	/**
	 * Deletes by primary key and returns the number of rows removed, 0 when the ID is absent.
	 */
	public int deleteBabyHWRecord(String babyHWID){
		if (null == db) {
			this.open();
		}
		
		String[] args = {babyHWID};
		return db.delete("BABYHW", "ID=?", args);
		
	}
	
	/**
	 * Like the VACC helper: condition is raw SQL after the bound baby id, and limit is passed as a
	 * string; height and weight are read with getDouble.
	 */
	public ArrayList<BabyHWEntity> queryBabyHWByBabayIDWithCondition(String babyID,String condition,String orderBy,String limit){
		ArrayList<BabyHWEntity> rList = new ArrayList<BabyHWEntity>();
		if (null == db) {
			this.open();
		}
		
		Cursor cursor = db.query("BABYHW", null," BABY_ID = ? AND "+condition, new String[]{String.valueOf(babyID)}, null, null, orderBy,limit);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				BabyHWEntity babyHWEntity = new BabyHWEntity();
				babyHWEntity.setId(cursor.getInt(cursor.getColumnIndex("ID")));		
				babyHWEntity.setChlidid(cursor.getString(cursor.getColumnIndex("BABY_ID")));
				babyHWEntity.setAge(cursor.getString(cursor.getColumnIndex("AGE")));
				babyHWEntity.setHeight(cursor.getDouble(cursor.getColumnIndex("HIGHT")));
				babyHWEntity.setWeight(cursor.getDouble(cursor.getColumnIndex("WEIGHT")));
				babyHWEntity.setTs(cursor.getString(cursor.getColumnIndex("TS")));
				rList.add(babyHWEntity);
			}
		}
		cursor.close();
		return rList;
	}
	
	public int queryAllBabyHWListByBabyIDAndAge(String age){
		int r = 0;
		String babyID = Const.be.getC_id();
		String quotedAge = String.valueOf(age).replace("'", "''");
		// The "100" limit caps the count, so the result never exceeds 100; the TS ordering does
		// not change the count.
		ArrayList<BabyHWEntity> rList = queryBabyHWByBabayIDWithCondition(babyID, " AGE='"+quotedAge+"'", "TS DESC", "100");
		r = rList.size();
		return r;
	}
	
	
	
 public ArrayList<BabyHWEntity> queryAllBabyHWListAllRecordByBabyIDASC(){
		String babyID = Const.be.getC_id();
		// AGE is TEXT, so the cast makes ordering numeric: ages "2", "10", "9" come back as 2, 9,
		// 10 rather than "10", "2", "9".
		return this.queryBabyHWByBabayIDWithCondition(babyID, " 1=1 ", "CAST(AGE as double) ASC","100");
	}
	
	public ArrayList<BabyHWEntity> queryAllBabyHWListAllRecordByBabyIDDESC(){
		String babyID = Const.be.getC_id();
		// With more than 100 rows, this list and the ascending one hold different rows, each
		// holding the 100 at its own end of the age range.
		return this.queryBabyHWByBabayIDWithCondition(babyID, " 1=1 ", "CAST(AGE as double) DESC", "100");
	}
	


}
