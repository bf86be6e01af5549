/*
 * Animation listener that, when its animation ends, starts the second half of a card flip by
 * posting a FlipRunnable that carries the given state, container and both faces.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/** 
 * 翻转动画
 *  
 */ 
public final class FlipAnimationListener implements Animation.AnimationListener { 
  private View frontView; 
  private View backView; 
  private ViewGroup container; 
  private final int state;
  public FlipAnimationListener(int state, ViewGroup container, View frontView, View backView){ 
        this.state = state;
	  this.container = container;
        this.frontView = frontView; 
        this.backView = backView; 
    } 

	
	@Override
	public final void onAnimationStart(Animation animation) {
		
	}
	
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Posting defers the face swap and the new animation to a later pass of the container's
		// message queue instead of starting them inside the end callback.
		container.post(new FlipRunnable(state,container,frontView,backView)); 		
	}
}
