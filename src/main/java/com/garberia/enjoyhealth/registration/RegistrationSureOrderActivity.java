/*
 * Confirms a registration order before it is submitted. The order arrives as the SubmitGuaHaoOrder
 * intent extra, and onPostInit writes its hospital, department, doctor, time, address and fee into
 * the page. The patient card is picked on RegistrationSelectPatientActivity opened in select mode,
 * or on the login screen first when the user is not logged in. onResume then reads config's result
 * code and card to show either the chosen card or the empty prompt. The confirm button submits
 * through RegistrationSubmitOrderRunnable only when a card is set, and offline it reports to
 * orderHandler instead.
 */
package com.garberia.enjoyhealth.registration;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.CardTypeUtil;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.entity.registration.Card;
import com.garberia.util.entity.registration.SubmitGuaHaoOrder;
import com.garberia.util.json.ResponseParser;
import com.garberia.util.net.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

public class RegistrationSureOrderActivity extends MyActivity implements
		View.OnClickListener {
	/**
	 * Read from the intent in initAnimFromIntent; when it is null, the order views stay unfilled.
	 */
	SubmitGuaHaoOrder order;
	private TextView hospitalView;
	private TextView departmentView;
	private TextView doctorView;
	private TextView timeView;
	private TextView addressView;
	private TextView feeView;
	/**
	 * The chosen card. It is cleared by every initAnimFromIntent, including the one in each
	 * onResume, and is set again only when the result code is 1 and config holds a card. Confirm
	 * refuses to submit while it is null.
	 */
	Card card;
	Handler orderHandler;
	private LinearLayout emptyLayout;
	private LinearLayout cardLayout;
	private LinearLayout patientSelectLayout;
	private TextView nameView;
	private TextView cardTypeView;
	private TextView cardNumberView;
	private Button confirmButton;
	private FamilyDaoImpl userDao;
	private String realName;
	/**
	 * The part of the hospital telephone before the first comma, set when the call dialog is
	 * built.
	 */
	String telephone;

	/**
	 * Package-level entry point that lets other classes in this package reach the private
	 * startActivityWithSelect.
	 */
	static void startActivityWithSelect(RegistrationSureOrderActivity activity, Context context,
			Class activityClass) {
		activity.startActivityWithSelect(context, activityClass);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_sure_order_activity);
		// initAnimFromIntent loads order before onPostInit reads it, and bindViews finds the views
		// that onPostInit writes to.
		initAnimFromIntent();
		onPreInit();
		bindViews();
		onPostInit();
		// Created after onPostInit. The confirm button that uses orderHandler can only be tapped once
		// onCreate returns.
		orderHandler = new RegistrationSureOrderHandler(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
    protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
        MobclickAgent.onEvent(context, "Registration_order");
		// Running initAnimFromIntent again clears card and re-reads order, and bindViews finds the
		// views again and re-attaches the listeners. The card shown below therefore always comes
		// from config, never from an earlier resume.
		initAnimFromIntent();
		bindViews();
		// Code 1 with a card shows the card layout filled from that card, and code -1 shows the
		// empty prompt. Any other code leaves both layouts as they were, while card stays null.
		if (config.getResultCode() == 1) {
			if (config.getCard() != null) {
				card = config.getCard();
				Log.d("test", "cardId::" + card.getCardId());
				emptyLayout.setVisibility(View.GONE);
				cardLayout.setVisibility(View.VISIBLE);
				realName = card.getRealName();
				// An empty real name falls back to the name of the family record looked up by the
				// card's family id.
				if (realName.equals("")) {
					nameView.setText(userDao.getById(card.getFamilyId())
							.getName());
				} else {
					nameView.setText(card.getRealName());
				}
				cardNumberView.setText(card.getCardNnumber());
				cardTypeView.setText(CardTypeUtil.getCardTypeName(this.context,
						card.getCardType()));

			}
		} else if (config.getResultCode() == -1) {
			emptyLayout.setVisibility(View.VISIBLE);
			cardLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		this.hospitalView = ((TextView) findViewById(R.id.registration_sureorder_hospital_view));
		this.departmentView = ((TextView) findViewById(R.id.registration_sureorder_department_view));
		this.doctorView = ((TextView) findViewById(R.id.registration_sureorder_doctor_view));
		this.timeView = ((TextView) findViewById(R.id.registration_sureorder_time_view));
		this.addressView = ((TextView) findViewById(R.id.registration_sureorder_address_view));
		this.feeView = ((TextView) findViewById(R.id.registration_sureorder_fee_view));
		this.nameView = ((TextView) findViewById(R.id.registration_patient_card_name));
		this.cardTypeView = ((TextView) findViewById(R.id.registration_patient_card_cardtype));
		this.cardNumberView = ((TextView) findViewById(R.id.registration_patient_card_cardnumber));
		this.confirmButton = ((Button) findViewById(R.id.registration_sure_order_confirm_btn));
		this.emptyLayout = ((LinearLayout) findViewById(R.id.registration_sureorder_patient_select_empty_layout));
		this.cardLayout = ((LinearLayout) findViewById(R.id.registration_choose_patient_info_ll));
		this.patientSelectLayout = ((LinearLayout) findViewById(R.id.registration_sureorder_patient_select_layout));
		this.confirmButton.setOnClickListener(this);
		this.emptyLayout.setOnClickListener(this);
		this.patientSelectLayout.setOnClickListener(this);
	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		this.card = null;
		this.userDao = new FamilyDaoImpl(context);
		this.order = ((SubmitGuaHaoOrder) getIntent().getSerializableExtra(
				"SubmitGuaHaoOrder"));
	}

	@Override
	protected final void onPreInit() {
		super.onPreInit();

		ViewHelper.setTitleRes(this, R.string.sure_order);
		ViewHelper.showBackButton(this).setOnClickListener(this);
		ViewHelper.showFirstImageButton(this, R.drawable.top_help)
				.setOnClickListener(this);
		ViewHelper.showSecondImageButton(this, R.drawable.top_mobile)
				.setOnClickListener(this);
	}

	@Override
	protected final void onPostInit() {
		super.onPostInit();
		if (this.order != null) {
			this.hospitalView.setText(this.order.getHospital_name());
			this.departmentView.setText(this.order.getDepartment_name());
			this.doctorView.setText(this.order.getDoctor_name());
			// Shown as the work date, three spaces, then the start and end times joined by a dash,
			// such as 08:00-11:30 after the date.
			this.timeView.setText(String.valueOf(this.order.getWork_date())
					+ "   " + this.order.getWork_start_time() + "-"
					+ this.order.getWork_end_time());
			this.addressView.setText(this.order.getWork_address());
			// Divided by 100.0, so a fee of 1550 shows as 15.5.
			this.feeView.setText(String.valueOf(this.order.getReg_fee() / 100.0));
		}
	}

	private void chooseCard() {
		// When logged in, the patient list opens in select mode. Otherwise config's activity class
		// is cleared and the login screen opens.
		if (AppSettings.isLoggedIn(context)) {
			RegistrationSureOrderActivity.this.startActivityWithSelect(
					this.context,
					RegistrationSelectPatientActivity.class);
		} else {
			config.setActivityClass(null);
			RegistrationSureOrderActivity.this.startActivity(new Intent(
					this.context, UserLoginActivity.class));
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
		}
	}

	private void startActivityWithSelect(Context context, Class activityClass) {
		Intent intent = new Intent(context, activityClass);
		// With isSelect true, RegistrationSelectPatientActivity uses its choose-patient title.
		intent.putExtra("isSelect", true);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_up_in, R.anim.slide_out_fade);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.registration_sureorder_patient_select_empty_layout: {
			chooseCard();
		}
			break;
		case R.id.registration_sureorder_patient_select_layout: {
			chooseCard();
		}
			break;
		case R.id.registration_sure_order_confirm_btn: {
			// Submitting needs a chosen card. Offline, result 3000 is posted to orderHandler instead.
			// The analytics event is logged either way.
			if (this.card != null) {
				if (NetworkUtil.isNetworkConnected(activity)) {
					ProgressDialogManager.show(this, R.string.post_info);
					TaskExecutor.execute(new RegistrationSubmitOrderRunnable(this));
				} else {
					ResponseParser.sendResult(orderHandler,
							3000, null);
				}
                MobclickAgent.onEvent(context, "Registration_confirmReservation");
			} else {
				Toast.makeText(this.context, "请选择就诊人！", Toast.LENGTH_SHORT).show();
			}
		}
			break;
		case R.id.my_activity_title_back_btn: {
			finish();
		}
			break;
		case R.id.my_activity_title_first_btn: {
			showPopMenu();
		}
			break;
		case R.id.my_activity_title_second_btn: {
			DialogBuilder builder = new DialogBuilder(this);
			telephone = this.order.getHospital_tel();
			String messageStr = getString(R.string.telephone_hint) + telephone
					+ getString(R.string.calling);
			// The dialog text shows the whole telephone value, but only the part before the first
			// comma is kept. For "A,B" the message shows A,B while telephone becomes A; a value
			// with no comma is kept whole.
			telephone = telephone.split(",")[0];
			System.out.println("telephone:"+telephone);

			builder.setMessage(messageStr);

			builder.setPositiveButton(getString(R.string.confirm),
					new CallHospitalClickListener(this));

			builder.setNegativeButton(getString(R.string.cancel),
					new RegistrationSureOrderDismissListener(this));
			Dialog dialog = builder.build();
			dialog.show();
		}
			break;
		}
	}
}
