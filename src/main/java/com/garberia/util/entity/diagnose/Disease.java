/*
 * Serializable holder for one disease record of the self-diagnosis data: descriptive texts, int
 * flags and dates, each with plain accessors that store and return values unchanged. It does not
 * override equals, unlike ChiefComplaint, so two Disease objects are equal only when they are the
 * same object.
 */
package com.garberia.util.entity.diagnose;

import java.io.Serializable;

/**
 * A disease of the self-diagnosis database.
 */
public class Disease implements Serializable {
	private int _id;
	private String name;
	/**
	 * keyword is one string; nothing here splits it into separate words.
	 */
	private String keyword;
	/**
	 * department is a plain string; nothing here ties it to DepartmentSub.
	 */
	private String department;
	private String description;
	/**
	 * symptom holds text; no code here links it to ChiefComplaint objects.
	 */
	private String symptom;
	private String pathogeny;
	private String examination;
	private String differentiation;
	private String treatment;
	private String prophylaxis;
	private String complication;
	/**
	 * The flags are ints, not booleans, and no setter limits them to 0 or 1.
	 */
	private int isAdult;
	private int isPeds;
	private int isCommon;
	private int matching_number;
	/**
	 * Created and updated dates are text stored as given; comparing them as strings orders them by
	 * date only when every value uses the same fixed-width format.
	 */
	private String createdDate;
	private String updatedDate;

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSymptom() {
		return symptom;
	}

	public void setSymptom(String symptom) {
		this.symptom = symptom;
	}

	public String getPathogeny() {
		return pathogeny;
	}

	public void setPathogeny(String pathogeny) {
		this.pathogeny = pathogeny;
	}

	public String getExamination() {
		return examination;
	}

	public void setExamination(String examination) {
		this.examination = examination;
	}

	public String getDifferentiation() {
		return differentiation;
	}

	public void setDifferentiation(String differentiation) {
		this.differentiation = differentiation;
	}

	public String getTreatment() {
		return treatment;
	}

	public void setTreatment(String treatment) {
		this.treatment = treatment;
	}

	public String getProphylaxis() {
		return prophylaxis;
	}

	public void setProphylaxis(String prophylaxis) {
		this.prophylaxis = prophylaxis;
	}

	public String getComplication() {
		return complication;
	}

	public void setComplication(String complication) {
		this.complication = complication;
	}

	public int getIsAdult() {
		return isAdult;
	}

	public void setIsAdult(int isAdult) {
		this.isAdult = isAdult;
	}

	public int getIsPeds() {
		return isPeds;
	}

	public void setIsPeds(int isPeds) {
		this.isPeds = isPeds;
	}

	public int getIsCommon() {
		return isCommon;
	}

	public void setIsCommon(int isCommon) {
		this.isCommon = isCommon;
	}

	public void setMatching_number(int matching_number) {
		this.matching_number = matching_number;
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
