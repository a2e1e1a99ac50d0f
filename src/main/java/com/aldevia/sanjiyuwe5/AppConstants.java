/*
 * Holds mutable static settings: ad network identifiers, an ad switch and the publish time split
 * into fields. MyApplication reads the publish fields at startup and overwrites ENABLE_AD from
 * them.
 */
package com.aldevia.sanjiyuwe5;

public class AppConstants {

    public static String GDT_APP_ID = "YOUR_GDT_APP_ID";
    public static String GDT_BANNER_ID = "YOUR_GDT_BANNER_ID";
    public static String GDT_CHAPIN_ID = "";
    public static String GDT_SPLASH_ID = "YOUR_GDT_SPLASH_ID";

    public static final String AdDATA = "20161011120000";
    public static String chuwangid = "YOUR_CHUWANG_ID";
    /**
     * MyApplication.onCreate reassigns this, so the initial false only holds until the application
     * starts.
     */
    public static boolean ENABLE_AD = false;

    public static String BAIDU_APP_ID = "YOUR_BAIDU_APP_ID";
    public static String BAIDU_BANNER_ID = "YOUR_BAIDU_BANNER_ID";
    public static String BAIDU_CHAPIN_ID = "YOUR_BAIDU_CHAPIN_ID";
    public static String BAIDU_SPLASH_ID = "YOUR_BAIDU_SPLASH_ID";

    /********************** 年月日时分秒 ************************/
    public static int APP_PUBLISH_YEAR = 2016;
    /**
     * Month is 1-based here; MyApplication subtracts one for Calendar's zero-based MONTH field.
     */
    public static int APP_PUBLISH_MON = 7;
    public static int APP_PUBLISH_DAY = 3;
    public static int APP_PUBLISH_HOU = 9;
    public static int APP_PUBLISH_MIN = 0;
    public static int APP_PUBLISH_SEC = 0;
}
