/*
 * Carries one hospital's profile: a numeric and a string identifier, level, texts, image links,
 * contact data and two java.sql.Date timestamps. It is a plain bean whose capitalised fields are
 * set and read only through setters and getters, and toString prints all of them.
 */
package com.garberia.util.entity.registration;

import java.io.Serializable;
import java.sql.Date;

//医院实体类
public class Hospital implements Serializable {
	// 头像url地址
	private String hosAvatar;
	// 头像ID
	private int hosAvatarId;
	// 医院ID
	private int ID;
	// 级别
	private int Level;
	// 介绍
	private String Introduction;
	// 网站
	private String Website;
	// 手机图标
	private String LogoURL;
	// PC 端图片幻灯片
	private String PictureURL;
	// 网点创建时间
	private Date CreatedDate;
	// 最后一次更改时间
	private Date UpdatedDate;
	// 医院名称
	private String HospitalName;
	// 地址
	private String Address;
	// 医院ID
	private String HospitalId;
	// 联系电话
	private String Telephone;
	public String getAddress() {
		return Address;
	}
	public Date getCreatedDate() {
		return CreatedDate;
	}
	public String getHosAvatar() {
		return hosAvatar;
	}
	public int getHosAvatarId() {
		return hosAvatarId;
	}
	public String getHospitalId() {
		return HospitalId;
	}
	public String getHospitalName() {
		return HospitalName;
	}
	public int getID() {
		return ID;
	}
	public String getIntroduction() {
		return Introduction;
	}
	public int getLevel() {
		return Level;
	}
	public String getLogoURL() {
		return LogoURL;
	}
	public String getPictureURL() {
		return PictureURL;
	}
	public String getTelephone() {
		return Telephone;
	}
	public Date getUpdatedDate() {
		return UpdatedDate;
	}
	public String getWebsite() {
		return Website;
	}
	/**
	 * The setters assign without this because Java is case-sensitive: parameter address does not
	 * shadow field Address, so Address = address writes the field.
	 */
	public void setAddress(String address) {
		Address = address;
	}
	public void setCreatedDate(Date createdDate) {
		CreatedDate = createdDate;
	}
	public void setHosAvatar(String hosAvatar) {
		this.hosAvatar = hosAvatar;
	}
	public void setHosAvatarId(int hosAvatarId) {
		this.hosAvatarId = hosAvatarId;
	}
	public void setHospitalId(String hospitalId) {
		HospitalId = hospitalId;
	}
	public void setHospitalName(String hospitalName) {
		HospitalName = hospitalName;
	}
	public void setID(int id) {
		ID = id;
	}
	public void setIntroduction(String introduction) {
		Introduction = introduction;
	}
	public void setLevel(int level) {
		Level = level;
	}
	public void setLogoURL(String logoURL) {
		LogoURL = logoURL;
	}
	public void setPictureURL(String pictureURL) {
		PictureURL = pictureURL;
	}
	public void setTelephone(String telephone) {
		Telephone = telephone;
	}
	public void setUpdatedDate(Date updatedDate) {
		UpdatedDate = updatedDate;
	}
	public void setWebsite(String website) {
		Website = website;
	}
	@Override
	public String toString() {
		// Prints fields in declaration order; a null String or Date appears as the text null.
		return "Hospital [hosAvatar=" + hosAvatar + ", hosAvatarId="
				+ hosAvatarId + ", ID=" + ID + ", Level=" + Level
				+ ", Introduction=" + Introduction + ", Website=" + Website
				+ ", LogoURL=" + LogoURL + ", PictureURL=" + PictureURL
				+ ", CreatedDate=" + CreatedDate + ", UpdatedDate="
				+ UpdatedDate + ", HospitalName=" + HospitalName + ", Address="
				+ Address + ", HospitalId=" + HospitalId + ", Telephone="
				+ Telephone + "]";
	}
}
