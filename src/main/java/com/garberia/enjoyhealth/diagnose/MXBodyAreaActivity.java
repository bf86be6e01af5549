/*
 * Shows body areas from the database as a list, next to a body model view, and swaps between the
 * two with a 3D rotation of the ViewFlipper that holds both containers. onCreate sets the layout
 * and then runs initAnimFromIntent, which does a one-time column migration of the record tables
 * and gets the DAO. It then runs onPostInit to look up views and attach listeners, wires the title
 * bar buttons, and creates the static handler. Each flip passes the flipper, both containers and
 * that static handler to a FlipListener. The flip state in FlipSwapRunnable.state is copied into
 * the static backPage on pause and copied back on resume, so it outlives this instance.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.db.BodyAreaMapper;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.enjoyhealth.diagnose.myview.MyBodyModelView;
import com.garberia.enjoyhealth.diagnose.helper.RecordDbHelper;
import com.garberia.enjoyhealth.diagnose.util.ItemAdapter;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.enjoyhealth.diagnose.flip.FlipListener;
import com.garberia.enjoyhealth.diagnose.flip.FlipSwapRunnable;
import com.garberia.enjoyhealth.diagnose.flip.Rotate3dAnimation;
import com.garberia.enjoyhealth.diagnose.askdb.AskFavoriteStore;
import com.garberia.enjoyhealth.diagnose.columns.DbColumns;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.diagnose.BodyArea;
import com.garberia.util.entity.diagnose.CommonListItem;
import com.garberia.util.image.AskPreferences;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MXBodyAreaActivity extends MyActivity {
    /**
     * Saved copy of FlipSwapRunnable.state, written in onPause and restored in onResume; being
     * static, it survives the activity being recreated.
     */
    public static int backPage = 2;
    /**
     * Replaced in every onCreate; each FlipListener gets whatever instance is stored here when the
     * flip starts.
     */
    public static Handler handler;
    public static int keepSymptomSelection;
    public static int rowHeightFactor = 1;
    List bodyAreas;
    public final int backIndex = 1;
    private TextView backView;
    private LinearLayout bodyContainer;
    private MyBodyModelView bodyModelView;
    ListView areaListView;
    DiagnoseDao dao;
    private ViewFlipper flipper;
    public final int frontIndex = 0;
    /**
     * Starts on the front page, index 0.
     */
    public int currentPage = this.frontIndex;
    private View listContainer;
    private RadioGroup tabGroup;

    /**
     * Pivots on the flipper's centre: a 480x800 flipper gives a pivot of (240, 400). Before layout
     * both sizes are 0, so the pivot would be the top-left corner. The rotation runs from 0 to the
     * given degrees over 500 ms and speeds up as it goes. fillAfter keeps the end pose after it
     * finishes, and startState tells FlipListener which side the flip began on.
     */
    private void rotateFlipper(int startState, float degrees) {
        float centerX = this.flipper.getWidth() / 2.0f;
        float centerY = this.flipper.getHeight() / 2.0f;
        Rotate3dAnimation animation = new Rotate3dAnimation(0.0f, degrees, centerX, centerY, true);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new FlipListener(startState, this.flipper, this.listContainer, this.bodyContainer, handler));
        this.flipper.startAnimation(animation);
    }

    /**
     * Forward flip: start state -1, rotating +90 degrees.
     */
    void startFlipForward() {
        rotateFlipper(-1, 90.0f);
    }

    /**
     * A null intent does nothing; otherwise the new screen slides in from the right.
     */
    void startActivityWithAnim(Intent intent) {
        if (intent != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Backward flip: start state 2, rotating -90 degrees, the mirror of the forward flip.
     */
    void startFlipBackward() {
        rotateFlipper(2, -90.0f);
    }

    // Fills the list with the body areas stored in the database
    void loadBodyAreas() {
        // A null cursor leaves both the list and bodyAreas unchanged. Otherwise bodyAreas and the
        // adapter items are filled in the same cursor order, so list position i maps to
        // bodyAreas.get(i).
        Cursor cursor = DiagnoseDao.queryBodyAreas();
        if (cursor != null) {
            List items = new ArrayList<>();
            this.bodyAreas = new ArrayList<>();
            while (cursor.moveToNext()) {
                BodyArea area = BodyAreaMapper.toBodyArea(cursor);
                this.bodyAreas.add(area);
                items.add(new CommonListItem(area.getBa_Name()));
            }
            // Closed only after every row has been mapped, because the mapper reads from the live
            // cursor.
            cursor.close();
            ItemAdapter listAdapter = new ItemAdapter(this.activity, items);
            if (this.areaListView == null) {
                Log.d("test", "list_lv==null");
            }
            this.areaListView.setAdapter(listAdapter);
            this.areaListView.setDivider(null);
            this.areaListView.setCacheColorHint(Color.TRANSPARENT);
            // Sizes the list view to its rows, so it must run after setAdapter.
            ViewUtils.setListViewHeightToContent(this.areaListView);
        }
    }

    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        // Runs only until the preference is marked. It adds the sync columns to every record table
        // and to the favourite table, resets the user table's sync values, and then sets the mark.
        if (!AskPreferences.isHintShown(this.context)) {
            Context context = this.context;
            String[] syncCols = DbColumns.SYNC_COLUMNS;
            // One type per entry of SYNC_COLUMNS, matched by position.
            String[] columnTypes = {"boolean", "boolean"};
            RecordDbHelper.addMissingColumns("MX_Record_User", syncCols, columnTypes, context);
            RecordDbHelper rr = RecordDbHelper.getInstance(context);
            // Runs after the columns were added to MX_Record_User, so the columns it writes to
            // exist.
            RecordDbHelper.updateRecord("MX_Record_User", DbColumns.SYNC_COLUMNS, DbColumns.FALSE_PAIR);
            rr.close();
            Log.d("test", "softUpdate");
            RecordDbHelper.addMissingColumns("MX_Record_Daily", syncCols, columnTypes, context);
            RecordDbHelper.addMissingColumns("MX_Record_BO", syncCols, columnTypes, context);
            RecordDbHelper.addMissingColumns("MX_Record_BG", syncCols, columnTypes, context);
            RecordDbHelper.addMissingColumns("MX_Record_BP", syncCols, columnTypes, context);
            RecordDbHelper.addMissingColumns("MX_Record_User_History_Personal", syncCols, columnTypes, context);
            RecordDbHelper.addMissingColumns("MX_Record_User_History_Family", syncCols, columnTypes, context);
            RecordDbHelper.addMissingColumns("MX_Record_User_History_Allergy", syncCols, columnTypes, context);
            RecordDbHelper.addMissingColumns("MX_Record_User_History_Vaccination", syncCols, columnTypes, context);
            DiagnoseDao.addMissingColumnsFromDb("MX_Diagnose_Favority", syncCols, columnTypes, context);
            AskFavoriteStore.getInstance(context).update(syncCols, columnTypes);
            // Set last, so if an earlier step throws, the flag stays unset and the whole migration
            // runs again on the next launch.
            AskPreferences.markHintShown(this.context);
        }
        // Acquired on every start, whether or not the migration ran.
        this.dao = DiagnoseDao.getInstance(this.activity);
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();
        // The content view must already be set, because every lookup here reads from it.
        this.backView = (TextView) findViewById(R.id.body_area_backview);
        this.bodyModelView = (MyBodyModelView) findViewById(R.id.body_area_body_image);
        this.bodyContainer = (LinearLayout) findViewById(R.id.body_area_body_container);
        this.listContainer = findViewById(R.id.body_area_list_container);
        this.flipper = (ViewFlipper) findViewById(R.id.body_area_flip);
        this.flipper.setPersistentDrawingCache(1);
        // Looked up inside the list container, not from the whole window.
        this.areaListView = (ListView) this.listContainer.findViewById(R.id.listview);
        this.areaListView.setOnItemClickListener(new BodyAreaItemClickListener(this));
        this.backView.setOnClickListener(new OpenSearchClickListener(this));
    }

    @Override
    public void finish() {
        // Clears the chosen complaints and returns to HomeActivity with CLEAR_TOP instead of
        // calling super.finish. This screen closes only when the clear-top launch removes it from
        // above HomeActivity in the stack.
        this.config.setComplaintMap(null);
        Intent i = new Intent(this.activity, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        System.out.println("MXBodyAreaActivity");
        setContentView(R.layout.main_body_area);
        // The DAO and migration step runs before onPostInit looks up the views.
        initAnimFromIntent();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onPostInit();
        ViewHelper.showBackButton(this).setOnClickListener(new BodyAreaBackListener(this));
        ViewHelper.showFirstImageButton(this, R.drawable.tab_like_off_selector).setOnClickListener(new OpenHistoryClickListener(this));
        this.tabGroup = (RadioGroup) findViewById(R.id.body_area_tab_group);
        this.tabGroup.setVisibility(View.VISIBLE);
        ViewHelper.showLeftRadio(this, R.string.general_view).setOnClickListener(new BodyAreaModeOffListener(this));
        ViewHelper.showRightRadio(this, R.string.bodymodel_view).setOnClickListener(new BodyAreaModeOnListener(this));
        // Set after all listeners are attached; flips started from now on post to this instance.
        handler = new BodyAreaHandler(this);
    }

    @Override
    protected void onPause() {
        // Saves the flip state before the activity leaves the foreground.
        backPage = FlipSwapRunnable.state;
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Restored before super.onResume, so the flip state is back in place before the rest of
        // the resume work runs.
        FlipSwapRunnable.state = backPage;
        super.onResume();
        // Every resume logs a "Home" analytics event tagged name=diagnose.
        Map<String, String> map = new HashMap<>();
        map.put("name", "diagnose");
        MobclickAgent.onEvent(this.context, "Home", map);
        MobclickAgent.onResume(this);
    }
}
