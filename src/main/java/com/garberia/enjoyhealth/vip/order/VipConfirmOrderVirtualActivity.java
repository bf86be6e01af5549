package com.garberia.enjoyhealth.vip.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.vip.VipPayCheckActivity;
import com.garberia.enjoyhealth.vip.iap.OrderCallback;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.entity.vip.Pay;
import com.garberia.util.entity.vip.Product;
import com.garberia.util.entity.vip.VipOrder;
import com.garberia.util.json.PayManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

import org.json.JSONObject;

/**
 * Shows an unpaid order (the "vipOrder" extra) and pays it: the billing SDK is asked first, then
 * the server (GetProductByPayInfo) says whether the order is paid, and VipPayCheckActivity shows
 * that answer.
 */
public class VipConfirmOrderVirtualActivity extends MyActivity implements View.OnClickListener {
	VipOrder vipOrder;
	private Product product;
	private Pay pay;

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		vipOrder = (VipOrder) getIntent().getSerializableExtra("vipOrder");
		// Only the first product of an order is shown and paid for, as in the order list.
		product = (Product) vipOrder.getProducts().get(0);
	}

	@Override
	protected final void bindViews() {
		String sign = getString(R.string.vip_currency_sign) + " ";
		// Amounts with two decimals, as in the order list.
		DecimalFormat df = new DecimalFormat("0.00");
		((TextView) findViewById(R.id.vip_order_tv_type)).setText(product.getProduct_name());
		((TextView) findViewById(R.id.vip_order_tv_price)).setText(sign + df.format(product.getProduct_price()));
		((TextView) findViewById(R.id.vip_order_tv_quantity)).setText("x" + product.getQuantity());
		((TextView) findViewById(R.id.vip_order_tv_total)).setText(sign + df.format(vipOrder.getPrice()));
		((TextView) findViewById(R.id.vip_order_number_tv)).setText(String.valueOf(vipOrder.getId()));
		((TextView) findViewById(R.id.vip_order_express_status_tv))
				.setText(R.string.vip_my_order_express_status_for_pay);
		findViewById(R.id.vip_order_sure_btn).setOnClickListener(this);
	}

	/**
	 * Sends the order to the server's pay check with what billing returned (null when billing
	 * failed), so the server alone decides whether it is paid.
	 */
	void checkPay(Pay billingPay) {
		pay = billingPay == null ? new Pay() : billingPay;
		pay.setOrderID(vipOrder.getId());
		pay.setPayment_gateway_id(1);
		pay.setMm_pay_code_name(product.getProduct_name());
		PayManager.submitPay(pay, this, handler);
	}

	/** Shows the server's answer on the pay check page, which can ask again later. */
	void openPayCheck(boolean isPayOK) {
		ProgressDialogManager.dismissDialog();
		Intent intent = new Intent(this, VipPayCheckActivity.class);
		intent.putExtra("isPayOK", isPayOK);
		intent.putExtra("pay", pay);
		startActivity(intent);
		overridePendingTransition(R.anim.activity_animation_enter, R.anim.activity_animation_exit);
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.my_activity_title_back_btn:
			finish();
			break;
		case R.id.my_activity_title_first_btn:
			showPopMenu();
			break;
		case R.id.vip_order_sure_btn:
			ProgressDialogManager.show(this, R.string.vip_pay_progress_text);
			// The billing user data carries the shop order id, as on the services screen. The
			// product's billing pay code is not known to the app.
			Map<String, String> userData = new HashMap<String, String>();
			userData.put("order_id", String.valueOf(vipOrder.getId()));
			Purchase.getInstance().order(this, null, product.getQuantity(),
					new JSONObject(userData).toString(), false, new OrderCallback(handler));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_order_confirm_virtual);
		initAnimFromIntent();
		ViewHelper.setTitleRes(this, R.string.vip_order_confirm_order);
		ViewHelper.showBackButton(this).setOnClickListener(this);
		ViewHelper.showFirstImageButton(this, R.drawable.btn_menu).setOnClickListener(this);
		handler = new ConfirmOrderHandler(this);
		bindViews();
	}
}
