/*
 * Shows one blood pressure reading for the current family member: profile details, the systolic,
 * diastolic and pulse values, a seven-step level label, and high or low marks for each value.
 * onCreate fixes the order: initAnimFromIntent loads the family and the reading, onPreInit sets
 * the title bar, bindViews finds the views and sets the marks, and onPostInit fills in the text
 * and computes the static levelIndex. A Timer then drives ResultTimerTask and ResultLayoutHandler
 * to place the level pointer once the chart has a size. Save stores the reading and notifies the
 * app config; share sends a plain-text summary.
 */
package com.garberia.enjoyhealth.record.glurecord;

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
import com.garberia.enjoyhealth.user.util.AvatarUtil;
import com.garberia.util.Config;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.DateUtil;
import com.garberia.util.common.IdGenerator;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.user.Family;
import com.garberia.util.json.UserDataLoader;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 血压结果页面
 */
public class GLUResultActivity extends MyActivity implements View.OnClickListener {

    private TextView nameView;
    private TextView genderView;
    private TextView birthdayView;
    private TextView heightView;
    private TextView dateView;
    private TextView sbpText;       // 收缩压
    private TextView dbpText;       // 舒张压
    private TextView hrText;        // 脉搏
    TextView sbpHighView;
    TextView sbpLowView;
    TextView dbpHighView;
    TextView dbpLowView;
    TextView hrHighView;
    TextView hrLowView;

    RelativeLayout chartLayout;
    LinearLayout pointerLayout;
    TextView levelText;
    ImageView pointerImage;

    private Button closeButton;
    private Button shareButton;
    private Button saveButton;
    private ImageView avatarView;                   // 头像

    /**
     * Reading shown on this screen, taken from one of three intent extras chosen by flag.
     */
    RecordBP recordBp;
    /**
     * Which caller opened this screen: 1, 2 and 3 each pick a different extra for recordBp, and
     * bindViews shows save instead of close for every value except 2.
     */
    int flag;

    /**
     * Colors for the seven levels, indexed by levelIndex; ResultLayoutHandler tints the pointer
     * and label with them.
     */
    static int[] levelColors = new int[]{R.color.glu_level_color1, R.color.glu_level_color2, R.color.glu_level_color3, R.color.glu_level_color4,
            R.color.glu_level_color5, R.color.glu_level_color6, R.color.glu_level_color7};
    /**
     * Static so ResultLayoutHandler can read it; onPostInit sets it from 0 to 6 before onCreate
     * schedules the layout timer.
     */
    static int levelIndex = 0;
    /**
     * Level names in the same order and count as levelColors, used for the label and the share
     * text.
     */
    static int[] levelTexts = new int[]{R.string.first_result_topbar_0, R.string.first_result_topbar_1, R.string.first_result_topbar_2, R.string.first_result_topbar_3,
            R.string.first_result_topbar_4, R.string.first_result_topbar_5, R.string.first_result_topbar_6};

    /**
     * Repeats ResultTimerTask until ResultLayoutHandler has laid out the pointer and cancels it.
     */
    Timer layoutTimer = null;
    TimerTask layoutTask;
    Handler layoutHandler;
    private Family family;
    Bitmap avatarBitmap;
    /**
     * Stays null when no avatar bitmap loads, and onPostInit then keeps the avatar view's default
     * background.
     */
    BitmapDrawable avatarDrawable = null;

    /**
     * Runs first in onCreate, because bindViews and onPostInit dereference family and
     * recordBp.
     */
    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        FamilyDaoImpl familyDao = new FamilyDaoImpl(context);
        // Loads the member whose id is stored as current; onPostInit and the save button read its
        // name, gender, birthday, height and family id.
        family = familyDao.getById(AppSettings.getCurrentFamilyId(context));
        avatarBitmap = AvatarUtil.loadAvatar(context, family.getAvatar());
        if (avatarBitmap != null) {
            avatarDrawable = new BitmapDrawable(avatarBitmap);
        }

