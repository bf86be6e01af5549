/*
 * Holds one patient card record (card id, type, number, validity flag, hospital, family member and
 * real name) as a plain bean. Each private field is read and written only through its getter and
 * setter pair, with no validation, and toString renders every field in declaration order.
 */
package com.garberia.util.entity.registration;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field stops older serialized copies from being read
 * back.
 */
public class Card implements Serializable {
	private int cardId;
	private int cardType;
	// 身份证/就诊卡/社保卡卡号
	private String cardNnumber;
	private int validFlag;
	// 医院 id
	private String hospitalID;
	// 卫生院名称
	private String hospitalName;
	private int familyId;
	private String realName;
	public int getCardId() {
		return cardId;
	}
	public String getCardNnumber() {
		return cardNnumber;
	}
	public int getCardType() {
		return cardType;
	}
	public int getFamilyId() {
		return familyId;
	}
	public String getHospitalID() {
		return hospitalID;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public String getRealName() {
		return realName;
	}
	public int getValidFlag() {
		return validFlag;
	}
	public void setCardId(int cardId) {
		this.cardId = cardId;
	}
	public void setCardNnumber(String cardNnumber) {
		this.cardNnumber = cardNnumber;
	}
	public void setCardType(int cardType) {
		this.cardType = cardType;
	}
	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}
	public void setHospitalID(String hospitalID) {
		this.hospitalID = hospitalID;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setValidFlag(int validFlag) {
		this.validFlag = validFlag;
	}
	@Override
	public String toString() {
		return "Card [cardId=" + cardId + ", cardType=" + cardType
				+ ", cardNnumber=" + cardNnumber + ", validFlag=" + validFlag
				+ ", hospitalID=" + hospitalID + ", hospitalName="
				+ hospitalName + ", familyId=" + familyId + ", realName="
				+ realName + "]";
	}
}
