/*
 * Holds shared colour values as static fields for the app to read.
 */
package com.cyvotra.company.truthordareadultstwaltex.colors;

import android.graphics.Color;

import com.cyvotra.company.truthordareadultstwaltex.R;

/**
 * Application uses this class for setting Colors
 *
 */
public abstract class ColorChoices {

    /**
     * These two fields hold resource ids, not colour values, so they must be resolved through
     * resources before use. The fields below are ARGB ints that are ready to use directly.
     */
    public static int color_gradient_blue = R.color.transparent_blue;
    public static int color_gradient_orange = R.color.transparent_orange;
    public static int color_white = Color.WHITE;
    /**
     * color_dare parses the same string as color_orange, and color_truth the same as color_blue,
     * so each pair is equal.
     */
    public static int color_dare = Color.parseColor("#ffff790c" ); // orange
    public static int color_truth = Color.parseColor("#ff09b3ff" ); // blue
    /**
     * A six-digit string has no alpha part, so Color.parseColor makes the colour fully opaque.
     */
    public static int color_light_gray = Color.parseColor("#7b7b7b" ); // light gray
    public static int color_dark_gray = Color.parseColor("#FF282828"); // dark gray
    public static int color_orange = Color.parseColor("#ffff790c"); // orange
    public static int color_blue = Color.parseColor("#ff09b3ff" ); // blue
    public static int color_pink = Color.parseColor("#FF69B4"); // pink
    public static int color_green = Color.parseColor("#4AE3C3"); // green

}
