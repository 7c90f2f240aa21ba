/*
 * Rotates a view about its own centre with a RotateAnimation, through four overloads that differ
 * only in whether the start angle, end angle and duration are passed. The defaults are a full 0 to
 * 360 turn over 500 ms. Each call builds a fresh animation with ease-in-ease-out timing and starts
 * it on the view at once.
 */
package com.cyvotra.company.truthordareadultstwaltex.animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Application uses this class for Rotation
 *
 */
public class AnimationRotate {

    public static void rotateAnimation( View v ) {

        // The pivot is 0.5 of the view's own width and height, so the view spins in place about
        // its middle whatever its size or position.
        RotateAnimation rotate = new RotateAnimation(
                0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // Fill-after keeps the final angle once the animation ends. A 0 to 360 turn looks
        // unchanged afterwards, but a 0 to 90 call leaves the view drawn at 90 degrees.
        rotate.setFillAfter( true );
        rotate.setDuration( 500 );
        rotate.setInterpolator( new AccelerateDecelerateInterpolator() );

        v.startAnimation( rotate );
    }

    public static void rotateAnimation( View v, int duration ) {
        RotateAnimation rotate = new RotateAnimation(
                0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setFillAfter( true );
        // The duration is in milliseconds and is passed straight through.
        rotate.setDuration( duration );
        rotate.setInterpolator( new AccelerateDecelerateInterpolator() );

        v.startAnimation( rotate );
    }

    /**
     * Angles are in degrees, and an end below the start turns counter-clockwise, for example 360
     * to 0.
     */
    public static void rotateAnimation( View v, int degreesStart, int degreesEnd ) {
        RotateAnimation rotate = new RotateAnimation(
                degreesStart, degreesEnd, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setFillAfter( true );
        rotate.setDuration( 500 );
        rotate.setInterpolator( new AccelerateDecelerateInterpolator() );

        v.startAnimation( rotate );
    }

    public static void rotateAnimation( View v, int degreesStart, int degreesEnd, int duration ) {
        RotateAnimation rotate = new RotateAnimation(
                degreesStart, degreesEnd, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setFillAfter( true );
        rotate.setDuration( duration );
        rotate.setInterpolator( new AccelerateDecelerateInterpolator() );

        v.startAnimation( rotate );
    }
}
