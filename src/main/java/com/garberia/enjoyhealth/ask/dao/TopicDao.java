/*
 * Holds the top-level ask categories in Medix_Pub_Ask_Topic. Creating the singleton seeds the
 * table from AskMainActivity.categoryNames when it has no rows. After that, the static insert,
 * clear, queryAll and toTopic methods work directly through AskDatabaseHelper.
 */
package com.garberia.enjoyhealth.ask.dao;

import android.content.Context;
import android.database.Cursor;

import com.garberia.enjoyhealth.ask.AskMainActivity;
import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;
import com.garberia.enjoyhealth.diagnose.columns.DbColumns;
import com.garberia.util.entity.ask.TopicDTO;

public final class TopicDao {
	private static TopicDao instance = null;
	public static final String[] writeColumns = { "Name", "Img" };

	public static final String[] readColumns = { "_id", "Name", "Img" };
	/**
	 * toTopic reads five positions from this array: id, created date and updated date first, then
	 * Name and Img at positions 3 and 4.
	 */
	public static final String[] readColumnsMapped = DbColumns
			.withBaseColumns(writeColumns);

	private Context context = null;

	private TopicDao(Context context) {
		this.context = context;
		AskDatabaseHelper.getInstance(context, "MX_Ask.db");

		// seed the default categories when the table is still empty
		Cursor c = AskDatabaseHelper.queryPage("Medix_Pub_Ask_Topic",
				null, null, 10, 1);
		// Only the first page of up to 10 rows is checked, which is enough to tell whether any row
		// exists.
		boolean hasRows = AskDatabaseHelper.hasRows(c);
		if (c != null)
			c.close();
		if (!hasRows) {
			for (int i = 0; i < AskMainActivity.categoryNames.length; i++) {
				TopicDTO item = new TopicDTO();
				// Ids start at 1, so three names give topics 1, 2 and 3, each with an empty Img.
				item.setId((i + 1));
				item.setName(AskMainActivity.categoryNames[i]);
				item.setImg("");
				insert(item);
			}
		}

	}

	public static TopicDao getInstance(Context c) {
		if (instance == null)
			instance = new TopicDao(c);
		return instance;
	}

	public static int insert(TopicDTO item) {
		String[] values = { String.valueOf(item.getId()), item.getName(),
				item.getImg() };
		// Writes the DTO id into _id together with Name and Img.
		AskDatabaseHelper.executeStatement("Medix_Pub_Ask_Topic", readColumns, values);
		return AskDatabaseHelper.selectLastId("Medix_Pub_Ask_Topic");
	}

	public static void clear() {
		AskDatabaseHelper.deleteAll("Medix_Pub_Ask_Topic");
	}

	

	public static Cursor queryAll() {
		return AskDatabaseHelper.queryAll("Medix_Pub_Ask_Topic");
	}

	public static TopicDTO toTopic(Cursor c) {
		TopicDTO dto = new TopicDTO();
		final String[] columns = readColumnsMapped;
		dto.setId(c.getInt(c.getColumnIndexOrThrow(columns[0])));
		dto.setCreatedDate(c.getString(c.getColumnIndexOrThrow(columns[1])));
		dto.setUpdatedDate(c.getString(c.getColumnIndexOrThrow(columns[2])));
		dto.setName(c.getString(c.getColumnIndexOrThrow(columns[3])));
		dto.setImg(c.getString(c.getColumnIndexOrThrow(columns[4])));
		return dto;
	}

}
