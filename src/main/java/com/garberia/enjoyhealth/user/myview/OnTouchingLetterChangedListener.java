/*
 * Callback that SideBar calls with the letter under the finger, once per change.
 */
package com.garberia.enjoyhealth.user.myview;

/**
 * 侧边字母栏的触摸回调
 */
public interface OnTouchingLetterChangedListener {
	void onTouchingLetterChanged(String letter);
}
