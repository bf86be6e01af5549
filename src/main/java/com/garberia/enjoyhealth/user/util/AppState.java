/*
 * Holds static session flags that clear() resets together, and reads avatar bitmaps from files in
 * ImageHelper.PHOTO_DIR. Every avatar getter funnels into loadAvatar, which yields null when there
 * is no name or no file. The list and array variants return one entry per input item, in the same
 * order, with null where there is no avatar, so callers can index avatars by row.
 */
package com.garberia.enjoyhealth.user.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.garberia.util.entity.ask.AskDocHistoryDTO;
import com.garberia.util.entity.registration.Patient;
import com.garberia.util.entity.user.Family;
import com.garberia.util.image.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 登录与同步状态标志，以及头像读取。头像是 ImageHelper.PHOTO_DIR 下以头像名命名的文件
 * (ImageDownloader 把下载的照片缓存在那里)。
 */
public final class AppState {
	/** 已登录（与存储的会员一致，登录时置位，注销时清除） */
	public static boolean loggedIn;
	/** 全量同步已取回家庭成员 */
	public static boolean familiesLoaded;
	/** 家庭成员列表已取回 */
	public static boolean loaded;
	/** 家庭成员有增删改 */
	public static boolean familyChanged;

	/** 注销时重置所有标志 */
	public static void clear() {
		loggedIn = false;
		familiesLoaded = false;
		loaded = false;
		familyChanged = false;
	}

	/** 读取本地头像文件，没有头像或文件不存在时返回 null；"null" 表示没有头像 */
	public static Bitmap loadAvatar(Context context, String avatar) {
		if (avatar == null || avatar.length() == 0 || avatar.equals("null"))
			return null;
		File file = new File(ImageHelper.PHOTO_DIR, avatar);
		// decodeFile also returns null for a file that cannot be decoded, so callers see null in
		// that case too.
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	public static Bitmap getFamilyAvatar(Context context, String avatar) {
		return loadAvatar(context, avatar);
	}

	public static Bitmap getAvatarBitmap(Context context, String avatar) {
		return loadAvatar(context, avatar);
	}

	/** 医生头像按其地址的最后一段缓存（ImageDownloader.loadPhotoFromUrl） */
	public static Bitmap getDoctorAvatar(Context context, String avatarUrl) {
		if (avatarUrl == null)
			return null;
		// For example, ".../img/a.jpg" looks up file "a.jpg". split drops trailing empty strings,
		// so a value made only of slashes gives an empty array and null.
		String[] parts = avatarUrl.split("/");
		return parts.length == 0 ? null : loadAvatar(context, parts[parts.length - 1]);
	}

	private static BitmapDrawable toDrawable(Context context, Bitmap bitmap) {
		// The context is needed only here, to build drawables with the app's resources.
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}

	/** 每个成员一个 Drawable（与列表同序），没有头像的为 null */
	public static List getAvatars(Context context, List families) {
		List avatars = new ArrayList();
		if (families != null)
			for (Object f : families)
				avatars.add(toDrawable(context, loadAvatar(context, ((Family) f).getAvatar())));
		return avatars;
	}

	/** 第 index 个成员的头像刚下载完成后重新读取头像表 */
	public static List loadAvatars(Context context, List families, int index) {
		// index is not used; the whole list is reread, so the result again has one entry per
		// member.
		return getAvatars(context, families);
	}

	/** 提问记录的提问人头像（与列表同序） */
	public static List loadAvatars(Context context, List docHistories) {
		List avatars = new ArrayList();
		if (docHistories != null)
			for (Object d : docHistories)
				avatars.add(toDrawable(context, loadAvatar(context, ((AskDocHistoryDTO) d).getAsk_avatar())));
		return avatars;
	}

	/** 第 position 条记录的头像下载完成后重新读取 */
	public static List reloadAvatars(Context context, List docHistories, int position) {
		// position is not used; every record's avatar is read again.
		return loadAvatars(context, docHistories);
	}

	/** 就诊人头像，数组长度等于就诊人数 */
	public static BitmapDrawable[] getPatientAvatars(Context context, List patients) {
		// A null list gives an empty array, not null.
		BitmapDrawable[] avatars = new BitmapDrawable[patients == null ? 0 : patients.size()];
		for (int i = 0; i < avatars.length; i++)
			avatars[i] = toDrawable(context, loadAvatar(context, ((Patient) patients.get(i)).getAvatar()));
		return avatars;
	}
}
