package com.garberia.util.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks an 18-character resident identity card number: 17 digits and a check character
 * (digit or X), a real birth date in characters 7 to 14, and the check character of the
 * weighted sum.
 */
public final class IdCardValidator {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CHARS = "10X98765432";

	/** "" when the number is valid, otherwise the reason. */
	public String validate(String number) throws ParseException {
		if (number == null || !number.matches("\\d{17}[0-9Xx]")) {
			return "身份证号码应为18位，前17位为数字";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		String birth = number.substring(6, 14);
		Date birthday = format.parse(birth);
		if (!format.format(birthday).equals(birth) || birthday.after(new Date())) {
			return "身份证号码中的出生日期无效";
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (number.charAt(i) - '0') * WEIGHTS[i];
		}
		if (Character.toUpperCase(number.charAt(17)) != CHECK_CHARS.charAt(sum % 11)) {
			return "身份证号码校验位错误";
		}
		return "";
	}
}
