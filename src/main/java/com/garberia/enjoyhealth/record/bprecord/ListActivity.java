/*
 * Lists the family's blood-pressure records. Tapping one opens BPResultActivity with that record,
 * and a long press offers deletion through a confirm dialog. DeleteRecordListener edits the
 * records and adapter fields in place. ListRefreshHandler, registered as config's finish handler,
 * rebuilds both and rebinds the list.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.adapter.BloodPressureAdapter;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.util.Config;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.record.RecordBP;

import java.io.Serializable;
import java.util.List;

public class ListActivity extends MyActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    
    private ListView listView;
    /**
     * Indexed by ListView position in the click, long-click and delete handlers.
     */
    List records;
    BloodPressureAdapter adapter;
    /**
     * The delete prompt now showing; replaced on each long press and dismissed by both delete
     * listeners.
     */
    Dialog dialog;
    /**
     * The application context cast to Config; other classes in the package read it directly.
     */
    Config appConfig;
    private Handler listRefreshHandler;

    @Override
    protected final void bindViews() {

        listView = (ListView) findViewById(R.id.listRecord);
        listView.setOnItemLongClickListener(this);
        listView.setOnItemClickListener(this);


    }

    @Override
    protected final void initAnimFromIntent() {
        // appConfig must already be set. Each reload builds a fresh list and a fresh adapter.
        records = new BloodPressureStore(context).listByFamilyId(appConfig.getFamily().getFamilyId());
        adapter = new BloodPressureAdapter(this, records);
    }

    @Override
    protected final void onPostInit() {
        // Also runs on every refresh, when setAdapter swaps in the adapter that initAnimFromIntent
        // just built.
        listView.setDivider(null);
        listView.setAdapter(adapter);


    }

    @Override
    public void finish() {
        super.finish();
        // Runs after finish so zoomout and out_to_right apply to this close.
        this.overridePendingTransition(R.anim.zoomout, R.anim.out_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rbr_list);
        // Must come before initAnimFromIntent, which reads the family from appConfig.
        appConfig = (Config) this.getApplicationContext();
        initAnimFromIntent();
        bindViews();
        onPostInit();
        listRefreshHandler = new ListRefreshHandler(this);
        // From here on, a finish notification from config reloads and rebinds the list.
        appConfig.setFinishHandler(listRefreshHandler);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Log.v("test", ((RecordBP) records.get(position)).toString());
        Intent intent = new Intent(this, BPResultActivity.class);
        // BPResultActivity receives Flag 2 and the tapped record under BPFromListActivity; the
        // record must be Serializable for this putExtra.
        intent.putExtra("Flag", 2);
        intent.putExtra("BPFromListActivity", (Serializable) records.get(position));
        startActivity(intent);
        // The transition is set through the parent activity, so this relies on the list being
        // embedded in a parent activity.
        this.getParent().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {

        DialogBuilder builder = new DialogBuilder(context);
        builder.setMessage(context.getResources().getString(R.string.rbrl_delete_this_record));
        // The listener captures this position now, so the list must not change before the user
        // confirms.
        builder.setPositiveButton(context.getString(R.string.button_sure), new DeleteRecordListener(this, position));
        builder.setNegativeButton(getString(R.string.button_cancel), new DeleteCancelListener(this));
        dialog = builder.build();
        dialog.show();
        // Returning true consumes the long press so the item click does not also fire.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
