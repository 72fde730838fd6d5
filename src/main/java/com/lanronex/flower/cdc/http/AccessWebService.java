/*
 * Client for the server's registration, vaccine, institution-code and message endpoints. Each
 * method builds a parameter map, calls HttpAccess.getResponse with "post", strips a leading U+FEFF
 * byte-order mark and parses the reply. regist sends values read from Const.be. On code "0" it
 * passes the returned baby to Const.db.addOneBaby and writes c_id and u_id back through Const.be's
 * setters. afterRegist sends Const.be.getC_id(), so it must run after a successful regist. Parse
 * failures become fixed error results rather than exceptions.
 */
package com.lanronex.flower.cdc.http;

import android.net.Uri;
import android.util.Log;

import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.BabyEntity;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.CDCDateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccessWebService {
	private static final String TAG = "AccessWebService";
	public static final String URL_REGIST = "http://api.cdc.example/cdc/server/regist.php";
	public static final String URL_AFTER_REGIST = "http://api.cdc.example/cdc/server/firstvaccine.php";
	/**
	 * These two constants end in a query key with an empty value, so callers append the value
	 * directly to the string.
	 */
	public static final String URL_CHECK_INFO = "http://api.cdc.example/cdc/server/getmsg.php?c_id=";
	public static final String URL_CHECK_INSTITUTION = "http://api.cdc.example/cdc/server/vldcodes.php?c_cust=";
	public static final String URL_BOOKS = "http://api.cdc.example/cdc/server/books.php";

	/**
	 * 注册 成功返回 0 失败返回服务器返回的消息
	 * 
	 * @return String "0" 成功，否则为错误消息
	 */
	public static String regist() {
		// Every value comes from a Const.be getter, so those fields must be filled before this
		// call.
		Map<String, String> registMap = new HashMap<String, String>();
		registMap.put("c_sex", Const.be.getC_sex());
		registMap.put("c_name", Const.be.getC_name());
		registMap.put("c_birthday", Const.be.getC_birthday());
		registMap.put("c_height", Const.be.getC_height());
		registMap.put("c_weight", Const.be.getC_weight());
		registMap.put("c_cust", Const.be.getC_cust());
		registMap.put("u_phone", Const.be.getU_phone());
		// HttpAccess returns "" on a non-200 reply or a network error. new JSONObject("") then
		// throws JSONException, so such failures end up returning "服务出错".
		String resultStr = HttpAccess.getResponse(URL_REGIST, registMap, "post");
		String returnMsg = "";
		try {
			Log.d(TAG, "the checkInstitution... backis=" + resultStr);
			// Removing the mark lets the JSON parser start at the object's opening brace.
			if (resultStr != null && resultStr.startsWith("\ufeff")) {
				resultStr = resultStr.substring(1);
			}
			JSONObject jsonObject = new JSONObject(resultStr);
			String returnCode = jsonObject.getString("code");
			if ("0".equals(returnCode)) {
				// getString also turns a nested object into its text, which is why data can be
				// parsed again as a JSONObject on the next line.
				String dataString = jsonObject.getString("data");
				JSONObject jsonObjectData = new JSONObject(dataString);
				BabyEntity babyEntity = new BabyEntity();
				babyEntity.setC_birthday(jsonObjectData.getString("c_birthday"));
				babyEntity.setC_height(jsonObjectData.getString("c_height"));
				babyEntity.setC_id(jsonObjectData.getString("c_id"));
				babyEntity.setC_sex(jsonObjectData.getString("c_sex"));
				babyEntity.setC_weight(jsonObjectData.getString("c_weight"));
				babyEntity.setU_id(jsonObjectData.getString("u_id"));
				babyEntity.setC_name(jsonObjectData.getString("c_name"));
				babyEntity.setU_phone(jsonObjectData.getString("u_phone"));
				// This runs only after every key has been read. If any key is missing, the
				// exception skips both this call and the updates to Const.be.
				Const.db.addOneBaby(babyEntity);
				// afterRegist sends this c_id, so it must be written before afterRegist runs.
				Const.be.setC_id(jsonObjectData.getString("c_id"));
				Const.be.setU_id(jsonObjectData.getString("u_id"));
				returnMsg = "0";
			} else {
				// Any code other than "0" returns the server's msg text. A missing msg throws and
				// becomes "服务出错".
				returnMsg = jsonObject.getString("msg");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			returnMsg = "服务出错";
		}
		return returnMsg;
	}

	/**
	 * 注册后保存推荐疫苗
	 * 
	 * @return String "0" 成功，否则为错误消息
	 */
	public static String afterRegist() {
		Map<String, String> registMap = new HashMap<String, String>();
		registMap.put("c_id", Const.be.getC_id());
		String resultStr = HttpAccess.getResponse(URL_AFTER_REGIST, registMap, "post");
		String returnMsg = "";
		if (resultStr != null && resultStr.startsWith("\ufeff")) {
			resultStr = resultStr.substring(1);
		}
		// Entries are collected first and saved together at the end. An exception on any element
		// skips the save, so nothing from this reply is kept.
		ArrayList<VaccEntity> vaccList = new ArrayList<VaccEntity>();
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			String returnCode = jsonObject.getString("code");
			if ("0".equals(returnCode)) {
				String dataString = jsonObject.getString("data");
				JSONArray jsonArray = new JSONArray(dataString);
				int length = jsonArray.length();
				for (int i = 0; i < length; i++) {
					JSONObject jsonTempObject = jsonArray.getJSONObject(i);
					VaccEntity vaccEntity = new VaccEntity();
					vaccEntity.setV_age(jsonTempObject.getString("v_age"));
					vaccEntity.setV_id(jsonTempObject.getString("v_id"));
					vaccEntity.setV_must(jsonTempObject.getString("v_must"));
					vaccEntity.setV_name(jsonTempObject.getString("v_name"));
					vaccEntity.setV_type(jsonTempObject.getString("v_type"));
					vaccEntity.setV_image(jsonTempObject.getString("v_image"));
					vaccEntity.setV_p_name(jsonTempObject.getString("v_p_name"));
					vaccEntity.setV_e_name(jsonTempObject.getString("v_e_name"));
					vaccEntity.setV_composition(jsonTempObject
							.getString("v_composition"));
					vaccEntity.setV_to_prevent(jsonTempObject
							.getString("v_to_prevent"));
					vaccEntity.setV_taboo(jsonTempObject.getString("v_taboo"));
					vaccEntity.setV_immunization(jsonTempObject
							.getString("v_immunization"));
					vaccEntity.setV_administered(jsonTempObject
							.getString("v_administered"));
					vaccEntity.setV_desc(jsonTempObject.getString("v_desc"));
					vaccEntity.setV_min(jsonTempObject.getString("v_min"));
					vaccEntity.setV_max(jsonTempObject.getString("v_max"));
					vaccEntity.setV_cnt(jsonTempObject.getString("v_cnt"));
					vaccEntity.setV_sum(jsonTempObject.getString("v_sum"));
					vaccEntity.setV_days(jsonTempObject.getInt("v_days"));
					// Example: v_yn "0" with a name lacking 狂犬 takes this branch. v_yn "0" with 狂犬
					// in the name falls through to the final else and is stored as "1".
					if ("0".equals(jsonTempObject.getString("v_yn"))
							&& (jsonTempObject.getString("v_name").indexOf("狂犬") < 0)) {
						vaccEntity.setV_yn("2");
						Calendar tempCalendar = CDCDateUtil
								.getCalendarFromServerDateString(Const.be.getC_birthday());
						// For this vaccine only, the start date is moved forward to no earlier
						// than 730 days before now. A baby born three years ago therefore starts
						// from today minus 730 days.
						if ("rBS/WC疫苗".equalsIgnoreCase(vaccEntity.getV_name())){
							Calendar theCalendar=Calendar.getInstance();
							theCalendar.add(Calendar.DAY_OF_MONTH, -730);
							if(tempCalendar.before(theCalendar)){
								tempCalendar=theCalendar;
							}
						}
						String minDay=vaccEntity.getV_min();
						// Default of one day, used when v_min is null, empty or not an integer.
						int addDay=1;
						try{
							addDay=Integer.parseInt(minDay);
						}catch (Exception e) {
						}
						// Example: v_min "30" gives a reminder at 08:00 on the thirtieth day after
						// the start date. Seconds and milliseconds keep whatever the parsed
						// calendar held.
						tempCalendar.add(Calendar.DATE,addDay);
						tempCalendar.set(Calendar.HOUR_OF_DAY, 8);
						tempCalendar.set(Calendar.MINUTE, 0);
						vaccEntity.setRemind_time(CDCDateUtil
								.getStandradDate(tempCalendar));
					} else if("1".equals(jsonTempObject.getString("v_yn"))) {
						vaccEntity.setV_yn(jsonTempObject.getString("v_yn"));
					}else{
						vaccEntity.setV_yn("1");
					}

					vaccList.add(vaccEntity);
				}
				// The list is saved in one call under the baby's c_id. An empty data array still
				// reaches this call and returns "0".
				Const.db.addVaccListByBabayID(Const.be.getC_id(), vaccList);
				returnMsg = "0";
			} else {
				returnMsg = jsonObject.getString("msg");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			returnMsg = "服务出错";
		}
		return returnMsg;
	}

	/**
	 * 验证机构码
	 * 
	 * @param insID
	 * @return String[] 0 code, 1 msg, 2 povname, 3 phone, 4 servtime
	 */
	public static String[] checkInstitution(String insID) {
		Map<String, String> registMap = new HashMap<String, String>();
		// The code goes in the query string, encoded with Uri.encode. The map is empty, so the
		// POST body is empty.
		String resultStr = HttpAccess.getResponse(URL_CHECK_INSTITUTION
				+ Uri.encode(insID), registMap, "post");
		// Slots 2 to 4 stay null when their keys are absent, and slot 5 is never written.
		String[] dataString = new String[6];
		try {
			Log.d(TAG, "the checkInstitution... backis=" + resultStr);
			if (resultStr != null && resultStr.startsWith("\ufeff")) {
				resultStr = resultStr.substring(1);
			}
			JSONObject jsonObject = new JSONObject(resultStr);
			String returnCode = jsonObject.getString("code");
			dataString[0] = returnCode;
			dataString[1] = jsonObject.getString("msg");
			if (jsonObject.has("povname")) {
				dataString[2] = jsonObject.getString("povname");
			}
			if (jsonObject.has("phone")) {
				dataString[3] = jsonObject.getString("phone");
			}
			if (jsonObject.has("servtime")) {
				dataString[4] = jsonObject.getString("servtime");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Any parse failure, including an empty reply from HttpAccess, reports code "1" with a
			// fixed message.
			dataString[0] = "1";
			dataString[1] = "服务出错";
		}
		return dataString;
	}

	/**
	 * 检查是否有新消息
	 * 
	 * @param cID
	 * @param mID 当前消息 ID
	 * @return 新的 mID，没有更新的消息时返回 null
	 */
	public static String checkInfo(String cID, String mID) {
		Map<String, String> registMap = new HashMap<String, String>();
		// Both ids are appended as they are, without the encoding that checkInstitution applies.
		String resultStr = HttpAccess.getResponse(URL_CHECK_INFO + cID
				+ "&m_id=" + mID, registMap, "post");
		String nmID = null;
		if (resultStr != null && resultStr.startsWith("\ufeff")) {
			resultStr = resultStr.substring(1);
		}
		// An empty reply, which is what HttpAccess returns on failure, leaves nmID null, meaning
		// no new message.
		if (resultStr != null && resultStr.length() >= 1) {
			nmID = resultStr;
			try {
				// The comparison is numeric. With mID "9", a reply of "12" is returned, while "9"
				// or "5" gives null. A reply with surrounding whitespace, or a non-numeric mID,
				// throws and also yields null.
				if(Integer.parseInt(nmID)<=Integer.parseInt(mID)){
					nmID=null;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				nmID = null;
			}
		}
		return nmID;
	}
}
