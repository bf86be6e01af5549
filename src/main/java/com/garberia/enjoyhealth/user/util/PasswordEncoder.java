/*
 * Hashes a password as the MD5 of its UTF-8 bytes, written as 32 lowercase hex digits. The
 * constructor does nothing, and encode is static.
 */
package com.garberia.enjoyhealth.user.util;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码编码：UTF-8 字节的 MD5，32 位小写十六进制（Login 接口收到的密码）
 */
public final class PasswordEncoder {
	public PasswordEncoder(Activity activity) {
	}

	public static String encode(String password) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