        if (getIntent() != null) {
            Intent intent = getIntent();
            flag = intent.getIntExtra("Flag", 0);
            // Each flag value reads the reading from a different extra key; any other value leaves
            // recordBp as it was.
            switch (flag) {
                case 1:
                    recordBp = (RecordBP) getIntent().getSerializableExtra(
                            "BPFromAddActivity");
                    break;
                case 2:
                    recordBp = (RecordBP) getIntent().getSerializableExtra(
                            "BPFromListActivity");
                    break;
                case 3:
                    recordBp = (RecordBP) getIntent().getSerializableExtra(
                            "PopBPRecord");
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    protected final void onPreInit() {
        super.onPreInit();
        //设置title
        ViewHelper.setTitleRes(this, R.string.record_bp);
        // The back button in the title bar finishes the activity through GLUResultCloseListener.
        ViewHelper.showBackButton(this).setOnClickListener(new GLUResultCloseListener(this));
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();

        if (avatarDrawable != null) {
            avatarView.setBackgroundDrawable(avatarDrawable);
        }

        String gender = "";

        // A gender of 0 shows the female label; every other value shows male.
        if (family.getGender() == 0) {
            gender = context.getResources().getString(R.string.more_user_management_add_user_gender_female);
        } else {
            gender = context.getResources().getString(R.string.more_user_management_add_user_gender_male);
        }

        nameView.setText(family.getName());
        genderView.setText(gender);
        // 生日
        int age = DateUtil.getAge(family.getBirthday());
        birthdayView.setText(String.valueOf(age)
                + context.getString(R.string.first_list_agestr));

        // 身高
        heightView.setText(String.valueOf(family.getHeight())
                + context.getResources().getString(R.string.more_setting_height_cm));

        // Today and yesterday are formatted as yyyy-MM-dd, the same form as the record's date
        // part, so plain string comparison works.
        String today = DateFormat.format("yyyy-MM-dd", new Date())
                .toString();// 今天的日期
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(new Date()); // 设置成当前的时间
        c.add(java.util.Calendar.DATE, -1); // 时间减1，表示昨天时间
        java.util.Date yesterdayDate = c.getTime();
        String yesterday = DateFormat.format("yyyy-MM-dd", yesterdayDate)
                .toString();// 昨天的日期

        // The record date is expected as a date and a time separated by one space; for today or
        // yesterday the first five characters of the time follow the day word, so 08:30:15 becomes
        // 08:30, while older readings show only the date.
        String[] dateTime = recordBp.getRecordDate().split(" ");
        if (today.equals(dateTime[0])) {
            dateView.setText(context.getResources().getString(
                    R.string.record_btn_top_list_time_today)
                    + " " + dateTime[1].substring(0, 5));
        } else if (yesterday.equals(dateTime[0])) {
            dateView.setText(context.getResources().getString(
                    R.string.record_btn_top_list_time_yesterday)
                    + " " + dateTime[1].substring(0, 5));
        } else {
            dateView.setText(dateTime[0]);
        }

        sbpText.setText(recordBp.getSbp() + "");
        dbpText.setText(recordBp.getDbp() + "");
        hrText.setText(recordBp.getHr() + "");

        // Systolic pressure alone decides the level, except above 120 and up to 130, where the
        // diastolic value picks it; for example, 125/88 gives level 3, 125/70 gives 1, and a
        // systolic of 150 gives 4 whatever the diastolic.
        if (recordBp.getSbp() >= 180) {
            levelIndex = 6;
        } else if (recordBp.getSbp() > 160) {
            levelIndex = 5;
        } else if (recordBp.getSbp() > 140) {
            levelIndex = 4;
        } else if (recordBp.getSbp() > 130) {
            levelIndex = 3;
        } else if (recordBp.getSbp() > 120) {
            if (recordBp.getDbp() >= 110) {
                levelIndex = 6;
            } else if (recordBp.getDbp() > 100) {
                levelIndex = 5;
            } else if (recordBp.getDbp() > 90) {
                levelIndex = 4;
            } else if (recordBp.getDbp() > 85) {
                levelIndex = 3;
            } else if (recordBp.getDbp() > 80) {
                levelIndex = 2;
            } else if (recordBp.getDbp() > 50) {
                levelIndex = 1;
            } else {
                levelIndex = 0;
            }
        } else if (recordBp.getSbp() > 90) {
            levelIndex = 1;
        } else {
            levelIndex = 0;
        }

        levelText.setText(levelTexts[levelIndex]);

        // Only level 3 gets a distinct text color here; ResultLayoutHandler later sets the label's
        // background for every level.
        if (levelIndex == 3) {
            levelText.setTextColor(this.context.getResources().getColor(
                    R.color.glu_level_term_text_color3));
        }
    }

    @Override
    protected final void bindViews() {
        super.bindViews();

        avatarView = (ImageView) findViewById(R.id.bp_result_avatar);
        nameView = (TextView) findViewById(R.id.bp_result_name);
        dateView = (TextView) findViewById(R.id.bp_result_date);
        genderView = (TextView) findViewById(R.id.bs_result_gender);
        birthdayView = (TextView) findViewById(R.id.bs_result_birthday);
        heightView = (TextView) findViewById(R.id.bs_result_height);

        chartLayout = (RelativeLayout) findViewById(R.id.bp_result_chart_layout);

        pointerLayout = (LinearLayout) findViewById(R.id.bp_result_pointer_layout);
        levelText = (TextView) findViewById(R.id.bp_result_level);
        pointerImage = (ImageView) findViewById(R.id.bp_result_pointer_image);

        sbpText = (TextView) findViewById(R.id.bp_result_sbp);
        dbpText = (TextView) findViewById(R.id.bp_result_dbp);
        hrText = (TextView) findViewById(R.id.bp_result_hr);
        closeButton = (Button) findViewById(R.id.bp_result_close);
        shareButton = (Button) findViewById(R.id.bp_result_share);
        saveButton = (Button) findViewById(R.id.bp_result_save);

        // Any flag other than 2 shows save and hides close; with flag 2, the layout's own
        // visibility for these buttons stays.
        if (flag != 2) {
            saveButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        }
        saveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        sbpHighView = (TextView) findViewById(R.id.bp_result_sbp_high);
        sbpLowView = (TextView) findViewById(R.id.bp_result_sbp_low);
        dbpHighView = (TextView) findViewById(R.id.bp_result_dbp_high);
        dbpLowView = (TextView) findViewById(R.id.bp_result_dbp_low);
        hrHighView = (TextView) findViewById(R.id.bp_result_hr_high);
        hrLowView = (TextView) findViewById(R.id.bp_result_hr_low);

        // The first test is true only below 140, so 140 and above marks systolic high and below 90
        // marks it low; 139 shows neither mark. The same pattern uses 90 and 50 for diastolic and
        // 100 and 60 for pulse.
        if (recordBp.getSbp() <= 140 && recordBp.getSbp() != 140) {
            if (recordBp.getSbp() < 90) {
                sbpLowView.setVisibility(View.VISIBLE);
            }
        } else {
            sbpHighView.setVisibility(View.VISIBLE);
        }

        if (recordBp.getDbp() <= 90 && recordBp.getDbp() != 90) {
            if (recordBp.getDbp() < 50) {
                dbpLowView.setVisibility(View.VISIBLE);
            }
        } else {
            dbpHighView.setVisibility(View.VISIBLE);
        }

        if (recordBp.getHr() <= 100 && recordBp.getHr() != 100) {
            if (recordBp.getHr() < 60) {
                hrLowView.setVisibility(View.VISIBLE);
            }
        } else {
            hrHighView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bp_result_close:
                finish();
                break;
            case R.id.bp_result_save:
                // A reading without a positive family id is attached to the current family before
                // saving; one that already has an id keeps it.
                if (recordBp.getFamilyId() > 0) {
                    Log.d("test", "family.getFamilyId()：："
                            + family.getFamilyId());
                } else {
                    Log.d("test", "还没设置bp.setFamilyId");
                    recordBp.setFamilyId(family.getFamilyId());
                }
                // Each save assigns a new id from IdGenerator before the store writes the reading.
                recordBp.setBpId(IdGenerator.nextId());
                BloodPressureStore bloodPressureStore = new BloodPressureStore(context.getApplicationContext());
                bloodPressureStore.save(recordBp);
                finish();
                // After finishing, the reading is synced, and the app config is notified of record
                // and list changes with 2, then fired.
                UserDataLoader.syncBloodPressure(context, null);

                // The application object is cast to Config, so the app's Application class must be
                // Config.
                Config config = (Config) context.getApplicationContext();
                config.notifyRecordChanged(2);
                config.fireComplete();
                config.fireFinish();
                config.notifyListChanged(2);
                break;
            case R.id.bp_result_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                // The share text lists the three readings and the name of the current level.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "我刚测了血压，结果如下：" + "收缩压 "
                        + recordBp.getSbp() + "，舒张压  "
                        + recordBp.getDbp()
                        + "，脉搏 "
                        + recordBp.getHr()
                        + "，血压处于"
                        + context.getString(levelTexts[levelIndex])
                        + "水平。"
                        + " 结果来自APP\"享健康·血压\"。");
                context.startActivity(Intent.createChooser(shareIntent, "享健康·血压"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.glu_result);
        this.initAnimFromIntent();

        this.onPreInit();
        this.bindViews();
        this.onPostInit();

        // The handler is created here on the main thread, so messages from the timer thread are
        // handled where views may be touched.
        layoutHandler = new ResultLayoutHandler(this);
        layoutTimer = new Timer();
        layoutTask = new ResultTimerTask(this);
        // Starts after 1 ms and repeats every 100 ms until ResultLayoutHandler cancels the timer.
        layoutTimer.schedule(layoutTask, 1, 100);
    }
}
