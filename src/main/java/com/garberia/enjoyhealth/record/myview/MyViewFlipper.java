/*
 * Two-page ViewFlipper that reads taps and horizontal swipes itself. currentPage holds
 * Config.MODE_OFF or Config.MODE_ON and doubles as the index into the indicator images. A tap
 * reports the current page to the SelectionCallback; a swipe flips pages and, when indicators are
 * set, highlights the new one.
 */
package com.garberia.enjoyhealth.record.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.garberia.enjoyhealth.R;
import com.garberia.util.Config;

public class MyViewFlipper extends ViewFlipper
{

    private SelectionCallback listener;

    private ImageView[] indicators;

    private int currentPage = Config.MODE_OFF;

    float downX;
    float downY;

    private Context context;

    public MyViewFlipper(Context context,
                         AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Resets every indicator to the plain dot before the caller highlights the current one; it is
     * only called once indicators is non-null.
     */
    private void updateIndicators()
    {
        for (int i = 0; i < indicators.length; i++)
        {
            indicators[i].setBackgroundResource(R.drawable.point);
        }
    }

    public final void setOnPageClickListener(SelectionCallback l)
    {
        this.listener = l;
    }

    public final void setIndicators(ImageView[] indicators)
    {
        this.indicators = indicators;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                // The down position is the reference for deciding on release whether the touch was
                // a tap or a swipe.
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                // Horizontal travel under 10 px counts as a tap, more than 20 px is a swipe, and
                // anything from 10 to 20 px does nothing. For example, down at x = 100 and up at
                // 108 is a tap, up at 125 swipes back, and up at 115 is ignored.
                if (Math.abs(event.getX() - this.downX) < 10)
                {
                    if (null != listener)
                    {
                        listener.onValueSelected(this.currentPage);
                    }
                    break;
                }
                else if (event.getX() > this.downX + 20)
                {
                    // Only the second page can go back; a back swipe on the first page just
                    // refreshes the indicators.
                    if (currentPage == Config.MODE_ON)
                    {
                        setInAnimation(context, R.anim.set_in_left);
                        setOutAnimation(context, R.anim.drop_out_right);
                        showPrevious();
                        currentPage = Config.MODE_OFF;
                    }
                    if (indicators != null)
                    {
                        updateIndicators();
                        indicators[currentPage].setBackgroundResource(R.drawable.point_current);
                    }
                    break;
                }
                else if (event.getX() < this.downX - 20)
                {
                    if (currentPage == Config.MODE_OFF)
                    {
                        setInAnimation(context, R.anim.set_in_right);
                        setOutAnimation(context, R.anim.set_out_left);
                        showNext();
                        currentPage = Config.MODE_ON;
                    }
                    if (indicators != null)
                    {
                        updateIndicators();
                        indicators[currentPage].setBackgroundResource(R.drawable.point_current);
                    }
                    break;
                }
                break;
            }
        }

        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming here so that ACTION_UP is seen.
        return true;
    }
}
