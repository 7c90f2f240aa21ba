/*
 * Plays the cross-fade of a view's TransitionDrawable background. Every method casts the
 * background, so it must be a TransitionDrawable or a ClassCastException is thrown.
 */
package com.cyvotra.company.truthordareadultstwaltex.animation;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;

/**
 * Application uses this class for Screen Transitions
 *
 */
public class TransitionObject {

    public static void transitionAnimation( View v ) {
        TransitionDrawable trans = ( TransitionDrawable ) v.getBackground( );

        // reverseTransition is issued right after startTransition, without waiting the 200 ms, so
        // the reverse begins from wherever the forward fade has reached.
        trans.startTransition( 200 );
        trans.reverseTransition( 200 );
    }

    public static void transitionAnimation( View v, int timeTransitionStart, int timeTransitionReverse ) {
        TransitionDrawable trans = ( TransitionDrawable ) v.getBackground( );

        trans.startTransition( timeTransitionStart );
        trans.reverseTransition( timeTransitionReverse );
    }

    public static void stopTransition( View v ) {
        TransitionDrawable trans = ( TransitionDrawable ) v.getBackground( );

        // resetTransition snaps back to showing only the first layer and ends any fade in
        // progress.
        trans.resetTransition();
    }
}
