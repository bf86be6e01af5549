/*
 * Holds one symptom's texts and flags, and bases identity on the pair of body area id and cc_id,
 * so equal symptoms collapse into one in sets and maps. Every other field, chiefComplaintId and
 * the name included, is ignored by equality.
 */
package com.garberia.util.entity.diagnose;

import java.io.Serializable;

/**
 * A symptom (chief complaint) of a body area. Two are equal when area and id are.
 */
public class ChiefComplaint implements Serializable {
	private int cc_id;
	private int chiefComplaintId;
	private int bodyAreaId;
	private String cc_Name;
	private String bodyAreaName;
	private String description;
	private String pathogeny;
	private String examination;
	private String differentiation;
	private String treatment;
	private int isMale;
	private int isFemale;
	private int isCommon;

	/**
	 * instanceof also rejects null, so equals(null) is false. Two objects with area 2 and cc_id 7
	 * are equal even when their names differ.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof ChiefComplaint && ((ChiefComplaint) o).bodyAreaId == bodyAreaId
				&& ((ChiefComplaint) o).cc_id == cc_id;
	}

	/**
	 * Uses the same two fields as equals, so equal objects get equal hashes: area 2 with cc_id 7
	 * gives 2*31+7 = 69. Different pairs can collide, such as (0, 31) and (1, 0), which both give
	 * 31; equals still tells them apart. Changing either field while the object is in a hash set,
	 * or is a map key, strands it there.
	 */
	@Override
	public int hashCode() {
		return bodyAreaId * 31 + cc_id;
	}

	public int getCc_id() {
		return cc_id;
	}

	public void setCc_id(int cc_id) {
		this.cc_id = cc_id;
	}

	public int getChiefComplaintId() {
		return chiefComplaintId;
	}

	public void setChiefComplaintId(int chiefComplaintId) {
		this.chiefComplaintId = chiefComplaintId;
	}

	public int getBodyAreaId() {
		return bodyAreaId;
	}

	public void setBodyAreaId(int bodyAreaId) {
		this.bodyAreaId = bodyAreaId;
	}

	public String getCc_Name() {
		return cc_Name;
	}

	public void setCc_Name(String cc_Name) {
		this.cc_Name = cc_Name;
	}

	public String getBodyAreaName() {
		return bodyAreaName;
	}

	public void setBodyAreaName(String bodyAreaName) {
		this.bodyAreaName = bodyAreaName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public void setIsMale(int isMale) {
		this.isMale = isMale;
	}

	public void setIsFemale(int isFemale) {
		this.isFemale = isFemale;
	}

	public int getIsCommon() {
		return isCommon;
	}

	public void setIsCommon(int isCommon) {
		this.isCommon = isCommon;
	}
}
