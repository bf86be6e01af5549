package com.garberia.enjoyhealth.diagnose;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.flip.FlipSwapRunnable;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** Setup shared by the diagnose tests: the screens' static state of a fresh start, and the way in from Home. */
public abstract class DiagnoseTestCase extends AppTestCase {

	@Before
	public void resetScreens() throws Exception {
		MXBodyAreaActivity.keepSymptomSelection = 0;
		MXBodyAreaActivity.backPage = 2;
		FlipSwapRunnable.state = 2;
	}

	/** Opens self-diagnosis from Home's tile, as the user does. */
	protected MXBodyAreaActivity openBodyArea() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_04).performClick();
		return next(home, MXBodyAreaActivity.class);
	}

	/** Flips the body-area screen to its list and picks the area in the given row. */
	protected MXSymptomListActivity openSymptoms(MXBodyAreaActivity body, int row) throws Exception {
		body.findViewById(R.id.title_rb_right).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(1200, TimeUnit.MILLISECONDS);
		((ListView) body.findViewById(R.id.listview)).performItemClick(null, row, row);
		MXSymptomListActivity symptoms = next(body, MXSymptomListActivity.class);
		waitFor(() -> symptoms.symptomMap != null);
		return symptoms;
	}

	/** The row of a list on screen that shows the given text in the given view. */
	protected static View row(ViewGroup list, int textId, String text) {
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView label = (TextView) list.getChildAt(i).findViewById(textId);
			if (label != null && label.getVisibility() == View.VISIBLE && text.equals(label.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** Taps the given button of the dialog on top. */
	protected static void clickDialog(int buttonId) {
		ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
