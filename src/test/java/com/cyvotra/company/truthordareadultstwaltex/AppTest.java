package com.cyvotra.company.truthordareadultstwaltex;

import android.view.View;

import com.cyvotra.company.truthordareadultstwaltex.admob.AdMobInfo;
import com.cyvotra.company.truthordareadultstwaltex.game.Game;
import com.cyvotra.company.truthordareadultstwaltex.questions.GameQuestions;
import com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts MainActivity as a user opens the app. The app keeps its state in statics, which live as
 * long as the test JVM, so each test starts from the state of a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() {
        Game.isMultiplayerGame = false;
        GameQuestions.currentQuestionType = 2;
        AdMobInfo.count_question_ads = 0;
        AvailableViews.isTitleBarShowing = false;
        start();
    }

    @After
    public void clearSubmitted() {
        MainActivity.realmDB.where(com.cyvotra.company.truthordareadultstwaltex.data.SubmittedQuestion.class)
                .findAll().deleteAllFromRealm();
    }

    protected void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    protected void restart() {
        controller.pause().stop().destroy();
        start();
    }

    protected void click(View view) {
        view.performClick();
        idle(300);
    }

    protected void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected String toast() {
        return AvailableViews.toast_textview.getText().toString();
    }

    protected String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }
}
