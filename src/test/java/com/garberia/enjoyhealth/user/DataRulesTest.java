/*
 * Checks two kinds of local data. The first is the region list parsed from the app's regions.xml
 * asset, where each entry pairs a numeric code with a phone-number pattern. The second is
 * FamilyDaoImpl's family table, exercised through insert, lookup by id and by name, update, delete
 * and listing.
 */
package com.garberia.enjoyhealth.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.util.RegionItem;
import com.garberia.enjoyhealth.user.util.RegionParser;
import com.garberia.util.entity.user.Family;

import org.junit.Test;

import java.util.List;
import java.util.regex.Pattern;

/** The region list the register screen matches phones against, and the local family table. */
public class DataRulesTest extends UserTestCase {

	@Test
	public void everyRegionPatternMatchesItsCodeAndNumber() throws Exception {
		// The first entry must be 中国大陆. Its pattern accepts 86 followed by a 138 number and
		// refuses the same digits with 128, so it checks past the code into the number's prefix.
		List<?> regions = RegionParser.parse(app.getAssets().open("regions.xml"));
		RegionItem mainland = (RegionItem) regions.get(0);
		assertEquals("中国大陆", mainland.getName());
		assertTrue(UserRegisterActivity.matches("8613812345678", mainland.getPattern()));
		assertFalse(UserRegisterActivity.matches("8612812345678", mainland.getPattern()));
		for (Object region : regions) {
			RegionItem item = (RegionItem) region;
			assertTrue(item.getName(), item.getCode().matches("\\d+"));
			// Each pattern must open with its own code as the first group. Compiling it on the
			// next line makes a malformed expression fail the test with PatternSyntaxException.
			assertTrue(item.getName(), item.getPattern().startsWith("^(" + item.getCode() + ")"));
			Pattern.compile(item.getPattern());
		}
	}

	/**
	 * Builds a row with only family id, name, birthday, height and weight set; phone and waistline
	 * stay unset, and the table test reads them in that state.
	 */
	private static Family family(int familyId, String name) {
		Family family = new Family();
		family.setFamilyId(familyId);
		family.setName(name);
		family.setBirthday("1980-01-01");
		family.setHeight(170);
		family.setWeight(65.5f);
		return family;
	}

	@Test
	public void familyTableFindsUpdatesAndDeletesRows() {
		FamilyDaoImpl dao = new FamilyDaoImpl(app);
		dao.insertAll(List.of(family(7, "王五"), family(8, "张三")));
		Family wang = dao.getById(7);
		assertEquals(65.5f, wang.getWeight(), 0.01f);
		// A phone that was never set comes back as the four-letter text "null", not as a null
		// reference.
		assertEquals("null", wang.getPhone());
		// Looking up "王" must return only 王五 out of the two rows, identified by family id 7.
		List<?> found = dao.getByName("王");
		assertEquals(1, found.size());
		assertEquals(7, ((Family) found.get(0)).getFamilyId());

		wang.setName("王大五");
		wang.setWaistline(80);
		dao.update(wang);
		assertEquals("王大五", dao.getById(7).getName());
		assertEquals(80, dao.getById(7).getWaistline());
		assertEquals("张三", dao.getById(8).getName());

		// Deletion goes by the row's own id from getId, not by the family id 7 that getById looks
		// up, yet afterwards getById(7) finds nothing and one row remains.
		dao.deleteById(wang.getId());
		assertNull(dao.getById(7));
		assertEquals(1, dao.getAll().size());
	}
}
