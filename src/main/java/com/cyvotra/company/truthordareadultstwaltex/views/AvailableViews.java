/*
 * Connects the app's single screen to the game logic. setAllViews looks up every widget from
 * MainActivity.activity_main into static fields, applies fonts, and installs click, long-click,
 * swipe and key listeners. Each listener forwards to a process method. That method animates the
 * control, then switches layouts, recolours the truth/dare screen, generates a question, or
 * updates the player and submitted-question lists, often after a short Handler delay so the
 * animation shows first. GameQuestions.currentQuestionType is the main shared state: taps set 1 or
 * 2, long presses set 3 or 4, and the back buttons, status bar colour and skipQuestion branch on
 * it. The view fields stay null until setAllViews has run, so most other methods depend on it
 * being called first.
 */
package com.cyvotra.company.truthordareadultstwaltex.views;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvotra.company.truthordareadultstwaltex.MainActivity;
import com.cyvotra.company.truthordareadultstwaltex.R;
import com.cyvotra.company.truthordareadultstwaltex.animation.AnimationObject;
import com.cyvotra.company.truthordareadultstwaltex.animation.AnimationRotate;
import com.cyvotra.company.truthordareadultstwaltex.animation.TransitionObject;
import com.cyvotra.company.truthordareadultstwaltex.colors.ColorChoices;
import com.cyvotra.company.truthordareadultstwaltex.fonts.Fonts;
import com.cyvotra.company.truthordareadultstwaltex.game.Game;
import com.cyvotra.company.truthordareadultstwaltex.gestures.OnSwipeTouchListener;
import com.cyvotra.company.truthordareadultstwaltex.list_names.NamesAdapter;
import com.cyvotra.company.truthordareadultstwaltex.list_submit.SubmittedQuestionAdapter;
import com.cyvotra.company.truthordareadultstwaltex.lists.StoredLists;
import com.cyvotra.company.truthordareadultstwaltex.players.Players;
import com.cyvotra.company.truthordareadultstwaltex.points.Points;
import com.cyvotra.company.truthordareadultstwaltex.questions.GameQuestions;
import com.cyvotra.company.truthordareadultstwaltex.submit.SubmitTypingQuestionHolder;
import com.cyvotra.company.truthordareadultstwaltex.util.Util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Has only static members and is abstract, so it is never instantiated and serves as a holder for
 * the screen's views and handlers.
 */
public abstract class AvailableViews {

    /**
     * Flipped on every downward swipe over the home root or the name title; its new value picks
     * whether hideTitleBar or showTitleBar is called.
     */
    public static boolean isTitleBarShowing = false;

    // View Variables
    public static TextView textNameTitle, textNameTitlePoints, textNameTitlePointsType, toast_textview,
                           textCompleted, textForfeit, textQuestionTitle, textQuestionMessage,
                           textAdTimerCount;

    /**
     * Kept alongside the adapter so the players list has its own layout manager, separate from the
     * submitted-questions list.
     */
    private static LinearLayoutManager linearLayoutManagerPlayers;
    private static LinearLayoutManager linearLayoutManagerSubmit;
    /**
     * Both inputs treat their hint-like text as a placeholder: tapping clears it if it matches one
     * of the filter lists below, and a long press clears it unconditionally.
     */
    public static EditText inputName, inputQuestion;
    public static Button buttonStartGame, buttonBackAddPlayer, buttonClearNames,
                         buttonSaveName, buttonDare, buttonTruth,
                         buttonBackUploadQuestion, buttonTruthUploadQuestion,
                         buttonDareUploadQuestion, buttonClearSubmittedQuestions;

    @SuppressLint("StaticFieldLeak")
    public static ImageView buttonImageSinglePlayer, buttonImagePlayers, buttonUploadQuestion,
                            buttonSubmitQuestion, buttonGameQuestionForfeit, buttonGameQuestionFinished;

    public static LinearLayout rootHome, rootAddPlayer, rootSubmitQuestion, rootWaitForAd,
                               layoutNameTitlePoints, buttonSubmitQuestionHolder, cardviewQuestionHolder,
                               layoutQuestionFinishedButtonsHolder;

    public static CardView cardviewQuestion;

    public static RecyclerView listSavedNames, listSavedSubmittedQuestions;

    public static NamesAdapter namesAdapter;

    public static SubmittedQuestionAdapter submittedQuestionAdapter;

    @SuppressLint("StaticFieldLeak")
    public static View toast_view;

    /**
     * Holds the placeholder text and each shorter prefix down to "type", so a partly deleted hint
     * is still recognised. The match is whole-string and made after lowercasing: "Type Na" becomes
     * "type na" and is cleared, while "Typewriter" and the empty string are kept.
     */
    private static ArrayList<String> inputFilterListAddPlayer =
            new ArrayList<>(Arrays.asList("type name","type nam", "type na", "type n", "type ", "type"));

    /**
     * Same prefix scheme as the add-player list, but for the question input, from "type question"
     * down to "type".
     */
    public static ArrayList<String> inputFilterListSubmit =
            new ArrayList<>(Arrays.asList("type question","type questio", "type questi",
                    "type quest", "type ques", "type que", "type qu", "type q",
                    "type ", "type"));

