/*
 * Process-wide mutable static strings that screens share: font asset paths, plus the current
 * title, subtitle and group name.
 */
package com.quamedex.mojgermanskiasistent.Common;

public class Common {

    public static String FONT_PATH =  "fonts/PFBeauSansPro-Bold.ttf";
    public static String FONT_PATH_REGULAR =  "fonts/PFBeauSansPro-Reg.ttf";

    public static String title = "" ;
    public static String subtitle = "" ;

    public static String commonTitle = "" ;

}
