/*
 * Handles the ask-a-doctor button on AskMainActivity. A logged-out user is sent to the login
 * screen. A logged-in user either goes straight to FamilyMainActivity or triggers a user data
 * request, whose reply goes to the activity's mainHandler.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.json.UserDataLoader;
import com.garberia.util.net.NetworkUtil;

final class AskMainAskDoctorListener implements View.OnClickListener {
	final AskMainActivity activity;
	AskMainAskDoctorListener(AskMainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View view){
        if(AppSettings.isLoggedIn(activity.context))
        {
            // Types other than 1 and 2 request user data first, with the reply going to mainHandler.
            // Nothing is sent without a network.
            if(AppSettings.getUserType(activity.context) != 1 && AppSettings.getUserType(activity.context) != 2){
            	if(NetworkUtil.isNetworkAvailableWithDialog(activity.context)){
            		UserDataLoader
            		.startRequest(AppSettings.getMemberId(activity.context),AppSettings.getToken(activity.context), activity.mainHandler,activity.context);
            	}
            }else{
            	

          	  // Types 1 and 2 with an unexpired date go straight through. AskDoctorActivity is
          	  // recorded as the target before FamilyMainActivity opens with the toss animation.
          	  if (activity.isWithinValidPeriod(AppSettings.getExpireDate(activity.context)))
          	  {
          		  activity.config.setTargetActivity(AskDoctorActivity.class);
                    Intent intent = new Intent(activity.context, FamilyMainActivity.class);          
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.toss_in, R.anim.toss_out);	  
          	  }
          	  else {
            		// With an expired date, the same user data request is sent as for other types,
            		// again only when a network is available.
            		if(NetworkUtil.isNetworkAvailableWithDialog(activity.context)){
                		UserDataLoader.startRequest(AppSettings.getMemberId(activity.context),AppSettings.getToken(activity.context), activity.mainHandler,activity.context);
                	}
				}
          	 
            }
        }else{
            // The target is recorded before the login screen opens, as on the logged-in path.
            activity.config.setTargetActivity(AskDoctorActivity.class);
            Intent intent = new Intent(activity, UserLoginActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.toss_in, R.anim.toss_out);
        }
	}
}