    @SuppressLint("StaticFieldLeak")
    public static Toast toast;

    /**
     * Starts at 0 as a Java static int default. The truth and dare upload buttons set it to 1 or
     * 2, and processSubmitQuestionClick maps it to a type string.
     */
    public static int currentInputQuestionType;

    /**
     * Must run after the activity's content view is set, because every lookup calls findViewById
     * on MainActivity.activity_main. The toast is built first so later setup code that shows a
     * toast finds it ready. The add-player layout runs before the submit layout because the submit
     * layout reuses buttonClearNames.
     */
    public static void setAllViews(){
        setToast();
        setHomeLayout();
        setAddPlayerLayout();
        setSubmitQuestionLayout();
        setRootWaitForAd();
    }

    // Home
    private static void setHomeLayout(){
        setRootHome();
        setHomeTop();
        setHomeBottom();
        setHomeCenter();
    }

    private static void setRootHome(){
        rootHome = MainActivity.activity_main.findViewById(R.id.root_home);
        // The swipe listener is attached after rootHome is assigned, because it is installed on
        // that field.
        processGesturesRootHome();
    }

    private static void setHomeTop(){
        textNameTitle = MainActivity.activity_main.findViewById(R.id.text_name_title);
        textNameTitlePoints = MainActivity.activity_main.findViewById(R.id.text_name_title_points);
        textNameTitlePointsType = MainActivity.activity_main.findViewById(R.id.text_name_title_points_type);
        layoutNameTitlePoints = MainActivity.activity_main.findViewById(R.id.layout_name_title_points);
        buttonUploadQuestion = MainActivity.activity_main.findViewById(R.id.button_upload_question);

        textNameTitle.setTypeface(Fonts.font_roboto_light);
        textNameTitlePoints.setTypeface(Fonts.font_roboto_light);
        textNameTitlePointsType.setTypeface(Fonts.font_roboto_light);

        // The listener is attached only after buttonUploadQuestion has been found above; a null
        // field here would throw.
        setOnClickUploadQuestion();

        processGestureNameTitle();
    }

    private static void setHomeBottom(){
        buttonDare = MainActivity.activity_main.findViewById(R.id.button_dare);
        buttonTruth = MainActivity.activity_main.findViewById(R.id.button_truth);
        buttonImageSinglePlayer = MainActivity.activity_main.findViewById(R.id.button_image_single_player);
        buttonImagePlayers = MainActivity.activity_main.findViewById(R.id.button_image_players);
        // Looks up the same id that setHomeTop already assigned, so the field still refers to the
        // same upload button.
        buttonUploadQuestion = MainActivity.activity_main.findViewById(R.id.button_upload_question);

        buttonDare.setTypeface(Fonts.font_roboto_light);
        buttonTruth.setTypeface(Fonts.font_roboto_light);

        setOnClickDare();
        setOnClickTruth();
        setOnClickSinglePlayer();
        setOnClickPlayers();

        setOnLongClickTruth();
        setOnLongClickDare();
    }

    private static void setHomeCenter(){

        textQuestionTitle = MainActivity.activity_main.findViewById(R.id.text_game_question_title);
        textQuestionMessage = MainActivity.activity_main.findViewById(R.id.text_game_question_message);
        textForfeit = MainActivity.activity_main.findViewById(R.id.text_forfeit);
        textCompleted = MainActivity.activity_main.findViewById(R.id.text_completed);
        cardviewQuestionHolder = MainActivity.activity_main.findViewById(R.id.cardview_question_holder);
        cardviewQuestion = MainActivity.activity_main.findViewById(R.id.cardview_question);
        layoutQuestionFinishedButtonsHolder = MainActivity.activity_main.findViewById(R.id.layout_game_question_finished_buttons_holder);
        buttonGameQuestionForfeit = MainActivity.activity_main.findViewById(R.id.button_game_question_forfeit);
        buttonGameQuestionFinished = MainActivity.activity_main.findViewById(R.id.button_game_question_finished);

        textQuestionTitle.setTypeface(Fonts.font_roboto_light);
        textQuestionMessage.setTypeface(Fonts.font_roboto_light);
        textForfeit.setTypeface(Fonts.font_roboto_light);
        textCompleted.setTypeface(Fonts.font_roboto_light);

        // The message text uses the large size so a generated question stands out from the title.
        Util.setTextSizeLarge(textQuestionMessage);

        // Swipes on the message view advance the turn just as tapping the card does, so either
        // gesture moves play on.
        processGesturesMessageView();

        onClickCardViewQuestion();
        onClickButtonGameQuestionFinished();
        onClickButtonGameQuestionForfeit();
    }


    // Add Player
    private static void setAddPlayerLayout(){
        setRootAddPlayer();

    }

