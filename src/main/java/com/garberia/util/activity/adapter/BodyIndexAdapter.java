/*
 * List adapter that renders one body-composition row per report title, pairing an underlined name
 * with a colored bar whose width and text come from the computed report. The constructor builds a
 * BodyCalcResult from the record and takes titles, values and level comments from it, plus per-row
 * low and high bounds for the family. getView sizes each bar with computeBarWidth, which refreshes
 * columnWidth before scaleWidth reads it, then formats the text by row and colors it with
 * applyRangeColor. names, values, levels and ranges share the same row index.
 */
package com.garberia.util.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.util.LayoutIds;
import com.garberia.util.Messages;
import com.garberia.util.ViewIds;
import com.garberia.util.calculate.BodyCalcResult;
import com.garberia.util.calculate.RangeCalculator;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.user.Family;

public final class BodyIndexAdapter extends BaseAdapter {
    public static String[] titles = new String[15];
    private BodyDB bodyDb;
    private BodyCalcResult calcResult;
    private String[] names = null;
    /**
     * Replaced by the comments from BodyCalcResult in the constructor.
     */
    private String[] levels = new String[11];
    private float[] values;
    /**
     * Per-row bounds: [row][0] is the low limit and [row][1] the high limit, used both for bar
     * sizing and for coloring rows 8 and 9.
     */
    float[][] ranges;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Usable bar span in pixels, overwritten on every computeBarWidth call.
     */
    int columnWidth;
    public int[] indices = new int[12];
    /**
     * Selects the padding taken off columnWidth: 1 gives 10dp, 2 gives 100dp, any other value
     * none.
     */
    public int densityMode;

    public BodyIndexAdapter(Context context, BodyDB bodyDb, Family family) {
        this.context = context;
        this.bodyDb = bodyDb;
        inflater = LayoutInflater.from(context);

        calcResult = new BodyCalcResult(bodyDb);
        names = calcResult.getReportTitles(context, true);
        values = calcResult.getReport2(family);
        levels = calcResult.getComments(context);
        this.ranges = RangeCalculator.getRanges(family);
        densityMode = 1;
    }

    /**
     * Returns change - f floored at 0. Called as (high - low, low) with low 18.5 and high 24 it
     * gives 13.0, the lower edge of the scale; low 4 and high 10 would give 0 rather than -2.
     */
    private static float subtractOrZero(float f, float change) {
        if (change - f < 0)
            return 0;
        else {
            return change - f;
        }
    }

