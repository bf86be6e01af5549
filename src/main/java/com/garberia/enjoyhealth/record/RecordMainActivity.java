/*
 * Shows the selected family member's latest health readings, each with a small trend chart:
 * weight, BMI and fat, blood pressure and heart rate, glucose, uric acid and cholesterol. onCreate
 * calls loadFamilies, which checks login, loads the local family list and starts a sync that
 * reports back through mainHandler. It then calls initAnimFromIntent, which picks family3 and sets
 * noFamily, and bindViews. Each onResume repeats initAnimFromIntent and then onPostInit, which
 * fills the member header and calls every refresh method. Each refresh method reads the latest
 * record and up to 14 past values from a DAO, writes the value text through setValueViews and
 * replaces the chart view. The fields loggedIn, noFamily, family3 and families are shared with the
 * click listeners and RecordMainHandler, which read or reset them.
 */
package com.garberia.enjoyhealth.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.dao.BloodPressureDao;
import com.garberia.enjoyhealth.record.dao.BodyDao;
import com.garberia.enjoyhealth.record.dao.CholesterolDao;
import com.garberia.enjoyhealth.record.dao.GlucoseDao;
import com.garberia.enjoyhealth.record.dao.UricAcidDao;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.enjoyhealth.record.enums.RecordActivityType;
import com.garberia.enjoyhealth.record.glurecord.myview.GLURecord_ChartView;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.MXRecord_ChartView;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.MyViewFlipper1;
import com.garberia.enjoyhealth.record.myview.BloodPressureTrendChart;
import com.garberia.enjoyhealth.record.myview.HeartRateDotChart;
import com.garberia.enjoyhealth.record.myview.MyViewFlipper;
import com.garberia.enjoyhealth.record.tchrecord.myview.TCHRecord_ChartView;
import com.garberia.enjoyhealth.record.uarecord.myview.UARecord_ChartView;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.family.adapter.FamilyListAdapter;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.calculate.BodyRangeCalculator;
import com.garberia.util.common.AgeUtil;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.record.BodyComposition;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.record.Cholesterol;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.record.UricAcid;
import com.garberia.util.entity.user.Family;
import com.garberia.util.EventLogger;
import com.garberia.util.ViewHelper;
import com.garberia.util.json.UserDataLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecordMainActivity extends MyActivity {
	private TextView heightText;
	private Handler mainHandler;
	private Button reportButton;
	private Button addMemberButton;
	private View addMemberPanel;
	private View familyPanel;
	private LinearLayout familySwitchArea;
	private LinearLayout memberArea;
	/**
	 * Member whose records are shown. It stays null until initAnimFromIntent finds one, and every
	 * refresh method checks it or noFamily before querying by its family id.
	 */
	Family family3;
	/**
	 * Raw list of Family rows, filled by loadFamilies and RecordMainHandler. initAnimFromIntent
	 * falls back to its first element when no saved member can be loaded.
	 */
	List families;
	public static RecordActivityType entryPage = RecordActivityType.FirstMainActivity;
	private ImageButton leftButton, rightButton;
	private View contentView;
	private TextView loginHint;
	private ImageView avatarView;
	private TextView nameText;
	private TextView genderText;
	private TextView ageText;

	// -------BodyComposition
	BodyComposition bodyComposition;
	BodyDB bodyDb;
	private TextView weightInt, weightDecimal, weightDate, bmiInt, bmiDecimal,
			bmiDate, fatInt, fatDecimal, fatDate;
	private View weightPanel, bmiPanel, fatPanel;
	private LinearLayout weightChart, bmiChart, fatChart;
	private String ageUnit, heightUnit, maleLabel, femaleLabel;

	private MyViewFlipper1 multiFlipper;
	/**
	 * One indicator dot per flipper page (weight, BMI, fat), handed to multiFlipper in bindViews.
	 */
	private ImageView[] bodyDots = new ImageView[3];

	// Shows integer part, decimal part with unit and date; "--" when there is no value
	private static void setValueViews(TextView[] valueViews, String[] values) {
		// A stored -1 arrives here as "-1.0" after the rounding in refreshBodyCompositionCharts,
		// so both spellings count as "no value".
		if (values[0] == null || values[0] == ""
				|| values[0].equals("-1")
				|| values[0].equals("-1.0")) {
			// Only the first view is null-checked; the other two are bound together with it in
			// bindViews.
			if (valueViews[0] != null) {
				valueViews[0].setText("--");
				valueViews[0].setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.BOTTOM);
				valueViews[1].setText(values[1]);
				valueViews[2].setText(values[2]);
			}
		} else {
			if (valueViews[0] != null) {
				// The value must contain a dot, as float text does. For example, "72.5" with unit
				// "kg" shows "72" in the first view and ".5 kg" in the second.
				String[] value = values[0].split("\\.");
				valueViews[0].setText(value[0]);
				valueViews[1].setText("." + value[1] + " " + values[1]);
				valueViews[2].setText(values[2]);
			}
		}
	}

	// -----------BloodPressure

	private MyViewFlipper bpFlipper;
	private LinearLayout hrChartContainer;
	private View bpView;
	private View hrView;
	RecordBP latestBp;
	private LinearLayout bpChartContainer;
	/**
	 * Created in initAnimFromIntent only in the logged-in branch, which is also the only place
	 * noFamily becomes false, so onPostInit reaches it only after it exists.
	 */
	private BloodPressureDao bpDao;
	private ImageView[] bpDots = new ImageView[2];
	private ImageView dbpIcon;
	private ImageView sbpIcon;

	private TextView sbpText;
	private TextView dbpText;

	private TextView hrText;
	private TextView bpDateText;
	private TextView hrDateText;

	// ---------Glucose

	private View glucosePanel;
	private TextView glucoseInt;
	private TextView glucoseDecimal;
	private TextView glucoseDate;
	private LinearLayout glucoseChart;
	Glucose latestGlucose;

	// -----------uricAcid
	private View uricPanel;
	private TextView uricInt;
	private TextView uricDecimal;
	private TextView uricDate;
	private LinearLayout uricChart;
	UricAcid latestUricAcid;

	// ----------Cholesterol
	private View cholPanel;
	private TextView cholInt;
	private TextView cholDecimal;
	private TextView cholDate;
	Cholesterol latestCholesterol;
	private LinearLayout cholChart;

	EventLogger eventLogger;

	/**
	 * Set by loadFamilies; the click listeners read it to choose between the login screen and the
	 * record screens.
	 */
	boolean loggedIn = false;
	/**
	 * Starts true and becomes false only when initAnimFromIntent finds a member while logged in.
	 * onPostInit uses it to switch to the add-member panel.
	 */
	boolean noFamily = true;

	/**
	 * Login counts only when user name, member id and token are all present. When logged in, the
	 * local family list is read first, then a sync is started that posts its results to
	 * mainHandler, so RecordMainHandler reloads and redraws later. Without a network only a toast
	 * is shown and the local list is used. RecordMainHandler also calls this for messages 1 and 2.
	 */
	final void loadFamilies() {
		config.registerActivity(getClass());
		if (config.getUserName() == null || config.getMemberId() == -1
				|| config.getToken() == null) {// 未登录
			loggedIn = false;
		} else {// 已经登录
			families = new FamilyDaoImpl(this).getAll();
			if (NetworkUtil.isNetworkConnected(activity)) {
				final Activity current = activity;
				activity.getString(R.string.loading);
				UserDataLoader.init();
				UserDataLoader.syncAll(current, mainHandler);
			} else {
				Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
			}
			loggedIn = true;
		}
	}

	/**
	 * Builds the three body panels (weight, BMI, fat) from the selected member's latest
	 * composition record and recent history.
	 */
	private void refreshBodyCompositionCharts() {
		float[][] settings;
		BodyComposition lastBodyComposition = null;
		BodyDao bodyDao = new BodyDaoImpl(context);
		if (family3 == null) {
			// Fallback chart range {1, 180} for each of the three charts. Only rows 0 to 2 are
			// read below.
			settings = new float[10][2];
			settings[0] = new float[] { 1, 180 };
			settings[1] = new float[] { 1, 180 };
			settings[2] = new float[] { 1, 180 };
		} else {
			boolean noBirthday = family3.getBirthday() == null
					|| family3.getBirthday().equals("")
					|| family3.getBirthday().equals("null");

			// BodyRangeCalculator is reached only when weight, birthday and height are all usable;
			// a weight ≤ 0, a missing birthday or a height ≤ 0 all fall back to the fixed ranges.
			boolean noBirthdayOrHeight = noBirthday || family3.getBirthday().equals("null")
					|| family3.getHeight() <= 0;

			if (family3.getWeight() <= 0 | noBirthdayOrHeight) {
				settings = new float[10][2];
				settings[0] = new float[] { 1, 180 };
				settings[1] = new float[] { 1, 180 };
				settings[2] = new float[] { 1, 180 };
			} else {
				settings = BodyRangeCalculator.getChartRanges(family3);
			}
			// bodyDb and bodyComposition are updated only when a member is selected; with no
			// member they keep their earlier values.
			lastBodyComposition = bodyDao.getLatestComposition(family3.getFamilyId());
			bodyDb = bodyDao.getLatestBody(family3.getFamilyId());
			bodyComposition = lastBodyComposition;
		}

		String text[];
		List<Float> weightlist = new ArrayList<Float>();
		List<Float> bmiList = new ArrayList<Float>();
		List<Float> fatlist = new ArrayList<Float>();
		if (lastBodyComposition != null) {
			List<BodyComposition> bcs = bodyDao.listCompositionsByFamilyId(family3.getFamilyId());
			// The limit i <= 13 keeps at most 14 points (indices 0 to 13), in the order the DAO
			// returns them.
			for (int i = 0; i < bcs.size() && i <= 13; i++) {
				weightlist.add(bcs.get(i).getWeight());
				bmiList.add(bcs.get(i).getBMI());
				fatlist.add(bcs.get(i).getFat());
			}

			// Rounds to one decimal before formatting. For example, 72.46 × 10 = 724.6 rounds to
			// 725, which gives 72.5 and the text "72.5".
			text = new String[] {
					(Math.round(lastBodyComposition.getWeight() * 10f) / 10f) + ""
							+ "", "kg", DateUtil.formatRecordDate(lastBodyComposition.getRecordDate()) };
			setValueViews(
					new TextView[] { weightInt, weightDecimal, weightDate },
					text);

			text = new String[] {
					(Math.round(lastBodyComposition.getBMI() * 10f) / 10f) + ""
							+ "", "", DateUtil.formatRecordDate(lastBodyComposition.getRecordDate()) };
			setValueViews(
					new TextView[] { bmiInt, bmiDecimal, bmiDate },
					text);

			text = new String[] {
					(Math.round(lastBodyComposition.getFat() * 10f) / 10f) + ""
							+ "", "%", DateUtil.formatRecordDate(lastBodyComposition.getRecordDate()) };
			setValueViews(
					new TextView[] { fatInt, fatDecimal, fatDate },
					text);

		} else {
			// A null value makes setValueViews show "--" with the unit, and the date view shows
			// the no-record label.
			text = new String[] { null, "kg", "无记录" };
			setValueViews(
					new TextView[] { weightInt, weightDecimal, weightDate },
					text);

			text = new String[] { null, "", "无记录" };
			setValueViews(
					new TextView[] { bmiInt, bmiDecimal, bmiDate },
					text);

			text = new String[] { null, "", "无记录" };
			setValueViews(
					new TextView[] { fatInt, fatDecimal, fatDate },
					text);
		}

		// Old charts are removed first, because this runs on every onResume and each call adds a
		// new chart view.
		weightChart.removeAllViews();
		bmiChart.removeAllViews();
		fatChart.removeAllViews();
		// Rows 0, 1 and 2 of settings belong to weight, BMI and fat, in that order.
		weightChart.addView(new MXRecord_ChartView(activity, weightlist, context
				.getResources().getString(R.string.body_weight), settings[0]));
		bmiChart.addView(new MXRecord_ChartView(activity, bmiList, context.getResources()
				.getString(R.string.bmi), settings[1]));
		fatChart.addView(new MXRecord_ChartView(activity, fatlist, context.getResources()
				.getString(R.string.fat_percent), settings[2]));
	}

	@Override
	protected final void bindViews() {
		super.bindViews();

		// The panel bound to recordScrollView is shown instead of familyPanel when a logged-in
		// user has no members.
		addMemberPanel = findViewById(R.id.recordScrollView);
		familyPanel = findViewById(R.id.familyPanel);

		// multi record
		bodyDots[0] = (ImageView) findViewById(R.id.bodyDot1);
		bodyDots[1] = (ImageView) findViewById(R.id.bodyDot2);
		bodyDots[2] = (ImageView) findViewById(R.id.bodyDot3);
		multiFlipper = (MyViewFlipper1) findViewById(R.id.bodyRecordFlipper);

		weightPanel = findViewById(R.id.bodyRecordFlipperWeight);
		bmiPanel = findViewById(R.id.bodyRecordFlipperBMI);
		fatPanel = findViewById(R.id.bodyRecordFlipperFat);

		weightInt = (TextView) weightPanel.findViewById(R.id.recordTitleInt);
		weightDecimal = (TextView) weightPanel
				.findViewById(R.id.recordTitleDecimal);
		weightDate = (TextView) weightPanel.findViewById(R.id.recordTitleTime);
		weightChart = (LinearLayout) weightPanel
				.findViewById(R.id.recordPanelChartLayout);
		bmiInt = (TextView) bmiPanel.findViewById(R.id.recordTitleInt);
		bmiDecimal = (TextView) bmiPanel.findViewById(R.id.recordTitleDecimal);
		bmiDate = (TextView) bmiPanel.findViewById(R.id.recordTitleTime);
		bmiChart = (LinearLayout) bmiPanel
				.findViewById(R.id.recordPanelChartLayout);
		fatInt = (TextView) fatPanel.findViewById(R.id.recordTitleInt);
		fatDecimal = (TextView) fatPanel.findViewById(R.id.recordTitleDecimal);
		fatDate = (TextView) fatPanel.findViewById(R.id.recordTitleTime);
		fatChart = (LinearLayout) fatPanel
				.findViewById(R.id.recordPanelChartLayout);

		// panel
		memberArea = (LinearLayout) findViewById(R.id.familyInfoArea);
		familySwitchArea = (LinearLayout) findViewById(R.id.familySwitchArea);
		avatarView = (ImageView) findViewById(R.id.avatarView);
		nameText = (TextView) findViewById(R.id.topic);
		genderText = (TextView) findViewById(R.id.gender);
		ageText = (TextView) findViewById(R.id.age);
		heightText = (TextView) findViewById(R.id.height);
		reportButton = (Button) findViewById(R.id.showReportButton);
		loginHint = (TextView) findViewById(R.id.loginHint);

		// Each listener keeps this activity and reads its loggedIn, noFamily and family3 fields
		// when tapped.
		reportButton.setOnClickListener(new ReportPrintClickListener(this));
		memberArea.setOnClickListener(new FamilyChooseClickListener(this));

		multiFlipper.setDots(bodyDots);
		multiFlipper.setTapListener(new MultiScaleEntryListener(this));

		// blood pressure record
		bpDots[0] = (ImageView) findViewById(R.id.bpDot1);
		bpDots[1] = (ImageView) findViewById(R.id.bpDot2);
		bpFlipper = (MyViewFlipper) findViewById(R.id.bpRecordFlipper);
		bpView = findViewById(R.id.bpRecordFlipperBP);
		hrView = findViewById(R.id.bpRecordFlipperHR);
		sbpText = (TextView) bpView.findViewById(R.id.SBPTitleText);
		dbpText = (TextView) bpView.findViewById(R.id.DBPTitleText);
		bpDateText = (TextView) bpView.findViewById(R.id.bpTitleTime);
		hrText = (TextView) hrView.findViewById(R.id.HRTitleText);
		hrDateText = (TextView) hrView.findViewById(R.id.HRTitleTime);
		bpChartContainer = (LinearLayout) bpView
				.findViewById(R.id.recordPanelChartLayout);
		hrChartContainer = (LinearLayout) hrView
				.findViewById(R.id.recordPanelChartLayout);
		dbpIcon = (ImageView) bpView.findViewById(R.id.DBPTitleIcon);
		sbpIcon = (ImageView) bpView.findViewById(R.id.SBPTitleIcon);

		bpFlipper.setIndicators(bpDots);
		bpFlipper.setOnPageClickListener(new BpRecordChoiceListener(this));

		// glucose
		glucosePanel = findViewById(R.id.glucosePanel);
		glucoseInt = (TextView) glucosePanel.findViewById(R.id.recordTitleInt);
		glucoseDecimal = (TextView) glucosePanel
				.findViewById(R.id.recordTitleDecimal);
		glucoseDate = (TextView) glucosePanel.findViewById(R.id.recordTitleTime);
		glucoseChart = (LinearLayout) glucosePanel
				.findViewById(R.id.recordPanelChartLayout);

		glucosePanel.setOnClickListener(new GluRecordClickListener(this));
		// uricAcid
		uricPanel = findViewById(R.id.uricAcidPanel);
		uricInt = (TextView) uricPanel.findViewById(R.id.recordTitleInt);
		uricDecimal = (TextView) uricPanel
				.findViewById(R.id.recordTitleDecimal);
		uricDate = (TextView) uricPanel.findViewById(R.id.recordTitleTime);
		uricChart = (LinearLayout) uricPanel
				.findViewById(R.id.recordPanelChartLayout);

		uricPanel.setOnClickListener(new UaRecordClickListener(this));
		// cholesterol
		cholPanel = findViewById(R.id.cholesterolPanel);
		cholInt = (TextView) cholPanel.findViewById(R.id.recordTitleInt);
		cholDecimal = (TextView) cholPanel
				.findViewById(R.id.recordTitleDecimal);
		cholDate = (TextView) cholPanel.findViewById(R.id.recordTitleTime);
		cholChart = (LinearLayout) cholPanel
				.findViewById(R.id.recordPanelChartLayout);

		cholPanel.setOnClickListener(new TchRecordClickListener(this));
	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		// A new logger and, below, a new bpDao are made on each call.
		eventLogger = new EventLogger(context, "click_in_recordMainActivity");
		if (loggedIn) {
			bpDao = new BloodPressureStore(context);
			int familyId = AppSettings.getCurrentFamilyId(this);
			if (familyId != -1) {
				// 上次选中了一个家庭
				family3 = new FamilyDaoImpl(this).getById(familyId);
				// The saved id can point to a member no longer in the local database; the first
				// listed member is used instead.
				if (family3 == null) {
					if (families == null || families.isEmpty()) {
						noFamily = true;
					} else {
						family3 = (Family) families.get(0);
						noFamily = false;
					}
				} else {
					noFamily = false;
				}

			} else // 没有上次选中的家庭
			{
				if (families == null || families.isEmpty()) // 没有家庭成员
				{
					noFamily = true;
				} else // 有家庭成员
				{
					family3 = (Family) families.get(0);
					noFamily = false;
				}
			}
		}

		if (!noFamily) {
			// 存储当前选中家庭成员
			AppSettings.setCurrentFamilyId(this, family3.getFamilyId());
			ageUnit = context.getResources().getString(R.string.age_unit);
			heightUnit = context.getResources().getString(R.string.height_unit);
			femaleLabel = context.getResources().getString(R.string.female);
			maleLabel = context.getResources().getString(R.string.male);
		}
	}

	@Override
	public final void onPostInit() {
		// Only a logged-in user without members gets the add-member panel; a logged-out user sees
		// the family panel with the login hint.
		if (loggedIn && noFamily) {
			// 显示新增成员页面
			familyPanel.setVisibility(View.GONE);
			addMemberPanel.setVisibility(View.VISIBLE);
			addMemberButton = (Button) findViewById(R.id.addmember);
			addMemberButton.setOnClickListener(new AddUserClickListener(this));
		} else {
			familyPanel.setVisibility(View.VISIBLE);
			addMemberPanel.setVisibility(View.GONE);
		}

		if (loggedIn) {
			if (noFamily) {
				loginHint.setVisibility(View.VISIBLE);
				loginHint.setText("请添加成员");
				familySwitchArea.setOnClickListener(new AddUserMenuClickListener(this));
			} else {
				loginHint.setVisibility(View.GONE);
				Log.d("test", "家庭成员不为空");
				// An empty avatar name shows the default icon; any other name is loaded through
				// AppState.
				if (!family3.getAvatar().equals("")) {
					Bitmap bitmap = AppState.loadAvatar(context, family3.getAvatar());
					avatarView.setImageDrawable(new BitmapDrawable(
							getResources(), bitmap));
				} else {
					avatarView
							.setImageResource(R.drawable.icon_common);
				}
				// Gender code 1 gives the male label; every other code gives the female label.
				String genderLabel = (family3.getGender() == 1 ? maleLabel : femaleLabel);
				if (family3.getBirthday() == null
						|| family3.getBirthday().equals("")
						|| family3.getBirthday().equals("null")) {
					ageText.setText("--");
				} else {
					AgeUtil ageUtil = new AgeUtil();
					// The age comes from the birthday string and is shown with ageUnit appended,
					// for example 42 followed by the age unit.
					int age = ageUtil.getAge(family3.getBirthday());

					ageText.setText(age + ageUnit);
				}
				nameText.setText(family3.getName());
				genderText.setText(genderLabel);

				if (family3.getHeight() > 0) {
					heightText.setText(family3.getHeight() + heightUnit);
				} else {
					heightText.setText("--");
				}
			}
		} else {
			loginHint.setVisibility(View.VISIBLE);
			loginHint.setText("请登录");
			familySwitchArea.setOnClickListener(new UserLoginClickListener(this));
		}

		refreshBodyCompositionCharts();
		List<RecordBP> bps = new ArrayList<RecordBP>();
		// 血压显示最后一次记录
		if (!noFamily) {
			latestBp = bpDao.getLatest(family3.getFamilyId());
			// When noFamily is true, bps stays an empty list, so both blood pressure charts are
			// drawn without points.
			bps = bpDao.listByFamilyAndRange(0, family3.getFamilyId());
		}
		// A member gone since the last draw (family3 null) keeps no reading of its own.
		if (!noFamily && latestBp != null) {

			sbpText.setText(latestBp.getSbp() + "");
			dbpText.setText(latestBp.getDbp() + "");

			hrText.setText(latestBp.getHr() + "");
			// The height text is written again here with the same rule as the header: the value
			// plus its unit, or "--" when it is 0 or less.
			heightText.setText(family3.getHeight() > 0 ? family3.getHeight() + heightUnit : "--");
			String date = DateUtil.formatRecordDate(latestBp.getRecordDate());
			bpDateText.setText(date);
			hrDateText.setText(date);
			int dbp = latestBp.getDbp();
			// Diastolic 90 or more shows the high icon, below 50 the low icon. For example, 95 is
			// high and 70 is normal.
			if (dbp >= 90) {
				dbpIcon.setBackgroundResource(R.drawable.record_alert_high);
			} else if (dbp < 50) {
				dbpIcon.setBackgroundResource(R.drawable.record_alert_low);
			} else {
				dbpIcon.setBackgroundResource(R.drawable.record_alert_normal);
			}

			int sbp = latestBp.getSbp();
			// Systolic 140 or more is high and below 90 is low. For example, 150 is high and 120
			// is normal.
			if (sbp >= 140) {
				sbpIcon.setBackgroundResource(R.drawable.record_alert_high);
			} else if (sbp < 90) {
				sbpIcon.setBackgroundResource(R.drawable.record_alert_low);
			} else {
				sbpIcon.setBackgroundResource(R.drawable.record_alert_normal);
			}
		} else { // 没有血压数据显示“无”
			// Gray icons and dashes mark the no-reading state for both flipper pages.
			sbpText.setText("- -");
			dbpText.setText("- -");
			hrText.setText("- -");
			bpDateText.setText(R.string.record_no);
			hrDateText.setText(R.string.record_no);
			sbpIcon.setBackgroundResource(R.drawable.record_alert_gray);
			dbpIcon.setBackgroundResource(R.drawable.record_alert_gray);
		}

		// Both charts are cleared first, because onPostInit runs many times on the same views.
		bpChartContainer.removeAllViews();
		hrChartContainer.removeAllViews();

		float[] bloodPressure = new float[]{40,200};
		// These pairs match the normal-icon intervals used above: systolic 90 to 139 and diastolic
		// 50 to 89.
		float[][] bloodRanges = new float[][] { { 90, 139 }, { 50, 89 } };
		bpChartContainer
				.addView(new BloodPressureTrendChart(activity, bloodPressure, bloodRanges,
						bps, context.getResources().getString(
								R.string.recent_bloodpressure_data)));

		// Fixed values for the heart rate chart, the same for every member.
		float[] heartRate = new float[]{ 40, 160};
		float[] heartRateRanges = new float[] { 60, 99 };
		hrChartContainer
				.addView(new HeartRateDotChart(activity, heartRate, heartRateRanges, bps,
						context.getResources().getString(R.string.recent_heart_data)));
		// glucose
		refreshGlucoseChart();
		refreshUricAcidChart();
		refreshCholesterolChart();
	}

	/**
	 * Fills the glucose panel: the latest reading as text, up to 14 past values for the chart, and
	 * a no-record state when nothing is found. The value is not rounded first, so a stored 5.6
	 * shows as "5" and ".6 mmol/L".
	 */
	private void refreshGlucoseChart() {
		// 血糖
		List<Float> gluList = new ArrayList<Float>();
		GlucoseDao glu = new GlucoseStore(context);
		Glucose lastglucose = null;
		String text[] = null;
		// With no member, latestGlucose keeps its earlier value, while the local lastglucose stays
		// null and the panel shows no record.
		if (family3 != null) {
			lastglucose = glu.getLatest(family3.getFamilyId());
			latestGlucose = lastglucose;
		}
		// The same range is passed for every member.
		float[] gluRanges = { 3.9f, 8.9f };
		if (lastglucose != null) {
			text = new String[] { lastglucose.getGlu() + "", "mmol/L", DateUtil.formatRecordDate(lastglucose.getRecordDate()) };
			setValueViews(
					new TextView[] { glucoseInt, glucoseDecimal, glucoseDate },
					text);

			List<Glucose> glucoseList = glu.listByFamilyId(family3.getFamilyId());
			for (int i = 0; i < glucoseList.size() && i <= 13; i++) {
				gluList.add(glucoseList.get(i).getGlu());
			}
		} else {
			text = new String[] { null, "mmol/L", "无记录" };
			setValueViews(
					new TextView[] { glucoseInt, glucoseDecimal, glucoseDate },
					text);
		}
		glucoseChart.removeAllViews();
		glucoseChart.addView(new GLURecord_ChartView(activity, gluList, context.getResources()
				.getString(R.string.recent_glucose_data), gluRanges));
	}

	/**
	 * Same steps as refreshGlucoseChart, but the range passed to the chart depends on the member's
	 * gender.
	 */
	private void refreshUricAcidChart() {
		// 尿酸
		List<Float> uaList = new ArrayList<Float>();
		UricAcidDao ua = new UricAcidStore(context);
		UricAcid latestua = null;
		String text[] = null;
		if (family3 != null) {
			latestua = ua.getLatest(family3.getFamilyId());
			latestUricAcid = latestua;
		}
		// The default band is 0.2–0.42 mmol/L. Genders other than 1 use 0.14–0.36 instead.
		float[] uaRanges = { (float) 0.2, (float) 0.42 };
		if (family3 != null && family3.getGender() != 1) {// 性别 1男
			uaRanges[0] = (float) 0.14;
			uaRanges[1] = (float) 0.36;
		}
		// latestua is non-null only when family3 was non-null, so the history query below has a
		// member id.
		if (latestua != null) {
			text = new String[] { latestua.getUA() + "", "mmol/L", DateUtil.formatRecordDate(latestua.getRecordDate()) };
			setValueViews(
					new TextView[] { uricInt, uricDecimal, uricDate },
					text);

			List<UricAcid> uricList = ua.listByFamilyId(family3.getFamilyId());
			for (int i = 0; i < uricList.size() && i <= 13; i++) {
				uaList.add(uricList.get(i).getUA());
			}
		} else {
			text = new String[] { null, "mmol/L", "无记录" };
			setValueViews(
					new TextView[] { uricInt, uricDecimal, uricDate },
					text);
		}
		uricChart.removeAllViews();
		uricChart.addView(new UARecord_ChartView(activity, uaList, context.getResources()
				.getString(R.string.recent_uricacid_data), uaRanges));
	}

	/**
	 * Same steps as refreshGlucoseChart for cholesterol, with one fixed range for all members.
	 */
	private void refreshCholesterolChart() {
		// 胆固醇
		List<Float> tchList = new ArrayList<Float>();
		CholesterolDao tch = new CholesterolStore(context);
		Cholesterol latesttch = null;
		String text[] = null;
		if (family3 != null) {
			latesttch = tch.getLatest(family3.getFamilyId());
			latestCholesterol = latesttch;
		}
		// Unlike uric acid, this range does not depend on gender.
		float[] tchRanges = { (float) 2.8, (float) 5.17 };
		if (latesttch != null) {
			text = new String[] { latesttch.getTCH() + "", "mmol/L", DateUtil.formatRecordDate(latesttch.getRecordDate()) };
			setValueViews(
					new TextView[] { cholInt, cholDecimal, cholDate },
					text);

			// At most 14 values are taken, matching the other panels.
			List<Cholesterol> cholesterolList = tch.listByFamilyId(family3.getFamilyId());
			for (int i = 0; i < cholesterolList.size() && i <= 13; i++) {
				tchList.add(cholesterolList.get(i).getTCH());
			}
		} else {
			text = new String[] { null, "mmol/L", "无记录" };
			setValueViews(
					new TextView[] { cholInt, cholDecimal, cholDate },
					text);
		}
		cholChart.removeAllViews();
		cholChart.addView(new TCHRecord_ChartView(activity, tchList, context.getResources()
				.getString(R.string.tch), tchRanges));
	}

	@Override
	public void finish() {
		Intent intent = new Intent(activity, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		super.finish();
		overridePendingTransition(R.anim.left_right_in,
				R.anim.left_right_out);
		FamilyListAdapter.selectedFamilyId = -1;
		config.setCurrentHandler(null);
	}

	private PopupWindow popupWindow = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_record);

		// The handler is created and registered before loadFamilies, which hands it to the fetch.
		// The order below matters: loadFamilies sets loggedIn and families, initAnimFromIntent
		// picks family3 from them, and bindViews looks up the views. Drawing happens in
		// onResume, not here.
		mainHandler = new RecordMainHandler(this);
		config.setRecordHandler(mainHandler);

		loadFamilies();
		initAnimFromIntent();
		bindViews();
		contentView = findViewById(R.id.recordRoot);
		ViewHelper.setTitleRes(this, R.string.my_record);
		leftButton = ViewHelper.showBackButton(this);
		leftButton.setOnClickListener(new RecordFinishClickListener(this));
		rightButton = ViewHelper.showFirstImageButton(this,
				R.drawable.icon_add_record);
		rightButton.setOnClickListener(new AddRecordClickListener(this));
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
		HashMap map = new HashMap<Object, Object>();
		map.put("name", "record");
		MobclickAgent.onEvent(context, "Home", map);
		MobclickAgent.onEvent(context, "Record");

		initAnimFromIntent();
		onPostInit();

	}
}
