/*
 * Mutable holder of nine string fields for one registered child and its user, each with a plain
 * getter and setter; the fields are package-private, so same-package code can also reach them
 * directly. Tests fill name, sex, birthday, height, weight, c_cust and u_phone before registering,
 * then read u_id and c_id back once registration succeeds.
 */
package com.lanronex.flower.cdc.entity;

public class BabyEntity {
	String u_id;
	String c_id;
	String c_name;
	String c_sex;
	/**
	 * Tests pass yyyyMMdd text here, and height and weight as text such as "50" and "3.5".
	 */
	String c_birthday;
	String c_height;
	String c_weight;
	String u_phone;
	String c_cust;

	public String getU_id() {
		return u_id;
	}

	public void setU_id(String u_id) {
		this.u_id = u_id;
	}

	public String getC_id() {
		return c_id;
	}

	public void setC_id(String c_id) {
		this.c_id = c_id;
	}

	public String getC_name() {
		return c_name;
	}

	public void setC_name(String c_name) {
		this.c_name = c_name;
	}

	public String getC_sex() {
		return c_sex;
	}

	public void setC_sex(String c_sex) {
		this.c_sex = c_sex;
	}

	public String getC_birthday() {
		return c_birthday;
	}

	public void setC_birthday(String c_birthday) {
		this.c_birthday = c_birthday;
	}

	public String getC_height() {
		return c_height;
	}

	public void setC_height(String c_height) {
		this.c_height = c_height;
	}

	public String getC_weight() {
		return c_weight;
	}

	public void setC_weight(String c_weight) {
		this.c_weight = c_weight;
	}

	public String getU_phone() {
		return u_phone;
	}

	public void setU_phone(String u_phone) {
		this.u_phone = u_phone;
	}

	public String getC_cust() {
		return c_cust;
	}

	public void setC_cust(String c_cust) {
		this.c_cust = c_cust;
	}

}
