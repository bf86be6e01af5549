/*
 * Shows one blood-pressure measurement for the current family member. onCreate reads a flag and
 * the record from the intent, loads the member's profile and avatar, binds and fills the views,
 * and computes a level from 0 to 6 from the systolic and diastolic values. The level is kept in
 * the static bpLevel, which ResultLayoutHandler reads to place the pointer when a Timer-driven
 * ResultPollTask lets it run after layout. When the flag isn't 2, the save button is shown and the
 * cancel button hidden. Saving assigns a new ID, stores and syncs the record and notifies Config,
 * while sharing sends the values and the level as plain text.
 */
package com.garberia.enjoyhealth.record.tchrecord;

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
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.IdGenerator;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.user.Family;
import com.garberia.util.json.UserDataLoader;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Showing result after test blood pressure
 */
public class TCHResultActivity extends MyActivity implements View.OnClickListener {
    /**
     * Alias for this activity, used as the Context for resources, the family DAO and the share
     * chooser.
     */
    Context activityContext = this;

    /**
     * Share, cancel and save buttons; bindViews decides which of save and cancel is
     * visible from flag.
     */
    private Button shareButton;
    private Button cancelButton;
    private TextView nameView;
    private TextView genderView;
    private TextView birthdayView;
    private TextView heightView;
    private TextView dateView;
    private TextView sbpView;
    private TextView dbpView;
    private TextView hrView;
    /**
     * Created in onCreate and cancelled by ResultLayoutHandler once the pointer has been placed.
     */
    Timer timer = null;
    private ImageView avatarView;
    BitmapDrawable avatarDrawable = null;
    RelativeLayout scaleLayout;
    LinearLayout pointerLayout;
    TextView levelText;
    ImageView pointerView;
    /**
     * Static, so every instance shares it. onPostInit writes a value from 0 to 6, and
     * ResultLayoutHandler and the share text use it as an index into levelColors and levelLabels.
     */
    static int bpLevel = 0;
    /**
     * Seven colors, one per level, in the same order as levelLabels.
     */
    static int[] levelColors = new int[]{R.color.record_blue, R.color.record_blue_gray, R.color.record_green,
            R.color.record_yellow_green, R.color.record_yellow, R.color.record_orange, R.color.record_red,};
    static int[] levelLabels = new int[]{R.string.bp_low, R.string.bp_normal_binding, R.string.bp_normal,
            R.string.bp_normal_high, R.string.bp_mild, R.string.bp_serious, R.string.bp_fever};
    /**
     * Receives ResultPollTask's what=1 messages and is created in onCreate after the views are
     * filled.
     */
    Handler animationHandler;
    TimerTask pollTask;

    private Button saveButton;
    TextView sbpLowView, sbpHighView, dbpLowView, dbpHighView, hrHighView, hrLowView;
    //保存记录的方式 1:添加记录弹出的窗口 2:列表弹出的对话框  3:弹出的对话框
    int flag;
    /**
     * Assigned only in initAnimFromIntent for flag 1, 2 or 3, and bindViews, onPostInit and
     * onClick all dereference it.
     */
    RecordBP bpRecord;
    private Family family;
    Bitmap avatarBitmap;

