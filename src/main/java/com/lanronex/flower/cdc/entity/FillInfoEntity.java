/*
 * Mutable holder of six text answers about a child (name, gender, birth, height, weight,
 * institution), read and written through plain accessors or directly from the same package. The
 * test base class replaces the instance in Const.fie with a new empty one before each test, as a
 * process start would.
 */
package com.lanronex.flower.cdc.entity;

public class FillInfoEntity {
	String name;
	String gender;
	String birth;
	String height;
	String weight;
	String institution;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirth() {
		return birth;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getInstitution() {
		return institution;
	}

	public void setInstitution(String institution) {
		this.institution = institution;
	}

}
