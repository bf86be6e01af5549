/*
 * Drives the ask-a-doctor screens through Robolectric, from the entry gate to a submitted
 * question. The gate test taps the ask button three times and checks each answer: login while
 * logged out, then the VIP offer for a member without service, then the family list once a card is
 * activated. The submit tests fill the form, submit it and read the outcome from the latest dialog
 * or toast, or from the questions the server returns. Photos reach the form in two ways:
 * pickFromGallery answers the picker request with a file Uri, and the camera path is answered
 * through MediaStoreStandIn. photo writes the image files that both paths use.
 */
package com.garberia.enjoyhealth.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;
import com.garberia.enjoyhealth.vip.VipServicesActivity;
import com.garberia.util.common.AppSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Asking a doctor: the gate, writing the question and its refusals, attaching photos, the hotline. */
public class AskDoctorTest extends AskTestCase {

	/**
	 * Assumes the dialog's layout has R.id.dialog_message; a dialog without that view makes the
	 * cast's receiver null and throws a NullPointerException.
	 */
	private static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
	}

	/** A small JPEG as a camera or the gallery would leave it. */
	static File photo(File file) throws Exception {
		// Creates any missing folders so that a path in a new directory, such as the camera's
		// output path, can be written; nothing fails if they already exist.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// The bytes are always a JPEG, whatever the file's extension, so album.png and notes.txt
		// below differ only in their names.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	/** Picks the file in the gallery, as the picker answers request 1. */
	private static void pickFromGallery(AskDoctorActivity ask, File file) {
		ask.findViewById(R.id.dten_take_photo).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_image).performClick();
		// Taking the recorded intent also removes it, so each pick reads its own request;
		// receiveResult then delivers the chosen file's Uri to that request.
		Intent pick = shadowOf(ask).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(ask).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	@Test
	public void gateLoginThenVipOfferThenFamilyPick() throws Exception {
		// While logged out, the first tap records AskDoctorActivity as the target and sends the
		// user to login.
		AskMainActivity ask = openAsk();
		ask.findViewById(R.id.ask_main_button).performClick();
		assertEquals(AskDoctorActivity.class, ask.config.getTargetActivity());
		next(ask, UserLoginActivity.class);

		// Logged in but without service, the second tap shows the buy-service offer; accepting it
		// keeps the target and opens VIP services.
		logInWithFamily();
		ask.findViewById(R.id.ask_main_button).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals(ask.getString(R.string.ask_main_buy_service), message(offer));
		offer.findViewById(R.id.dialog_positive_button).performClick();
		assertEquals(AskDoctorActivity.class, ask.config.getTargetActivity());
		next(ask, VipServicesActivity.class);

		// The card is activated on the server directly, so the third tap finds a VIP member (user
		// type 1) and opens the family list.
		call("GetOneYearVIPPlanByCard", "cardNumber", "8866000012345678", "pinNumber", "246810");
		ask.findViewById(R.id.ask_main_button).performClick();
		waitFor(() -> shadowOf(ask).peekNextStartedActivity() != null);
		assertEquals(1, AppSettings.getUserType(ask));
		FamilyMainActivity family = next(ask, FamilyMainActivity.class);
		ListView members = family.findViewById(R.id.listView_familyList);
		// Waits for more than one row because position 1, the second row, is the member that gets
		// picked.
		waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() > 1);
		members.performItemClick(null, 1, 0);
		next(family, AskDoctorActivity.class);
	}

	@Test
	public void writeQuestionWithPhotos() throws Exception {
		logInWithFamily();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AskDoctorActivity ask = Robolectric.buildActivity(AskDoctorActivity.class).setup().get();
		// With no text and no photos, submitting shows the json_null_information dialog.
		ask.findViewById(R.id.dten_submit).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals(ask.getString(R.string.json_null_information), message(ShadowDialog.getLatestDialog()));

		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		for (int i = 1; i <= 3; i++) {
			pickFromGallery(ask, photo(new File(dir, "p" + i + ".jpg")));
		}
		((TextView) ask.findViewById(R.id.dten_content)).setText("孩子咳嗽两周了，夜里加重，需要拍胸片吗？");
		ask.findViewById(R.id.dten_submit).performClick();
		// Success shows the toast and opens the history screen; the server's newest question must
		// carry the typed title and all three photos.
		waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		next(ask, AskScanHistoryActivity.class);
		JSONObject question = call("GetQuestionsByMemberId", "count", 10, "page", 1).getJSONArray("questions")
				.getJSONObject(0);
		assertEquals("孩子咳嗽两周了，夜里加重，需要拍胸片吗？", question.getString("title"));
		assertEquals(3, question.getJSONArray("attachments").length());
	}

	/** The device's media store, as far as a camera intent needs it: a scanned file keeps its file Uri. */
	public static class MediaStoreStandIn extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void attachPhotosFromCameraAndGallery() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The provider is registered before the activity is built, so the camera step can reach
		// it.
		Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
		AskDoctorActivity ask = Robolectric.buildActivity(AskDoctorActivity.class).setup().get();
		ask.findViewById(R.id.dten_take_photo).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
		Intent capture = shadowOf(ask).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The test writes a photo at the camera's EXTRA_OUTPUT path and then answers with null
		// data, so the app has to read the picture from that output Uri.
		photo(new File(output.getPath()));
		shadowOf(ask).receiveResult(capture, Activity.RESULT_OK, null);

		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		pickFromGallery(ask, photo(new File(dir, "album.png")));
		// notes.txt holds the same JPEG bytes as album.png but is refused with a toast, so only
		// two photos are kept.
		pickFromGallery(ask, photo(new File(dir, "notes.txt")));
		assertEquals(ask.getString(R.string.validate_unknown_picture_type), ShadowToast.getTextOfLatestToast());
		GridView grid = ask.findViewById(R.id.dten_picture_gv);
		// Three cells means the two photos plus the add cell.
		waitFor(() -> grid.getAdapter().getCount() == 3);
		assertEquals(2, ask.selectedFiles.size());

		// The camera photo takes index 0, so tapping cell 1 opens the viewer at page 1 on
		// album.png.
		grid.performItemClick(null, 1, 1);
		Intent show = shadowOf(ask).getNextStartedActivity();
		assertEquals(AskDocImageShowActivity.class.getName(), show.getComponent().getClassName());
		assertEquals(1, show.getIntExtra("page", 0));
		assertEquals(new File(dir, "album.png").getPath(), show.getStringArrayExtra("image_url")[1]);

		// The grid's add cell opens the picker too; from three photos on it is hidden.
		ShadowDialog.getLatestDialog().dismiss();
		// Cell 2 is the add cell; tapping its image opens the photo-source dialog again.
		grid.getAdapter().getView(2, null, grid).findViewById(R.id.photo_bitmap).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		pickFromGallery(ask, photo(new File(dir, "c.jpg")));
		pickFromGallery(ask, photo(new File(dir, "d.jpg")));
		// Four photos and the add cell give five cells; the add cell, at position 4, is hidden.
		waitFor(() -> grid.getAdapter().getCount() == 5);
		assertEquals(View.GONE, grid.getAdapter().getView(4, null, grid).findViewById(R.id.photo_bitmap).getVisibility());
	}

	@Test
	public void callHotline() {
		AskDoctorActivity ask = Robolectric.buildActivity(AskDoctorActivity.class).setup().get();
		ask.findViewById(R.id.my_activity_title_second_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(ask.getString(R.string.vip_call_phone), message(dialog));
		// Confirming starts ACTION_CALL with the tel Uri and closes the dialog.
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		Intent call = shadowOf(ask).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void submitRefusedWithReasons() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		logIn("13900000003", "secret3");
		AskDoctorActivity ask = Robolectric.buildActivity(AskDoctorActivity.class).setup().get();
		TextView content = ask.findViewById(R.id.dten_content);
		// Angle brackets are refused at once with a toast, so no wait is needed before the check.
		content.setText("头痛<怎么办>");
		ask.findViewById(R.id.dten_submit).performClick();
		assertEquals(ask.getString(R.string.special_character), ShadowToast.getTextOfLatestToast());

		// Each round changes one more thing, and settings carry over between rounds. Round one has
		// no family chosen, round two uses a family id the server doesn't know, and round three
		// adds a photo and an expired client key.
		String[] reasons = { ask.getString(R.string.ask_doctor_no_family), "家庭成员不存在", "提交照片失败" };
		content.setText("头痛怎么办");
		for (String reason : reasons) {
			if (reason.equals("家庭成员不存在")) {
				AppSettings.setFamilyId(ask, 999);
			} else if (reason.equals("提交照片失败")) {
				pickFromGallery(ask, photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg")));
				AppSettings.setClientKey(ask, "expired");
			}
			// The previous round's dialog is kept so that the wait cannot accept it as this
			// round's answer.
			Dialog before = ShadowDialog.getLatestDialog();
			ask.findViewById(R.id.dten_submit).performClick();
			// The submit's progress dialog shows first; the message dialog follows when the reply is back.
			waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
					&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
			assertEquals(reason, message(ShadowDialog.getLatestDialog()));
		}
	}
}
