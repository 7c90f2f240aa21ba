/*
 * Loads three typefaces from the app's asset fonts folder into static fields for shared use.
 * setFonts must run after MainActivity.activity_main is assigned, and the fields stay null until
 * it does. A missing asset file makes createFromAsset throw.
 */
package com.cyvotra.company.truthordareadultstwaltex.fonts;

import android.graphics.Typeface;

import com.cyvotra.company.truthordareadultstwaltex.MainActivity;

/**
 * Application uses this class for setting Fonts
 *
 */
public class Fonts {

    public static Typeface font_domestic_manners;
    public static Typeface font_mr_marcoozie;
    public static Typeface font_roboto_light;

    public static void setFonts( ) {

        // Each call reads the asset again, so calling setFonts a second time replaces the fields
        // with new Typeface objects.
        font_domestic_manners = Typeface.createFromAsset(
                MainActivity.activity_main.getBaseContext( ).getAssets( ),
                "fonts/Domestic_Manners.ttf" ) ;

        font_mr_marcoozie = Typeface.createFromAsset(
                MainActivity.activity_main.getBaseContext( ).getAssets( ),
                "fonts/Mr_Marcoozie_MEDIUM.ttf" ) ;

        font_roboto_light = Typeface.createFromAsset(
                MainActivity.activity_main.getBaseContext( ).getAssets( ),
                "fonts/Roboto-Light.ttf" ) ;

    }

}
