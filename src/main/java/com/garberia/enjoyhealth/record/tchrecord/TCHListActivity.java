/*
 * Lists every cholesterol record of the current family through CholesterolAdapter and offers
 * deletion on a long press. onCreate fetches config first, because initAnimFromIntent reads the
 * family from it. It then loads the records, binds the list, attaches the adapter and finally
 * registers a refresh handler as config's finish handler.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.adapter.CholesterolAdapter;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.util.Config;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;

import java.util.List;

public class TCHListActivity extends MyActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    private Handler refreshHandler;
    /**
     * records, adapter and dialog are package-private, so same-package classes handed this
     * activity, such as the delete and dismiss listeners, can reach them.
     */
    List records;
    CholesterolAdapter adapter;
    private ListView listView;
    Dialog dialog;
    Config config;

    @Override
    protected final void bindViews() {
        this.listView = (ListView) findViewById(R.id.lvHealthList);
        this.listView.setOnItemLongClickListener(this);
        this.listView.setOnItemClickListener(this);
    }

    @Override
    protected final void initAnimFromIntent() {
        this.records = new CholesterolStore(context)
                .listByFamilyId(this.config.getFamily().getFamilyId());
        this.adapter = new CholesterolAdapter(this, this.records);
    }

    @Override
    protected final void onPostInit() {
        this.listView.setDivider(null);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to follow finish for it to replace this exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tchlist);
        // This must run before initAnimFromIntent, which dereferences this.config; swapping the
        // two would throw a NullPointerException.
        this.config = (Config) getApplicationContext();
        initAnimFromIntent();
        bindViews();
        onPostInit();
        this.refreshHandler = new TCHListRefreshHandler(this);
        this.config.setFinishHandler(this.refreshHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // The confirm listener receives the pressed row position. The built dialog is kept in a
        // field, so it stays reachable after this method returns.
        DialogBuilder builder = new DialogBuilder(this.context);
        builder.setMessage(this.context.getResources().getString(R.string.tch_record_delete_ask));
        builder.setPositiveButton(this.context.getString(R.string.confirm), new DeleteRecordClickListener(
                this, position));
        builder.setNegativeButton(getString(R.string.cancel), new DismissDialogClickListener(this));
        this.dialog = builder.build();
        this.dialog.show();
        // Returning false reports the long press as not consumed.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
