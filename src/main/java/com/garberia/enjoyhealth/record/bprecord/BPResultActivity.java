/*
 * Shows one blood-pressure reading next to the current family member's profile. Out-of-range
 * values get markers, the reading is graded into one of seven levels, and the user can save, close
 * or share it. onCreate runs a fixed setup chain. It loads the family by the current family id and
 * takes the record from the intent extra that the Flag value selects. It then sets the title,
 * binds views and markers, and fills in the texts and the level. Saving gives the record a new id,
 * stores it, opens RecordMainActivity, syncs, and notifies the shared Config. A Timer runs
 * BPResultRefreshTimerTask every 100 ms until onDestroy cancels it.
 */
package com.garberia.enjoyhealth.record.bprecord;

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
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.Config;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.DateUtil;
import com.garberia.util.common.IdGenerator;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.user.Family;
import com.garberia.util.json.UserDataLoader;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 血压记录后的结果界面 ：立即测量<br>
 * 血压<br>
 */
public class BPResultActivity extends MyActivity implements View.OnClickListener {

    RecordBP record;
    private ImageView avatar;
    private TextView nameView, dateView, genderView, birthdayView, heightView;
    private Family family;
    /**
     * Stays null when no avatar bitmap is found, and onPostInit then leaves the avatar view's
     * layout background in place.
     */
    BitmapDrawable avatarDrawable = null;
    TimerTask task;
    /**
     * Created in onCreate and cancelled in onDestroy, so the task does not keep running after the
     * screen is gone.
     */
    Timer timer = null;
    private TextView sbpView, dbpView, hrView;
    private Button closeButton, shareButton, saveButton;

    RelativeLayout resultLayout;
    LinearLayout detailLayout;
    TextView levelView;
    ImageView levelIcon;
    Bitmap avatarBitmap;

    /**
     * Seven colors in the same order as levelLabels, one per level 0 to 6.
     */
    static int[] levelColors = { R.color.level_high_blood_pressure,
            R.color.level_high_renewed, R.color.level_tall,
            R.color.level_middle, R.color.level_low, R.color.level_middle_low,
            R.color.level_highest };
    /**
     * Indexed by the level that onPostInit computes, 0 to 6, so every value it can produce has a
     * label.
     */
    static int[] levelLabels = { R.string.record_blood_pressure_level_high,
            R.string.record_blood_pressure_level_high_renewed,
            R.string.record_blood_pressure_level_tall,
            R.string.record_blood_pressure_level_middle,
            R.string.record_blood_pressure_level_low,
            R.string.record_blood_pressure_level_middle_low,
            R.string.record_blood_pressure_level_highest, };
    /**
     * onPostInit sets this. Being static, it holds the value from the most recently shown result.
     */
    static int level = 0;
    /**
     * Instance copy of the static level, so the share text uses the level shown on this screen
     * even if another instance has since changed the static one.
     */
    private int shownLevel = 0;

    private TextView sbpHighView, sbpLowView, dbpHighView, dbpLowView,
            hrHighView, hrLowView;
    Handler markerHandler;
    /**
     * Read from the Flag extra: 1 from the add screen, 2 from the list, 3 from elsewhere, and 0
     * when the extra is absent.
     */
    int flag;

