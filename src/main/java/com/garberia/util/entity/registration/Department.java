/*
 * Describes one department by id and name; departmentSub holds a nested list whose element type
 * the raw List leaves open, and every field changes only through its setter.
 */
package com.garberia.util.entity.registration;

import java.io.Serializable;
import java.util.List;

//科室实体类
public class Department implements Serializable {
	private String id;
	private String name;
	/**
	 * Raw List: nothing checks what is added, and a null list stays null and prints as null in
	 * toString.
	 */
	private List departmentSub;
	public List getDepartmentSub() {
		return departmentSub;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setDepartmentSub(List departmentSub) {
		this.departmentSub = departmentSub;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String toString() {
		return "Department [departmentSub=" + departmentSub + ", id=" + id
				+ ", name=" + name + "]";
	}
	
	
}
