package com.garberia.enjoyhealth.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The way into the VIP area from Home, and the stand-in's seed VIP card. */
public abstract class VipTestCase extends AppTestCase {
	static final String CARD = "8866000012345678";
	static final String PIN = "246810";

	/** Opens VIP home from Home's third tile, as the user does. */
	protected static VIPMainActivity openVip() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_03).performClick();
		return next(home, VIPMainActivity.class);
	}

	/** The services screen, from VIP home's service row. */
	protected static VipServicesActivity openServices() {
		VIPMainActivity vip = openVip();
		vip.findViewById(R.id.vip_main_serviceLayout).performClick();
		return next(vip, VipServicesActivity.class);
	}

	/** The buy-way popup of the services screen, after its VIP button. */
	protected static View openBuyPopup(VipServicesActivity services) {
		services.findViewById(R.id.vip_service_btn).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Waits until the activity has started another one. */
	protected static void waitForStart(Activity activity) throws InterruptedException {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
	}

	/** Setup: the logged-in member orders a product on the stand-in; returns the order id. */
	protected static int orderOnServer(int productId) throws Exception {
		return call("SubmitSaleOrder", "orderJson", new JSONObject().put("products", new JSONArray()
				.put(new JSONObject().put("product_id", productId).put("quantity", 1))).toString()).getInt("order_id");
	}

	/** Setup: activates the seed card for the logged-in member on the stand-in. */
	protected static void activateOnServer() throws Exception {
		call("GetOneYearVIPPlanByCard", "cardNumber", CARD, "pinNumber", PIN);
	}
}
