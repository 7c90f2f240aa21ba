/*
 * Base for the app's Robolectric tests. Each test resets the static game state, launches
 * MainActivity through a full create-to-resume cycle, and afterwards deletes stored submitted
 * questions from Realm. Subclasses drive the real views through helpers that click, swipe and let
 * the paused main looper run posted work for a set time. They read results back from views, lists
 * and the toast text.
 */
package com.cyvotra.company.truthordareadultstwaltex;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvotra.company.truthordareadultstwaltex.admob.AdMobInfo;
import com.cyvotra.company.truthordareadultstwaltex.data.SubmittedQuestion;
import com.cyvotra.company.truthordareadultstwaltex.game.Game;
import com.cyvotra.company.truthordareadultstwaltex.questions.GameQuestions;
import com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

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

    /**
     * Realm data outlives the activity, so without this a question submitted in one test would
     * appear in the next test's list.
     */
    @After
    public void clearSubmitted() {
        MainActivity.realmDB.where(SubmittedQuestion.class)
                .findAll().deleteAllFromRealm();
    }

    protected void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Leaves the statics as they are and only reruns onCreate. This lets a test check that saved
     * players, points and asked questions are read back from storage.
     */
    protected void restart() {
        controller.pause().stop().destroy();
        start();
    }

    /**
     * The 300 ms idle lets delayed and posted work from the click run before the test reads the
     * result.
     */
    protected void click(View view) {
        view.performClick();
        idle(300);
    }

    /**
     * Advances the main looper's clock by millis, running every task that falls due in that time.
     */
    protected void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sends a down at (200, 100), then five moves each a fifth of the way and 10 ms apart, then an
     * up at 60 ms. For dx -300, x passes 140, 80, 20 and -40 to end at -100. That is far and fast
     * enough to pass the 100 pixel thresholds of OnSwipeTouchListener.
     */
    protected void swipe(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = 200, y = 100;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(300);
    }

    /**
     * Paths resolve against the working directory, so the tests must run from the project root.
     */
    protected static List<String> questions(String file) throws IOException {
        return Files.readAllLines(Paths.get("src/main/assets", file));
    }

    /**
     * Measuring and laying out at 720 by 1000 px makes the RecyclerView bind its rows. A position
     * outside that height has no holder, and this throws.
     */
    protected View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Reads the toast's text view, which keeps the last message shown. A repeated message
     * therefore looks unchanged.
     */
    protected String toast() {
        return AvailableViews.toast_textview.getText().toString();
    }

    protected String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
