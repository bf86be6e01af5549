/*
 * Lists the departments of one hospital and lets the user pick one or call the hospital; the
 * hospital arrives as a serialized intent extra. onCreate runs initAnimFromIntent, creates
 * DepartmentHandler, wires the three title-bar buttons, and then calls bindViews and onPostInit,
 * in that order. onPostInit puts the screen in the loading state. When the network is up it hands
 * FetchDepartmentsTask to TaskExecutor; otherwise it shows the no-network state. showState is
 * where the views switch between hidden list, loading, error and filled list, and state 5 takes
 * the department list, builds the adapter and opens every group.
 */
package com.garberia.enjoyhealth.registration;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.registration.adpter.DepartmentExpandableAdapter;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.registration.Hospital;
import com.garberia.util.net.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class RegistrationSelectDepartmentActivity extends MyActivity implements
		View.OnClickListener, ExpandableListView.OnGroupExpandListener {

	private TextView hospitalNameView;
	private TextView tipView;
	private ExpandableListView departmentList;
	private ImageView headerImage;
	/**
	 * Set from the intent in initAnimFromIntent. onPostInit and showCallDialog read its name and
	 * telephone, so it must be set before either runs.
	 */
	Hospital hospital;
	int subDepartmentCount;
	/**
	 * Set by showCallDialog to the first number of the hospital's comma-separated telephone text.
	 */
	String telephone;
	/**
	 * DepartmentHandler bound to this activity; sendHandlerMessage posts through it.
	 */
	Handler departmentHandler;
	int departmentCount = 0;
	DepartmentExpandableAdapter departmentAdapter;

	/**
	 * A fresh Message is built on each call. If departmentHandler has not been set yet (it is created in
	 * onCreate), the message is dropped.
	 */
	void sendHandlerMessage(int what, Object obj) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		if (this.departmentHandler != null) {
			this.departmentHandler.sendMessage(message);
		}
	}

	// Offers to call the first of the hospital's listed numbers
	void showCallDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		this.telephone = this.hospital.getTelephone();
		// Only the text before the first comma is kept, so "a,b" gives "a"; a value with no comma
		// is used whole.
		this.telephone = this.telephone.split(",")[0];
		builder.setMessage(getString(R.string.registration_department_telephone) + this.telephone
				+ getString(R.string.registration_department_telephone_tip));
		builder.setPositiveButton(getString(R.string.btn_call),
				new DepartmentCallConfirmListener(this));
		builder.setNegativeButton(getString(R.string.btn_cancel),
				new DepartmentDismissListener(this));
		builder.build().show();
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		this.headerImage = ((ImageView) findViewById(R.id.hospital_image_view));
		this.hospitalNameView = ((TextView) findViewById(R.id.registration_hospital_name_view));
		this.tipView = ((TextView) findViewById(R.id.registration_pick_department_tip_view));
		this.departmentList = ((ExpandableListView) findViewById(R.id.department_list));
		// With both set to null, no divider is drawn between rows and no default expand arrow
		// beside groups.
		this.departmentList.setDivider(null);
		this.departmentList.setGroupIndicator(null);
	}

	/**
	 * Switches the screen for one of five states, and any other value changes nothing. States 1
	 * and 2 hide the list, with the no-network message or mode 3 of the no-data view. State 3
	 * shows the list, and state 4 shows the fetch-error message without touching the list's
	 * visibility. State 5 fills the list from departments, which is read only for that state.
	 */
	public final void showState(int state, List departments) {
		switch (state) {
		case 1:
			this.departmentList.setVisibility(View.GONE);
			setNoDataOrGifView(1, getString(R.string.commonNetUnable));
			break;
		case 2:
			this.departmentList.setVisibility(View.GONE);
			setNoDataOrGifView(3, null);
			break;
		case 3:
			setNoDataOrGifView(5, null);
			this.departmentList.setVisibility(View.VISIBLE);
			break;
		case 4:
			setNoDataOrGifView(1, getString(R.string.commonFetchDataError));
			break;
		case 5:
			setNoDataOrGifView(5, null);
			this.departmentAdapter = new DepartmentExpandableAdapter(this,
					departments);
			this.departmentList.setAdapter(this.departmentAdapter);
			// Read once, before any group of the new adapter is expanded, while every group is
			// collapsed. For example, 4 groups give expandGroup(0) through expandGroup(3).
			int groupCount = this.departmentList.getCount();
			// The loop only exits through the return, so the click listeners are attached after
			// every group is open, and case 5 never reaches default.
			for (int i = 0;; i++) {
				if (i >= groupCount) {
					this.departmentList
							.setOnGroupClickListener(new DepartmentGroupClickListener(
									this));
					this.departmentList
							.setOnChildClickListener(new DepartmentChildClickListener(
									this));
					return;
				}
				this.departmentList.expandGroup(i);
			}
		default:
			break;
		}

	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		// Reads the "Hospital" key that RegistrationSelectHospitalActivity puts in its intent.
		// Without that extra, hospital is null and the getHospitalName call below fails.
		this.hospital = ((Hospital) getIntent().getSerializableExtra("Hospital"));
		HashMap map = new HashMap();
		map.put("hospitalname", this.hospital.getHospitalName());
		// Reports a "Registration_department" analytics event that carries the hospital name.
		MobclickAgent.onEvent(this.context, "Registration_department", map);
	}

	@Override
	protected final void onPostInit() {
		super.onPostInit();
		// State 2 comes first so the list stays hidden until the fetch reports back. If starting
		// the task throws, the stack trace is printed and this state remains.
		showState(2, null);
		if (NetworkUtil.isNetworkConnected(this.activity))
			try {
				TaskExecutor.execute(new FetchDepartmentsTask(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		else {
			showState(1, null);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(),
				R.drawable.hospital_default_image, options);
		options.inJustDecodeBounds = false;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The header height is 45% of the screen width, so a 1080 px wide screen gives 486 px.
		float headerHeight = (float) (dm.widthPixels * 0.45);
		this.headerImage.getLayoutParams().height = ((int) headerHeight);
		// inSampleSize 2 halves each side of the decoded bitmap, so 800x600 becomes 400x300, a
		// quarter of the pixels.
		options.inSampleSize = 2;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.hospital_default_image, options);
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		this.headerImage.setBackgroundDrawable(drawable);
		this.hospitalNameView.setText(this.hospital.getHospitalName());
		this.tipView.setText(R.string.registration_choice_department_tip_text);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		}
	}

	/**
	 * Order matters. The hospital is read before anything uses it, departmentHandler exists before the
	 * fetch starts, and the views are found before onPostInit fills them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_select_department);
		initAnimFromIntent();
		this.departmentHandler = new DepartmentHandler(this);
		ViewHelper.setTitleRes(this, R.string.registration_pick_department);
		ViewHelper.showBackButton(this).setOnClickListener(
				new DepartmentBackClickListener(this));
		ViewHelper.showFirstImageButton(this, R.drawable.refresh_selector)
				.setOnClickListener(new DepartmentRefreshListener(this));
		ViewHelper.showSecondImageButton(this,
				R.drawable.top_bar_reload_selector).setOnClickListener(
				new DepartmentReloadListener(this));
		bindViews();
		onPostInit();
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// Only logs the position of the expanded group.
		Log.d("onGroupExpand", "groupPosition::" + groupPosition);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume so the analytics session covers only the time this
		// screen is in front.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
