package com.garberia.enjoyhealth.record;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garberia.enjoyhealth.R;

import org.junit.Test;

public class DashboardTest extends RecordTestCase {
	@Test
	public void showsMemberAndPromptsWhenEmpty() throws Exception {
		addMember("张三", 1, "1980-05-01");
		RecordMainActivity dashboard = openDashboard();
		assertEquals("张三", ((TextView) dashboard.findViewById(R.id.topic)).getText().toString());
	}
}
