/*
 * Holds a doctor's string fields and work list with plain accessors; unlike most of the holders
 * beside it, it does not implement Serializable.
 */
package com.garberia.util.entity.registration;

import java.util.List;

/**
 * A doctor of a department with the work slots of the shown week.
 */
public class Doctor {
	private String id;
	private String name;
	private String gender;
	private String rank;
	/**
	 * null until setWorks is called; the getter hands back the stored list itself.
	 */
	private List<Work> works;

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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public List<Work> getWorks() {
		return works;
	}

	public void setWorks(List<Work> works) {
		this.works = works;
	}
}