    private static void setRootAddPlayer(){
        rootAddPlayer = MainActivity.activity_main.findViewById(R.id.root_add_player);
        listSavedNames = MainActivity.activity_main.findViewById(R.id.list_saved_names);

        buttonStartGame = MainActivity.activity_main.findViewById(R.id.button_start_game);
        buttonBackAddPlayer = MainActivity.activity_main.findViewById(R.id.button_back_add_player);
        buttonClearNames = MainActivity.activity_main.findViewById(R.id.button_clear_names);
        buttonSaveName = MainActivity.activity_main.findViewById(R.id.button_save_name);

        inputName = MainActivity.activity_main.findViewById(R.id.input_name);

        // Needs listSavedNames to be assigned just above, since it sets that view's layout manager
        // and adapter.
        setListSavedNames();

        inputName.setTypeface(Fonts.font_roboto_light);
        buttonSaveName.setTypeface(Fonts.font_roboto_light);
        buttonStartGame.setTypeface(Fonts.font_roboto_light);
        buttonClearNames.setTypeface(Fonts.font_roboto_light);
        buttonBackAddPlayer.setTypeface(Fonts.font_roboto_light);

        setKeyListenerInputNames();

        onClickButtonStartGame();
        onClickButtonBackAddPlayer();
        onClickButtonClearNames();
        onClickButtonSaveName();
        onClickInputName();

        setOnLongClickInputNamesPlayers();
    }

    private static void setListSavedNames(){
        linearLayoutManagerPlayers = new LinearLayoutManager(MainActivity.activity_main);
        namesAdapter = new NamesAdapter();

        listSavedNames.setLayoutManager(linearLayoutManagerPlayers);
        listSavedNames.setAdapter(namesAdapter);

        // Refreshes the player list before it is counted, so the zero check sees the current
        // stored state.
        Players.checkPlayerList();
        // if there are no players, create one called 'Player 1'
        if(Players.getTotalPlayers() == 0)
        {
            // Guarantees at least one player, so the names list and turn handling never start
            // empty. The adapter is then told to redraw because its data changed after it was
            // attached.
            Players.addPlayerGeneric("Player 1");
            namesAdapter.notifyDataSetChanged();
        }

        Log.d("Players: ",""+Players.getTotalPlayers());
    }


    // Submit Question
    public static void setSubmitQuestionLayout(){

        rootSubmitQuestion = MainActivity.activity_main.findViewById(R.id.root_submit_question);
        buttonSubmitQuestionHolder = MainActivity.activity_main.findViewById(R.id.button_submit_question_holder);
        listSavedSubmittedQuestions = MainActivity.activity_main.findViewById(R.id.list_submitted_questions);

        // listSavedSubmittedQuestions must already be assigned, because this call sets its layout
        // manager and adapter.
        setListSubmittedQuestions();

        buttonBackUploadQuestion = MainActivity.activity_main.findViewById(R.id.button_back_upload_question);
        buttonTruthUploadQuestion = MainActivity.activity_main.findViewById(R.id.button_truth_upload_question);
        buttonDareUploadQuestion = MainActivity.activity_main.findViewById(R.id.button_dare_upload_question);
        buttonClearSubmittedQuestions = MainActivity.activity_main.findViewById(R.id.button_clear_submitted_questions);
        buttonSubmitQuestion = MainActivity.activity_main.findViewById(R.id.button_submit_question);

        inputQuestion = MainActivity.activity_main.findViewById(R.id.input_question);

        inputQuestion.setTypeface(Fonts.font_roboto_light);
        // Styles buttonClearNames, which is found in setRootAddPlayer, so this public method
        // relies on setAddPlayerLayout having run first; otherwise the field is still null.
        buttonClearNames.setTypeface(Fonts.font_roboto_light);
        buttonBackUploadQuestion.setTypeface(Fonts.font_roboto_light);
        buttonTruthUploadQuestion.setTypeface(Fonts.font_roboto_light);
        buttonDareUploadQuestion.setTypeface(Fonts.font_roboto_light);

        // The BACK key handling here mirrors the name input, so the full-screen mode is restored
        // the same way from either form.
        setKeyListenerInputQuestion();

        onClickButtonBackUploadQuestion();
        onClickButtonTruthUploadQuestion();
        onClickButtonDareUploadQuestion();
        onClickButtonClearSubmittedQuestions();
        onClickButtonSubmitQuestion();
        onClickInputQuestion();

        setOnLongClickInputSubmit();
    }

    private static void setListSubmittedQuestions(){
        linearLayoutManagerSubmit = new LinearLayoutManager(MainActivity.activity_main);
        submittedQuestionAdapter = new SubmittedQuestionAdapter();

        listSavedSubmittedQuestions.setLayoutManager(linearLayoutManagerSubmit);
        listSavedSubmittedQuestions.setAdapter(submittedQuestionAdapter);
    }


    // Wait For Ad
    private static void setRootWaitForAd(){
        rootWaitForAd = MainActivity.activity_main.findViewById(R.id.root_wait_for_ad);
        textAdTimerCount = MainActivity.activity_main.findViewById(R.id.text_ad_timer_count);
    }


