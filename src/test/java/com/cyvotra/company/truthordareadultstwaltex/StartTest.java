/*
 * Checks the first screen after launch. Only the home root is visible, and the question card and
 * both question buttons are shown. The player list holds just the default Player 1, both in
 * Players and in the list adapter.
 */
package com.cyvotra.company.truthordareadultstwaltex;

import android.view.View;

import com.cyvotra.company.truthordareadultstwaltex.players.Players;
import com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void opensHomeScreenWithFirstPlayer() {
        assertEquals(View.VISIBLE, AvailableViews.rootHome.getVisibility());
        assertEquals(View.GONE, AvailableViews.rootAddPlayer.getVisibility());
        assertEquals(View.GONE, AvailableViews.rootSubmitQuestion.getVisibility());
        assertTrue(AvailableViews.cardviewQuestion.isShown());
        assertTrue(AvailableViews.buttonTruth.isShown());
        assertTrue(AvailableViews.buttonDare.isShown());
        assertEquals("[Player 1]", Players.playerNamesList.toString());
        assertEquals(1, AvailableViews.listSavedNames.getAdapter().getItemCount());
    }
}
