/*
 * Shows a titled list built from the launching intent's title, listTitle and listContent extras,
 * with a finish button wired to OpenSymptomListClickListener. Closing it plays the enter-left and
 * exit-left-out animations.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.adapter.SymptomPresentAdapter;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

import java.util.List;

public class MXSymptomPresentActivity extends MyActivity {
	private List contents;
	private List titles;
	private String title;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptom_present);
		initAnimFromIntent();

		listView = (ListView) findViewById(R.id.symptom_listView);
		
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		// Both lists go to the adapter as they are, and each is null if its extra is missing.
		titles = intent.getStringArrayListExtra("listTitle");
		contents = intent.getStringArrayListExtra("listContent");

		SymptomPresentAdapter adapter = new SymptomPresentAdapter(this,
				contents, titles);
		listView.setAdapter(adapter);

		ViewHelper.setTitleText(this, title);
		
		ViewHelper.showActionButton(this, R.string.mx_action_finish)
				.setOnClickListener(new OpenSymptomListClickListener(this));

		
	}
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.enter_left, R.anim.exit_left_out);
	}

}
