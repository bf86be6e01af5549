package com.garberia.enjoyhealth.diagnose.more;

import android.app.Activity;

/**
 * 收藏
 * 
 */
public class More_Favorite extends Activity {

}
