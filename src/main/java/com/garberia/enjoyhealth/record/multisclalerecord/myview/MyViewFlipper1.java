/*
 * Flips between pages with horizontal swipes and reports short touches as taps. onTouchEvent
 * records where a touch starts. On release, less than 10 pixels of sideways travel counts as a
 * tap, more than 50 counts as a swipe, and anything in between does nothing. currentPage is kept
 * within 0..2. When setDots has supplied indicators, the dot at currentPage is highlighted after
 * each swipe.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.garberia.enjoyhealth.R;

public class MyViewFlipper1 extends ViewFlipper
{
    private int currentPage = 0;
    private Context context;

    public MyViewFlipper1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    private void resetDots()
    {
        for (int i = 0; i < dots.length; i++)
        {
            dots[i].setBackgroundResource(R.drawable.dot2);
        }
    }

    float startX, startY;
    private TapListener tapListener;

    public final void setTapListener(TapListener tapListener)
    {
        this.tapListener = tapListener;
    }

    /**
     * Returns true for every event, so the flipper keeps receiving the rest of the gesture after
     * ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;

            case MotionEvent.ACTION_UP:

                // Only horizontal travel is measured, so a tap still fires after a long vertical
                // drag.
                if (Math.abs(ev.getX() - startX) < 10)
                {
                    if (tapListener != null)
                    {
                        tapListener.onTap();
                    }
                    break;
                }
                if (ev.getX() > startX + 50)
                { // to right
                    currentPage--;
                    // Swiping right on page 0 drops currentPage to -1, which is restored to 0
                    // without any flip.
                    if (currentPage != -1)
                    {
                        setInAnimation(context, R.anim.slide_left_in);
                        setOutAnimation(context, R.anim.slide_right_out);
                        showPrevious();
                    }
                    else
                    {
                        currentPage = 0;
                    }
                    if (dots != null)
                    {
                        resetDots();
                        // The dots array needs at least three entries, because currentPage can
                        // reach 2.
                        dots[currentPage].setBackgroundResource(R.drawable.dot1);
                    }

                }

                else if (ev.getX() < startX - 50)
                { // to left
                    currentPage++;
                    // Swiping left on page 2 reaches 3, which is pulled back to 2, so no flip
                    // happens beyond index 2.
                    if (currentPage != 3)
                    {
                        setInAnimation(context, R.anim.slide_right_in);
                        setOutAnimation(context, R.anim.slide_left_out);
                        showNext();
                    }
                    else
                    {
                        currentPage = 2;
                    }
                    if (dots != null)
                    {
                        resetDots();
                        dots[currentPage].setBackgroundResource(R.drawable.dot1);
                    }
                }
                break;

        }
        return true;
    }

    /**
     * Optional page indicators; when this is null, all dot updates are skipped.
     */
    private ImageView[] dots;

    public final void setDots(ImageView[] dots)
    {
        this.dots = dots;
    }
}
