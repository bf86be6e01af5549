/*
 * Builds a vertical LinearLayout of measurement rows, one per BodyComposition stored for a family.
 * Each row shows ten values, colored low, normal or high against ranges precomputed for that row.
 * records, bodyDbs and standards are index-aligned, and removeItemAt removes one index from all
 * three along with its row view. getContainer builds the first 13 rows, and appendItems adds later
 * pages offset by markRemoved counts. Each row's tag holds its position, which the click listeners
 * copy into MyHorizontalScrollView.selectedIndex.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.util.calculate.RangeCalculator;
import com.garberia.util.entity.record.BodyComposition;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.user.Family;

import java.util.List;

public final class RightAdapter implements ListContainer
{

    private Context context;
    private List records;
    private List bodyDbs;
    private LayoutInflater inflater;
    private LinearLayout container;

    private View header = null;

    public RightAdapter(Context context, Family family)
    {
        this.context = context;

        this.inflater = LayoutInflater.from(context);

        this.container = new LinearLayout(context);
        this.container.setOrientation(LinearLayout.VERTICAL);

        records = new BodyDaoImpl(context).listCompositionsByFamilyId(family.getFamilyId());
        bodyDbs = new BodyDaoImpl(context).listBodiesByFamilyId(family.getFamilyId());
        // createItemView reads standards[position] for each record position, so bodyDbs must be at
        // least as long as records and in the same order.
        standards = new float[bodyDbs.size()][][];
        for (int i = 0; i < bodyDbs.size(); i++)
        {
            standards[i] = RangeCalculator.getStandardRanges((BodyDB) bodyDbs.get(i));
        }
    }

    /**
     * Bounds are inclusive: with range {10, 20}, 9.9 is low, 20 is normal and 20.1 is high.
     */
    private void setColorByRange(TextView view, float value, float[] range)
    {
        if (value < range[0])
        {
            view.setTextColor(context.getResources().getColor(R.color.low_color));
        }
        else if (value > range[1])
        {
            view.setTextColor(context.getResources().getColor(R.color.high_color));
        }
        else
        {
            view.setTextColor(context.getResources().getColor(R.color.normal_color));
        }

    }

    /**
     * -1 marks a missing value and shows "--" without setting a color. Otherwise the text is
     * rounded to one decimal: 23.46 gives 235 / 10 = "23.5", and 60 gives "60.0".
     */
    private void setValueText(TextView view, float value, float[] range, float valueForColor)
    {
        if (value == -1)
        {
            view.setText("--");
        }
        else
        {
            setColorByRange(view, valueForColor, range);
            view.setText(new StringBuilder(String.valueOf((float) Math.round(value * 10) / 10)).toString());
        }
    }

    /**
     * Same as setValueText but for whole numbers; the int color value is widened to float for the
     * range test.
     */
    private void setIntValueText(TextView view, int value, float[] range, int valueForColor)
    {
        if (value == -1)
        {
            view.setText("--");
        }
        else
        {
            setColorByRange(view, valueForColor, range);
            view.setText(new StringBuilder(String.valueOf(value)).toString());
        }
    }

    /**
     * Indexed [row][measure][bound]. Measures are 0 weight, 1 BMI, 2 fat, 3 visceral fat, 4 water,
     * 5 muscle, 6 bone, 7 BMR, 8 LBM and 9 physical age. Bound 0 is the low limit and bound 1 the
     * high limit.
     */
    private float[][][] standards;

    private View createItemView(int position)
    {
        View itemView = inflater.inflate(R.layout.myview_item_right, null);
        TextView weight = (TextView) itemView.findViewById(R.id.weight);
        TextView bmi = (TextView) itemView.findViewById(R.id.bmi);
        TextView fat = (TextView) itemView.findViewById(R.id.fat);
        TextView visceral = (TextView) itemView.findViewById(R.id.visceral);
        TextView water = (TextView) itemView.findViewById(R.id.water);
        TextView muscle = (TextView) itemView.findViewById(R.id.muscle);
        TextView bone = (TextView) itemView.findViewById(R.id.bone);
        TextView bmrValue = (TextView) itemView.findViewById(R.id.bmr_value);
        TextView physage_value = (TextView) itemView.findViewById(R.id.physage_value);
        TextView lbmTxt = (TextView) itemView.findViewById(R.id.lbm);

        BodyComposition composition = (BodyComposition) records.get(position);
        // Each call passes the displayed value as the color value too.
        setValueText(bmi, composition.getBMI(), standards[position][1], composition.getBMI());
        setValueText(fat, composition.getFat(), standards[position][2], composition.getFat());
        setValueText(visceral, composition.getVisceralFat(), standards[position][3], composition.getVisceralFat());
        setValueText(water, composition.getWater(), standards[position][4], composition.getWater());
        setValueText(muscle, composition.getMuscle(), standards[position][5], composition.getMuscle());
        setValueText(weight, composition.getWeight(), standards[position][0], composition.getWeight());
        setValueText(bone, composition.getBone(), standards[position][6], composition.getBone());
        setValueText(lbmTxt, composition.getLBM(), standards[position][8], composition.getLBM());
        setIntValueText(bmrValue, composition.getBMR(), standards[position][7], composition.getBMR());
        setValueText(physage_value, composition.getPhysicalAge(), standards[position][9], composition.getPhysicalAge());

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
        return records.size();
    }

    /**
     * Rows built by getContainer, always set to 13, minus the deletions that appendItems folds in.
     */
    private int loadedCount;

    private boolean allLoaded;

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
            item.setOnLongClickListener(new RightLongClickListener(this));
            item.setOnClickListener(new RightClickListener(this));
        }

        return container;
    }

    /**
     * Removes the index from records, bodyDbs and standards first, so the data stays aligned with
     * later row positions, and then removes the view.
     */
    public final void removeItemAt(int position)
    {
        records.remove(position);
        bodyDbs.remove(position);
        float[][][] shifted = new float[standards.length - 1][][];
        // Example with five range sets and position 1: entry 0 is copied unchanged and entries 2
        // to 4 move to 1 to 3, leaving four.
        System.arraycopy(standards, 0, shifted, 0, position);
        System.arraycopy(standards, position + 1, shifted, position, standards.length - position - 1);
        standards = shifted;
        if (container.getChildCount() == 1)
        {
            container.removeAllViews();
        }
        else if (container.getChildCount() != position + 1)
        {
            // Retagging runs before removeViewAt, so getChildAt(i) still uses the old indexes.
            // Each later row takes tag i - 1 and the stripe for that parity.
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
     * One-based page number; page n starts at loadedCount + (n - 1) * count.
     */
    private int pageIndex = 1;

    public final void appendItems(int count)
    {
        loadedCount -= removedCount;
        removedCount = 0;
        int maxItemNum = count;
        // Example: 25 records, with one deleted and marked, leaves 24, and loadedCount becomes 12.
        // With count 5, pages add 12..16 and 17..21. Then 12 + 15 >= 24 trims the third page to 24
        // - 12 - 10 = 2 rows, 22 and 23.
        if (loadedCount + pageIndex * count >= getItemCount())
        {
            allLoaded = true;
            maxItemNum = (getItemCount() - loadedCount - (pageIndex - 1) * maxItemNum);
        }
        for (int i = 0; i < maxItemNum; i++)
        {
            int pos = loadedCount + (pageIndex - 1) * count + i;
            Log.v("MyRightAdapter::addView", "position::" + pos);
            View item = createItemView(pos);
            item.setTag(pos);
            // Inserting at index pos assumes the container already holds exactly pos rows.
            container.addView(item, pos);
            item.setOnLongClickListener(new RightAppendLongClickListener(this));
            item.setOnClickListener(new RightAppendClickListener(this));
        }
        pageIndex++;
    }

    private int removedCount = 0;

    /**
     * Only the next appendItems reads this; it subtracts the count from loadedCount and then
     * resets it.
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
