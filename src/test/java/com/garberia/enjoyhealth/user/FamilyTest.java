/*
 * Exercises the family-member screens end to end. Members are created on the server through the
 * base class, then reached by taps from home through settings, records or VIP into
 * FamilyMainActivity. The checks cover list order, the side index, filtering, choosing a member
 * for a calling screen, adding with a gallery avatar, editing, deleting and avatar download.
 * Results are read back three ways: from the list's wrapped adapter, from the server's
 * GetFamiliesByMemberId answer and from FamilyDaoImpl's local table. Saves and syncs are
 * asynchronous, so each check waits for its state rather than asserting at once.
 */
package com.garberia.enjoyhealth.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.AskDoctorActivity;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.setting.SettingMainActivity;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;
import com.garberia.enjoyhealth.vip.VIPMainActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.user.Family;
import com.garberia.util.image.ImageHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Family members. */
public class FamilyTest extends UserTestCase {

	/** Home → settings → my family (the manager's list), once its sync has posted back. */
	private FamilyMainActivity openFamily() throws InterruptedException {
		// The settings screen is reached by the home logo, and the family list by the settings row
		// with that id.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_logo).performClick();
		SettingMainActivity settings = next(home, SettingMainActivity.class);
		settings.findViewById(R.id.setting_linear_vip_date).performClick();
		FamilyMainActivity family = next(settings, FamilyMainActivity.class);
		backgroundDone();
		return family;
	}

	/** Member row i as the list shows it now (the list's first row is the pull-to-refresh header). */
	private static View row(ListView list, int i) {
		// The wrapped adapter leaves out the header, so i counts members from 0, while the
		// ListView's own positions start members at 1.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list);
	}

