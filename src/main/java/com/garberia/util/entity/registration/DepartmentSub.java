/*
 * Serializable holder of a clinic's string id, name and tel; ids are strings, so compare them with
 * equals, not ==.
 */
package com.garberia.util.entity.registration;

import java.io.Serializable;

/**
 * A clinic of a hospital department.
 */
public class DepartmentSub implements Serializable {
	private String id;
	private String name;
	private String tel;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}
}