    // Toast
    private static void setToast(){
        // Inflates the custom toast layout under the holder found in the activity; the text view
        // is then looked up from the returned view.
        toast_view = MainActivity.activity_main.getLayoutInflater().inflate(
                R.layout.toast_layout, MainActivity.activity_main.findViewById(R.id.layout_toast_holder));
        toast_textview = toast_view.findViewById(R.id.textview_toast);

        toast_textview.setTypeface(Fonts.font_mr_marcoozie);

        toast = new Toast(MainActivity.activity_main);
        // Anchors the toast to the bottom of the screen with no x or y offset.
        toast.setGravity(Gravity.BOTTOM,0,0);

        // One Toast and one view are reused for every message, so showToastMessage only swaps the
        // text before showing.
        toast.setView(toast_view);
        toast.setDuration(Toast.LENGTH_SHORT);
    }




    //------------OnClick Views------------//


    // Home Layout
    // Dare Button
    private static void setOnClickDare() {
        buttonDare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                processDareClick();
            }
        });
    }

    // Truth Button
    private static void setOnClickTruth() {
        buttonTruth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                processTruthClick();
            }
        });
    }


    private static void onClickCardViewQuestion(){
        cardviewQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                processCardViewQuestionClick();
            }
        });
    }

    private static void onClickButtonGameQuestionForfeit(){
        buttonGameQuestionForfeit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                processQuestionForfeitClick();
            }
        });
    }

    private static void onClickButtonGameQuestionFinished(){
        buttonGameQuestionFinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                processQuestionFinishedClick();
            }
        });
    }


    // Add Question Button
    private static void setOnClickUploadQuestion(){
        buttonUploadQuestion.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                processUploadQuestionClick();
            }
        });
    }


    // Add Question Layout

    // Truth Upload Button
    private static void onClickButtonTruthUploadQuestion(){
        buttonTruthUploadQuestion.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){

                // The 100 ms delay lets the button's transition show before its background colour
                // changes; the other navigation buttons pass the same value.
                processTruthUploadQuestionClick(100);
            }
        });
    }

    // Dare Upload Button
    private static void onClickButtonDareUploadQuestion(){
        buttonDareUploadQuestion.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){

                processDareUploadQuestionClick(100);
            }
        });
    }

    // Back Upload Button
    private static void onClickButtonBackUploadQuestion(){
        buttonBackUploadQuestion.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){

                processBackUploadQuestionClick(100);
            }
        });
    }

    // Clear Submitted Question List
    private static void onClickButtonClearSubmittedQuestions(){
        buttonClearSubmittedQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                processClearSubmittedQuestionsClick();
            }
        });
    }

    // Submit Question
    private static void onClickButtonSubmitQuestion(){
        buttonSubmitQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                processSubmitQuestionClick();
            }
        });
    }

    // Input Question
    private static void onClickInputQuestion(){
        inputQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                processInputQuestionClick();
            }
        });
    }

    // Single Player
    private static void setOnClickSinglePlayer() {
        buttonImageSinglePlayer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Unlike the other mode switches, this one starts the single-player game at once,
                // with no Handler delay.
                TransitionObject.transitionAnimation(buttonImageSinglePlayer);
                Game.startSinglePlayerGame();
            }
        });
    }

    // Players
    private static void setOnClickPlayers() {
        buttonImagePlayers.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // processPlayersClick waits 100 ms before swapping to the add-player layout, so
                // the press animation is visible first.
                processPlayersClick(100);
            }
        });
    }


    // Player Layout

    // Start Game
    private static void onClickButtonStartGame(){
        buttonStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                processStartGameClick(100);
            }
        });
    }

    // Back
    private static void onClickButtonBackAddPlayer(){
        buttonBackAddPlayer.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){

                processBackAddPlayerClick(100);
            }
        });
    }

    // Clear List
    private static void onClickButtonClearNames(){
        buttonClearNames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing goes back to single-player mode, even when there is nothing to
                // delete. It runs first so that its toast does not replace "Nothing to Delete!".
                Game.startSinglePlayerGame();
                // Nothing is deleted when the player count is zero; the toast is shown instead.
                processClearNamesClick();
            }
        });
    }

    // Save
    private static void onClickButtonSaveName(){
        buttonSaveName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                processSaveNameClick();
            }
        });
    }

    // Type
    private static void onClickInputName(){
        inputName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                processInputNameClick();
            }
        });
    }


    //------------OnLongClick Views------------//

    // Input
    private static void setOnLongClickInputNamesPlayers(){
        inputName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                processInputNameLongClick();
                // Returning true marks the long press as consumed, so Android does not also
                // deliver a normal click that would run processInputNameClick.
                return true;
            }
        });
    }

    // Submit Input
    private static void setOnLongClickInputSubmit(){
        inputQuestion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                processInputQuestionLongClick();
                // Consumes the long press for the same reason as the name input, so a tap handler
                // does not run right after clearing.
                return true;
            }
        });
    }

    private static void setOnLongClickTruth(){
        buttonTruth.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                processTruthLongClick();
                // Consuming the long press stops a plain truth click from firing too, which would
                // overwrite type 3 with type 1.
                return true;
            }
        });
    }

    private static void setOnLongClickDare(){
        buttonDare.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                processDareLongClick();
                return true;
            }
        });
    }


    //------------Process View Clicks------------//

    // Dare Click
    public static void processDareClick(){
        // Type 2 means dare; the back buttons, status bar colour and skipQuestion all read this
        // value later.
        GameQuestions.currentQuestionType = 2;

        TransitionObject.transitionAnimation(buttonDare);

        // The gradient overload sets the home background from a drawable, but still passes the
        // solid dare colour for the title and status bar.
        changeColorsTD("Dare",
                ColorChoices.color_dare,
                ColorChoices.color_gradient_orange);

        AnimationObject.animate(AvailableViews.cardviewQuestionHolder, R.anim.shake, MainActivity.activity_main);

        // The question is generated last, after the type, colours and shake are in place.
        GameQuestions.generateQuestionDare();
    }

    // Truth Click
    public static void processTruthClick(){
        GameQuestions.currentQuestionType = 1;

        TransitionObject.transitionAnimation(buttonTruth);

        changeColorsTD("Truth",
                ColorChoices.color_truth,
                ColorChoices.color_gradient_blue);

        AnimationObject.animate(AvailableViews.cardviewQuestionHolder, R.anim.shake, MainActivity.activity_main);

        GameQuestions.generateQuestionTruth();
    }


    // Single/Multiplayer View Click
    private static void processCardViewQuestionClick(){
        // animate the question holder
        AnimationObject.animate(AvailableViews.cardviewQuestionHolder, R.anim.shake, MainActivity.activity_main);
        // Tapping the card only passes the turn; it does not change currentQuestionType or
        // generate a question here.
        Game.nextPlayerTurn();
    }

    // Question Forfeit Button Click
    public static void processQuestionForfeitClick(){

        AnimationObject.grow(buttonGameQuestionForfeit, 200);
        // Disabling the other button during the 200 ms delay stops a single round from being
        // scored as both forfeited and finished.
        buttonGameQuestionFinished.setClickable(false);

        // The Handler is created on the UI thread inside a click callback, so the runnable runs
        // there after the 200 ms grow animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passing false records a forfeit for the current player and question type;
                // processQuestionFinishedClick passes true for the same call.
                Points.adjustPlayerGamePoint(Game.currentPlayerPoints, GameQuestions.currentQuestionType, false);

                Points.hideQuestionFinishedLayout();
                // Re-enabled only after the points are adjusted and the layout is hidden, so the
                // next round starts with both buttons usable.
                buttonGameQuestionFinished.setClickable(true);

                Game.nextPlayerTurn();
            }
        }, 200);
    }

    // Question Finished Button Click
    public static void processQuestionFinishedClick(){

        AnimationObject.grow(buttonGameQuestionFinished, 200);
        buttonGameQuestionForfeit.setClickable(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same sequence as the forfeit handler, but with true so the question counts as
                // completed.
                Points.adjustPlayerGamePoint(Game.currentPlayerPoints, GameQuestions.currentQuestionType, true);

                Points.hideQuestionFinishedLayout();
                buttonGameQuestionForfeit.setClickable(true);

                Game.nextPlayerTurn();
            }
        }, 200);
    }

    // Upload Question Button Click
    private static void processUploadQuestionClick(){

        // post with no delay runs the layout swap after the current click has been dispatched
        // rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                MainActivity.hideHomeLayout();
                MainActivity.showSubmitQuestionLayout();
                // The submit layout uses a white status bar; the back button restores the colour
                // from the question type.
                changeColorsStatusBar(ColorChoices.color_white);
            }
        });
    }

    // Back Upload Button Click
    private static void processBackUploadQuestionClick(int time){
        TransitionObject.transitionAnimation(buttonBackUploadQuestion);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                MainActivity.hideSubmitQuestionLayout();
                MainActivity.showHomeLayout();

                TransitionObject.stopTransition(buttonBackUploadQuestion);

                // Type 0 gives dark gray. Types 3 and 4 match none of these checks, so the bar
                // keeps the white set on entering the submit screen.
                if(GameQuestions.currentQuestionType == 0)
                    changeColorsStatusBar(ColorChoices.color_dark_gray);

                if(GameQuestions.currentQuestionType == 1)
                    changeColorsStatusBar(ColorChoices.color_truth);
                else if(GameQuestions.currentQuestionType == 2)
                    changeColorsStatusBar(ColorChoices.color_dare);
            }
        }, time);
    }

    // Truth Upload Button Click
    private static void processTruthUploadQuestionClick(int time){
        // Set straight away, not in the delayed runnable, so a submit pressed within the 100 ms
        // already uses type 1.
        currentInputQuestionType = 1;

        TransitionObject.transitionAnimation(buttonTruthUploadQuestion);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                TransitionObject.stopTransition(buttonTruthUploadQuestion);
                // Blue backgrounds on the input and the submit holder show that a truth will be
                // submitted; the dare handler uses orange.
                inputQuestion.setBackgroundResource(R.drawable.button_blue);
                buttonSubmitQuestionHolder.setBackgroundResource(R.drawable.button_blue);
            }
        }, time);
    }

    // Dare Upload Button Click
    private static void processDareUploadQuestionClick(int time){
        // Like the truth handler, the type is stored before the delay so it is current even while
        // the animation runs.
        currentInputQuestionType = 2;

        TransitionObject.transitionAnimation(buttonDareUploadQuestion);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                TransitionObject.stopTransition(buttonDareUploadQuestion);
                inputQuestion.setBackgroundResource(R.drawable.button_orange);
                buttonSubmitQuestionHolder.setBackgroundResource(R.drawable.button_orange);
            }
        }, time);
    }

    // Input Question Click
    private static void processInputQuestionClick(){

        TransitionObject.transitionAnimation(inputQuestion);

        boolean isPlaceholder = false;

        // Read before the check so the comparison uses what the field shows at the moment it is
        // tapped.
        SubmitTypingQuestionHolder.currentTypingQuestion = inputQuestion.getText().toString();

        // Stops at the first match; because the test is exact equality, typed text is cleared only
        // when the whole field equals a placeholder form.
        for (String filterName: inputFilterListSubmit){

            if(SubmitTypingQuestionHolder.currentTypingQuestion.toLowerCase().equals(filterName))
            {
                isPlaceholder = true; // if the current typed question is a filter text

                break;
            }
        }

        // Resets the colour as well as the text, so the user types in dark gray rather than in the
        // placeholder's colour.
        if(isPlaceholder)
        {
            inputQuestion.setTextColor(ColorChoices.color_dark_gray);

            inputQuestion.setText("");
        }
        // Read again after the possible clear, so the holder ends with "" for a placeholder and
        // the real text otherwise.
        SubmitTypingQuestionHolder.currentTypingQuestion = inputQuestion.getText().toString();
    }

    // Submit Question Button Click
    private static void processSubmitQuestionClick(){
        // The rotation is only visual feedback; saving goes ahead right away with no delay.
        AnimationRotate.rotateAnimation(buttonSubmitQuestion);

        // Taken from the field at submit time, without the placeholder check that tapping the
        // field performs.
        SubmitTypingQuestionHolder.currentTypingQuestion = inputQuestion.getText().toString();

        /** current question type */
        switch (currentInputQuestionType){
            // 0, the value before any upload button is pressed, is stored as "dare", as is 2; 1
            // and any other value are stored as "truth". Example: submitting without choosing a
            // type gives "dare".
            case 0: SubmitTypingQuestionHolder.currentTypingQuestionType = "dare"; break;
            case 1: SubmitTypingQuestionHolder.currentTypingQuestionType = "truth"; break;
            case 2: SubmitTypingQuestionHolder.currentTypingQuestionType = "dare"; break;
            default: SubmitTypingQuestionHolder.currentTypingQuestionType = "truth"; break;
        }

        // Only the question text is passed; the type is left in
        // SubmitTypingQuestionHolder.currentTypingQuestionType, set just above.
        StoredLists.saveSubmittedQuestionToRealm(SubmitTypingQuestionHolder.currentTypingQuestion);

        // The keyboard is hidden before full screen is restored, so the layout is not left resized
        // for it.
        MainActivity.hideSubmitQuestionInputKeyboard();
        MainActivity.setAppFullScreen();
    }

    // Clear Submit Question List Click
    private static void processClearSubmittedQuestionsClick(){

        // Removes every submitted question in one call; there is no empty-list check like the one
        // processClearNamesClick has.
        StoredLists.deleteAllSubmittedQuestionsFromRealm();
    }

    // Players Click
    private static void processPlayersClick(int time) {

        TransitionObject.transitionAnimation(buttonImagePlayers);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs the transition again when the delay ends; stopTransition a few lines below
                // ends it once the layouts have been swapped.
                TransitionObject.transitionAnimation(buttonImagePlayers);

                MainActivity.hideHomeLayout();
                MainActivity.showAddPlayerLayout();

                TransitionObject.stopTransition(buttonImagePlayers);

                // The add-player screen always uses the dare colour for the status bar, whatever
                // the current question type.
                changeColorsStatusBar(ColorChoices.color_dare);
            }
        }, time);
    }

    // Add Player -> Back Click
    private static void processBackAddPlayerClick(int time){
        TransitionObject.transitionAnimation(buttonBackAddPlayer);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                MainActivity.hideAddPlayerLayout();
                MainActivity.showHomeLayout();

                TransitionObject.stopTransition(buttonBackAddPlayer);

                // Truth and dirty truth share the truth colour; dare and dirty dare share the dare
                // colour. For type 0 neither branch runs, so the dare colour set on entry remains.
                if(GameQuestions.currentQuestionType == 1 ||
                        GameQuestions.currentQuestionType == 3){

                    changeColorsStatusBar(ColorChoices.color_truth);
                }
                else if(GameQuestions.currentQuestionType == 2 ||
                        GameQuestions.currentQuestionType == 4){

                    changeColorsStatusBar(ColorChoices.color_dare);
                }
            }
        }, time);
    }

    // Enter Player Name Click
    private static void processInputNameClick(){

        TransitionObject.transitionAnimation(inputName);

        boolean isPlaceholder = false;

        Players.currentTypingName = inputName.getText().toString();

        // Same whole-string, lowercase placeholder match as processInputQuestionClick, using the
        // add-player prefix list.
        for (String filterName: inputFilterListAddPlayer){

            if(Players.currentTypingName.toLowerCase().equals(filterName))
            {
                isPlaceholder = true; // if the current typing name is a filter name

                break;
            }
        }

        if(isPlaceholder)
        {
            inputName.setTextColor(ColorChoices.color_dark_gray);

            // Clearing also makes Players.currentTypingName "" once it is read again below.
            inputName.setText("");
        }
        Players.currentTypingName = inputName.getText().toString();
    }

    // Save Name Click
    private static void processSaveNameClick(){

        TransitionObject.transitionAnimation(buttonSaveName);
        // Refreshes the player list before the name is added, so the add works on the current
        // stored state.
        Players.checkPlayerList();

        Players.currentTypingName = inputName.getText().toString();
        // Saves whatever text the field holds at this moment; this method applies no placeholder
        // or empty check itself.
        Players.addPlayer(Players.currentTypingName);

        // The adapter reads from Players, so it must be told to redraw after the list changes.
        namesAdapter.notifyDataSetChanged();

        MainActivity.hideNameInputKeyboard();
        MainActivity.setAppFullScreen();

        Log.d("Players: ",""+Players.getTotalPlayers());
    }

    // Clear Names Click
    private static void processClearNamesClick(){
        Players.checkPlayerList();
        // Checked after checkPlayerList so the count reflects the stored players.
        if(Players.getTotalPlayers() == 0) {

            AvailableViews.showToastMessage("Nothing to Delete!");
        }
        else {
            Players.deleteAllPlayers();
            // Redraws the now-empty list. The next launch's setListSavedNames adds "Player 1"
            // again if it is still empty.
            namesAdapter.notifyDataSetChanged();
        }

        Log.d("Players: ",""+Players.getTotalPlayers());
    }

    // Start Game Click
    private static void processStartGameClick(int time){
        TransitionObject.transitionAnimation(buttonStartGame);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The transition is stopped before the game starts, so the button is not left
                // mid-animation.
                TransitionObject.stopTransition(buttonStartGame);
                Game.startMultiplayerGame();
            }
        },time);
    }


    //------------Process View LongClicks------------//

    // Input Player Name Long Click
    private static void processInputNameLongClick(){

        TransitionObject.transitionAnimation(inputName);

        inputName.setTextColor(ColorChoices.color_dark_gray);

        // A long press clears the field unconditionally, unlike a tap, which clears only
        // placeholder text.
        inputName.setText("");
        Players.currentTypingName = inputName.getText().toString();
    }

    // Input Submit Long Click
    private static void processInputQuestionLongClick(){

        TransitionObject.transitionAnimation(inputQuestion);

        inputQuestion.setTextColor(ColorChoices.color_dark_gray);

        inputQuestion.setText("");
        SubmitTypingQuestionHolder.currentTypingQuestion = inputQuestion.getText().toString();
    }

    // Dirty Truth Long Click
    private static void processTruthLongClick(){

        // Type 3 is dirty truth. It reuses the truth colours and differs only in title and
        // question source; skipQuestion maps 3 back to generateQuestionDirtyTruth.
        GameQuestions.currentQuestionType = 3;

        TransitionObject.transitionAnimation(buttonTruth);

        changeColorsTD("Dirty Truth",
                ColorChoices.color_truth,
                ColorChoices.color_gradient_blue);

        // animate the question holder
        AnimationObject.animate(AvailableViews.cardviewQuestionHolder, R.anim.shake, MainActivity.activity_main);

        GameQuestions.generateQuestionDirtyTruth();
    }

    // Dirty Dare Long Click
    private static void processDareLongClick(){

        // Type 4 is dirty dare, with the dare colours. Tapping Dare afterwards resets the type to
        // 2.
        GameQuestions.currentQuestionType = 4;

        TransitionObject.transitionAnimation(buttonDare);

        changeColorsTD("Dirty Dare",
                ColorChoices.color_dare,
                ColorChoices.color_gradient_orange);

        // animate the question holder
        AnimationObject.animate(AvailableViews.cardviewQuestionHolder, R.anim.shake, MainActivity.activity_main);

        GameQuestions.generateQuestionDirtyDare();
    }


    //------------Gestures------------//

    private static void processGesturesMessageView(){
        textQuestionMessage.setOnTouchListener(new OnSwipeTouchListener(MainActivity.activity_main) {
            @Override
            public void onSwipeRight() {
                // Both horizontal directions do the same thing: shake the card and pass the turn.
                super.onSwipeRight();

                // animate the question holder
                AnimationObject.animate(AvailableViews.cardviewQuestionHolder, R.anim.shake, MainActivity.activity_main);
                Game.nextPlayerTurn();
            }

            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();

                // animate the question holder
                AnimationObject.animate(AvailableViews.cardviewQuestionHolder, R.anim.shake, MainActivity.activity_main);
                Game.nextPlayerTurn();
            }
        });
    }


    private static void processGesturesRootHome(){
        rootHome.setOnTouchListener(new OnSwipeTouchListener(MainActivity.activity_main) {
            @Override
            public void onSwipeBottom() {
                super.onSwipeBottom();

                // Flipped before the check, so starting from false the first swipe down calls
                // hideTitleBar and the next calls showTitleBar.
                isTitleBarShowing = !isTitleBarShowing;

                if(isTitleBarShowing)
                    MainActivity.hideTitleBar();
                else
                    MainActivity.showTitleBar();
            }
        });
    }
    private static void processGestureNameTitle(){
        textNameTitle.setOnTouchListener(new OnSwipeTouchListener(MainActivity.activity_main) {
            @Override
            public void onSwipeRight() {
                super.onSwipeRight();

                // Each direction plays a matching slide animation on the name before the turn
                // moves to the next player.
                AnimationObject.animate(textNameTitle, R.anim.animate_left_to_right, MainActivity.activity_main);
                Game.nextPlayerTurn();
            }

            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                AnimationObject.animate(textNameTitle, R.anim.animate_right_to_left, MainActivity.activity_main);
                Game.nextPlayerTurn();
            }

            @Override
            public void onSwipeBottom() {
                super.onSwipeBottom();

                // Shares isTitleBarShowing with the home root's swipe listener, so swipes on
                // either view alternate from the same state.
                isTitleBarShowing = !isTitleBarShowing;

                if(isTitleBarShowing)
                    MainActivity.hideTitleBar();
                else
                    MainActivity.showTitleBar();
            }
        });
    }


    //------------EditText KeyListener------------//

    // Input Name
    private static void setKeyListenerInputNames() {
        inputName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // There is no check on event.getAction(), so this runs for both the key press and
                // the release of BACK.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    MainActivity.setAppFullScreenStatusBar();
                    // Returning true consumes BACK, so it restores the full-screen status bar
                    // instead of reaching the activity's default back handling.
                    return true;
                }
                return false;
            }
        });
    }

    // Submit Question
    private static void setKeyListenerInputQuestion() {
        inputQuestion.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same BACK handling as the name input: full screen is restored and the key goes
                // no further.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    MainActivity.setAppFullScreenStatusBar();
                    return true;
                }
                return false;
            }
        });
    }


    //------------Misc Methods------------//

    // Change colors for truth and dare
    public static void changeColorsTD(String title, int color){
        // Solid-colour overload: the colour is used for the title text, the whole home background
        // and the status bar.
        textQuestionTitle.setText(title);
        textQuestionTitle.setTextColor(color);
        rootHome.setBackgroundColor(color);
        changeColorsStatusBar(color);
    }

    /**
     * Gradient overload: gradient is a drawable resource id for the background, while color is
     * still used for the title and the status bar.
     */
    public static void changeColorsTD(String title, int color, int gradient){
        textQuestionTitle.setText(title);
        textQuestionTitle.setTextColor(color);
        rootHome.setBackgroundResource(gradient);
        changeColorsStatusBar(color);
    }

    // Change color of status bar
    public static void changeColorsStatusBar(int color){
        // setStatusBarColor exists only from API 21 (Lollipop); on older versions the call does
        // nothing and the bar keeps its colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = MainActivity.activity_main.getWindow();

            // let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(color);
        }
    }

    public static void animateTruthDareButtons(){
        // Starts the transition on both choice buttons together to draw attention to them.
        TransitionObject.transitionAnimation(buttonTruth);
        TransitionObject.transitionAnimation(buttonDare);
    }

    public static void animateTruthDareButtons(int time){
        // The delayed overload waits the given milliseconds on the calling thread's Handler before
        // starting the same animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TransitionObject.transitionAnimation(buttonTruth);
                TransitionObject.transitionAnimation(buttonDare);
            }
        }, time);
    }


    /**
     * Regenerates a question of the current kind. Example: after a long press on Dare the type is
     * 4, so a new dirty dare is drawn.
     */
    public static void skipQuestion(){
        // Type 0, or any value outside 1 to 4, has no question to replace, so it animates both
        // buttons after 200 ms to invite a choice.
        switch (GameQuestions.currentQuestionType){
            case 0 : animateTruthDareButtons(200); break;
            case 1 : GameQuestions.generateQuestionTruth(); break;
            case 2 : GameQuestions.generateQuestionDare(); break;
            case 3 : GameQuestions.generateQuestionDirtyTruth(); break;
            case 4 : GameQuestions.generateQuestionDirtyDare(); break;
            default: animateTruthDareButtons(200); break;
        }
    }

    public static void showToastMessage(String message){

        // Replaces the text of the single shared toast, so a message shown while another is
        // visible changes that toast's text.
        toast_textview.setText(message);

        toast.show();
    }
}