    /**
     * Returns the bar width in pixels for a row. Rows 2, 4 and 6 use the next row's range.
     * The result is never less than a fifth of columnWidth. This also recomputes columnWidth,
     * which scaleWidth reads, so it must run first.
     */
    private int computeBarWidth(int row, float[][] bounds, float[] rowValues) {
        float barWidth = 0;

        // Compute bar width from screen metrics
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        float density = context.getResources().getDisplayMetrics().density;

        int paddingDf = 0;
        if (densityMode == 1) {
            // Adding 0.5f rounds the dp-to-pixel conversion to the nearest pixel before the int
            // cast.
            paddingDf = (int) (10.0f * density + 0.5f);
        } else if (densityMode == 2) {
            paddingDf = (int) (100.0f * density + 0.5f);
        }
        // Example: a 1080px display at density 3 with densityMode 1 gives padding (int) 30.5 = 30,
        // so columnWidth = 810 - 30 = 780.
        columnWidth = (screenWidth * 3 / 4) - paddingDf;
        // The remap replaces row for everything below, so rows 2, 4 and 6 take both their value
        // and their bounds from the next row.
        switch (row) {
            case 2:
                row = 3;
                break;
            case 4:
                row = 5;
                break;
            case 6:
                row = 7;
                break;
        }

        switch (row) {
            // Row 11 is scaled on row 3's value and bounds and then mirrored, so a higher row-3
            // value gives a shorter bar.
            case 11:
                float min = subtractOrZero(bounds[3][1] - bounds[3][0], bounds[3][0]);
                float max = bounds[3][1] + (bounds[3][1] - bounds[3][0]);
                barWidth = scaleWidth(rowValues[3], max, min, bounds[3][1],
                        bounds[3][0]);
                barWidth = this.columnWidth - barWidth;
                break;
            case 13:
                // Row 13 uses narrow fixed margins: the scale runs from 0.2 below the low bound to
                // 0.1 above the high bound instead of one range-width either side.
                barWidth = scaleWidth(rowValues[row], bounds[row][1]
                                + 0.1f, bounds[row][0] - 0.2f, bounds[row][1],
                        bounds[row][0]);
                break;
            case 12:
                // Row 12 ignores the numeric value and picks a fixed fraction by its level text:
                // low 3/10, high 7/10, higher 8/10, highest 9/10, anything else 5/10; with integer
                // math, 780 gives 234 for low.
                if (levels[row].equals(context.getString(Messages.levelLow))) {
                    barWidth = this.columnWidth * 3 / 10;
                } else if (levels[row].equals(context
                        .getString(Messages.levelHigh))) {
                    barWidth = this.columnWidth * 7 / 10;
                } else if (levels[row].equals(context
                        .getString(Messages.levelHigher))) {
                    barWidth = this.columnWidth * 8 / 10;
                } else if (levels[row].equals(context
                        .getString(Messages.levelHighest))) {
                    barWidth = this.columnWidth * 9 / 10;
                } else {
                    barWidth = this.columnWidth * 5 / 10;
                }
                break;

            default:
                // The default scale spans one range-width either side of the bounds: min = low -
                // (high - low) floored at 0, max = high + (high - low).
                min = subtractOrZero(bounds[row][1] - bounds[row][0], bounds[row][0]);
                max = bounds[row][1] + (bounds[row][1] - bounds[row][0]);
                barWidth = scaleWidth(rowValues[row], max, min, bounds[row][1],
                        bounds[row][0]);
                break;
        }

        // columnWidth / 5 is integer division, so a columnWidth of 780 gives a floor of 156
        // pixels.
        barWidth = barWidth < this.columnWidth / 5 ? this.columnWidth / 5 : barWidth;
        return (int) barWidth;
    }

    /**
     * Maps value onto thirds of columnWidth: up to min gives a quarter, (min, low] rises from 0 to
     * one third, (low, high] from one to two thirds, (high, max) from two thirds to full, and max
     * or above gives full. columnWidth / 3 is integer division. Example: low 18.5, high 24, min
     * 13, max 29.5, columnWidth 780 and value 21.25 give 260 * (2 - 2.75 / 5.5) = 390.
     */
    private int scaleWidth(float value, float max, float min, float high,
                           float low) {
        if (value <= min) {
            return columnWidth / 4;

        } else if ((value > min) && (value <= low)) {
            return (int) (columnWidth / 3 * (1 - (low - value) / (low - min)));

        } else if ((value > low) && (value <= high)) {
            return (int) (columnWidth / 3 * (2 - (high - value) / (high - low)));

        } else if ((value > high) && (value < max)) {
            return (int) (columnWidth / 3 * (3 - (max - value) / (max - high)));

        } else {
            return columnWidth;
        }
    }

    /**
     * The bar is a TextView of the given pixel width filling the row height, with white text
     * right-aligned and vertically centered and 25px right padding; the background color set later
     * forms the visible bar.
     */
    private static TextView createValueView(final Context context,
                                            final int width) {
        final TextView tv = new TextView(context);
        tv.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
        tv.setPadding(0, 0, 25, 0);
        tv.setTextColor(Color.WHITE);
        return tv;
    }

    /**
     * Opaque ARGB bar colors for the low, normal and high groups of level comments.
     */
    private static final int COLOR_LOW = 0xFF00AEB9;// low
    private static final int COLOR_NORMAL = 0xFFAACC03;// normal
    private static final int COLOR_HIGH = 0xFFF1007D;// high

