/*
 * Stores and reads small app settings in the private "enjoyhealth" SharedPreferences file: a
 * cached JSON list of questions for customer service, a flag saying whether that list was updated,
 * whether a hint was shown, and a picture save size. It also formats the current time. Every
 * accessor opens the same file by name, so a value written by a setter is what the matching getter
 * reads back. Writes use commit(), which writes synchronously; its boolean result is ignored here.
 */
package com.garberia.util.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.garberia.util.common.LoginKeyProvider;

import java.util.Calendar;
import java.util.Date;

public final class AskPreferences {
    
    public static int FIRST_PAGE = 1;
    public static int PAGE_SIZE = 30;
    public static String ASK_DIR_PATH = "/garberia/enjoyhealth/ask/";
    public static String DATABASE_DIR_PATH = "/garberia/enjoyhealth/databases/";
    
    /**
     * 得到当前的时间，格式为=Yyyy-MM-dd HH:mm
     */
    public static String formatNow() {
        /**
         * 得到系统当前时间
         */
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        // Date.getYear() counts years from 1900 and getMonth() is zero-based, hence the +1900 and
        // +1.
        int Yyyy = date.getYear() + 1900;
        int MM = date.getMonth() + 1;
        int dd = date.getDate();
        int HH = date.getHours();
        int mm = date.getMinutes();
        
        // Every field except the year is padded, so 9:05 gives "09:05"; getHours() runs 0 to 23,
        // so the time is on a 24-hour clock.
        String myTime = Yyyy + "-" + padTwoDigits(MM) + "-" + padTwoDigits(dd) + " " + padTwoDigits(HH) + ":" + padTwoDigits(mm);
        Log.d("test", "Calendar::1");
        Log.d("test", "当前时间::" + myTime);
        return myTime;
    }
    
    /**
     * 将个位数的时间补为2位数
     */
    private static String padTwoDigits(int number) {
        String value = number + "";
        // Only a one-character string gets the leading zero: 7 becomes "07" and 12 stays "12"; -5
        // already has two characters and is returned as "-5".
        return value.length() == 1 ? "0" + value : value;
        
    }
    
    /**
     * 保存,向客服询问的问题列表
     */
    public static void saveAskTopicJson(Context context, String askTopicJson) {
        SharedPreferences preferences = context.getSharedPreferences("enjoyhealth", Context.MODE_PRIVATE);
        // Overwrites any earlier list; getAskTopicJson reads it back.
        preferences.edit().putString("askTopicJson", askTopicJson).commit();
    }
    
    public static void setHasUpdateAskTopicJson(Context context, boolean isHasUpdateAskTopicJson) {
        Log.d("test", "setIsHasUpdateAskTopicJson");
        SharedPreferences preferences = context.getSharedPreferences("enjoyhealth", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("isHasUpdateAskTopicJson", isHasUpdateAskTopicJson).commit();
    }
    
    public static boolean isHintShown(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("enjoyhealth", Context.MODE_PRIVATE);
        // The key name comes from LoginKeyProvider, not a fixed string; markHintShown writes under
        // the same key, and false is returned until it has been called.
        boolean isHintShown = preferences.getBoolean(LoginKeyProvider.getHintShownKey(context), false);
        return isHintShown;
    }
    
    public static void markHintShown(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("enjoyhealth", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(LoginKeyProvider.getHintShownKey(context), true).commit();
    }
    
    public static int getPicSaveSize(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("enjoyhealth", Context.MODE_PRIVATE);
        // Returns 3 when the key has never been written.
        int isPicSaveSize = preferences.getInt("picSaveSize", 3);
        return isPicSaveSize;
    }
    
    /***
     * 获取向客服询问的问题列表
     * 
     */
    public static String getAskTopicJson(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("enjoyhealth", Context.MODE_PRIVATE);
        // Nothing saved yields the empty string, not null.
        String askTopicJson = preferences.getString("askTopicJson", "");
        return askTopicJson;
    }
    
    public static boolean isHasUpdateAskTopicJson(Context context) {
        Log.d("test", "isHasUpdateAskTopicJson");
        SharedPreferences preferences = context.getSharedPreferences("enjoyhealth", Context.MODE_PRIVATE);
        // Defaults to false until setHasUpdateAskTopicJson stores a value.
        boolean isHasUpdateAskTopicJson = preferences.getBoolean("isHasUpdateAskTopicJson", false);
        return isHasUpdateAskTopicJson;
    }
    
}
