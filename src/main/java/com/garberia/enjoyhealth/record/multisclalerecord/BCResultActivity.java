/*
 * Shows one body-composition record for a family member. It reads a mode flag, the member and the
 * record from the launching intent, then fills a header with avatar, name, age, height and gender
 * and lists the record's indexes through BodyIndexAdapter. onCreate runs the setup hooks in a
 * fixed order because each step uses fields set by the one before. Tapping a row opens
 * ResultInfoActivity with that row's position, and the print button sends a report URL and JSON
 * data for the shown record to PrintWebValue.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.enjoyhealth.record.multisclalerecord.result.ResultInfoActivity;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.activity.adapter.BodyIndexAdapter;
import com.garberia.util.calculate.RangeCalculator;
import com.garberia.util.calculate.ReportCalculator;
import com.garberia.util.common.AgeUtil;
import com.garberia.util.entity.record.BodyComposition;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.user.Family;
import com.garberia.util.image.ImageHelper;
import com.garberia.util.image.ThumbnailLoader;

import java.io.File;

import org.json.JSONObject;

public class BCResultActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private BodyIndexAdapter resultAdapter;

	public ImageView avatarView;
	public TextView nameView, genderView, birthdayView, heightView, resistanceView;
	public ListView listView;
	private Button backButton, deleteButton, printButton;
	/**
	 * 1 or 2 from the "Flag" extra, or 0 when it is absent; it decides where family and body come
	 * from and which buttons show.
	 */
	private int flag;

	Family family;
	BodyComposition bodyComposition;
	/**
	 * body is the record passed in and shown; bodyDb is filled in onPostInit, from body in mode 1
	 * or from the DAO otherwise.
	 */
	BodyDB body, bodyDb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.bc_result);
		// The extras must be read and the adapter built first, because bindViews uses
		// body and resultAdapter. onPostInit then fills the views that bindViews found.
		this.initAnimFromIntent();
		this.onPreInit();
		this.bindViews();
		this.onPostInit();

	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();

		// With no matching Flag, family and body stay null, and the later calls on them throw.
		if (getIntent() != null) {
			flag = getIntent().getIntExtra("Flag", 0);
			// Mode 1 takes both objects from the intent; mode 2 takes the member from config and
			// only the record from the intent.
			switch (flag) {
			case 1:
				family = (Family) getIntent().getSerializableExtra("PopBCFamily");
				body = (BodyDB) getIntent().getSerializableExtra("PopBCBody");
				break;

			case 2:
				family = config.getFamily();
				body = (BodyDB) getIntent().getSerializableExtra("ListBodyDB");
				break;
			}
		}
		// Built here so it already exists when bindViews attaches it to the list.
		resultAdapter = new BodyIndexAdapter(activity, body, family);
	}

	@Override
	protected final void onPreInit() {
		super.onPreInit();
		ViewHelper.setTitleRes(this, R.string.bodyindex_this);
		// The header's back and print buttons use their own listener classes, apart from the
		// layout buttons handled in onClick.
		ViewHelper.showBackButton(this).setOnClickListener(new BCResultFinishListener(this));
		ViewHelper.showFirstImageButton(this, R.drawable.form_98).setOnClickListener(
				new PrintReportListener(this));
	}

	@Override
	protected final void onPostInit() {
		super.onPostInit();
		
		// A null or empty avatar name falls back to the face_m drawable; otherwise the image file
		// is loaded from ImageHelper.PHOTO_DIR.
		if (family.getAvatar() != null && family.getAvatar().length() != 0) {
			final File imgFile = new File(ImageHelper.PHOTO_DIR, family.getAvatar());
			ThumbnailLoader.showScaledImage(activity, imgFile, avatarView);
		} else {
			avatarView.setBackgroundResource(R.drawable.face_m);
		}
		nameView.setText(family.getName());
		AgeUtil ageUtil = new AgeUtil();
		birthdayView.setText(ageUtil.getAge(family.getBirthday()) + activity.getString(R.string.year));
		heightView.setText(family.getHeight() + activity.getResources().getString(R.string.height_str));
		String sex = activity.getResources().getString(R.string.sex_m_this);
		// Gender 0 shows the female text; every other value shows the male text.
		if (family.getGender() == 0) {
			sex = activity.getResources().getString(R.string.sex_f_this);
		}
		genderView.setText(sex);
		BodyDaoImpl bodyDBSQL = new BodyDaoImpl(context);
		if (family == null) {
			float[][] weightLimit = new float[10][2];
			weightLimit[0] = new float[] { 1, 180 };
			weightLimit[1] = new float[] { 1, 180 };
			weightLimit[2] = new float[] { 1, 180 };
			
		} else {
			// Mode 1 reuses the passed record; any other mode computes ranges for the member and
			// loads the latest composition and body record by family id.
			if (flag == 1) {
				bodyDb = body;				
			} else {
				RangeCalculator.computeRanges(family);
				bodyComposition = bodyDBSQL.getLatestComposition(family.getFamilyId());
				bodyDb = bodyDBSQL.getLatestBody(family.getFamilyId());
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// Passes body to the DAO's save, calls notifyRecordChanged(2) on config and closes the
		// screen.
		case R.id.BCResult_delete_Btn:
			BodyDaoImpl bodyDBSQL1 = new BodyDaoImpl(activity);
			bodyDBSQL1.save(body);
			config.notifyRecordChanged(2);
			finish();
			break;

		case R.id.BCResult_back_Btn:
			finish();
			break;
		case R.id.BCResult_back_Btn_print:
			intent = new Intent(BCResultActivity.this, PrintWebValue.class);
			// The report URL and the data are both built from body, the record shown.
			String urlString = ReportCalculator.buildReportUrl(context, family, body);
			String objectJsonString = new JSONObject(ReportCalculator.buildReportMap(context, family, body)).toString();

			// The flag is always sent, but familyID is sent only in mode 1.
			intent.putExtra("flag", flag);
			if (flag == 1) {
				intent.putExtra("familyID", family.getFamilyId());
			}
			intent.putExtra("urlString", urlString);
			intent.putExtra("objectJsonString", objectJsonString);
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_righte_anim, R.anim.out_to_lefte_anim);
			break;
		}
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		avatarView = (ImageView) this.findViewById(R.id.result_iv_figure);
		nameView = (TextView) this.findViewById(R.id.result_tv_name);
		genderView = (TextView) this.findViewById(R.id.result_tv_sex);
		birthdayView = (TextView) this.findViewById(R.id.result_tv_age);
		heightView = (TextView) this.findViewById(R.id.result_tv_height);
		listView = (ListView) this.findViewById(R.id.result_body_list);
		backButton = (Button) this.findViewById(R.id.BCResult_back_Btn);

		deleteButton = (Button) this.findViewById(R.id.BCResult_delete_Btn);
		printButton = (Button) this.findViewById(R.id.BCResult_back_Btn_print);
		resistanceView = (TextView) this.findViewById(R.id.result_tv_resistance_note);
		// A resistance of zero or less shows the note and disables the print button; a positive
		// value hides the note and enables printing.
		if (body.getResistance() <= 0) {
			resistanceView.setVisibility(View.VISIBLE);
			printButton.setBackgroundResource(R.drawable.selector_print);
			printButton.setEnabled(false);
		} else {
			resistanceView.setVisibility(View.GONE);
			printButton.setEnabled(true);
		}
		// Outside mode 2 the delete button shows and the back button hides; in mode 2 both keep
		// the visibility set in the layout.
		if (flag != 2) {
			deleteButton.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.GONE);
		}
		deleteButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		printButton.setOnClickListener(this);
		listView.setAdapter(resultAdapter);
		listView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 点击条目进入显示具体数据的界面
		switch (position) {
		// Row 17 ignores clicks; every other row opens the detail screen.
		case 17:
			break;
		default:
			Intent intent = new Intent(activity, ResultInfoActivity.class);
			intent.putExtra("position", position);
			activity.startActivity(intent);
	        // When the local class name of activity equals first.FirstMianActivity, the transition
	        // goes through its parent; otherwise it is applied on activity itself.
	        if (activity.getLocalClassName().toString().equals("first.FirstMianActivity")){
	        	activity.getParent().overridePendingTransition(R.anim.in_from_bottom_anim,R.anim.icon69_ani);
	        }else{
	        	activity.overridePendingTransition(R.anim.in_from_bottom_anim,R.anim.icon69_ani);
	        }
			break;
		}
	}

}
