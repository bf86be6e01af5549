/*
 * Builds a vertical LinearLayout of date rows, one per BodyComposition in the list, striped by the
 * parity of each row's position. getContainer adds the first page, and appendItems adds later
 * pages, using markRemoved counts so that positions stay aligned after deletions. Each row's tag
 * holds its position, which the click listeners copy into MyHorizontalScrollView.selectedIndex
 * before they call the ItemActionListener.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.record.BodyComposition;

import java.util.List;

/******
 * rules: 1. 默认情况下首先添加13个子View 2. 如果到达列表末尾则全部加载
 *****/
public final class LeftAdapter implements ListContainer
{

    private Context context;

    /**
     * Untyped list whose elements are cast to BodyComposition when each row is built.
     */
    private List items;
    private LayoutInflater inflater;
    private LinearLayout container;
    private View header;

    public LeftAdapter(Context context, List items)
    {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        header = inflater.inflate(R.layout.myview_header_left, null);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        allLoaded = false;
    }

    private View createItemView(int position)
    {
        View itemView = inflater.inflate(R.layout.myview_item_left, null);
        TextView dateView = (TextView) itemView.findViewById(R.id.right_line_date_txt);
        dateView.setText(DateUtil.formatDate(((BodyComposition) items.get(position)).getRecordDate()));
        // 设置背景颜色
        if ((position % 2 == 0))
        {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.even_line_color));
        }
        else
        {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.odd_line_color));
        }
        return itemView;
    }

    private int getItemCount()
    {
        return items.size();
    }

    /**
     * Sets loadedCount to 13 even when the list is shorter; with 13 or fewer records, allLoaded
     * becomes true, so later appends do nothing.
     */
    public final LinearLayout getContainer()
    {
        int maxItemNum;
        int count = 1;
        maxItemNum = 13;
        loadedCount = maxItemNum;
        if ((count * 13) >= getItemCount())
        {
            allLoaded = true;
        }

        for (int i = 0; i < maxItemNum && i < getItemCount(); i++)
        {
            View item = createItemView(i);
            item.setTag(i);

            container.addView(item, i);
            item.setOnLongClickListener(new LeftLongClickListener(this));
            item.setOnClickListener(new LeftClickListener(this));
        }

        return container;
    }

    public final void removeItemAt(int position)
    {
        if (container.getChildCount() == 1)
        {
            container.removeAllViews();
        }
        else if (container.getChildCount() != position + 1)
        {
            // Renumbering runs before removeViewAt, so getChildAt(i) still uses the old indexes.
            // Removing position 2 from rows 0..4 retags rows 3 and 4 as 2 and 3 and restripes
            // them.
            for (int i = position + 1; i < container.getChildCount(); i++)
            {
                container.getChildAt(i).setTag(i - 1);
                if (((i - 1) % 2 == 0))
                {
                    container.getChildAt(i).setBackgroundColor(context.getResources().getColor(R.color.even_line_color));
                }
                else
                {
                    container.getChildAt(i).setBackgroundColor(context.getResources().getColor(R.color.odd_line_color));
                }
            }
            container.removeViewAt(position);
        }
        else
        {
            container.removeViewAt(position);
        }
    }

    /**
     * Package-visible so the click listeners can reach it; when it is null, clicks only update the
     * selected index.
     */
    ItemActionListener listener = null;

    public final void setListener(ItemActionListener listener)
    {
        this.listener = listener;
    }

    public final int getContainerHeight()
    {
        if (container != null)
        {
            return container.getHeight();
        }
        return 0;
    }

    /**
     * Rows placed before paging starts. It is 13 after getContainer and is reduced by removedCount
     * at the start of each append.
     */
    private int loadedCount;

    /**
     * One-based page number; page n of appendItems starts at loadedCount + (n - 1) * count.
     */
    private int pageIndex = 1;

    private int reserved = 0;

    private int removedCount = 0;

    /**
     * Static, so it is shared by every LeftAdapter; each constructor resets it to false.
     */
    public static boolean allLoaded;

    public final void appendItems(int count)
    {
        if (!allLoaded)
        {
            loadedCount -= removedCount;
            removedCount = 0;
            int maxItemNum = count;
            // Example with 30 records and count 10: the first call adds positions 13 to 22. The
            // second call sees 13 + 20 >= 30, sets allLoaded and trims the page to 30 - 13 - 10 =
            // 7 rows, positions 23 to 29.
            if (loadedCount + pageIndex * count >= getItemCount())
            {
                allLoaded = true;
                maxItemNum = (getItemCount() - loadedCount - (pageIndex - 1) * maxItemNum);
            }
            for (int i = 0; i < maxItemNum; i++)
            {
                int pos = loadedCount + (pageIndex - 1) * count + i;
                Log.v("MyLeftAdapter::addView", "position::" + pos);
                View item = createItemView(pos);
                item.setTag(pos);
                // Inserting at index pos assumes the container already holds exactly pos rows.
                container.addView(item, pos);
                item.setOnLongClickListener(new LeftAppendLongClickListener(this));
                item.setOnClickListener(new LeftAppendClickListener(this));
            }
            pageIndex++;
        }
    }

    /**
     * Counts a deletion for the next appendItems, which subtracts it from loadedCount and then
     * resets the counter.
     */
    public final void markRemoved()
    {
        removedCount++;
    }

    /**
     * 得到布局
     */
    public final LinearLayout getListLayout()
    {
        return container;
    }

}
