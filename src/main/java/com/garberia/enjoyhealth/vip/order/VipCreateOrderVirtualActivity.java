package com.garberia.enjoyhealth.vip.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.entity.vip.Product;
import com.garberia.util.entity.vip.VipOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Order page of one virtual product (a service or a VIP plan, from the "Product_id" extra): the
 * user sets the quantity and submits; SubmitSaleOrder creates the unpaid order, which then goes
 * to VipConfirmOrderVirtualActivity to be paid. The caller has already checked login and network.
 */
public class VipCreateOrderVirtualActivity extends MyActivity implements View.OnClickListener,
		TextWatcher {
	int productId;
	String productName;
	/** Unit price in yuan, the same as the server's product price. */
	int price;
	/** The quantity of the order being submitted. */
	int orderCount;
	private EditText countEdit;
	private TextView totalView;

	/** The quantity typed, 0 when it is not a number. */
	private int getCount() {
		try {
			return Integer.parseInt(countEdit.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The product's name and price are the resources vip_plan_<id> and vip_price_<id>.
	 */
	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		productId = getIntent().getIntExtra("Product_id", 0);
		productName = getString(getResources().getIdentifier("vip_plan_" + productId, "string",
				getPackageName()));
		price = getResources().getInteger(getResources().getIdentifier("vip_price_" + productId,
				"integer", getPackageName()));
	}

	@Override
	protected final void bindViews() {
		((TextView) findViewById(R.id.vip_order_tv_type)).setText(productName);
		((TextView) findViewById(R.id.vip_order_tv_price)).setText(getString(R.string.vip_currency_sign)
				+ " " + price);
		totalView = (TextView) findViewById(R.id.vip_order_tv_total);
		countEdit = (EditText) findViewById(R.id.vip_order_et_count);
		countEdit.addTextChangedListener(this);
		countEdit.setText("1");
		findViewById(R.id.vip_order_ib_count_add).setOnClickListener(this);
		findViewById(R.id.vip_order_ib_count_reduce).setOnClickListener(this);
		findViewById(R.id.vip_order_sure_btn).setOnClickListener(this);
	}

	/**
	 * Hands the order the server created to the confirm page, which pays it, and closes this one.
	 */
	void openConfirm(int orderId) {
		Product product = new Product();
		product.setOrder_id(orderId);
		product.setProduct_id(productId);
		product.setProduct_name(productName);
		product.setProduct_price(price);
		product.setQuantity(orderCount);
		List<Product> products = new ArrayList<Product>();
		products.add(product);
		VipOrder vipOrder = new VipOrder();
		vipOrder.setId(orderId);
		vipOrder.setStatus(1);
		vipOrder.setPrice(price * orderCount);
		vipOrder.setProducts(products);
		Intent intent = new Intent(this, VipConfirmOrderVirtualActivity.class);
		intent.putExtra("vipOrder", vipOrder);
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
		case R.id.vip_order_ib_count_add:
			countEdit.setText(String.valueOf(getCount() + 1));
			break;
		case R.id.vip_order_ib_count_reduce:
			if (getCount() > 1) {
				countEdit.setText(String.valueOf(getCount() - 1));
			}
			break;
		case R.id.vip_order_sure_btn:
			orderCount = getCount();
			if (orderCount < 1) {
				Toast.makeText(context, R.string.vip_order_count_invalid, Toast.LENGTH_SHORT).show();
				break;
			}
			Product product = new Product();
			product.setProduct_id(productId);
			product.setQuantity(orderCount);
			List<Product> products = new ArrayList<Product>();
			products.add(product);
			VipOrder vipOrder = new VipOrder();
			vipOrder.setProducts(products);
			ProgressDialogManager.show(this, R.string.vip_submit_order_progress_text);
			TaskExecutor.execute(new CreateOrderTask(this, vipOrder));
			break;
		}
	}

	/** Shows the total for the typed quantity. */
	@Override
	public void afterTextChanged(Editable s) {
		totalView.setText(getString(R.string.vip_currency_sign) + " " + price * getCount());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_order_create_virtual);
		initAnimFromIntent();
		ViewHelper.setTitleRes(this, R.string.vip_order_create_order);
		ViewHelper.showBackButton(this).setOnClickListener(this);
		ViewHelper.showFirstImageButton(this, R.drawable.btn_menu).setOnClickListener(this);
		handler = new CreateOrderHandler(this);
		bindViews();
	}
}
