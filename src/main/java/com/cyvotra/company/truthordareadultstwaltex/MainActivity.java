/*
 * Starts the app and acts as a shared hub. onCreate publishes the activity, the TinyDB store, the
 * Realm instance and a one-off connectivity reading as statics, then sets up fonts, questions,
 * views, stored lists and ads before showing home. Other classes call the static helpers here to
 * swap screen roots, close the soft keyboard and change the system bar and action bar state. Every
 * helper goes through activity_main, so none may run before onCreate has assigned it.
 */
package com.cyvotra.company.truthordareadultstwaltex;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyvotra.company.truthordareadultstwaltex.admob.AdMobInfo;
import com.cyvotra.company.truthordareadultstwaltex.fonts.Fonts;
import com.cyvotra.company.truthordareadultstwaltex.lists.StoredLists;
import com.cyvotra.company.truthordareadultstwaltex.questions.GameQuestions;
import com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews;

import io.realm.Realm;

/**
 * The app's one activity. It holds the shared statics that the other classes read, and switches
 * between the home, add player and submit question screens of activity_main.
 */
public class MainActivity extends Activity {

    /**
     * Assigned once in onCreate and replaced by each new activity instance. Every static helper
     * below, and the ad and submit classes, reach the window, services and resources through it.
     */
    public static Activity activity_main;
    public static TinyDB tinyDB;
    public static Realm realmDB;
    /**
     * A snapshot taken in onCreate only. It is not refreshed when connectivity changes, so a
     * caller that needs a current answer calls checkInternetStatus.
     */
    public static boolean isInternetOnline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set first, because checkInternetStatus on the next lines and the setup calls below reach
        // the activity through this static.
        activity_main = this;
        tinyDB = new TinyDB(this);
        realmDB = Realm.getDefaultInstance();
        isInternetOnline = checkInternetStatus();

        // Fonts before the views that use them; the questions need tinyDB; the views before the
        // lists and ads that fill them.
        Fonts.setFonts();
        GameQuestions.setQuestions();
        AvailableViews.setAllViews();
        StoredLists.getSubmittedQuestionsFromRealm();
        AdMobInfo.setAdmobFullScreen();

        showHomeLayout();
        setAppFullScreenStatusBar();
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null.
     * It also returns false when a network exists but is not connected.
     */
    public static boolean checkInternetStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                activity_main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Each show and hide method changes a single root. Switching screens takes a hide of the old
     * root and a show of the new one.
     */
    public static void showHomeLayout() {
        AvailableViews.rootHome.setVisibility(View.VISIBLE);
    }

    public static void hideHomeLayout() {
        AvailableViews.rootHome.setVisibility(View.GONE);
    }

    public static void showAddPlayerLayout() {
        AvailableViews.rootAddPlayer.setVisibility(View.VISIBLE);
    }

    public static void hideAddPlayerLayout() {
        AvailableViews.rootAddPlayer.setVisibility(View.GONE);
    }

    public static void showSubmitQuestionLayout() {
        AvailableViews.rootSubmitQuestion.setVisibility(View.VISIBLE);
    }

    public static void hideSubmitQuestionLayout() {
        AvailableViews.rootSubmitQuestion.setVisibility(View.GONE);
    }

    public static void hideNameInputKeyboard() {
        hideKeyboard(AvailableViews.inputName);
    }

    public static void hideSubmitQuestionInputKeyboard() {
        hideKeyboard(AvailableViews.inputQuestion);
    }

    /**
     * Asks the input method manager to close the keyboard attached to the input's window, with no
     * extra flags.
     */
    private static void hideKeyboard(View input) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity_main.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    // Hides the status and navigation bars
    public static void setAppFullScreen() {
        // setSystemUiVisibility replaces the whole flag set, so this method and
        // setAppFullScreenStatusBar undo each other rather than adding up. Sticky immersive mode
        // lets an edge swipe show the bars briefly before they hide again.
        activity_main.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // Hides only the navigation bar
    public static void setAppFullScreenStatusBar() {
        // Calling this after setAppFullScreen drops SYSTEM_UI_FLAG_FULLSCREEN, which brings the
        // status bar back.
        activity_main.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void hideTitleBar() {
        activity_main.getActionBar().hide();
    }

    public static void showTitleBar() {
        activity_main.getActionBar().show();
    }
}
