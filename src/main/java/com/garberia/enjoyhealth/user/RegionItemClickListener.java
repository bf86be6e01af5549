/*
 * Item-click handler for the region list. It reads the name of the tapped entry from the
 * activity's adapter, returns that name to the caller as the screen's result, and closes the
 * screen with a fade transition.
 */
package com.garberia.enjoyhealth.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.util.RegionEntry;

final class RegionItemClickListener implements AdapterView.OnItemClickListener {
    final UserRegionActivity activity;

    RegionItemClickListener(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position,
            long id) {
        // position indexes the adapter directly, so every adapter item must be a RegionEntry or
        // the cast fails.
        String regionName = ((RegionEntry) activity.regionAdapter.getItem(position))
                .getName();
        Intent i = activity.getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("Region", regionName);
        // The name is nested two levels deep: extra Key holds a Bundle, and that Bundle's Region
        // string is the name.
        i.putExtra("Key", bundle);
        // Result code 20 is returned on the intent this screen was launched with, so any extras it
        // arrived with go back along with Key.
        activity.setResult(20, i);
        activity.finish();
        activity.overridePendingTransition(R.anim.myalpha_finish,
                R.anim.myalpha_finish2);
    }
}
