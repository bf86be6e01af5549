/*
 * Holds a member's id, display texts and card list with plain accessors; it does not implement
 * Serializable.
 */
package com.garberia.util.entity.registration;

import java.util.List;

/**
 * A family member with the cards registered for appointments.
 */
public class Patient {
	private int id;
	private String avatar;
	private String name;
	private String realName;
	/**
	 * null until setCardList is called, and both accessors pass the list itself, so edits made
	 * through one reference show in the patient.
	 */
	private List<Card> cardList;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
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

	public List<Card> getCardList() {
		return cardList;
	}

	public void setCardList(List<Card> cardList) {
		this.cardList = cardList;
	}
}
