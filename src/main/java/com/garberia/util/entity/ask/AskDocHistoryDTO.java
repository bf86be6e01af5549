/*
 * Holds one question-and-reply record in three groups of fields: the asker's side (ask_*), the
 * doctor's reply (doc_*) and the doctor's profile (doctor_*). Each method stores or returns a
 * value as given, with no check or conversion. All fields are ints, strings or a string array, so
 * the whole record can go through Java serialization.
 */
package com.garberia.util.entity.ask;

import java.io.Serializable;

/**
 * A question asked to a doctor, with the doctor's reply.
 */
public class AskDocHistoryDTO implements Serializable {
	private int id;
	/**
	 * familyId is an int apart from id; the two are set independently and nothing here links them.
	 */
	private int familyId;
	private String ask_username;
	private String ask_title;
	/**
	 * Times are strings kept exactly as given, so ordering records by them depends on their text
	 * format.
	 */
	private String ask_date_time;
	private String ask_reply;
	private String ask_avatar;
	private String description;
	private String doc_name;
	private String doc_time;
	private String doc_avatar;
	/**
	 * The reply text lives in doc_content, apart from ask_reply; the class keeps both and does not
	 * relate them.
	 */
	private String doc_content;
	private String doctor_title;
	private String doctor_department;
	private String doctor_hospital;
	private String doctor_introduction;
	private String customer_id_in_provider;
	/**
	 * Held as a string, not a boolean, so any text can be stored and callers compare the text
	 * itself.
	 */
	private String is_read;
	/**
	 * setAttachmentstring stores the given array and getAttachmentstring returns that same array,
	 * so element changes through either reference show in this record; a null array stays null.
	 */
	private String[] attachmentstring;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getFamilyId() {
		return familyId;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public String getAsk_username() {
		return ask_username;
	}

	public void setAsk_username(String ask_username) {
		this.ask_username = ask_username;
	}

	public String getAsk_title() {
		return ask_title;
	}

	public void setAsk_title(String ask_title) {
		this.ask_title = ask_title;
	}

	public String getAsk_date_time() {
		return ask_date_time;
	}

	public void setAsk_date_time(String ask_date_time) {
		this.ask_date_time = ask_date_time;
	}

	public String getAsk_reply() {
		return ask_reply;
	}

	public void setAsk_reply(String ask_reply) {
		this.ask_reply = ask_reply;
	}

	public String getAsk_avatar() {
		return ask_avatar;
	}

	public void setAsk_avatar(String ask_avatar) {
		this.ask_avatar = ask_avatar;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDoc_name() {
		return doc_name;
	}

	public void setDoc_name(String doc_name) {
		this.doc_name = doc_name;
	}

	public String getDoc_time() {
		return doc_time;
	}

	public void setDoc_time(String doc_time) {
		this.doc_time = doc_time;
	}

	public String getDoc_avatar() {
		return doc_avatar;
	}

	public void setDoc_avatar(String doc_avatar) {
		this.doc_avatar = doc_avatar;
	}

	public String getDoc_content() {
		return doc_content;
	}

	public void setDoc_content(String doc_content) {
		this.doc_content = doc_content;
	}

	public String getDoctor_title() {
		return doctor_title;
	}

	public void setDoctor_title(String doctor_title) {
		this.doctor_title = doctor_title;
	}

	public String getDoctor_department() {
		return doctor_department;
	}

	public void setDoctor_department(String doctor_department) {
		this.doctor_department = doctor_department;
	}

	public void setDoctor_hospital(String doctor_hospital) {
		this.doctor_hospital = doctor_hospital;
	}

	public String getDoctor_introduction() {
		return doctor_introduction;
	}

	public void setDoctor_introduction(String doctor_introduction) {
		this.doctor_introduction = doctor_introduction;
	}

	public void setCustomer_id_in_provider(String customer_id_in_provider) {
		this.customer_id_in_provider = customer_id_in_provider;
	}

	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}

	public String[] getAttachmentstring() {
		return attachmentstring;
	}

	public void setAttachmentstring(String[] attachmentstring) {
		this.attachmentstring = attachmentstring;
	}
}
