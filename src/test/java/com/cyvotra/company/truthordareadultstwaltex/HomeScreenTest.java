/*
 * Checks the home screen's game flow through the real views. The Truth and Dare buttons and their
 * long-press dirty variants ask from the matching asset files, and each set is dealt in full
 * before repeating, even across a restart. Card presses and swipes move on, and a downward swipe
 * toggles the title bar. The single player button leaves multiplayer, an ad comes every
 * AD_MAX_COUNT questions after a countdown, and the back key on an input restores the status bar.
 */
package com.cyvotra.company.truthordareadultstwaltex;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;

import com.cyvotra.company.truthordareadultstwaltex.admob.AdMobInfo;
import com.cyvotra.company.truthordareadultstwaltex.colors.ColorChoices;
import com.cyvotra.company.truthordareadultstwaltex.game.Game;
import com.cyvotra.company.truthordareadultstwaltex.players.Players;
import com.cyvotra.company.truthordareadultstwaltex.questions.GameQuestions;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class HomeScreenTest extends AppTest {

    private String message() {
        return text(textQuestionMessage);
    }

    @Test
    public void truthDareAndDirtyPressesAskFromTheirSets() throws Exception {
        click(buttonTruth);
        assertEquals("Truth", text(textQuestionTitle));
        assertEquals(ColorChoices.color_truth, textQuestionTitle.getCurrentTextColor());
        // The home root's background changes with the type: blue for truth, orange for dare.
        assertEquals(activity.getColor(R.color.transparent_blue), ((ColorDrawable) rootHome.getBackground()).getColor());
        assertTrue(questions("truth.txt").contains(message()));

        click(buttonDare);
        assertEquals("Dare", text(textQuestionTitle));
        assertEquals(ColorChoices.color_dare, textQuestionTitle.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.transparent_orange), ((ColorDrawable) rootHome.getBackground()).getColor());
        assertTrue(questions("dare.txt").contains(message()));

        // Long presses ask from the dirty sets and run without the click helper's idle.
        buttonTruth.performLongClick();
        assertEquals("Dirty Truth", text(textQuestionTitle));
        assertTrue(questions("truth_dirty.txt").contains(message()));

        buttonDare.performLongClick();
        assertEquals("Dirty Dare", text(textQuestionTitle));
        assertTrue(questions("dare_dirty.txt").contains(message()));
    }

    @Test
    public void everyQuestionShowsOnceBeforeTheSetStartsOverAcrossRestarts() throws Exception {
        List<String> all = questions("truth.txt");
        List<String> asked = new ArrayList<>();
        // Asks three full rounds. If truth.txt had 10 lines, asked entries 0 to 9, 10 to 19 and 20
        // to 29 must each hold all 10, so no question repeats inside a round.
        for (int i = 0; i < 3 * all.size(); i++) {
            // The restart after five questions means the record of what was asked has to survive a
            // new activity.
            if (i == 5) {
                restart();
            }
            // Zeroing the count each time keeps the ad branch from replacing a question.
            AdMobInfo.count_question_ads = 0;
            GameQuestions.generateQuestionTruth();
            asked.add(message());
        }
        for (int round = 0; round < 3; round++) {
            List<String> oneRound = asked.subList(round * all.size(), (round + 1) * all.size());
            // Compares sets, so a repeat within a round would leave some question out and fail.
            assertEquals(new HashSet<>(all), new HashSet<>(oneRound));
        }
    }

    @Test
    public void nextGivesANewQuestionOfTheSameTypeInSinglePlayer() throws Exception {
        click(buttonDare);
        String first = message();
        // A card press, a left swipe on the message and a right swipe on the name title are the
        // three ways to move on. All four questions must differ and stay dares.
        click(cardviewQuestion);
        String second = message();
        swipe(textQuestionMessage, -300, 0);
        String third = message();
        swipe(textNameTitle, 300, 0);
        String fourth = message();

        assertEquals("Dare", text(textQuestionTitle));
        assertEquals(4, new HashSet<>(List.of(first, second, third, fourth)).size());
        assertTrue(questions("dare.txt").containsAll(List.of(first, second, third, fourth)));
    }

    @Test
    public void nextWithNoTypeChosenOnlyNudgesTheButtons() {
        // Adding Sam and starting gives a multiplayer game, which the single player button then
        // ends before the card is pressed.
        Players.addPlayerGeneric("Sam");
        click(buttonStartGame);
        click(buttonImageSinglePlayer);

        click(cardviewQuestion);

        // Instead of a question, the screen shows these fixed texts after the card press.
        assertEquals("Pick", text(textQuestionTitle));
        assertEquals("single player", message());
    }

    @Test
    public void downwardSwipeHidesThenShowsTheTitleBar() {
        // The first downward swipe hides the action bar and the next one shows it. startApp's
        // reset of isTitleBarShowing makes the first swipe behave the same in every test.
        swipe(rootHome, 0, 400);
        assertFalse(activity.getActionBar().isShowing());
        swipe(textNameTitle, 0, 400);
        assertTrue(activity.getActionBar().isShowing());
    }

    @Test
    public void singlePlayerButtonSwitchesBackFromMultiplayer() {
        click(buttonImageSinglePlayer);
        assertEquals("Already Playing in Single Player Mode", toast());

        // The points list reads [0, 0] after the switch, whatever Sam was added with.
        Players.addPlayerGeneric("Sam", 7);
        click(buttonStartGame);
        assertTrue(Game.isMultiplayerGame);

        click(buttonImageSinglePlayer);
        assertEquals("Now Playing in Single Player Mode", toast());
        assertFalse(Game.isMultiplayerGame);
        assertEquals("Single", text(textNameTitle));
        assertEquals("[0, 0]", Players.playerPointsList.toString());
    }

    @Test
    public void everyAdMaxCountQuestionsTheAdShowsAfterTheCountdown() {
        // Five presses reach AD_MAX_COUNT without showing anything. The sixth press shows the wait
        // screen instead of a question.
        for (int i = 0; i < AdMobInfo.AD_MAX_COUNT; i++) {
            click(buttonTruth);
        }
        assertEquals(View.GONE, rootWaitForAd.getVisibility());
        String lastQuestion = message();

        click(buttonTruth);
        assertEquals(View.VISIBLE, rootWaitForAd.getVisibility());
        assertEquals(lastQuestion, message());
        // The click already idled 300 ms, so 1000 more puts the clock at 1300 and the 1000 ms step
        // has shown 2. Another 2000 reaches 3300, past the 3000 ms at which the ad shows.
        assertEquals("3", text(textAdTimerCount));
        idle(1000);
        assertEquals("2", text(textAdTimerCount));
        idle(2000);
        assertEquals(View.GONE, rootWaitForAd.getVisibility());
        // The test takes the shown ad to be the latest dialog.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        // After the ad is dismissed, the next press asks a question again. The count then stands
        // at 1, so it restarted from zero for this question.
        ad.dismiss();
        idle(100);
        click(buttonTruth);
        assertNotEquals(lastQuestion, message());
        assertEquals(1, AdMobInfo.count_question_ads);
    }

    @Test
    public void backKeyOnTheInputsReturnsToFullScreen() {
        // These are the flags setAppFullScreenStatusBar sets, so the back key must replace the
        // full screen flags with them.
        int statusBarShown = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        View decor = activity.getWindow().getDecorView();
        for (View input : List.of(inputName, inputQuestion)) {
            // Full screen is set before each input so that every back press is checked from the
            // same state.
            MainActivity.setAppFullScreen();
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(statusBarShown, decor.getSystemUiVisibility());
        }
    }
}
