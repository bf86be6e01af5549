/*
 * Serializable holder for one family member's profile: identity ints, display and contact texts,
 * birthday, gender, body measures and record dates. All methods are plain accessors with no
 * checks, so values such as birthday and gender are kept exactly as given.
 */
package com.garberia.util.entity.user;

import java.io.Serializable;

/**
 * One family member of the logged-in account (table Family of MX_Family.db).
 * birthday is "yyyy-MM-dd"; gender 1 is male.
 */
public class Family implements Serializable {
	/**
	 * id, familyId and memberId are three independent ints; nothing here derives one from another.
	 */
	private int id;
	private int familyId;
	private int memberId;
	private String name;
	private String realName;
	private String avatar;
	private String phone;
	private String birthday;
	/**
	 * An unset gender reads 0, which differs from the male value 1.
	 */
	private int gender;
	/**
	 * Height, waistline and hipline are ints and keep only whole numbers; a value such as 170.6
	 * must be rounded by the caller before it is set.
	 */
	private int height;
	/**
	 * weight alone is a float, so a value such as 62.5 keeps its fraction.
	 */
	private float weight;
	private int waistline;
	private int hipline;
	/**
	 * Stored as given; nothing here computes it from the name.
	 */
	private String sortLetters;
	private String createdDate;
	private String updatedDate;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getFamilyId() {
		return familyId;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public int getWaistline() {
		return waistline;
	}

	public void setWaistline(int waistline) {
		this.waistline = waistline;
	}

	public int getHipline() {
		return hipline;
	}

	public void setHipline(int hipline) {
		this.hipline = hipline;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}
}
