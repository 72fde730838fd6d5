/*
 * Plain mutable record of one measurement: an int id, strings chlidid, age and ts, and height and
 * weight as doubles, unlike the text sizes BabyEntity keeps. Fields are package-private, so
 * same-package code can bypass the accessors.
 */
package com.lanronex.flower.cdc.entity;

public class BabyHWEntity {
	int id;
	String chlidid;
	String age;
	double height;
	double weight;
	String ts;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setChlidid(String chlidid) {
		this.chlidid = chlidid;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

}
