/*
 * Draws a three-slice ring chart with a label in its centre. The constructor turns each slice
 * fraction into degrees, scales the text size to the screen width against a 480 px base and sets
 * up the paint. onDraw draws the slices back to back from 0 degrees, covers the middle with a
 * white disk and centres the label on it. Because onDraw recolours the shared paint as it goes, it
 * calls initPaints at the end to restore the first slice colour.
 */
package com.garberia.enjoyhealth.record.myview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.util.Config;

import java.util.List;

public class PieView extends View
{

    private boolean sizeInitialized = false;
    private float scale = 1;// 缩放比例
    private float textSize = 25;// 默认文字大小
    private Paint paint;
    private Context context;
    private Activity activity;
    private Config config;
    private List records;

    private float sweepFirst;
    private float sweepSecond;
    private float sweepThird;

    private String colorFirst;
    private String colorSecond;
    private String colorThird;

    private String label;
    private String textColor;


    public PieView(Context context,
                   AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PieView(Activity activity, int labelSource,
                   float sweepFirst, float sweepSecond, float sweepThird)
    {
        super(activity.getApplicationContext());

        this.context = activity.getApplicationContext();
        this.activity = activity;
        // The application object is cast to Config, which supplies the current family for the
        // record query.
        this.config = (Config) this.context.getApplicationContext();

        this.records = new BloodPressureStore(context).listByFamilyId(this.config.getFamily().getFamilyId());

        this.label = context.getResources().getString(labelSource);
        // Fractions of a full circle become sweep angles; for example, 0.25 gives 90 degrees.
        this.sweepThird = 360 * sweepThird;
        this.sweepFirst = 360 * sweepFirst;
        this.sweepSecond = 360 * sweepSecond;

        if (!sizeInitialized)
        {
            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay()
                    .getMetrics(mDisplayMetrics);
            int screenWidth = mDisplayMetrics.widthPixels;
            int screenHeigth = mDisplayMetrics.heightPixels;
            sizeInitialized = true;
            // On a 720 px wide screen, scale is 1.5, so the default text size of 25 becomes 37.5.
            scale = screenWidth / (float) 480;// 以480宽度为基准
            // 缩放文字
            textSize *= scale;
        }
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints()
    {
        // Colours are read as resource strings so they can go through Color.parseColor.
        this.textColor = this.context.getString(R.color.text_white);
        this.colorFirst = this.context.getString(R.color.blood_pressure_red);
        this.colorSecond = this.context.getString(R.color.blood_pressure_green);
        this.colorThird = this.context.getString(R.color.blood_pressure_blue);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor(colorFirst));
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float h = this.getHeight();
        float w = this.getWidth();
        // All slices share a square of side w / 2 centred in the view; with w 400 and h 600 it is
        // (100, 200, 300, 400).
        canvas.drawArc(new RectF(w / 4, h / 2 - w / 4, w * 3 / 4, h / 2 + w / 4), 0, this.sweepFirst, true, paint);
        paint.setColor(Color.parseColor(this.colorSecond));
        canvas.drawArc(new RectF(w / 4, h / 2 - w / 4, w * 3 / 4, h / 2 + w / 4), 0 + this.sweepFirst, this.sweepSecond, true, paint);
        paint.setColor(Color.parseColor(colorThird));
        canvas.drawArc(new RectF(w / 4, h / 2 - w / 4, w * 3 / 4, h / 2 + w / 4), 0 + this.sweepFirst + this.sweepSecond, this.sweepThird, true, paint);
        paint.setColor(Color.WHITE);

        // A white disk of radius w / 6 turns the pie into a ring that holds the label.
        canvas.drawCircle(w / 2, h / 2, w / 6, paint);

        paint.setColor(Color.parseColor(this.textColor));
        paint.setStrokeWidth(10);
        Rect textRect = new Rect();
        paint.getTextBounds(this.label, 0, this.label.length(), textRect);

        float heigit = textRect.bottom - textRect.top;// 行高大小
        float weith = textRect.right - textRect.left;// 列宽大小
        // The paint is right-aligned, so x = w / 2 + width / 2 centres the label horizontally; the
        // baseline sits half the text height below the centre.
        canvas.drawText(this.label, weith / 2 + w / 2, heigit / 2 + h / 2, paint);
        this.initPaints();
    }

}
