/*
 * Serializable holder for a body area's id, name, colour text, nearby text and front/back ints,
 * with no logic beyond storing values.
 */
package com.garberia.util.entity.diagnose;

import java.io.Serializable;

/**
 * A body area of the self-diagnosis body model.
 */
public class BodyArea implements Serializable {
	private int ba_id;
	private String ba_Name;
	/**
	 * The colour stays a string; nothing here parses or checks it.
	 */
	private String hexColor;
	private String nearby;
	/**
	 * isFront and isBack are separate ints, so an area can be marked for both sides or for
	 * neither.
	 */
	private int isFront;
	private int isBack;

	public int getBa_id() {
		return ba_id;
	}

	public void setBa_id(int ba_id) {
		this.ba_id = ba_id;
	}

	public String getBa_Name() {
		return ba_Name;
	}

	public void setBa_Name(String ba_Name) {
		this.ba_Name = ba_Name;
	}

	public String getHexColor() {
		return hexColor;
	}

	public void setHexColor(String hexColor) {
		this.hexColor = hexColor;
	}

	public String getNearby() {
		return nearby;
	}

	public void setNearby(String nearby) {
		this.nearby = nearby;
	}

	public void setIsFront(int isFront) {
		this.isFront = isFront;
	}

	public void setIsBack(int isBack) {
		this.isBack = isBack;
	}
}
