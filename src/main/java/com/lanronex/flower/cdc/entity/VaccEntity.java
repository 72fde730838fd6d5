/*
 * Mutable record for one vaccine entry, filled through its setters. AccessWebService.afterRegist
 * builds one per element of the server's data array and copies most fields from JSON keys of the
 * same name. It then sets v_yn and remind_time from its own rule. Apart from id and v_days, every
 * field is a String, including the numeric-looking v_min, v_max, v_cnt and v_sum. With no
 * constructor declared, a new instance has null strings and zero ints until a setter runs.
 */
package com.lanronex.flower.cdc.entity;

public class VaccEntity {
	/**
	 * afterRegist never sets this field, so entries built there keep id 0.
	 */
	int id;
	String v_id;
	String v_type;
	String v_name;
	String v_must;
	String v_age;
	/**
	 * afterRegist stores "2" when the server sends "0" and the name does not contain 狂犬. It keeps
	 * "1" when the server sends "1" and writes "1" for every other case.
	 */
	String v_yn;
	String v_image;
	String v_p_name;
	String v_e_name;
	String v_composition;
	String v_to_prevent;
	String v_taboo;
	String v_immunization;
	String v_administered;
	String v_desc;
	/**
	 * Filled only for entries that afterRegist marks "2", using text from
	 * CDCDateUtil.getStandradDate. It stays null for the others.
	 */
	String remind_time;
	/**
	 * Kept as text. afterRegist parses it with Integer.parseInt as a day offset and uses 1 when
	 * the text is not a plain integer, for example "" or "30.5".
	 */
	String v_min;
	String v_max;
	String v_cnt;
	String v_sum;
	/**
	 * Unlike the other fields, this one is read with JSONObject.getInt. A missing or non-numeric
	 * v_days therefore throws, and the whole list in afterRegist is abandoned.
	 */
	int v_days;
	String v_tomorrow;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getV_id() {
		return v_id;
	}

	public void setV_id(String v_id) {
		this.v_id = v_id;
	}

	public String getV_type() {
		return v_type;
	}

	public void setV_type(String v_type) {
		this.v_type = v_type;
	}

	public String getV_name() {
		return v_name;
	}

	public void setV_name(String v_name) {
		this.v_name = v_name;
	}

	public String getV_must() {
		return v_must;
	}

	public void setV_must(String v_must) {
		this.v_must = v_must;
	}

	public String getV_age() {
		return v_age;
	}

	public void setV_age(String v_age) {
		this.v_age = v_age;
	}

	public String getV_yn() {
		return v_yn;
	}

	public void setV_yn(String v_yn) {
		this.v_yn = v_yn;
	}

	public String getV_image() {
		return v_image;
	}

	public void setV_image(String v_image) {
		this.v_image = v_image;
	}

	public String getV_p_name() {
		return v_p_name;
	}

	public void setV_p_name(String v_p_name) {
		this.v_p_name = v_p_name;
	}

	public String getV_e_name() {
		return v_e_name;
	}

	public void setV_e_name(String v_e_name) {
		this.v_e_name = v_e_name;
	}

	public String getV_composition() {
		return v_composition;
	}

	public void setV_composition(String v_composition) {
		this.v_composition = v_composition;
	}

	public String getV_to_prevent() {
		return v_to_prevent;
	}

	public void setV_to_prevent(String v_to_prevent) {
		this.v_to_prevent = v_to_prevent;
	}

	public String getV_taboo() {
		return v_taboo;
	}

	public void setV_taboo(String v_taboo) {
		this.v_taboo = v_taboo;
	}

	public String getV_immunization() {
		return v_immunization;
	}

	public void setV_immunization(String v_immunization) {
		this.v_immunization = v_immunization;
	}

	public String getV_administered() {
		return v_administered;
	}

	public void setV_administered(String v_administered) {
		this.v_administered = v_administered;
	}

	public String getV_desc() {
		return v_desc;
	}

	public void setV_desc(String v_desc) {
		this.v_desc = v_desc;
	}

	public String getRemind_time() {
		return remind_time;
	}

	public void setRemind_time(String remind_time) {
		this.remind_time = remind_time;
	}

	public String getV_min() {
		return v_min;
	}

	public void setV_min(String v_min) {
		this.v_min = v_min;
	}

	public String getV_max() {
		return v_max;
	}

	public void setV_max(String v_max) {
		this.v_max = v_max;
	}

	public String getV_cnt() {
		return v_cnt;
	}

	public void setV_cnt(String v_cnt) {
		this.v_cnt = v_cnt;
	}

	public String getV_sum() {
		return v_sum;
	}

	public void setV_sum(String v_sum) {
		this.v_sum = v_sum;
	}

	public int getV_days() {
		return v_days;
	}

	public void setV_days(int v_days) {
		this.v_days = v_days;
	}

	public String getV_tomorrow() {
		return v_tomorrow;
	}

	public void setV_tomorrow(String v_tomorrow) {
		this.v_tomorrow = v_tomorrow;
	}

}
