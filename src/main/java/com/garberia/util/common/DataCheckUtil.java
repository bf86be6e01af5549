package com.garberia.util.common;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Checks of user input and of server replies.
 */
public final class DataCheckUtil {
	private static final Pattern SPECIAL = Pattern
			.compile("[`~@#$%^&*()+=|{}'\\[\\]<>/\\\\\"￥…（）—【】‘”“’]");
	private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

	/** True for null or blank text. */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	/** True when text holds a symbol character; sentence punctuation passes. */
	public static boolean containsIllegalChars(String text) {
		return text != null && SPECIAL.matcher(text).find();
	}

	public static boolean containsSpecialChar(String text) {
		return containsIllegalChars(text);
	}

	public static boolean containsSpecialChars(String text) {
		return containsIllegalChars(text);
	}

	public static boolean hasIllegalChar(String text) {
		return containsIllegalChars(text);
	}

	public static boolean containsIllegalCharacters(String text) {
		return containsIllegalChars(text);
	}

	/** 6 to 16 letters or digits. */
	public static boolean isValidPassword(String password) {
		return password != null && PASSWORD.matcher(password).matches();
	}

	public static boolean isPasswordValid(String password) {
		return isValidPassword(password);
	}

	public static boolean isPasswordInvalid(String password) {
		return !isValidPassword(password);
	}

	/** An 11-digit mainland mobile number. */
	public static boolean isPhoneNumber(String phone) {
		return phone != null && PHONE.matcher(phone.trim()).matches();
	}

	public static boolean isPhoneNumberValid(String phone) {
		return isPhoneNumber(phone);
	}

	/** True when the reply is missing, not JSON, or its err_code is not 0. */
	public static boolean hasError(String json) {
		try {
			return json == null || new JSONObject(json).getInt("err_code") != 0;
		} catch (Exception e) {
			return true;
		}
	}
}
