/*
 * Reads the bundled diagnosis database through DiagnoseDao's static queries. It checks that
 * complaints come back in the order of the given area ids and follow the model's sex. It also
 * checks that a history row written with a null column keeps it null through an insert and a
 * mixed-type update.
 */
package com.garberia.enjoyhealth.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.entity.diagnose.Disease;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The bundled MX_Diagnose.db read through the app's own queries. */
public class DiagnoseDaoTest extends DiagnoseTestCase {

	@Test
	public void complaintsFollowTheGivenAreaOrderAndTheModelsSex() throws Exception {
		// The returned instance is not used; the call comes before the static queries that follow.
		DiagnoseDao.getInstance(RuntimeEnvironment.getApplication());
		// Area 2's complaints come before area 1's, following the order of the ids in the string.
		assertEquals(Arrays.asList("咽痛", "颈部疼痛", "颈部肿块", "头痛", "头晕", "鼻塞", "流涕", "耳鸣", "视物模糊"),
				names(DiagnoseDao.queryChiefComplaints(true, "2,1")));
		assertFalse(names(DiagnoseDao.queryChiefComplaints(true, "3")).contains("乳房肿块"));
		// The breast lump complaint is returned only when the first argument is false.
		assertTrue(names(DiagnoseDao.queryChiefComplaints(false, "3")).contains("乳房肿块"));
		// an area without neighbours, as a tap on the model sends it
		assertEquals(Arrays.asList("肩痛", "手足麻木", "关节痛"), names(DiagnoseDao.queryChiefComplaints(true, "8,null")));
	}

	@Test
	public void historyKeepsAbsentSectionsEmpty() throws Exception {
		DiagnoseDao.getInstance(RuntimeEnvironment.getApplication());
		String[] columns = { "_id", "Pathogeny", "Name" };
		// Pathogeny goes in as null.
		DiagnoseDao.insertRow("MX_Diagnose_History_Disease", columns, new String[] { "7", null, "肺炎" });
		// The three columns take the two strings first and then the one int, so Name gets "肺炎" and
		// IsAdult gets 1 on row _id 7.
		DiagnoseDao.updateRowMixed("MX_Diagnose_History_Disease", new String[] { "Pathogeny", "Name", "IsAdult" },
				new String[] { null, "肺炎" }, new int[] { 1 }, 7);
		Disease disease = DiagnoseDao.queryDisease("MX_Diagnose_History_Disease", new String[] { "_id" }, new String[] { "7" });
		assertEquals("肺炎", disease.getName());
		assertEquals(1, disease.getIsAdult());
		// A null written through both calls reads back as null, not as text.
		assertNull(disease.getPathogeny());
	}

	/**
	 * Reads cc_Name from every row and closes the cursor.
	 */
	private static List<String> names(Cursor c) {
		List<String> names = new ArrayList<String>();
		while (c.moveToNext()) {
			names.add(c.getString(c.getColumnIndexOrThrow("cc_Name")));
		}
		c.close();
		return names;
	}
}
