/*
 * Binds a list of CommonListItem objects to rows of the adapter_word_method layout and shows each
 * item's word in the approach_title text view. The list reference is kept as given and setItems
 * swaps it. getCount, getItem, getItemId and getView all read it, so it must not be null while the
 * adapter is attached.
 */
package com.garberia.enjoyhealth.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.diagnose.CommonListItem;

import java.util.List;

/**
 * Adapter that shows the word of each {@link CommonListItem} in a list row.
 */
public final class WordListAdapter extends BaseAdapter {
    public static boolean highlightEnds = false;
    private Context context;
    private List items;
    private LayoutInflater inflater;

    public WordListAdapter(Context context, List list) {
        this.context = context;
        this.items = list;
        this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
    }

    /**
     * This only swaps the reference. The ListView shows the new items after notifyDataSetChanged
     * is called on this adapter.
     */
    public final void setItems(List list) {
        this.items = list;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every element must be a CommonListItem, or this cast throws ClassCastException; the row
        // id is that item's _id.
        return ((CommonListItem) items.get(position)).get_id();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout layout;
        if (convertView == null) {
            // Inflates with parent so the row gets the parent's layout params, but with
            // attachToRoot false because the ListView adds the returned row itself. A recycled
            // convertView is reused as is.
            layout = (LinearLayout) this.inflater.inflate(R.layout.adapter_word_method, parent, false);
        } else {
            layout = (LinearLayout) convertView;
        }
        ((TextView) layout.findViewById(R.id.approach_title)).setText(
                ((CommonListItem) this.items.get(position)).getItemWord());
        layout.setBackgroundResource(R.drawable.bg_blue_selector);
        // single and last rows get no special background
        if (this.items.size() == 1) {
            if (highlightEnds)
                ;
        } else if (position + 1 == this.items.size()) {
            if (highlightEnds)
                ;
        }
        layout.setBackgroundResource(R.drawable.listitem_middle_bg_buttom_line);
        return layout;
    }
}
