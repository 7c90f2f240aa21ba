/*
 * Starts view animations: one loaded from an animation resource, and a coded pulse that scales a
 * view up about its centre and back.
 */
package com.cyvotra.company.truthordareadultstwaltex.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

/**
 * Application uses this class for View Animations
 *
 */
public class AnimationObject {

    public static void animate( View v, int animRes, Context context ) {
        v.startAnimation( AnimationUtils.loadAnimation( context, animRes ) );
    }

    /**
     * Scales the view up about its centre and back again, over duration ms in all.
     */
    public static void grow( View v, int duration ) {
        ScaleAnimation grow = new ScaleAnimation(
                1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // Each leg gets half the duration, with one reversed repeat bringing the view back down.
        // Integer division means an odd duration loses a millisecond, so 401 gives two legs of
        // 200.
        grow.setDuration( duration / 2 );
        grow.setRepeatCount( 1 );
        grow.setRepeatMode( Animation.REVERSE );

        v.startAnimation( grow );
    }
}