	/** The names the list shows, in order. */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		// The outer adapter's count includes the header, hence the minus one. With two members the
		// count is 3 and i runs over 0 and 1.
		for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
			names.add(((TextView) row(list, i).findViewById(R.id.username)).getText().toString());
		}
		return names;
	}

	@Test
	public void listSortedSearchedAndSynced() throws Exception {
		logIn("13812345678", "secret1");
		addMember("王五", "1980-01-01", "");
		addMember("张三", "1982-01-01", "");
		addMember("李四", "1984-01-01", "");
		addMember("123", "1986-01-01", "");
		FamilyMainActivity family = openFamily();
		ListView list = (ListView) family.findViewById(R.id.listView_familyList);
		// The order follows the names' initials: 李 L, 王 W, 张 Z, with the digit-led name after the
		// letters.
		assertEquals(List.of("李四", "王五", "张三", "123"), names(list)); // by initial, "#" last
		assertEquals(View.GONE, family.findViewById(R.id.emptyView).getVisibility());

		View sideBar = family.findViewById(R.id.sidrbar);
		// A touch at 25.5/27 of the bar's height falls in the middle of the 26th of 27 equal
		// slots. The selection landing on position 3 (header, 李四, 王五, 张三) shows that slot jumps to
		// 张三.
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, sideBar.getHeight() * 25.5f / 27, 0));
		assertEquals(3, list.getSelectedItemPosition());

		((EditText) family.findViewById(R.id.editText_filterbox)).setText("王");
		// Filtering applies asynchronously, so the test waits until a single row remains.
		waitFor(() -> names(list).size() == 1);
		assertEquals("王五", names(list).get(0));
	}

	@Test
	public void chooseMemberFromRecords() throws Exception {
		logIn("13812345678", "secret1");
		addMember("王五", "1980-01-01", "");
		// This member's birthday is three years before today. The records screen will refuse it as
		// a choice, while the two 1980s members remain eligible.
		addMember("小明", LocalDate.now().minusYears(3).toString(), "");
		int adultId = addMember("张三", "1982-01-01", "");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_01).performClick();
		RecordMainActivity records = next(home, RecordMainActivity.class);
		// the dashboard's own sync ends first (two syncs at once share UserDataLoader's fields)
		backgroundDone();
		records.findViewById(R.id.familyInfoArea).performClick();
		FamilyMainActivity family = next(records, FamilyMainActivity.class);
		ListView list = (ListView) family.findViewById(R.id.listView_familyList);
		// A count of 4 is the header plus three members, ordered 王五, 小明, 张三 by initial.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		assertEquals(List.of("王五", "小明", "张三"), names(list));
		shadowOf(list).populateItems();

		// Position 2 is 小明. Choosing the child opens a notice dialog instead of returning, and
		// dismissing it leaves the picker open.
		shadowOf(list).performItemClick(2);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals(family.getString(R.string.more_user_management_select_unsuitable_user),
				((TextView) notice.findViewById(R.id.dialog_message)).getText().toString());
		notice.findViewById(R.id.dialog_negative_button).performClick();
		assertFalse(family.isFinishing());

		// Position 3 is the adult 张三. Choosing it stores its family id as the current member and
		// closes the picker.
		shadowOf(list).performItemClick(3);
		assertEquals(adultId, AppSettings.getCurrentFamilyId(app));
		assertTrue(family.isFinishing());
	}

	@Test
	public void chosenMemberOpensPendingTarget() throws Exception {
		logIn("13812345678", "secret1");
		int familyId = addMember("王五", "1980-01-01", "");
		// Activating a card on the server grants VIP, which the VIP screen picks up as VIP type 1
		// before its consult entry is used.
		call("GetOneYearVIPPlanByCard", "cardNumber", "8866000012345678", "pinNumber", "246810");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_03).performClick();
		VIPMainActivity vip = next(home, VIPMainActivity.class);
		waitFor(() -> AppSettings.getVipType(app) == 1);
		vip.findViewById(R.id.vip_main_consultLayout).performClick();
		FamilyMainActivity family = next(vip, FamilyMainActivity.class);
		backgroundDone();
		ListView list = (ListView) family.findViewById(R.id.listView_familyList);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// With one member, position 1 is that member. Choosing it stores the member, then starts
		// the screen the picker was opened for (AskDoctorActivity) and closes.
		shadowOf(list).performItemClick(1);
		assertEquals(familyId, AppSettings.getCurrentFamilyId(app));
		assertEquals(AskDoctorActivity.class.getName(),
				shadowOf(family).getNextStartedActivity().getComponent().getClassName());
		assertTrue(family.isFinishing());
	}

	/** The family members the stand-in holds for the stored member. */
	private JSONArray serverFamilies() throws Exception {
		// Reads the server's current family list for the logged-in member, to compare saves
		// against what the screens sent.
		return call("GetFamiliesByMemberId").getJSONArray("families");
	}

	@Test
	public void addMemberWithGalleryAvatar() throws Exception {
		logIn("13812345678", "secret1");
		// Storage is reported mounted before the avatar is picked, cropped and saved as a file
		// under ImageHelper.PHOTO_DIR.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FamilyMainActivity family = openFamily();
		// With no members yet, the list shows its empty view.
		assertEquals(View.VISIBLE, family.findViewById(R.id.emptyView).getVisibility());
		family.findViewById(R.id.add_user_fab).performClick();
		AddUserActivity add = next(family, AddUserActivity.class);
		View save = add.findViewById(R.id.title_action_btn);
		// Saving without a name is refused with a toast before anything is sent.
		save.performClick();
		assertEquals(add.getString(R.string.more_user_management_add_tip_1), ShadowToast.getTextOfLatestToast());

		((EditText) add.findViewById(R.id.adduser_edt_name)).setText("赵六");
		add.findViewById(R.id.id_adduser_iamge_avatar).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.id_health_avatar_pick_photo).performClick();
		// The avatar dialog's gallery choice starts a pick for a result. The test answers it with
		// a real 300×300 JPEG written to the cache directory, then answers the crop request that
		// follows with the bitmap in the "data" extra.
		Intent gallery = started(add, Intent.ACTION_PICK);
		File picked = new File(app.getCacheDir(), "picked.jpg");
		Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(picked)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Intent crop = started(add, "com.android.camera.action.CROP");
		shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));

		save.performClick();
		// Each poll advances the main looper by 1500 ms of delayed work until the add screen
		// finishes after its save.
		waitFor(() -> finishedAfter(1500, add));
		JSONObject added = serverFamilies().getJSONObject(0);
		assertEquals("赵六", added.getString("name"));
		String avatar = added.getString("avatar");
		// The server named the uploaded photo with a "photo_" prefix, and that name is what the
		// member record keeps.
		assertTrue(avatar, avatar.startsWith("photo_"));
		int familyId = added.getInt("id");
		// The local table catches up after the save, so the test waits until the row carries the
		// same avatar name. It then expects the image file under that name in
		// ImageHelper.PHOTO_DIR.
		waitFor(() -> {
			Family row = new FamilyDaoImpl(app).getById(familyId);
			return row != null && avatar.equals(row.getAvatar());
		});
		assertTrue(new File(ImageHelper.PHOTO_DIR, avatar).exists());
	}

	@Test
	public void editMemberFromList() throws Exception {
		logIn("13812345678", "secret1");
		int familyId = addMember("王五", "1980-01-01", "");
		FamilyMainActivity family = openFamily();
		ListView list = (ListView) family.findViewById(R.id.listView_familyList);
		// One member gives a count of 2, and clicking position 1 opens AddUserActivity as an edit
		// form filled from that member.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		shadowOf(list).performItemClick(1);
		AddUserActivity edit = next(family, AddUserActivity.class);
		EditText name = (EditText) edit.findViewById(R.id.adduser_value1);
		assertEquals("王五", name.getText().toString());
		name.setText("王大五");
		edit.findViewById(R.id.item1_adduser_10).performClick();
		// The height wheel starts at the member's 170, and five rows down reads 175.
		pickWheel(edit, 5);
		assertEquals("175", ((TextView) edit.findViewById(R.id.adduser_value1_10)).getText().toString());
		edit.findViewById(R.id.item3_adduser).performClick();
		DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so month 4 is May and the field shows 2000-05-09.
		// Idling the main looper lets the dialog's callback reach the field.
		birthday.updateDate(2000, 4, 9);
		birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2000-05-09", ((TextView) edit.findViewById(R.id.adduser_value5)).getText().toString());

		edit.findViewById(R.id.title_action_btn).performClick();
		// Finishing alone does not prove the save, so the server record and then the local row are
		// each checked for the new name, height and birthday.
		waitFor(() -> finishedAfter(1500, edit));
		JSONObject saved = serverFamilies().getJSONObject(0);
		assertEquals("王大五", saved.getString("name"));
		assertEquals(175, saved.getInt("height"));
		assertEquals("2000-05-09", saved.getString("birthday"));
		waitFor(() -> {
			Family row = new FamilyDaoImpl(app).getById(familyId);
			return row != null && row.getName().equals("王大五") && row.getHeight() == 175
					&& row.getBirthday().equals("2000-05-09");
		});
	}

	@Test
	public void deleteMemberInManagerMode() throws Exception {
		logIn("13812345678", "secret1");
		int keptId = addMember("王五", "1980-01-01", "");
		addMember("张三", "1982-01-01", "");
		FamilyMainActivity family = openFamily();
		ListView list = (ListView) family.findViewById(R.id.listView_familyList);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		// Position 2 is 张三 (header, 王五, 张三). The long click offers a confirmation whose positive
		// button deletes on the server and in the local table.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
		// The list refreshes asynchronously, and afterwards the server and the local table each
		// hold only the kept member.
		waitFor(() -> names(list).equals(List.of("王五")));
		assertEquals(1, serverFamilies().length());
		List<Family> rows = new FamilyDaoImpl(app).getAll();
		assertEquals(1, rows.size());
		assertEquals(keptId, rows.get(0).getFamilyId());
	}

	@Test
	public void avatarDownloadedFromPhotoAddress() throws Exception {
		logIn("13812345678", "secret1");
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		// The JPEG is uploaded through the UploadPhoto call as Base64. The server's returned name
		// becomes the new member's avatar.
		String avatar = call("UploadPhoto", "photoStream", Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT))
				.getString("name");
		addMember("王五", "1980-01-01", avatar);
		FamilyMainActivity family = openFamily();
		ListView list = (ListView) family.findViewById(R.id.listView_familyList);
		// The row's image turns into a BitmapDrawable only once the photo has been fetched, and
		// the fetched file is then expected under that name in ImageHelper.PHOTO_DIR.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2
				&& ((ImageView) row(list, 0).findViewById(R.id.iv_avatar)).getDrawable() instanceof BitmapDrawable);
		assertTrue(new File(ImageHelper.PHOTO_DIR, avatar).exists());
	}
}
