/*
 * Holds sub-topics, each with a parent topic id, in Medix_Pub_Ask_Topic_Sub. Building the
 * singleton fills the table from three string-array resources when it is empty, and the static
 * methods insert, clear and query rows through AskDatabaseHelper.
 */
package com.garberia.enjoyhealth.ask.dao;

import android.content.Context;
import android.database.Cursor;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;
import com.garberia.util.entity.ask.TopicSubDTO;

public final class TopicSubDao {
	private static TopicSubDao instance = null;
	public static final String[] writeColumns = { "Name", "ParentId" };
	public static final String[] readColumns = { "_id", "Name", "ParentId" };

	private Context context = null;
	private AskDatabaseHelper database = null;

	private TopicSubDao(Context context) {
		this.context = context;
		database = AskDatabaseHelper.getInstance(context, "MX_Ask.db");

		// fill the sub topics from the bundled resource arrays when the table is empty
		Cursor c = AskDatabaseHelper.queryAll("Medix_Pub_Ask_Topic_Sub");
		boolean empty = !AskDatabaseHelper.hasRows(c);
		if (c != null)
			c.close();
		if (empty) {
			// The three arrays are read in parallel by index, so names and parent ids need at
			// least as many entries as ids.
			String[] ids = context.getResources().getStringArray(
					R.array.topic_sub_ids);
			String[] names = context.getResources().getStringArray(
					R.array.topic_sub_names);
			String[] parentIds = context.getResources().getStringArray(
					R.array.topic_parent_id);
			for (int i = 0; i < ids.length; i++) {
				// Integer.valueOf throws NumberFormatException if an id or parent id entry is not
				// a whole number, which stops the seeding partway.
				TopicSubDTO item = new TopicSubDTO(Integer.valueOf(ids[i]),
						names[i], Integer.valueOf(parentIds[i]));
				insert(item);
			}
		}

	}

	public static TopicSubDao getInstance(Context c) {
		if (instance == null)
			instance = new TopicSubDao(c);
		return instance;
	}

	public static int insert(TopicSubDTO item) {
		String[] values = { String.valueOf(item.getId()), item.getName(),
				String.valueOf(item.getParentId()) };
		AskDatabaseHelper.executeStatement("Medix_Pub_Ask_Topic_Sub", readColumns, values);
		return AskDatabaseHelper.selectLastId("Medix_Pub_Ask_Topic_Sub");
	}

	public static void clear() {
		AskDatabaseHelper.deleteAll("Medix_Pub_Ask_Topic_Sub");
	}

	/**
	 * Returns at most 100 matching rows from the first page; the caller closes the cursor.
	 */
	public static Cursor query(String[] where, String[] values) {
		return AskDatabaseHelper.queryPage("Medix_Pub_Ask_Topic_Sub", where, values,
				100, 1);
	}
}
