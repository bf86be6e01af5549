/*
 * Shows the doctor schedule of one hospital department: a swipeable date strip on top and four
 * expandable lists below it. onCreate reads the intent and pre-fills a SubmitGuaHaoOrder in
 * initAnimFromIntent, installs WorkInfoHandler and gives it to Config, resets the static
 * CalendarAdapter selection, then runs bindViews and onPostInit. The date strip is a ViewFlipper
 * of three GridView panels used as a ring. The visible panel holds the page at dayOffset, and
 * showNextPage and showPreviousPage keep its two neighbours loaded with pages dayOffset-1 and
 * dayOffset+1. Touches on the scroll view, the grids and the content all feed one GestureDetector,
 * and onScroll pins the content below the header.
 */
package com.garberia.enjoyhealth.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.registration.adpter.CalendarAdapter;
import com.garberia.enjoyhealth.registration.adpter.MyScrollView;
import com.garberia.enjoyhealth.registration.adpter.ScrollListener;
import com.garberia.util.Config;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.registration.DepartmentSub;
import com.garberia.util.entity.registration.Hospital;
import com.garberia.util.entity.registration.SubmitGuaHaoOrder;
import com.garberia.util.common.DateUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;

public class RegistrationSelectDoctorActivity extends MyActivity implements
		View.OnTouchListener, AdapterView.OnItemClickListener, ScrollListener {

	/**
	 * Built in initAnimFromIntent around RegistrationSelectDoctorGestureListener; it must exist
	 * before onPostInit hands it to the scroll view.
	 */
	private GestureDetector gestureDetector;
	private MyScrollView scrollView;
	private ImageView headerImage;
	private TextView titleView;
	private TextView hospitalNameView;
	Hospital hospital;
	DepartmentSub department;
	String selectedDate;
	String telephone;
	/**
	 * Order under construction; initAnimFromIntent fills in source 4 and the hospital and
	 * department fields.
	 */
	SubmitGuaHaoOrder order;
	private RelativeLayout.LayoutParams layoutParams;
	GridView gridOne;
	GridView gridTwo;
	GridView gridThree;
	TextView dateView;
	LinearLayout contentLayout;
	View tabsView;
	ViewFlipper flipper;
	private View gridPanelOne;
	private View gridPanelTwo;
	private View gridPanelThree;
	CalendarAdapter adapterOne;
	CalendarAdapter adapterTwo;
	CalendarAdapter adapterThree;
	List scheduleListOne;
	List scheduleListTwo;
	List scheduleListThree;
	List scheduleListFour;
	List scheduleListFive;
	List scheduleListSix;
	List scheduleListSeven;
	List scheduleListEight;

	Config config;
	Activity hostActivity;
	/**
	 * Holds one TextView per entry of tabViewIds, filled by bindViews in the same order.
	 */
	TextView[] tabViews = new TextView[4];

	private int[] tabViewIds = { R.id.registration_expand_morning,
			R.id.registration_expand_afternoon,
			R.id.registration_expand_eve_one, R.id.registration_expand_eve_two };
	/**
	 * Pages the date strip has moved from its starting page. It goes up by 1 per showNextPage and
	 * down by 1 per showPreviousPage, and may be negative.
	 */
	int dayOffset = 0;
	int panelOne = 1;
	int panelTwo = 2;
	int panelThree = 3;
	/**
	 * The flipper panel currently on screen. It cycles one, two, three, one going forward and one,
	 * three, two, one going backward.
	 */
	int currentPanel = this.panelOne;
	private String[] weekDayNames = new String[7];
	/**
	 * Sized from tabViewIds, which is declared above and so is already set when this initializer
	 * runs; index i pairs with tabViews[i].
	 */
	ExpandableListView[] expandLists = new ExpandableListView[tabViewIds.length];

	// 50dp in pixels
	static int fiftyDipToPx(Context context) {
		return (int) (context.getResources().getDisplayMetrics().density * 50.0F + 0.5F);
	}

	/**
	 * Turns "yyyy-MM-dd" text into its year, month and day segments followed by 年, 月 and 日 and
	 * then the weekday name. Segments are kept as written, so leading zeros stay. Text without two
	 * dashes fails at the segment indexing.
	 */
	String formatDate(String date) {
		String[] segments = date.split("-");
		StringBuilder sb = new StringBuilder(segments[0]);
		sb.append("年");
		sb.append(segments[1]).append("月");
		sb.append(segments[2]).append("日");
		Calendar calendar = Calendar.getInstance();
		if (date != null) {
			String[] parts = date.split("-");
			// Calendar months start at 0, so a month segment of "05" is set as 4, and the weekday
			// is then read from the rebuilt day.
			calendar.set(Integer.parseInt(parts[0]),
					Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
		}

		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
		// weekDayNames, whose slot 0 holds the Sunday string.
		return sb.append(
				this.weekDayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1])
				.toString();
	}

	/**
	 * Moves one page forward. The flipper shows the next panel in ring order, and the panel beyond
	 * it is refilled with page dayOffset+1. From the start (dayOffset 0, panel one), panel two
	 * already holds page 1 and comes on screen, and grid three is reloaded with page 2.
	 */
	void showNextPage() {
		this.dayOffset++;
		if (this.currentPanel == this.panelOne) {
			this.flipper.setInAnimation(this.context, R.anim.push_left_in);
			this.flipper.setOutAnimation(this.context, R.anim.push_left_out);
			this.flipper.showNext();
			this.currentPanel = this.panelTwo;
			this.adapterThree = new CalendarAdapter(this,
					DateUtil.getDaysWithOffset(this.dayOffset + 1), 3);
			this.gridThree.setAdapter(this.adapterThree);
		} else if (this.currentPanel == this.panelTwo) {
			this.flipper.setInAnimation(this.context, R.anim.push_left_in);
			this.flipper.setOutAnimation(this.context, R.anim.push_left_out);
			this.flipper.showNext();
			this.currentPanel = this.panelThree;
			this.adapterOne = new CalendarAdapter(this,
					DateUtil.getDaysWithOffset(this.dayOffset + 1), 1);
			this.gridOne.setAdapter(this.adapterOne);
		} else if (this.currentPanel == this.panelThree) {
			this.flipper.setInAnimation(this.context, R.anim.push_left_in);
			this.flipper.setOutAnimation(this.context, R.anim.push_left_out);
			this.flipper.showNext();
			this.currentPanel = this.panelOne;
			this.adapterTwo = new CalendarAdapter(this,
					DateUtil.getDaysWithOffset(this.dayOffset + 1), 2);
			this.gridTwo.setAdapter(this.adapterTwo);
		}
	}

	/**
	 * Moves one page back. The flipper steps back, and the panel before the newly visible one gets
	 * page dayOffset-1. From the start, dayOffset becomes -1, panel three shows page -1, and grid
	 * two is reloaded with page -2.
	 */
	void showPreviousPage() {
		this.dayOffset--;
		if (this.currentPanel == this.panelTwo) {
			this.flipper.setInAnimation(this.context, R.anim.push_right_in);
			this.flipper.setOutAnimation(this.context, R.anim.push_right_out);
			this.flipper.showPrevious();
			this.currentPanel = this.panelOne;
			this.adapterThree = new CalendarAdapter(this,
					DateUtil.getDaysWithOffset(this.dayOffset - 1), 3);
			this.gridThree.setAdapter(this.adapterThree);
		} else if (this.currentPanel == this.panelThree) {
			this.flipper.setInAnimation(this.context, R.anim.push_right_in);
			this.flipper.setOutAnimation(this.context, R.anim.push_right_out);
			this.flipper.showPrevious();
			this.currentPanel = this.panelTwo;
			this.adapterOne = new CalendarAdapter(this,
					DateUtil.getDaysWithOffset(this.dayOffset - 1), 1);
			this.gridOne.setAdapter(this.adapterOne);
		} else if (this.currentPanel == this.panelOne) {
			this.flipper.setInAnimation(this.context, R.anim.push_right_in);
			this.flipper.setOutAnimation(this.context, R.anim.push_right_out);
			this.flipper.showPrevious();
			this.currentPanel = this.panelThree;
			this.adapterTwo = new CalendarAdapter(this,
					DateUtil.getDaysWithOffset(this.dayOffset - 1), 2);
			this.gridTwo.setAdapter(this.adapterTwo);
		}
	}

	/**
	 * Sends code 2000 to the WorkInfoHandler created in onCreate; the handler field is null until
	 * then.
	 */
	final void notifyLoadFailed() {
		Message msg = new Message();
		msg.what = 2000;
		this.handler.sendMessage(msg);
	}

	// Offers to call the first of the hospital's listed numbers
	void showCallDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		this.telephone = this.hospital.getTelephone();
		// Keeps only the text before the first comma of the telephone field.
		this.telephone = this.telephone.split(",")[0];
		builder.setMessage(getString(R.string.registration_department_telephone) + this.telephone
				+ getString(R.string.registration_department_telephone_tip));
		builder.setPositiveButton(getString(R.string.btn_call),
				new DoctorCallConfirmListener(this));
		builder.setNegativeButton(getString(R.string.btn_cancel),
				new DoctorDismissListener(this));
		builder.build().show();
	}

	@Override
	protected final void bindViews() {
		this.scrollView = ((MyScrollView) findViewById(R.id.my_scroll_view));
		this.headerImage = ((ImageView) findViewById(R.id.hospital_image_view));
		this.titleView = ((TextView) findViewById(R.id.registration_hospital_name_view));
		this.hospitalNameView = ((TextView) findViewById(R.id.registration_pick_department_tip_view));
		this.flipper = ((ViewFlipper) findViewById(R.id.selected_day_scheduler_group));
		this.contentLayout = ((LinearLayout) findViewById(R.id.schedule_and_buttons));
		this.gridPanelOne = findViewById(R.id.schedule_grid_one);
		this.gridPanelTwo = findViewById(R.id.schedule_grid_two);
		this.gridPanelThree = findViewById(R.id.schedule_grid_three);
		this.tabsView = findViewById(R.id.doctor_panels);
		for (int i = 0; i < this.tabViews.length; i++) {
			this.tabViews[i] = (TextView) this.tabsView
					.findViewById(this.tabViewIds[i]);
		}
		this.gridOne = ((GridView) this.gridPanelOne
				.findViewById(R.id.date_grid));
		this.gridTwo = ((GridView) this.gridPanelTwo
				.findViewById(R.id.date_grid));
		this.gridThree = ((GridView) this.gridPanelThree
				.findViewById(R.id.date_grid));
		this.dateView = ((TextView) findViewById(R.id.selected_date_textview));

		// Grid one starts with today's page, grid two with page +1 and grid three with page -1.
		// This matches the ring, so a step either way from panel one finds a loaded neighbour.
		this.adapterOne = new CalendarAdapter(this.context,
				DateUtil.getDays(), 1);
		this.gridOne.setAdapter(this.adapterOne);

		this.adapterTwo = new CalendarAdapter(this.context,
				DateUtil.getDaysWithOffset(1), 2);
		this.gridTwo.setAdapter(this.adapterTwo);

		this.adapterThree = new CalendarAdapter(this.context,
				DateUtil.getDaysWithOffset(-1),
				3);
		this.gridThree.setAdapter(this.adapterThree);
		this.expandLists[0] = (ExpandableListView) this.tabsView
				.findViewById(R.id.registration_expand_list_morning);
		this.expandLists[1] = (ExpandableListView) this.tabsView
				.findViewById(R.id.registration_expand_list_afternoon);
		this.expandLists[2] = (ExpandableListView) this.tabsView
				.findViewById(R.id.registration_expand_list_eve_one);
		this.expandLists[3] = (ExpandableListView) this.tabsView
				.findViewById(R.id.registration_expand_list_eve_two);
		// Touches on the scroll view, the three grids and the content layout all go to onTouch and
		// so to the single gesture detector.
		this.scrollView.setOnTouchListener(this);
		this.gridOne.setOnTouchListener(this);
		this.gridTwo.setOnTouchListener(this);
		this.gridThree.setOnTouchListener(this);
		this.gridOne.setOnItemClickListener(this);
		this.gridTwo.setOnItemClickListener(this);
		this.gridThree.setOnItemClickListener(this);
		this.contentLayout.setOnTouchListener(this);
	}

	@Override
	public final void onScroll(int topMargin) {
		if (topMargin >= this.headerImage.getLayoutParams().height) {
			this.layoutParams = ((RelativeLayout.LayoutParams) this.contentLayout
					.getLayoutParams());
			this.layoutParams.topMargin = (topMargin - this.headerImage
					.getLayoutParams().height);
			this.contentLayout.setLayoutParams(this.layoutParams);
		} else {
			this.layoutParams = ((RelativeLayout.LayoutParams) this.contentLayout
					.getLayoutParams());
			this.layoutParams.topMargin = 0;
			this.contentLayout.setLayoutParams(this.layoutParams);
		}
	}

	/**
	 * The fetch runs on TaskExecutor. Only a failure to start it is caught here, printed and
	 * reported through notifyLoadFailed.
	 */
	public final void loadSchedule(String hospitalId, String departmentId,
			String selectedDate) {
		try {
			TaskExecutor.execute(new WorkInfoFetchTask(this, hospitalId,
					departmentId, selectedDate));
		} catch (Exception e) {
			e.printStackTrace();
			notifyLoadFailed();
		}
	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		Intent intent = getIntent();
		// The keys are "hospital" and "clinic"; both extras must be present because the order
		// fields below read them.
		this.hospital = ((Hospital) intent.getSerializableExtra("hospital"));
		this.department = ((DepartmentSub) intent
				.getSerializableExtra("clinic"));
		// The application object is cast directly, so it must be a Config; onCreate later gives it
		// the handler.
		this.config = ((Config) getApplicationContext());
		this.gestureDetector = new GestureDetector(
				new RegistrationSelectDoctorGestureListener(this));
		// hostActivity is assigned here, so onCreate must call this method before
		// ViewHelper.setTitleRes reads it.
		this.hostActivity = this;
		// Slot 0 is Sunday to match the DAY_OF_WEEK - 1 index used in formatDate.
		this.weekDayNames[0] = getString(R.string.week_sunday);
		this.weekDayNames[1] = getString(R.string.week_monday);
		this.weekDayNames[2] = getString(R.string.week_tuesday);
		this.weekDayNames[3] = getString(R.string.week_wednesday);
		this.weekDayNames[4] = getString(R.string.week_thursday);
		this.weekDayNames[5] = getString(R.string.week_friday);
		this.weekDayNames[6] = getString(R.string.week_saturday);
		// Only source 4 and the hospital and department fields are set here; the other order
		// fields keep the SubmitGuaHaoOrder defaults.
		this.order = new SubmitGuaHaoOrder();
		this.order.setOrder_source(4);
		this.order.setHospital_id(hospital.getHospitalId());
		this.order.setHospital_name(hospital.getHospitalName());
		this.order.setHospital_tel(hospital.getTelephone());
		this.order.setDepartment_id(department.getId());
		this.order.setDepartment_name(department.getName());
		this.order.setDepartment_tel(department.getTel());
	}

	@Override
	protected final void onPostInit() {
		// Needs the views from bindViews and the gesture detector from
		// initAnimFromIntent.
		this.dateView.setText(formatDate(DateUtil
				.formatNow("yyyy-MM-dd")));
		this.scrollView.setGestureDetector(this.gestureDetector);
		this.scrollView.setScrollListener(this);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(),
				R.drawable.hospital_default_image, options);
		options.inJustDecodeBounds = false;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		float headerHeight = (float) (widthPixels * 0.45);
		this.headerImage.getLayoutParams().height = ((int) headerHeight);

		options.inSampleSize = 2;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.hospital_default_image, options);
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		this.headerImage.setBackgroundDrawable(drawable);
		this.titleView.setText(this.department.getName());
		this.hospitalNameView.setText(this.hospital.getHospitalName());
		// Each list gets no group arrow and no divider, plus its own expand and collapse
		// listeners, each given that list.
		for (int i = 0; i < this.expandLists.length; i++) {
			this.expandLists[i].setGroupIndicator(null);
			this.expandLists[i].setDivider(null);
			this.expandLists[i]
					.setOnGroupExpandListener(new RegistrationDoctorGroupExpandListener(
							this, this.expandLists[i]));
			this.expandLists[i]
					.setOnGroupCollapseListener(new RegistrationDoctorGroupCollapseListener(
							this, this.expandLists[i]));
		}
	}

	/**
	 * WorkInfoHandler created in onCreate and also passed to Config.setOrderHandler.
	 */
	Handler handler;

	// Message 111 with the selected day shows the loading view and fetches the schedule again.
	static void reload(RegistrationSelectDoctorActivity activity) {
		if (activity.selectedDate != null)
			activity.handler.sendMessage(activity.handler.obtainMessage(111, activity.selectedDate));
	}

	@Override
	public void finish() {
		// These selection fields are static and shared by every CalendarAdapter, so they are reset
		// when the screen finishes.
		CalendarAdapter.selectedIndex = -1;
		CalendarAdapter.selectedMode = 1;
		CalendarAdapter.autoSelect = true;
		super.finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_select_doctor);
		initAnimFromIntent();
		ViewHelper.setTitleRes(this.hostActivity,
				R.string.registration_pick_doctor);
		ViewHelper.showBackButton(this).setOnClickListener(
				new DoctorFinishListener(this));
		ViewHelper.showFirstImageButton(this, R.drawable.refresh_selector)
				.setOnClickListener(new DoctorFilterResetListener(this));
		ViewHelper.showSecondImageButton(this,
				R.drawable.top_bar_reload_selector).setOnClickListener(
				new DoctorReloadListener(this));
		// Created before bindViews and onPostInit, so nothing they start finds handler null.
		this.handler = new WorkInfoHandler(this);
		this.config.setOrderHandler(this.handler);
		// A screen closed without finish() (CLEAR_TOP from the records) leaves the static
		// selection set, so each new screen starts unselected and auto-selects today again.
		CalendarAdapter.selectedIndex = -1;
		CalendarAdapter.selectedMode = 1;
		CalendarAdapter.autoSelect = true;
		bindViews();
		onPostInit();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter here is the one behind the clicked grid. All three are refreshed because the
		// selected index is static and shared, so a highlight on another panel must be redrawn as
		// well.
		CalendarAdapter adapter = (CalendarAdapter) parent.getAdapter();
		if (adapter.selectDay(position)) {
			this.adapterOne.notifyDataSetChanged();
			this.adapterTwo.notifyDataSetChanged();
			this.adapterThree.notifyDataSetChanged();
		}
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
		// Logs a "Registration_doctor" analytics event on every return to the screen, not only the
		// first.
		MobclickAgent.onEvent(this.context,
				"Registration_doctor");
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes the event. The touched view's own handling, including item
		// clicks on the grids, only sees events for which the detector returns false.
		return this.gestureDetector.onTouchEvent(event);
	}
}
