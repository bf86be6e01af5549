/*
 * Second half of a flip: it swaps which of two views is visible and rotates the container from
 * edge-on (plus or minus 90 degrees) back to flat over 500 ms with deceleration. flipState is
 * static, so all instances share it. Each constructor overwrites it with the given state, and run
 * then switches it to the other value.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

/** 
 * 启动翻转动画
 *  
 */ 
public final class FlipRunnable implements Runnable { 
    private ViewGroup container; 
    private View frontView; 
    private View backView;
 
    public static int flipState = 2;
    
    public FlipRunnable(final int state, ViewGroup container, View frontView, View backView){ 
    	flipState = state;
        this.container = container; 
        this.frontView = frontView; 
        this.backView = backView; 
    } 

    @Override 
    public final void run() { 
    	Animation anim;
        float centerX = container.getWidth() / 2.0f; 
        float centerY = container.getHeight() / 2.0f; 

    	// State -1 reveals backView from -90 degrees and leaves 2; any other state reveals
    	// frontView from 90 and leaves -1.
    	if(flipState == -1){
    		frontView.setVisibility(View.GONE); 
            backView.setVisibility(View.VISIBLE); 
            backView.requestFocus();
            
            anim = new Rotate3dAnimation(-90, 0, centerX, centerY, false); 
          
            flipState = 2;
    	}else{	
    		backView.setVisibility(View.GONE); 
            frontView.setVisibility(View.VISIBLE); 
            frontView.requestFocus();
            
            anim = new Rotate3dAnimation(90, 0, centerX, centerY, false);
             
            FlipRunnable.flipState = -1;
    	}
    
        anim.setDuration(500); 
        anim.setFillAfter(true); 
        anim.setInterpolator(new DecelerateInterpolator()); 
        container.startAnimation(anim); 
    } 
}