    /**
     * 初始化控件
     */
    @Override
    protected final void bindViews() {
        super.bindViews();
        avatarView = (ImageView) findViewById(R.id.tch_result_avatarView);
        nameView = (TextView) findViewById(R.id.tch_result_family_name_view);
        dateView = (TextView) findViewById(R.id.tch_result_date);
        genderView = (TextView) findViewById(R.id.tch_result_gender);
        birthdayView = (TextView) findViewById(R.id.tch_result_birthday);
        heightView = (TextView) findViewById(R.id.tch_result_height);
        scaleLayout = (RelativeLayout) findViewById(R.id.ll_tch_result_scale);
        pointerLayout = (LinearLayout) findViewById(R.id.ll_tch_result_pointer);
        levelText = (TextView) findViewById(R.id.tch_result_level);
        pointerView = (ImageView) findViewById(R.id.tch_result_pointer);
        sbpView = (TextView) findViewById(R.id.tch_result_sbp_view);
        dbpView = (TextView) findViewById(R.id.tch_result_dbp_view);
        hrView = (TextView) findViewById(R.id.tch_result_hr_view);

        cancelButton = (Button) findViewById(R.id.tch_result_cancel);
        shareButton = (Button) findViewById(R.id.tch_result_share);
        saveButton = (Button) findViewById(R.id.tch_result_save);
        // Flag 2 keeps the layout's own button visibility, and any other flag shows save and hides
        // cancel.
        if (flag != 2) {//如果不是根据列表弹出
            saveButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
        }

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        sbpHighView = (TextView) findViewById(R.id.tch_topview_sbp_flag);//收缩压超标标识
        sbpLowView = (TextView) findViewById(R.id.tch_result_sbp_flag);//收缩压偏低
        dbpHighView = (TextView) findViewById(R.id.tch_topview_dbp_flag);//舒张压超标标识
        dbpLowView = (TextView) findViewById(R.id.tch_result_dbp_flag);//舒张压低
        hrHighView = (TextView) findViewById(R.id.tch_topview_hr_flag);//心率超标标识
        hrLowView = (TextView) findViewById(R.id.tch_result_hr_flag);//心率偏低

        // A systolic value of 140 or more shows the high mark, below 90 shows the low mark, and
        // values in between show neither. The diastolic (90/50) and heart-rate (100/60) checks
        // below follow the same shape.
        if (bpRecord.getSbp() > 140 || bpRecord.getSbp() == 140) {
            sbpHighView.setVisibility(View.VISIBLE);
        } else if (bpRecord.getSbp() < 90) {
            sbpLowView.setVisibility(View.VISIBLE);
        }
        if (bpRecord.getDbp() > 90 || bpRecord.getDbp() == 90) {
            dbpHighView.setVisibility(View.VISIBLE);
        } else if (bpRecord.getDbp() < 50) {
            dbpLowView.setVisibility(View.VISIBLE);
        }
        if (bpRecord.getHr() > 100 || bpRecord.getHr() == 100) {
            hrHighView.setVisibility(View.VISIBLE);
        } else if (bpRecord.getHr() < 60) {
            hrLowView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化参数
     */
    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        // The current member's profile; onPostInit and the save path both read family.
        family = new FamilyDaoImpl(this.activityContext).getById(AppSettings.getCurrentFamilyId(this.activityContext));
        // A null bitmap leaves avatarDrawable null, and onPostInit then keeps the avatar view's
        // default background.
        avatarBitmap = AppState.getAvatarBitmap(this.activityContext, family.getAvatar());//得到头像图片
        if (avatarBitmap != null) {//不为空
            avatarDrawable = new BitmapDrawable(avatarBitmap);
        }
        if (getIntent() != null) {
            // A missing "Flag" extra yields 0, which matches no case and leaves bpRecord unset.
            flag = getIntent().getIntExtra("Flag", 0);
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

    @Override
    protected final void onPreInit() {
        super.onPreInit();
        ViewHelper.setTitleRes(this, R.string.menu00_str06);
        ViewHelper.showBackButton(this).setOnClickListener(new ResultCloseClickListener(TCHResultActivity.this));
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();
        if (avatarDrawable != null) {
            avatarView.setBackgroundDrawable(avatarDrawable);
        }
        String gender = activityContext.getResources().getString(R.string.male);
        // Gender 0 is shown as female, and any other value keeps the male label.
        if (family.getGender() == 0)
            gender = activityContext.getResources().getString(R.string.female);
        nameView.setText(family.getName());
        genderView.setText(gender);
        birthdayView.setText(AgeUtil.getAge(family.getBirthday()) + activityContext.getString(R.string.bmi_age_str));
        heightView.setText(family.getHeight() + activityContext.getResources().getString(R.string.cm));
        // Today and yesterday are formatted as yyyy-MM-dd so they can be compared with the date
        // part of the record's timestamp.
        String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -1);
        String yesterday = DateFormat.format("yyyy-MM-dd", calendar.getTime()).toString();
        // 记录时间为 "日期 时间"：今天和昨天显示时分，其余只显示日期
        String[] dateTime = bpRecord.getRecordDate().split(" ");
        // Expects the record date to be a date and a time separated by one space. substring(0, 5)
        // keeps the first five characters of the time, such as hours and minutes from HH:mm:ss.
        if (today.equals(dateTime[0])) {
            dateView.setText(context.getResources().getString(R.string.record_btn_top_list_time_today) + " " + dateTime[1].substring(0, 5));
        } else if (yesterday.equals(dateTime[0])) {
            dateView.setText(context.getResources().getString(R.string.record_btn_top_list_time_yesterday) + " " + dateTime[1].substring(0, 5));
        } else {
            dateView.setText(dateTime[0]);
        }

        sbpView.setText(bpRecord.getSbp() + "");
        dbpView.setText(bpRecord.getDbp() + "");
        hrView.setText(bpRecord.getHr() + "");


        // Systolic alone decides the level unless it is above 120 and at most 130, where diastolic
        // decides. For example, systolic 150 gives 4 whatever the diastolic, systolic 125 with
        // diastolic 88 gives 3, systolic 100 gives 1, and exactly 140 lands on 3.
        if (bpRecord.getSbp() >= 180) {
            bpLevel = 6;
        } else if (bpRecord.getSbp() > 160) {
            bpLevel = 5;
        } else if (bpRecord.getSbp() > 140) {
            bpLevel = 4;
        } else if (bpRecord.getSbp() > 130) {
            bpLevel = 3;
        } else if (bpRecord.getSbp() > 120) {
            // Within this systolic band, a diastolic of at most 50 gives level 0 and a diastolic
            // above 50 up to 80 gives level 1.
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
            } else
                bpLevel = 0;
        } else if (bpRecord.getSbp() > 90) {
            bpLevel = 1;
        } else
            bpLevel = 0;
        // ResultLayoutHandler sets the same label again once it runs, and only level 3 also gets a
        // gray text color here.
        levelText.setText(levelLabels[bpLevel]);
        if (bpLevel == 3) {
            levelText.setTextColor(activityContext.getResources().getColor(R.color.record_gray2));
        }
    }

    /**
     * 点击事件
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tch_result_save://点击确定
                // A family ID that is already positive is kept, and otherwise the record goes to
                // the current member loaded in initAnimFromIntent.
                if (bpRecord.getFamilyId() > 0) {
                    Log.d("test", "family.getFamilyId()：：" + family.getFamilyId());
                } else {
                    Log.d("test", "还没设置bp.setFamilyId");
                    bpRecord.setFamilyId(family.getFamilyId());
                }
                // Every save takes a fresh ID from IdGenerator, replacing any ID the record
                // already had.
                bpRecord.setBpId(IdGenerator.nextId());
                BloodPressureStore bloodPressureStore = new BloodPressureStore(this.activityContext.getApplicationContext());
                bloodPressureStore.save(bpRecord);
                // finish() only requests that the activity close, so the sync and the Config
                // notifications below still run in this call.
                finish();
                UserDataLoader.syncBloodPressure(this.activityContext, null);
                Config config = (Config) this.activityContext.getApplicationContext();
                config.notifyRecordChanged(2);
                config.notifyRecordChanged();
                config.notifyCardChanged();
                config.notifyListChanged(2);
                break;
            case R.id.tch_result_cancel:
                finish();
                break;
            case R.id.tch_result_share://点击分享
                // Sharing builds a plain-text ACTION_SEND intent with the three values and the
                // level label, and lets the user pick the target app from a chooser.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                String text = "我刚测了血压，结果如下：收缩压 "
                        + bpRecord.getSbp()+"，舒张压  "+bpRecord.getDbp()+"，脉搏 "+bpRecord.getHr()+"，血压处于" + activityContext.getString
                        (levelLabels[bpLevel]) + "水平。 结果来自APP\"享健康·血压\"。";
                intent.putExtra(Intent.EXTRA_TEXT, text);
                this.activityContext.startActivity(Intent.createChooser(intent, "享健康·血压"));
                break;
        }
    }

    /**
     * 重写onCreate方法
     *
     * @param savedInstanceState 绑定状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tch_result);
        // Order matters: intent and family load first, view setup depends on flag and bpRecord,
        // and onPostInit fills the views found by bindViews.
        this.initAnimFromIntent();
        this.onPreInit();//初始化活动窗口
        this.bindViews();
        onPostInit();
        // The handler has to exist before the timer starts, since each ResultPollTask tick sends
        // to it.
        animationHandler = new ResultLayoutHandler(this);
        timer = new Timer();
        pollTask = new ResultPollTask(this);
        // The first tick runs after 1 ms and then every 100 ms, until ResultLayoutHandler sees a
        // laid-out scale and cancels the timer.
        timer.schedule(pollTask, 1, 100);
    }

}
