/*
 * Jumps the region list to the section of a touched index letter, keyed by the letter's first
 * character. A position of -1 leaves the list as is, and an empty letter throws.
 */
package com.garberia.enjoyhealth.user;

import com.garberia.enjoyhealth.user.myview.OnTouchingLetterChangedListener;

final class RegionLetterListener implements OnTouchingLetterChangedListener {
    final UserRegionActivity activity;

    RegionLetterListener(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        int position = this.activity.regionAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            this.activity.regionList.setSelection(position);
        }
    }
}
