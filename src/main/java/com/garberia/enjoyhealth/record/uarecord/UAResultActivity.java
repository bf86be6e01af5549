/*
 * Shows one blood-pressure record for the current family member: avatar, name, gender, age and
 * height, the record's time, its sbp, dbp and hr values with high or low tips, and a seven-segment
 * level bar. The record arrives in the Intent under a key chosen by the Flag extra, and onPostInit
 * maps it to bpLevel. A Timer firing every 100 ms posts to UAResultHandler, which places the bar
 * marker once the bar has a width and then cancels the timer. The buttons close the screen, save
 * the record and notify the app, or share a text summary.
 */
package com.garberia.enjoyhealth.record.uarecord;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.Config;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.AgeUtil;
import com.garberia.util.common.IdGenerator;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.user.Family;
import com.garberia.util.json.UserDataLoader;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class UAResultActivity extends MyActivity implements View.OnClickListener {
	Context activityContext = this;
	/**
	 * Created in onCreate and cancelled by UAResultHandler once the marker is placed; until then
	 * it keeps firing.
	 */
	Timer timer = null;
	TimerTask refreshTask;
	/**
	 * UAResultTimerTask sends its messages through this field, so it has to be set before the
	 * timer starts.
	 */
	Handler refreshHandler;
	private Family family;
	Bitmap avatarBitmap;
	BitmapDrawable avatarDrawable = null;
	private ImageView avatarView;
	private TextView nameView;
	private TextView genderView;
	private TextView dateView;
	private TextView birthdayView;
	private TextView heightView;

	TextView hrHighTip;
	TextView dbpHighTip;
	TextView sbpHighTip;
	TextView hrLowTip;
	TextView sbpLowTip;
	TextView dbpLowTip;

	RelativeLayout barContainer;
	LinearLayout markerLayout;
	TextView levelText;
	ImageView markerImage;
	/**
	 * Label resources for the seven bar segments, indexed by bpLevel from 0 to 6. levelColors is
	 * the matching colour list, so both must keep the same length and order.
	 */
	static int[] levelTexts = { R.string.ua_result_level1, R.string.ua_result_level2, R.string.ua_result_level3,
			R.string.ua_result_level4, R.string.ua_result_level5, R.string.ua_result_level6, R.string.ua_result_level7 };

	static int[] levelColors = { R.color.ua_level_color1, R.color.ua_level_color2, R.color.ua_level_color3,
			R.color.ua_level_color4, R.color.ua_level_color5, R.color.ua_level_color6, R.color.ua_level_color7 };

	/**
	 * Static, so UAResultHandler reads it without an instance reference; it is shared by all
	 * instances and holds whatever the latest onPostInit wrote.
	 */
	static int bpLevel = 0;

	private TextView sbpView;
	private TextView dbpView;
	private TextView hrView;
	private Button closeButton;
	private Button shareButton;
	private Button saveButton;
	RecordBP bpRecord;
	/**
	 * Read from the Flag extra and defaults to 0 when the extra is absent; it picks the Intent key
	 * for bpRecord and which buttons bindViews shows.
	 */
	int flag;

	@SuppressWarnings("deprecation")
	@Override
	protected final void bindViews() {
		super.bindViews();
		avatarView = (ImageView) findViewById(R.id.add_cur_user_head);
		nameView = (TextView) findViewById(R.id.ua_result_scan_name);
		dateView = (TextView) findViewById(R.id.ua_result_scan_time);
		genderView = (TextView) findViewById(R.id.ua_result_gender);
		birthdayView = (TextView) findViewById(R.id.ua_result_birthday);
		heightView = (TextView) findViewById(R.id.ua_result_height);
		barContainer = (RelativeLayout) findViewById(R.id.ua_result_level_container);
		markerLayout = (LinearLayout) findViewById(R.id.ua_result_level_marker_container);
		levelText = (TextView) findViewById(R.id.ua_result_level_marker_term);
		markerImage = (ImageView) findViewById(R.id.ua_result_level_marker);
		sbpView = (TextView) findViewById(R.id.ua_result_sbp_tv);
		dbpView = (TextView) findViewById(R.id.ua_result_dbp_tv);
		hrView = (TextView) findViewById(R.id.ua_result_hr_tv);
		closeButton = (Button) findViewById(R.id.ua_result_done);
		shareButton = (Button) findViewById(R.id.ua_result_share);
		saveButton = (Button) findViewById(R.id.ua_result_save);
		// Any flag except 2 shows the save button and hides the done button; with 2, both keep the
		// visibility the layout declares.
		if (flag != 2) {
			saveButton.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
		}
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		sbpHighTip = (TextView) findViewById(R.id.ua_result_sbp_high_tip);
		sbpLowTip = (TextView) findViewById(R.id.ua_result_sbp_low_tip);
		dbpHighTip = (TextView) findViewById(R.id.ua_result_dbp_high_tip);
		dbpLowTip = (TextView) findViewById(R.id.ua_result_dbp_low_tip);
		hrHighTip = (TextView) findViewById(R.id.ua_result_hr_high_tip);
		hrLowTip = (TextView) findViewById(R.id.ua_result_hr_low_tip);
		// Thresholds are inclusive at the top. An sbp of 140 or more shows the high tip, below 90
		// the low tip, and 90 to 139 neither. dbp uses 90 and 50, and hr uses 100 and 60, in the
		// same way.
		if (bpRecord.getSbp() > 140 || bpRecord.getSbp() == 140) {
			sbpHighTip.setVisibility(View.VISIBLE);
		} else if (bpRecord.getSbp() < 90) {
			sbpLowTip.setVisibility(View.VISIBLE);
		}
		if (bpRecord.getDbp() > 90 || bpRecord.getDbp() == 90) {
			dbpHighTip.setVisibility(View.VISIBLE);
		} else if (bpRecord.getDbp() < 50) {
			dbpLowTip.setVisibility(View.VISIBLE);
		}
		if (bpRecord.getHr() > 100 || bpRecord.getHr() == 100) {
			hrHighTip.setVisibility(View.VISIBLE);
		} else if (bpRecord.getHr() < 60) {
			hrLowTip.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		// Loads the member selected in app settings; onPostInit and the save button call methods
		// on it without a null check, so this id must resolve to a stored member.
		FamilyDaoImpl familyDao = new FamilyDaoImpl(activityContext);
		family = familyDao.getById(AppSettings.getCurrentFamilyId(activityContext));
		avatarBitmap = AppState.loadAvatar(activityContext, family.getAvatar());
		// Without an avatar bitmap the drawable stays null, and onPostInit leaves the avatar
		// view's background as the layout sets it.
		if (avatarBitmap != null) {
			avatarDrawable = new BitmapDrawable(avatarBitmap);
		}
		// Flag must be 1, 2 or 3 for bpRecord to be set; bindViews and onPostInit read it
		// without a null check.
		if (this.getIntent() != null) {
			flag = this.getIntent().getIntExtra("Flag", 0);
			switch (flag) {
			case 1:
				bpRecord = (RecordBP) getIntent().getSerializableExtra("BPFromAddActivity");
				break;
			case 2:
				bpRecord = (RecordBP) getIntent().getSerializableExtra("BPFromListActivity");
				break;
			case 3:
				bpRecord = (RecordBP) getIntent().getSerializableExtra("PopBPRecord");
				break;
			}
		}
	}

	/**
	 * Sets the title and makes the back button close the screen through UAResultCloseListener.
	 */
	@Override
	protected final void onPreInit() {
		super.onPreInit();
		ViewHelper.setTitleRes(this, R.string.ua_scan_title_2);
		ViewHelper.showBackButton(this).setOnClickListener(new UAResultCloseListener(this));
	}

	@Override
	protected final void onPostInit() {
		super.onPostInit();
		if (avatarDrawable != null)
			avatarView.setBackgroundDrawable(avatarDrawable);

		String gender = activityContext.getResources().getString(R.string.male);
		// Only 0 maps to the female label; every other value shows the male label.
		if (family.getGender() == 0) {
			gender = activityContext.getResources().getString(R.string.female);
		}
		nameView.setText(family.getName());
		genderView.setText(gender);

		birthdayView.setText(AgeUtil.getAge(family.getBirthday()) + activityContext.getString(R.string.age));
		heightView.setText(family.getHeight() + activityContext.getResources().getString(R.string.unit_height));

		// Today and yesterday are both formatted as yyyy-MM-dd so they can be compared as strings
		// with the record's date part.
		String todayString = DateFormat.format("yyyy-MM-dd", new Date()).toString();
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(new Date());
		cal.add(java.util.Calendar.DATE, -1);
		String yesterdayString = DateFormat.format("yyyy-MM-dd", cal.getTime()).toString();
		// The record date must be a date and a time separated by a space. For today or yesterday
		// the first five characters of the time part are shown, so that part needs at least five
		// characters; any other day shows only the date part.
		String[] times = bpRecord.getRecordDate().split(" ");
		if (todayString.equals(times[0])) {
			dateView.setText(context.getResources().getString(R.string.today) + " " + times[1].substring(0, 5));
		} else if (yesterdayString.equals(times[0])) {
			dateView.setText(context.getResources().getString(R.string.yesterday) + " " + times[1].substring(0, 5));
		} else {
			dateView.setText(times[0]);
		}

		sbpView.setText(bpRecord.getSbp() + "");
		dbpView.setText(bpRecord.getDbp() + "");
		hrView.setText(bpRecord.getHr() + "");

		// Map the reading onto one of the seven segments of the level bar
		if (bpRecord.getSbp() >= 180) {
			bpLevel = 6;
		} else {
			if (bpRecord.getSbp() > 160) {
				bpLevel = 5;
			} else {
				if (bpRecord.getSbp() > 140) {
					bpLevel = 4;
				} else {
					if (bpRecord.getSbp() > 130) {
						bpLevel = 3;
					} else {
						if (bpRecord.getSbp() > 120) {
							if (bpRecord.getDbp() >= 110) {
								bpLevel = 6;
							} else if (bpRecord.getDbp() > 100) {
								bpLevel = 5;
							} else if (bpRecord.getDbp() > 90) {
								bpLevel = 4;
							} else if (bpRecord.getDbp() > 85) {
								bpLevel = 3;
							} else if (bpRecord.getDbp() > 80) {
								bpLevel = 2;
							} else if (bpRecord.getDbp() > 50) {
								bpLevel = 1;
							} else {
								bpLevel = 0;
							}
						} else {
							if (bpRecord.getSbp() > 90) {
								bpLevel = 1;
							} else {
								bpLevel = 0;
							}
						}
					}
				}
			}
		}

		// The label is set here at once; UAResultHandler sets it again, along with the segment
		// colour, once the bar is laid out.
		levelText.setText(levelTexts[bpLevel]);
		// Level 3 gets its own text colour; other levels keep the colour from the layout.
		if (bpLevel == 3) {
			levelText.setTextColor(activityContext.getResources().getColor(R.color.ua_level_term_text_color3));
		}

	}

	/**
	 * Order matters: initAnimFromIntent sets flag, bpRecord and family, which bindViews
	 * and onPostInit read, and onPostInit needs the views bound by bindViews.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ua_result);
		initAnimFromIntent();
		onPreInit();
		bindViews();
		onPostInit();
		// Created after onPostInit has set bpLevel, and before the timer so that the task's first
		// run finds it. The no-argument Handler binds to this thread's looper, so marker placement
		// runs on the UI thread.
		refreshHandler = new UAResultHandler(this);
		timer = new Timer();
		refreshTask = new UAResultTimerTask(this);
		// Fires after 1 ms and then every 100 ms on the timer's own thread until UAResultHandler
		// cancels it.
		timer.schedule(refreshTask, 1, 100);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ua_result_done:
			finish();
			break;
		case R.id.ua_result_save:
			// A record without a positive family id is assigned to the current member before
			// saving, and every save gets a fresh id from IdGenerator.
			if (bpRecord.getFamilyId() > 0) {
				Log.d("test", "family.getFamilyId()：：" + family.getFamilyId());
			} else {
				Log.d("test", "还没设置bp.setFamilyId");
				bpRecord.setFamilyId(family.getFamilyId());
			}
			bpRecord.setBpId(IdGenerator.nextId());
			new BloodPressureStore(activityContext.getApplicationContext()).save(bpRecord);
			// finish only asks the activity to close, so the sync and Config notifications after
			// it still run in this call; the application object must be a Config for the casts.
			finish();
			UserDataLoader.syncBloodPressure(activityContext, null);
			((Config) activityContext.getApplicationContext()).notifyRecordChanged(2);
			((Config) activityContext.getApplicationContext()).fireComplete();
			((Config) activityContext.getApplicationContext()).fireFinish();
			((Config) activityContext.getApplicationContext()).notifyListChanged(2);
			break;
		case R.id.ua_result_share:
			// Shares a plain-text summary through the system chooser, built from the sbp, dbp and
			// hr values and the label for the current bpLevel.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(
					Intent.EXTRA_TEXT,
					"我刚测了血压，结果如下：收缩压 " + bpRecord.getSbp() + "，舒张压  " + bpRecord.getDbp() + "，脉搏 "
							+ bpRecord.getHr() + "，血压处于" + activityContext.getString(levelTexts[bpLevel])
							+ "水平。 结果来自APP\"享健康·血压\"。");
			activityContext.startActivity(Intent.createChooser(intent, "享健康·血压"));
			break;
		}
	}

}
