/*
 * Plain serializable holder for one question and its author, with getters and setters that store
 * and return values unchanged.
 */
package com.garberia.util.entity.ask;

import java.io.Serializable;

/**
 * A question of the ask area (server "questions" items; member is the favourite row id).
 */
public class QuestionDTO implements Serializable {
	private int id;
	private int user_id;
	/**
	 * Reads 0 when never set, the same as an explicit 0.
	 */
	private int member;
	/**
	 * title and content are separate strings, and nothing here joins or trims them.
	 */
	private String title;
	private String content;
	/**
	 * The answer is a single string here, not a list of AnswerDTO objects.
	 */
	private String answer;
	private String username;
	private String nickname;
	/**
	 * Both dates are text stored as given; no method parses or compares them.
	 */
	private String created_date;
	private String updated_date;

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

	public int getMember() {
		return member;
	}

	public void setMember(int member) {
		this.member = member;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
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
}