    @Override
    protected final void bindViews() {
        super.bindViews();
        avatar = (ImageView) findViewById(R.id.id_bp_result_avatar);
        nameView = (TextView) findViewById(R.id.id_bp_result_name);
        dateView = (TextView) findViewById(R.id.id_bp_result_date);
        genderView = (TextView) findViewById(R.id.id_bp_result_gender);
        birthdayView = (TextView) findViewById(R.id.id_bp_result_birthday);
        heightView = (TextView) findViewById(R.id.id_bp_result_height);
        resultLayout = (RelativeLayout) findViewById(R.id.id_bp_result_level_and_icon_layout);
        detailLayout = (LinearLayout) findViewById(R.id.id_bp_result_bp_layout);

        levelView = (TextView) findViewById(R.id.id_bp_result_level);
        levelIcon = (ImageView) findViewById(R.id.id_bp_img_close_face);
        sbpView = (TextView) findViewById(R.id.id_bp_result_highpressure);
        dbpView = (TextView) findViewById(R.id.id_bp_result_lowpressure);
        hrView = (TextView) findViewById(R.id.id_bp_result_heart);
        closeButton = (Button) findViewById(R.id.id_bp_result_close);
        shareButton = (Button) findViewById(R.id.id_bp_result_share);
        saveButton = (Button) findViewById(R.id.id_bp_result_save);

        // For every flag but 2, the save button is shown and close is hidden; with flag 2 the
        // visibility from the layout stays.
        if (flag != 2) {
            saveButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        }

        saveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        sbpHighView = (TextView) findViewById(R.id.id_bp_result_img_highpressure);
        sbpLowView = (TextView) findViewById(R.id.id_bp_result_img_lowpressure);
        dbpHighView = (TextView) findViewById(R.id.id_bp_result_img_diaslowpressure);
        dbpLowView = (TextView) findViewById(R.id.id_bp_result_img_diastolicpressure);
        hrHighView = (TextView) findViewById(R.id.id_bp_result_img_hightheart);
        hrLowView = (TextView) findViewById(R.id.id_bp_result_img_lowtheart);

        // Marker thresholds are systolic at least 140 high and below 90 low, diastolic at least 90
        // high and below 50 low, and heart rate at least 100 high and below 60 low. For example,
        // systolic 135 with diastolic 85 and rate 72 shows no marker.
        if ((record.getSbp() >= 140) || (record.getSbp() == 140)) {
            sbpHighView.setVisibility(View.VISIBLE);
        } else if (record.getSbp() < 90) {
            sbpLowView.setVisibility(View.VISIBLE);
        }

        if ((record.getDbp() >= 90) || (record.getDbp() == 90)) {
            dbpHighView.setVisibility(View.VISIBLE);
        } else if (record.getDbp() < 50) {
            dbpLowView.setVisibility(View.VISIBLE);
        }

        if ((record.getHr() >= 100) || (record.getHr() == 100)) {
            hrHighView.setVisibility(View.VISIBLE);
        } else if (record.getHr() < 60) {
            hrLowView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        //获取最新家人数据
        FamilyDaoImpl familyDaoImpl = new FamilyDaoImpl(activity);
        // The family is read from the database on each creation; onPostInit and onClick then use
        // it without a null check.
        family = familyDaoImpl.getById(AppSettings.getCurrentFamilyId(activity));
        // A null bitmap leaves avatarDrawable null, which onPostInit checks before applying it.
        avatarBitmap = AppState.getAvatarBitmap(activity,
                family.getAvatar());

        if (avatarBitmap != null) {
            avatarDrawable = new BitmapDrawable(avatarBitmap);

        }

        // record is set only for Flag 1, 2 or 3 with the matching extra. bindViews and
        // onPostInit read record without a null check.
        if (getIntent() != null) {
            flag = getIntent().getIntExtra("Flag", 0);
            switch (flag) {
                case 1:// 从添加界面过来，获取添加界面传过来的值
                    record = (RecordBP) getIntent().getSerializableExtra("BPFromAddActivity");
                    break;
                case 2:// 从列表界面过来,获取列表界面传过来的值
                    record = (RecordBP) getIntent().getSerializableExtra("BPFromListActivity");
                    break;
                case 3:// 从别的界面过来,获取别的界面启动此界面传过来的值
                    record = (RecordBP) getIntent().getSerializableExtra("PopBPRecord");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected final void onPreInit() {
        super.onPreInit();
        // Sets the title and attaches BPResultBackListener to the back button.
        ViewHelper.setTitleRes(this, R.string.record_blood_pressure);
        ViewHelper.showBackButton(this).setOnClickListener(new BPResultBackListener(this));
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();
        if (avatarDrawable != null) {
            avatar.setBackgroundDrawable(avatarDrawable);
        }

        String gender = activity.getResources().getString(
                R.string.records_gender_male);
        // A gender of 0 shows the female string; any other value shows male.
        if (family.getGender() == 0) {
            gender = activity.getResources().getString(
                    R.string.records_gender_female);
        }
        nameView.setText(family.getName());
        genderView.setText(gender);
        new DateUtil();
        // The age comes from the stored birthday through DateUtil.getAge, with the age unit string
        // appended.
        birthdayView.setText(DateUtil.getAge(family.getBirthday()) + activity.getString(R.string.cs_age));
        heightView.setText(family.getHeight()
                + activity.getResources().getString(R.string.company_cm));

        // 日期显示
        String dateShow = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Subtracting one day through Calendar also rolls the month and year back, so yesterday is
        // right on the first of a month.
        calendar.add(Calendar.DATE, -1);
        String yesterdayShow = DateFormat.format("yyyy-MM-dd",
                calendar.getTime()).toString();
        // Today or yesterday shows that word plus the first five characters of the time part, so
        // "08:30:45" gives "08:30". Other dates show just the date part. The first two branches
        // need a space and a time of at least five characters in recordDate.
        if (dateShow.equals(record.getRecordDate().split(" ")[0])) {
            dateView.setText(this.context.getResources().getString(
                    R.string.today)
                    + " "
                    + record.getRecordDate().split(" ")[1].substring(0, 5));
        } else if (yesterdayShow.equals(record.getRecordDate().split(" ")[0])) {
            dateView.setText(this.context.getResources().getString(
                    R.string.yesterday)
                    + " "
                    + record.getRecordDate().split(" ")[1].substring(0, 5));
        } else
            dateView.setText(record.getRecordDate().split(" ")[0]);

        sbpView.setText(record.getSbp() + "");
        dbpView.setText(record.getDbp() + "");
        hrView.setText(record.getHr() + "");
        // 根据收缩压和舒张压划分血压等级
        if (record.getSbp() >= 180) {
            level = 6;
        } else if (record.getSbp() > 160) {
            level = 5;
        } else if (record.getSbp() > 140) {
            level = 4;
        } else if (record.getSbp() > 130) {
            level = 3;
        } else if (record.getSbp() > 120) {
            if (record.getDbp() >= 110) {
                level = 6;
            } else if (record.getDbp() > 100) {
                level = 5;
            } else if (record.getDbp() > 90) {
                level = 4;
            } else if (record.getDbp() > 85) {
                level = 3;
            } else if (record.getDbp() > 80) {
                level = 2;
            } else if (record.getDbp() > 50) {
                level = 1;
            } else {
                level = 0;
            }
        } else if (record.getSbp() > 90) {
            level = 1;
        } else {
            level = 0;
        }

        levelView.setText(levelLabels[level]);
        shownLevel = level;
        // Level 3 text is drawn in level_green; every other level keeps the color from the layout.
        if (level == 3)
            levelView.setTextColor(activity.getResources().getColor(
                    R.color.level_green));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_bp_result_save:
                // A record that already has a positive family id keeps it; otherwise it takes the
                // current family's id.
                if (record.getFamilyId() > 0) {
                    Log.d("test", "family.getFamilyId()：：" + family.getFamilyId());
                } else {
                    Log.d("test", "还没设置bp.setFamilyId");
                    record.setFamilyId(family.getFamilyId());
                }
                // A new id from IdGenerator is assigned on each save before BloodPressureStore
                // writes the record.
                record.setBpId(IdGenerator.nextId());
                new BloodPressureStore(activity.getApplicationContext()).save(record);

                Intent intent = new Intent(context, RecordMainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.zm_in, R.anim.zm_out);
                // finish only schedules the close, so the sync and Config notifications below
                // still run in this call.
                finish();
                UserDataLoader.syncBloodPressure(activity, null);
                Config appConfig = (Config) activity.getApplicationContext();
                // The shared Config is told about record and list changes, each with 2, and fires
                // its complete and finish handlers.
                appConfig.notifyRecordChanged(2);
                appConfig.fireComplete();
                appConfig.fireFinish();
                appConfig.notifyListChanged(2);
                break;
            case R.id.id_bp_result_close:
                // Closes without saving.
                this.finish();
                break;
            case R.id.id_bp_result_share:
                // Sends the reading as plain text through the system chooser, so any app that
                // accepts text can take it.
                Intent i_share = new Intent(Intent.ACTION_SEND);
                i_share.setType("text/plain");
                i_share.putExtra(Intent.EXTRA_SUBJECT, "分享");
                // The share text uses the record values and the label for the level shown here.
                i_share.putExtra(Intent.EXTRA_TEXT, "我刚测了血压，" +
                        "结果如下：" +
                        "收缩压 " + record.getSbp() + "，" +
                        "舒张压 " + " " + record.getDbp() + "，" +
                        "脉搏 " + record.getHr() + "，" +
                        "血压处于" + activity.getString(levelLabels[shownLevel]) + "水平。" +
                        " 结果" + "\"" + "来自【享健康·血压】" + "\"" + "。");

                activity.startActivity(Intent.createChooser(i_share,
                        "来自【享健康·血压】"));
                break;
            default:
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setContentView(R.layout.record_bp_result);

        // The order matters. initAnimFromIntent loads family and record, bindViews finds
        // views and reads record, and onPostInit fills those views. All of them come after
        // setContentView.
        initAnimFromIntent();
        onPreInit();
        bindViews();
        onPostInit();

        // markerHandler is created before the timer starts, so it already exists when the task
        // first runs.
        markerHandler = new BPResultMarkerHandler(this);
        timer = new Timer();
        task = new BPResultRefreshTimerTask(this);
        // First run after 1 ms, then every 100 ms on the Timer's own background thread.
        timer.schedule(task, 1, 100);

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate failed before the timer was created.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


}
