/*
 * Drives the ask-a-doctor button twice for one logged-in account. The first time, with no plan, it
 * must show the buy-service dialog. After a one-year plan is bound by card through call, the
 * button must instead route to the family screen, with the doctor screen kept as the target and
 * the account's type and expiry date updated.
 */
package com.garberia.enjoyhealth.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.AskDoctorActivity;
import com.garberia.enjoyhealth.ask.AskMainActivity;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;
import com.garberia.util.Config;
import com.garberia.util.common.AppSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The member's services are fetched when asking a doctor: they open the gate or the offer to buy. */
public class MemberServicesTest extends AppTestCase {

	@Test
	public void servicesFetchedForAskDoctorGate() throws Exception {
		Config app = (Config) RuntimeEnvironment.getApplication();
		logIn("13900000003", "secret3");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_05).performClick();
		AskMainActivity ask = next(home, AskMainActivity.class);

		ask.findViewById(R.id.ask_main_button).performClick();
		// The dialog is shown asynchronously, so the test waits until the latest dialog exists and
		// is showing before it reads the message.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals(ask.getString(R.string.ask_main_buy_service),
				((TextView) offer.findViewById(R.id.dialog_message)).getText().toString());
		offer.dismiss();

		// Binds the plan on the server side only; the app learns of it when the button fetches the
		// member's services again.
		call("GetOneYearVIPPlanByCard", "cardNumber", "8866000012345678", "pinNumber", "246810");
		ask.findViewById(R.id.ask_main_button).performClick();
		waitFor(() -> shadowOf(ask).peekNextStartedActivity() != null);
		assertEquals(FamilyMainActivity.class.getName(),
				shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
		assertEquals(AskDoctorActivity.class, app.getTargetActivity());
		assertEquals(1, AppSettings.getUserType(app));
		// A one-year plan expires twelve months after today, written in LocalDate's yyyy-MM-dd
		// form.
		assertEquals(String.valueOf(java.time.LocalDate.now().plusMonths(12)), AppSettings.getExpireDate(app));
	}
}
