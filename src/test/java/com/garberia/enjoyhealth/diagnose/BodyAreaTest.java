package com.garberia.enjoyhealth.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.image.AskPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BodyAreaTest extends DiagnoseTestCase {

	@Test
	public void opensFromHomeAndRunsTheFirstStartUpdate() throws Exception {
		MXBodyAreaActivity body = openBodyArea();
		assertTrue(AskPreferences.isHintShown(RuntimeEnvironment.getApplication()));
		Cursor c = DiagnoseDao.queryTableOrdered("MX_Diagnose_Favority", null, true);
		assertTrue(c.getColumnIndex("IsSynchronous") >= 0);
	}

	@Test
	public void second() throws Exception {
		MXBodyAreaActivity body = openBodyArea();
		assertTrue(AskPreferences.isHintShown(RuntimeEnvironment.getApplication()));
		Cursor c = DiagnoseDao.queryTableOrdered("MX_Diagnose_Favority", null, true);
		assertTrue(c.getColumnIndex("IsSynchronous") >= 0);
	}
}
