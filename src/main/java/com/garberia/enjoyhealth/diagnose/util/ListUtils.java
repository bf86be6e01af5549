package com.garberia.enjoyhealth.diagnose.util;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ListView;

import java.util.List;

/**
 * the utility class to manipulate list
 */
public final class ListUtils {

	/**
	 * binds an item adapter over the entities to the list view
	 */
	public static ListView bindAdapter(Activity activity, ListView listView, List entities) {
        // A cache color hint of 0 makes it transparent. entities must hold CommonListItem, because
        // ItemAdapter casts each one.
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setAdapter(new ItemAdapter(activity, entities));
        return listView;
    }
}
