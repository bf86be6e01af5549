/*
 * Tests the medical-card screens reached from the registration menu. They cover listing a member's
 * cards, deleting one, adding and editing a clinic card through the form and its pickers, and
 * showing a new card after an earlier list load failed. Each test logs in with its own account.
 * Checks look at both the screen's adapter and the server's GetCardInfo answer. The form's pickers
 * are separate activities, so pick builds one by hand and passes its result back. submit pauses
 * and resumes the list as if the form closed on top of it.
 */
package com.garberia.enjoyhealth.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.R;
import com.garberia.util.Config;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.registration.Patient;
import com.garberia.util.json.ErrorMessages;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

public class RegistrationCardsTest extends AppTestCase {
	/** The member's families with cards, as GetCardInfo answers. */
	private static JSONArray serverPatients() throws Exception {
		return call("GetCardInfo").getJSONArray("familys");
	}

	/** Menu → patients (logged in) → the list controller once GetCardInfo has answered. */
	private ActivityController<RegistrationSelectPatientActivity> patients() throws Exception {
		RegistrationMainActivity menu = RegistrationBookingTest.menu();
		menu.findViewById(R.id.medical_card_number_layout).performClick();
		// Robolectric does not launch the started activity, so it is built from the captured
		// intent; the controller is returned so tests can pause and resume the list.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		ActivityController<RegistrationSelectPatientActivity> controller =
				Robolectric.buildActivity(RegistrationSelectPatientActivity.class, intent).setup();
		// patientList is set once GetCardInfo has answered, which marks the list as loaded.
		waitFor(() -> controller.get().patientList != null);
		return controller;
	}