    /**
     * Colors the bar from the row's level comment: null gives white, the first word list the low
     * color, the second the normal color, and the third the high color except rows 6 and 7, which
     * get the normal color; a comment in none of the lists leaves the background unchanged.
     */
    private void applyRangeColor(final TextView tv, final int row) {

        String comment = levels[row];
        if (comment == null) {
            tv.setBackgroundColor(Color.WHITE);
        } else if ((comment.equals("偏低")|| comment.equals("低")) |
                (comment.equals("骨量减少")) || (comment.equals("骨质疏松")) ||
                (comment.equals("缺乏")) || (comment.equals("消瘦")) || (comment.equals("更嫩"))) {
            tv.setBackgroundColor(COLOR_LOW);
        }
        else if((comment.equals("正常") || comment.equals("标准"))){
            tv.setBackgroundColor(COLOR_NORMAL);

        }
        else if (comment.equals("超重") || (comment.equals("偏高")) || (comment.equals("偏高")) || (comment.equals("高")) || (comment.equals("隐性肥胖"))
                || (comment.equals("显性肥胖")) || (comment.equals("肌肉性肥胖")) || (comment.equals("太高")) || (comment.equals("更老"))
                ||(comment.equals("肥胖"))) {
            switch (row) {
                case 6:
                    tv.setBackgroundColor(COLOR_NORMAL);
                    break;
                case 7:
                    tv.setBackgroundColor(COLOR_NORMAL);
                    break;
                case 3:
                case 5:
                default:
                    tv.setBackgroundColor(COLOR_HIGH);
            }
        }

        // Rows 8 and 9 are recolored from the numeric value against ranges, overriding the text
        // match above: below low is low, up to high is normal, above is high.
        if (comment != null && (row == 8 || row == 9)) {
            if (values[row] < ranges[row][0]) {
                tv.setBackgroundColor(COLOR_LOW);
            } else if (values[row] <= ranges[row][1]) {
                tv.setBackgroundColor(COLOR_NORMAL);
            } else {
                tv.setBackgroundColor(COLOR_HIGH);
            }
        }
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        View cellView = inflater.inflate(LayoutIds.bodyIndexItem, null);
        LinearLayout measureResultView = (LinearLayout) cellView.findViewById(ViewIds.valueContainer);
        TextView nameView = (TextView) cellView.findViewById(ViewIds.nameText);

        TextView valueView;
        if (pos == names.length) {
            valueView = createValueView(context, computeBarWidth(2, ranges, values));
            nameView.setText(Html.fromHtml("<u>" + context.getString(Messages.extraItemTitle) + "</u>"));
        } else {
            valueView = createValueView(context,
                    computeBarWidth(pos, ranges, values));
            nameView.setText(Html.fromHtml("<u>" + names[pos] + "</u>"));
        }

        switch (pos) {
            case 1: // 1 decimal
                // Rounding to one decimal is done by scaling: 23.456 * 10 = 234.56 rounds to 235,
                // and dividing by 10f gives 23.5, which is then concatenated as text.
                valueView.setText(Math.round(values[pos] * 10.0f) / 10.0f + "");
                break;
            case 3: // 1 decimal, percent
            case 5:
            case 7:
                valueView.setText(Math.round(values[pos] * 10.0f) / 10.0f + "%");
                break;
            case 12: // level text
                valueView.setText(levels[pos]);
                break;
            case 13: // 2 decimals
                valueView.setText(Math.round(values[pos] * 100.0f) / 100.0f + "");
                break;
            case 14: // 1 decimal
                valueView.setText(Math.round(values[pos] * 10.0f) / 10.0f + "");
                break;
            case 15: // rounded, kCal
                valueView.setText(Math.round(values[pos]) + "kCal");
                break;
            case 16: // rounded
                valueView.setText(Math.round(values[pos]) + "");
                break;
            case 17: // resistance in ohms
                valueView.setText(Integer.toString(bodyDb.getResistance()) + "\u03A9");
                break;
            case 0:  // 1 decimal with unit
            case 2:
            case 4:
            case 6:
            case 8:
            default:
                valueView.setText(Math.round(values[pos] * 10.0f) / 10.0f + "kg");
                break;
        }
        // The color is applied after the view is added; applyRangeColor reads levels and values at
        // the same row index used for the text.
        measureResultView.addView(valueView);
        if (pos == names.length) {
            applyRangeColor(valueView, 2);
        } else {
            applyRangeColor(valueView, pos);
        }
        return cellView;
    }
}
