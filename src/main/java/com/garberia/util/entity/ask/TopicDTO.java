/*
 * Holds a topic's fields and a list of its sub-topics, with accessors and no other logic.
 */
package com.garberia.util.entity.ask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A question topic with its sub-topics (TopicSubDTO).
 */
public class TopicDTO implements Serializable {
	private int id;
	private String name;
	private String img;
	private String createdDate;
	private String updatedDate;
	/**
	 * Starts as an empty untyped list, so getSub returns a list ready for add until setSub
	 * replaces it, possibly with null.
	 */
	private List sub = new ArrayList();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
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

	public List getSub() {
		return sub;
	}

	/**
	 * Stores the given list itself, not a copy.
	 */
	public void setSub(List sub) {
		this.sub = sub;
	}
}
