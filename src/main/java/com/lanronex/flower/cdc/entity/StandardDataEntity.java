/*
 * Mutable holder for one row of reference values: an integer id, an age label kept as text, a
 * numeric min_age/max_age range and fourteen doubles that come in h/w pairs for the d3, d2, d1,
 * original, u1, u2 and u3 levels. Values enter through the all-arguments constructor or the
 * setters and leave through the getters. None of these methods check or convert anything.
 */
package com.lanronex.flower.cdc.entity;

public class StandardDataEntity {
	/**
	 * Fields have package access, so any class in this package can read or write them directly and
	 * bypass the accessors.
	 */
	int id;
	/**
	 * The age text is stored separately from the numeric range, and nothing here keeps the two
	 * consistent or enforces min_age <= max_age.
	 */
	String age;
	double min_age;
	double max_age;
	/**
	 * Every pair shares a prefix and differs only in its final h or w, so a maintainer adding a
	 * level must add both fields, both accessor pairs and both constructor parameters.
	 */
	double d3sdh;
	double d3sdw;
	double d2sdh;
	double d2sdw;
	double d1sdh;
	double d1sdw;
	double originalh;
	double originalw;
	double u1sdh;
	double u1sdw;
	double u2sdh;
	double u2sdw;
	double u3sdh;
	double u3sdw;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public double getMin_age() {
		return min_age;
	}

	public void setMin_age(double min_age) {
		this.min_age = min_age;
	}

	public double getMax_age() {
		return max_age;
	}

	public void setMax_age(double max_age) {
		this.max_age = max_age;
	}

	public double getD3sdh() {
		return d3sdh;
	}

	public void setD3sdh(double d3sdh) {
		this.d3sdh = d3sdh;
	}

	public double getD3sdw() {
		return d3sdw;
	}

	public void setD3sdw(double d3sdw) {
		this.d3sdw = d3sdw;
	}

	public double getD2sdh() {
		return d2sdh;
	}

	public void setD2sdh(double d2sdh) {
		this.d2sdh = d2sdh;
	}

	public double getD2sdw() {
		return d2sdw;
	}

	public void setD2sdw(double d2sdw) {
		this.d2sdw = d2sdw;
	}

	public double getD1sdh() {
		return d1sdh;
	}

	public void setD1sdh(double d1sdh) {
		this.d1sdh = d1sdh;
	}

	public double getD1sdw() {
		return d1sdw;
	}

	public void setD1sdw(double d1sdw) {
		this.d1sdw = d1sdw;
	}

	public double getOriginalh() {
		return originalh;
	}

	public void setOriginalh(double originalh) {
		this.originalh = originalh;
	}

	public double getOriginalw() {
		return originalw;
	}

	public void setOriginalw(double originalw) {
		this.originalw = originalw;
	}

	public double getU1sdh() {
		return u1sdh;
	}

	public void setU1sdh(double u1sdh) {
		this.u1sdh = u1sdh;
	}

	public double getU1sdw() {
		return u1sdw;
	}

	public void setU1sdw(double u1sdw) {
		this.u1sdw = u1sdw;
	}

	public double getU2sdh() {
		return u2sdh;
	}

	public void setU2sdh(double u2sdh) {
		this.u2sdh = u2sdh;
	}

	public double getU2sdw() {
		return u2sdw;
	}

	public void setU2sdw(double u2sdw) {
		this.u2sdw = u2sdw;
	}

	public double getU3sdh() {
		return u3sdh;
	}

	public void setU3sdh(double u3sdh) {
		this.u3sdh = u3sdh;
	}

	public double getU3sdw() {
		return u3sdw;
	}

	public void setU3sdw(double u3sdw) {
		this.u3sdw = u3sdw;
	}

	/**
	 * Because a constructor is declared, Java provides no no-argument constructor, so every
	 * instance needs all 18 values. Sixteen of them are doubles in a fixed order, so passing a w
	 * value in an h slot still compiles and is stored without complaint.
	 */
	public StandardDataEntity(int id, String age, double min_age,
			double max_age, double d3sdh, double d3sdw, double d2sdh,
			double d2sdw, double d1sdh, double d1sdw, double originalh,
			double originalw, double u1sdh, double u1sdw, double u2sdh,
			double u2sdw, double u3sdh, double u3sdw) {
		// Calls Object's constructor, exactly as an implicit call would.
		super();
		this.id = id;
		this.age = age;
		this.min_age = min_age;
		this.max_age = max_age;
		this.d3sdh = d3sdh;
		this.d3sdw = d3sdw;
		this.d2sdh = d2sdh;
		this.d2sdw = d2sdw;
		this.d1sdh = d1sdh;
		this.d1sdw = d1sdw;
		this.originalh = originalh;
		this.originalw = originalw;
		this.u1sdh = u1sdh;
		this.u1sdw = u1sdw;
		this.u2sdh = u2sdh;
		this.u2sdw = u2sdw;
		this.u3sdh = u3sdh;
		this.u3sdw = u3sdw;
	}

}
