package com.garberia.enjoyhealth.diagnose.util;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.image.DensityUtil;

/**
 * the utility class to manipulate view
 */
public final class ViewUtils {
	// the last time to click
    private static long lastClickTime;
    
    /**
     * the count of page
     */
    public static int pageCount(int total, int pageSize) {
        // Ceiling division. For example, 25 and 10 give 3, 20 and 10 give 2, and 0 gives 0. A
        // pageSize of 0 throws ArithmeticException.
        return total % pageSize > 0 ? total / pageSize + 1 : total / pageSize;
    }
    
    /**
     * to create a load more footer
     */
    public static View createLoadMoreFooter(Context context, Handler handler, Runnable drrun) {
        View footer = LayoutInflater.from(context).inflate(
                R.layout.layout_listview_footer, null);
        footer.setVisibility(View.VISIBLE);
        // The text view is loadMoreButton, the id the ask screens also read it by.
        TextView tv = (TextView) footer.findViewById(R.id.loadMoreButton);
        // The cast requires the footer TextView to sit inside a LinearLayout in
        // layout_listview_footer.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv
                .getLayoutParams();
        // The footer row is set to 50dp, converted to pixels for this context.
        layoutParams.height = DensityUtil.dipToPx(context, 50.0F);
        layoutParams.setMargins(0, 0, 0, 0);
        tv.setVisibility(View.VISIBLE);
        tv.setText(R.string.load_more);
        tv.setBackgroundResource(R.drawable.diagnose_load_more_selector);
        tv.setOnClickListener(new FooterClickListener(handler, drrun));
        return footer;
    }
    
    /**
     * to reset footer adapter
     */
    public static void resetFooterAdapter(BaseAdapter adapter, ListView listView, View footer) {
    	// Older ListView versions take a footer only if one was added before setAdapter. Adding
    	// and removing one around setAdapter lets updateFooter add the footer later.
    	listView.addFooterView(footer);
    	listView.setAdapter(adapter);
    	listView.removeFooterView(footer);
    }
    
    /**
     * to set the height of list view to content
     */
    public static void setListViewHeightToContent(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // Each row is a fresh view measured with unspecified width and height, so it reports
            // its natural size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);
    }    
    
    /**
     * To judge whether the click was fast or not
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click within 800 ms of the last accepted click counts as fast. lastClickTime moves
        // only on accepted clicks, and a zero or negative gap is accepted.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    
    /**
     * remove footer
     */
    public static boolean removeFooterIfNeeded(ListView listView, View footer, int footerCount) {
        /* the footer view is exist */
        if (footerCount > 0) {
            listView.removeFooterView(footer);
        }
        return false;
    }
    
    /**
     * update footer
     */
    public static boolean updateFooter(ListView listView, View footer, int pageCount, int pageIndex) {
        boolean footerShown = true;
        int footerCount = listView.getFooterViewsCount();
        // The footer is removed for 0 or 1 pages, or once pageIndex+1 exceeds pageCount (for
        // example, pageCount 20 with pageIndex 20). Otherwise it is added if absent. The result is
        // true only in that last case.
        if (pageCount == 0 || pageCount == 1) {
            footerShown = removeFooterIfNeeded(listView, footer, footerCount);
        } else if (pageIndex + 1 > pageCount) {
            footerShown = removeFooterIfNeeded(listView, footer, footerCount);
        } else if (footerCount <= 0) {
        	listView.addFooterView(footer);
        }
        return footerShown;
    }
}
