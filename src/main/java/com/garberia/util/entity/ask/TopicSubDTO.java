/*
 * Holds a sub-topic's id, name and parent topic id; the no-argument constructor leaves both ids at
 * 0 and the name null.
 */
package com.garberia.util.entity.ask;

import java.io.Serializable;

/**
 * A sub-topic of a question topic.
 */
public class TopicSubDTO implements Serializable {
	private int id;
	private int parentId;
	private String name;

	public TopicSubDTO() {
	}

	/**
	 * The argument order is id, name, parentId, so the name sits between the two ints.
	 */
	public TopicSubDTO(int id, String name, int parentId) {
		this.id = id;
		this.name = name;
		this.parentId = parentId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