	/** Opens a picker from the card form, taps an entry, confirms and hands the result back. */
	private static void pick(RegistrationPatientInfoActivity form, int row, int position) {
		form.findViewById(row).performClick();
		Intent request = shadowOf(form).getNextStartedActivity();
		RegistrationPatientInfoItemActivity picker =
				Robolectric.buildActivity(RegistrationPatientInfoItemActivity.class, request).setup().get();
		((ListView) picker.findViewById(R.id.listview)).performItemClick(null, position, 0);
		// The picker's action button sets its result; receiveResult then delivers it to the form
		// with the original request, as onActivityResult would on a device.
		picker.findViewById(R.id.title_action_btn).performClick();
		shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Submits the form, lets the 1.1 s success delay pass and brings the list back to the front. */
	private static void submit(RegistrationPatientInfoActivity form,
			ActivityController<RegistrationSelectPatientActivity> list) throws Exception {
		// The list is paused first, so resuming it afterwards runs the same refresh as when the
		// form closes above it.
		list.pause();
		form.findViewById(R.id.title_action_btn).performClick();
		// The main looper is idled 100 ms at a time so the delayed finish after a successful save
		// can run; the form finishing marks the save as done.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return form.isFinishing();
		});
		list.resume();
	}

	private static String cardLabel(RegistrationSelectPatientActivity list, int group, int child) {
		// A fresh child row is built for the card and its type label is read; the row is not
		// attached to the list.
		return ((TextView) list.patientAdapter.getChildView(group, child, false, null, list.patientListView)
				.findViewById(R.id.registration_card_list_item_type)).getText().toString();
	}

	@Test
	public void patientListShowsCardsAndDeletesOne() throws Exception {
		logIn("13800000020", "secret20");
		RegistrationBookingTest.addCard("张三", 2, "SB0001", "1");
		int kept = RegistrationBookingTest.addCard("张三", 4, "ZL0002", "3");
		RegistrationSelectPatientActivity list = patients().get();
		// Both cards share one real name, so they sit as two children under group 0.
		assertEquals(2, list.patientAdapter.getChildrenCount(0));
		// Child 1 is the second card, type 4 at hospital 3, labelled by card type and hospital
		// name.
		assertEquals("诊疗卡(广东省中医院珠海医院)", cardLabel(list, 0, 1));

		ExpandableListView view = list.patientListView;
		// The long-click listener takes a flat position, so card 0's packed child position is
		// converted first.
		int flat = view.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
		view.getOnItemLongClickListener().onItemLongClick(view, null, flat, view.getItemIdAtPosition(flat));
		RegistrationBookingTest.clickDialogButton(R.id.dialog_positive_button);
		// After the server-side delete the list reloads; the server must keep only the second
		// card, matching the id AddCard returned.
		waitFor(() -> list.patientAdapter.getChildrenCount(0) == 1);
		JSONArray cards = serverPatients().getJSONObject(0).getJSONArray("cards");
		assertEquals(1, cards.length());
		assertEquals(kept, cards.getJSONObject(0).getInt("id"));
	}

	@Test
	public void addThenEditClinicCard() throws Exception {
		logIn("13800000021", "secret21");
		ActivityController<RegistrationSelectPatientActivity> controller = patients();
		RegistrationSelectPatientActivity list = controller.get();
		list.findViewById(R.id.my_activity_title_first_btn).performClick();
		RegistrationPatientInfoActivity form = next(list, RegistrationPatientInfoActivity.class);
		form.nameInput.setText("赵六");
		pick(form, R.id.layout_cardType, 0);
		form.cardNumberInput.setText("440402199001011235");
		form.findViewById(R.id.title_action_btn).performClick();
		// With the card type at picker position 0, this number is rejected and only the
		// illegal-number toast appears.
		assertEquals(form.getString(R.string.err_illegal_cardNumber), ShadowToast.getTextOfLatestToast());

		// Type at position 3 and hospital at position 1 make the clinic card that is shown as
		// child 0 afterwards.
		pick(form, R.id.layout_cardType, 3);
		pick(form, R.id.layout_hospital, 1);
		form.cardNumberInput.setText("ZL7788");
		submit(form, controller);
		assertEquals("诊疗卡(珠海市第二人民医院)", cardLabel(list, 0, 0));
		// The person shown in the list must carry the id the server assigned.
		assertEquals(serverPatients().getJSONObject(0).getInt("id"), list.patientList.get(0).getId());

		// Flat position 1 is the first card under the expanded group 0; it opens the form in edit
		// mode with the card's number filled in.
		list.patientListView.performItemClick(null, 1, 0);
		RegistrationPatientInfoActivity edit = next(list, RegistrationPatientInfoActivity.class);
		assertEquals("ZL7788", edit.cardNumberInput.getText().toString());
		// Hospital picker position 3 is stored on the server as hospital_id "4", as the last
		// assertion checks.
		pick(edit, R.id.layout_hospital, 3);
		submit(edit, controller);
		assertEquals("诊疗卡(珠海市妇幼保健院)", cardLabel(list, 0, 0));
		JSONObject card = serverPatients().getJSONObject(0).getJSONArray("cards").getJSONObject(0);
		assertEquals("4", card.getString("hospital_id"));
	}

	@Test
	public void cardAddedAfterAFailedLoadIsListed() throws Exception {
		logIn("13800000022", "secret22");
		// The valid client key is kept so it can be restored after the deliberate failed load.
		String key = AppSettings.getClientKey(RuntimeEnvironment.getApplication());
		// A wrong client key makes the list's load fail with error 2000, whose message the wait
		// below expects on the screen.
		AppSettings.setClientKey(RuntimeEnvironment.getApplication(), "stale");
		ActivityController<RegistrationSelectPatientActivity> controller =
				Robolectric.buildActivity(RegistrationSelectPatientActivity.class).setup();
		RegistrationSelectPatientActivity list = controller.get();
		String sessionError = ErrorMessages.getErrorMessage(list, 2000);
		waitFor(() -> sessionError.equals(((TextView) list.findViewById(R.id.text)).getText().toString()));
		// The valid key is restored before adding, so the form's save succeeds while the list
		// still shows the failed load.
		AppSettings.setClientKey(RuntimeEnvironment.getApplication(), key);
		list.findViewById(R.id.my_activity_title_first_btn).performClick();
		RegistrationPatientInfoActivity form = next(list, RegistrationPatientInfoActivity.class);
		form.nameInput.setText("赵六");
		pick(form, R.id.layout_cardType, 3);
		pick(form, R.id.layout_hospital, 1);
		form.cardNumberInput.setText("ZL7788");
		// As submit, but the shared list is an earlier one holding only another person, as a
		// failed reload after the add leaves it.
		controller.pause();
		form.findViewById(R.id.title_action_btn).performClick();
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return form.isFinishing();
		});
		Patient other = new Patient();
		other.setId(77);
		other.setRealName("李四");
		Config.sharedList = Collections.singletonList(other);
		controller.resume();
		// Cleared right after the resume that reads it, so no later code sees the planted list.
		Config.sharedList = null;
		assertEquals("诊疗卡(珠海市第二人民医院)", cardLabel(list, 0, 0));
		// The listed person must come from the new card, not from the planted person with id 77.
		assertNotEquals(77, list.patientList.get(0).getId());
	}
}
