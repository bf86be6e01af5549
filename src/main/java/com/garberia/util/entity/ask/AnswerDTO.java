/*
 * Carries one answer between the code that fills it and the code that shows it; fields are private
 * with plain getters and setters, and no method checks or derives anything.
 */
package com.garberia.util.entity.ask;

import java.io.Serializable;

/**
 * An answer to a question (server "answers" items).
 */
public class AnswerDTO implements Serializable {
	/**
	 * Int fields read 0 until set, so an unset id cannot be told apart from an id of 0.
	 */
	private int id;
	private int user_id;
	private String content;
	private String username;
	private String nickname;
	/**
	 * Dates are kept as the text given; nothing here parses them.
	 */
	private String created_date;
	private String updated_date;
	/**
	 * Both flags default to false, so an answer that never gets them reads as neither best nor
	 * recommended.
	 */
	private boolean is_best;
	private boolean is_recommend;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getCreated_date() {
		return created_date;
	}

	public void setCreated_date(String created_date) {
		this.created_date = created_date;
	}

	public String getUpdated_date() {
		return updated_date;
	}

	public void setUpdated_date(String updated_date) {
		this.updated_date = updated_date;
	}

	public boolean isIs_best() {
		return is_best;
	}

	public void setIs_best(boolean is_best) {
		this.is_best = is_best;
	}

	public boolean isIs_recommend() {
		return is_recommend;
	}

	public void setIs_recommend(boolean is_recommend) {
		this.is_recommend = is_recommend;
	}
}
