/*
 * Sets a TextView to one of two message sizes taken from dimension resources, and keeps a shared
 * internet-connection flag. The context is read once, when the class loads, from MainActivity's
 * static field, so that field must be set before Util is first used.
 */
package com.cyvotra.company.truthordareadultstwaltex.util;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyvotra.company.truthordareadultstwaltex.MainActivity;
import com.cyvotra.company.truthordareadultstwaltex.R;

public class Util {

    public static Activity context =  MainActivity.activity_main;
    public static boolean isConnectedToInternet;

    public static void setTextSizeNormal(TextView textViewSize){
        float size = context.getResources().getDimension(R.dimen.messageNormalSize);
        // getDimension already returns pixels, so the size is applied in pixel units to avoid
        // scaling it a second time.
        textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public static void setTextSizeLarge(TextView textViewSize){
        float size = context.getResources().getDimension(R.dimen.messageLargeSize);
        textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
