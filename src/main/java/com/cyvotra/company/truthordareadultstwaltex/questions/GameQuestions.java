/*
 * Loads four question sets from asset text files, one question per line, and hands out random
 * questions the player has not yet seen. Each set has a list of asked indices, saved to TinyDB so
 * progress survives restarts. When every question in a set has been asked, that set's history is
 * cleared and it starts over. Every public request goes through an ad check: after a counted
 * number of new questions, the next request shows a full-screen ad and resets the counter instead
 * of drawing. After each draw the finish buttons are shown or hidden depending on whether the game
 * is multiplayer.
 */
package com.cyvotra.company.truthordareadultstwaltex.questions;

import com.cyvotra.company.truthordareadultstwaltex.MainActivity;
import com.cyvotra.company.truthordareadultstwaltex.admob.AdMobInfo;
import com.cyvotra.company.truthordareadultstwaltex.game.Game;
import com.cyvotra.company.truthordareadultstwaltex.points.Points;
import com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameQuestions {

    /**
     * Each question list is paired with a count that createX sets to the list size after reading.
     */
    public static List<String> truthQuestions;
    public static int totalTruthQuestions;

    public static List<String> dareQuestions;
    public static int totalDareQuestions;

    public static List<String> dirtyTruthQuestions;
    public static int totalDirtyTruthQuestions;

    public static List<String> dirtyDareQuestions;
    public static int totalDirtyDareQuestions;

    private static Random random = new Random();
    /**
     * randomNumberTruth is shared by truth and dirty-truth draws, and randomNumberDare by dare and
     * dirty-dare draws. Each holds the index of the question last drawn for its pair of types.
     */
    public static int randomNumberTruth;
    public static int randomNumberDare;

    public static int currentQuestionType = 2;

    private static String KEY_TINY_DB_ASKED_TRUTHS_LIST = "KeyTinyDBAskedTruthsList";
    private static String KEY_TINY_DB_ASKED_DARES_LIST = "KeyTinyDBAskedDaresList";
    private static String KEY_TINY_DB_ASKED_DIRTY_TRUTHS_LIST = "KeyTinyDBAskedDirtyTruthsList";
    private static String KEY_TINY_DB_ASKED_DIRTY_DARES_LIST = "KeyTinyDBAskedDirtyDaresList";
    /**
     * These lists hold zero-based indices into the matching question list, not question text.
     */
    public static ArrayList<Integer> askedTruthsList;
    public static ArrayList<Integer> askedDaresList;
    public static ArrayList<Integer> askedDirtyTruthsList;
    public static ArrayList<Integer> askedDirtyDaresList;

    /**
     * The create methods replace the asked lists with empty ones, so they must run before the
     * TinyDB loads. In the reverse order the saved history would be wiped.
     */
    public static void setQuestions(){
        createTruths();
        createDares();
        createDirtyTruths();
        createDirtyDares();
        getAskedTruthsFromTinyDB();
        getAskedDaresFromTinyDB();
        getAskedDirtyTruthsFromTinyDB();
        getAskedDirtyDaresFromTinyDB();
    }

    private static void createTruths() {
        truthQuestions = new ArrayList<>();
        askedTruthsList = new ArrayList<>();

        String questionsLine;

        // Try-with-resources closes the reader. A read error is only printed, so the list keeps
        // whatever lines were read before it.
        try (BufferedReader questionReader = new BufferedReader(
                    new InputStreamReader(MainActivity.activity_main.getAssets()
                            .open("truth.txt")))) {

            //Reads one question per line until the end of the file
            while ((questionsLine = questionReader.readLine()) != null) {
                truthQuestions.add(questionsLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stays 0 when the asset is missing, which makes the later nextInt call throw.
        totalTruthQuestions = truthQuestions.size();
    }

    private static void createDares() {
        dareQuestions = new ArrayList<>();
        askedDaresList = new ArrayList<>();

        String questionsLine;
        try (BufferedReader questionReader = new BufferedReader(
                    new InputStreamReader(MainActivity.activity_main.getAssets()
                            .open("dare.txt")))) {

            //Reads one question per line until the end of the file
            while ((questionsLine = questionReader.readLine()) != null) {
                dareQuestions.add(questionsLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        totalDareQuestions = dareQuestions.size();
    }

    private static void createDirtyTruths() {
        dirtyTruthQuestions = new ArrayList<>();
        askedDirtyTruthsList = new ArrayList<>();

        String questionsLine;

        try (BufferedReader questionReader = new BufferedReader(
                    new InputStreamReader(MainActivity.activity_main.getAssets()
                            .open("truth_dirty.txt")))) {

            //Reads one question per line until the end of the file
            while ((questionsLine = questionReader.readLine()) != null) {
                dirtyTruthQuestions.add(questionsLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        totalDirtyTruthQuestions = dirtyTruthQuestions.size();
    }

    private static void createDirtyDares() {
        dirtyDareQuestions = new ArrayList<>();
        askedDirtyDaresList = new ArrayList<>();

        String questionsLine;
        try (BufferedReader questionReader = new BufferedReader(
                    new InputStreamReader(MainActivity.activity_main.getAssets()
                            .open("dare_dirty.txt")))) {

            //Reads one question per line until the end of the file
            while ((questionsLine = questionReader.readLine()) != null) {
                dirtyDareQuestions.add(questionsLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        totalDirtyDareQuestions = dirtyDareQuestions.size();
    }

    /**
     * Reading the file again also clears the asked history in memory. Storage is updated only when
     * the next save call runs.
     */
    private static void resetTruths(){
        createTruths();
    }

    private static void resetDares(){
        createDares();
    }

    private static void resetDirtyTruths(){
        createDirtyTruths();
    }

    private static void resetDirtyDares(){
        createDirtyDares();
    }

    /**
     * Each public request is routed through the ad check before any question is drawn.
     */
    public static void generateQuestionTruth(){
        processTruthAdsEnabled();
    }

    public static void generateQuestionDare(){
        processDareAdsEnabled();
    }

    public static void generateQuestionDirtyTruth(){
        processDirtyTruthAdsEnabled();
    }

    public static void generateQuestionDirtyDare(){
        processDirtyDareAdsEnabled();
    }

    //region ADS Truth/Dare Methods
    private static void processTruthAdsEnabled(){
        try {
            // Each new question adds 1 to count_question_ads. Once the counter reaches
            // AD_MAX_COUNT, the request shows the ad path and leaves the question text unchanged.
            if (AdMobInfo.count_question_ads < AdMobInfo.AD_MAX_COUNT) {
                processTruthNoAds();
            }
            else{
                processTruthAds();
            }
        } catch(Exception e){
            // On any exception in the draw, a full history is cleared first. The request is then
            // retried through the public entry point and the history is saved.
            if (askedTruthsList.size() == totalTruthQuestions){
                resetTruths();
            }
            generateQuestionTruth();
            saveAskedTruthsToTinyDB();
        }
    }

    private static void processDareAdsEnabled(){
        try {
            if (AdMobInfo.count_question_ads < AdMobInfo.AD_MAX_COUNT) {
                processDareNoAds();
            }
            else{
                processDareAds();
            }
        } catch(Exception e){
            if (askedDaresList.size() == totalDareQuestions){
                resetDares();
            }

            generateQuestionDare();
            saveAskedDaresToTinyDB();
        }
    }

    /**
     * Same recovery as the ad-checking version, but it always draws a question without consulting
     * the ad counter.
     */
    private static void processTruthAdsDisabled(){
        try {
            processTruthNoAds();
        } catch(Exception e){
            if (askedTruthsList.size() == totalTruthQuestions){
                resetTruths();
            }
            generateQuestionTruth();
            saveAskedTruthsToTinyDB();
        }
    }

    private static void processDareAdsDisabled(){
        try {
            processDareNoAds();
        } catch(Exception e){
            if (askedDaresList.size() == totalDareQuestions){
                resetDares();
            }
            generateQuestionDare();
            saveAskedDaresToTinyDB();
        }
    }

    //endregion

    //region ADS Dirty Truth/Dirty Dare Methods
    private static void processDirtyTruthAdsEnabled(){
        try {
            if (AdMobInfo.count_question_ads < AdMobInfo.AD_MAX_COUNT) {
                processDirtyTruthNoAds();
            }
            else{
                processDirtyTruthAds();
            }
        } catch(Exception e){
            if (askedDirtyTruthsList.size() == totalDirtyTruthQuestions){
                resetDirtyTruths();
            }
            generateQuestionDirtyTruth();
            saveAskedDirtyTruthsToTinyDB();
        }
    }

    private static void processDirtyDareAdsEnabled(){
        try {
            if (AdMobInfo.count_question_ads < AdMobInfo.AD_MAX_COUNT) {
                processDirtyDareNoAds();
            } else {
                processDirtyDareAds();
            }
        } catch (Exception e) {
            if (askedDirtyDaresList.size() == totalDirtyDareQuestions) {
                resetDirtyDares();
            }

            generateQuestionDirtyDare();
            saveAskedDirtyDaresToTinyDB();
        }
    }

    private static void processDirtyTruthAdsDisabled(){
        try {
            processDirtyTruthNoAds();
        } catch(Exception e){
            if (askedDirtyTruthsList.size() == totalDirtyTruthQuestions){
                resetDirtyTruths();
            }
            generateQuestionDirtyTruth();
            saveAskedDirtyTruthsToTinyDB();
        }
    }

    private static void processDirtyDareAdsDisabled(){
        try {
            processDirtyDareNoAds();
        } catch(Exception e){
            if (askedDirtyDaresList.size() == totalDirtyDareQuestions){
                resetDirtyDares();
            }
            generateQuestionDirtyDare();
            saveAskedDirtyDaresToTinyDB();
        }
    }

    //endregion

    //region ADS Truth/Dare Show Methods

    private static void processTruthAds(){
        // Shows the full-screen ad through AdMobInfo. Resetting the counter to 0 lets the
        // following requests draw questions again.
        AdMobInfo.checkAdmobFullScreenStatus();
        AdMobInfo.count_question_ads = 0;
    }

    private static void processDareAds(){
        AdMobInfo.checkAdmobFullScreenStatus();
        AdMobInfo.count_question_ads = 0;
    }

    private static void processDirtyTruthAds(){
        AdMobInfo.checkAdmobFullScreenStatus();
        AdMobInfo.count_question_ads = 0;
    }

    private static void processDirtyDareAds(){
        AdMobInfo.checkAdmobFullScreenStatus();
        AdMobInfo.count_question_ads = 0;
    }

    //endregion

    //region ADS Truth/Dare No ADS Methods
    private static void processTruthNoAds(){
        // Draws 0 to total - 1. A draw already asked re-draws recursively, so no question repeats
        // until all have been asked; then the set starts over with an empty history. With total
        // 0, nextInt throws and the caller's catch handles it.
        if (askedTruthsList.size() >= totalTruthQuestions){
            resetTruths();
        }
        randomNumberTruth = random.nextInt(totalTruthQuestions);
        // A repeated index recurses through the public entry point. randomNumberTruth is static,
        // so a nested draw may replace it before the text below is set.
        if (askedTruthsList.contains(randomNumberTruth)){
            generateQuestionTruth();
        } else {
            askedTruthsList.add(randomNumberTruth);
            // Only a question not yet asked is recorded and counted toward the next ad.
            AdMobInfo.count_question_ads += 1;
        }
        AvailableViews.textQuestionMessage.setText(GameQuestions.truthQuestions.get(randomNumberTruth));
        // Saves after every request, so the history on disk matches the history in memory.
        saveAskedTruthsToTinyDB();
        checkIfMultiplayer();
    }

    /**
     * Works like processTruthNoAds, using the dare list, its history and randomNumberDare.
     */
    private static void processDareNoAds(){
        if (askedDaresList.size() >= totalDareQuestions){
            resetDares();
        }
        randomNumberDare = random.nextInt(totalDareQuestions);
        if (askedDaresList.contains(randomNumberDare)){
            generateQuestionDare();
        } else {
            askedDaresList.add(randomNumberDare);
            AdMobInfo.count_question_ads += 1;
        }
        AvailableViews.textQuestionMessage.setText(GameQuestions.dareQuestions.get(randomNumberDare));
        saveAskedDaresToTinyDB();
        checkIfMultiplayer();
    }

    /**
     * Uses the same randomNumberTruth field as plain truths, but indexes the dirty truth list and
     * its own history.
     */
    private static void processDirtyTruthNoAds(){
        if (askedDirtyTruthsList.size() >= totalDirtyTruthQuestions){
            resetDirtyTruths();
        }
        randomNumberTruth = random.nextInt(totalDirtyTruthQuestions);
        if (askedDirtyTruthsList.contains(randomNumberTruth)){
            generateQuestionDirtyTruth();
        } else {
            askedDirtyTruthsList.add(randomNumberTruth);
            AdMobInfo.count_question_ads += 1;
        }
        AvailableViews.textQuestionMessage.setText(GameQuestions.dirtyTruthQuestions.get(randomNumberTruth));
        saveAskedDirtyTruthsToTinyDB();
        checkIfMultiplayer();
    }

    /**
     * Uses the same randomNumberDare field as plain dares, but indexes the dirty dare list and its
     * own history.
     */
    private static void processDirtyDareNoAds(){
        if (askedDirtyDaresList.size() >= totalDirtyDareQuestions){
            resetDirtyDares();
        }
        randomNumberDare = random.nextInt(totalDirtyDareQuestions);
        if (askedDirtyDaresList.contains(randomNumberDare)){
            generateQuestionDirtyDare();
        } else {
            askedDirtyDaresList.add(randomNumberDare);
            AdMobInfo.count_question_ads += 1;
        }
        AvailableViews.textQuestionMessage.setText(GameQuestions.dirtyDareQuestions.get(randomNumberDare));
        saveAskedDirtyDaresToTinyDB();
        checkIfMultiplayer();
    }

    //endregion

    private static void checkIfMultiplayer(){
        if (Game.isMultiplayerGame){
            Points.showQuestionFinishedLayout();
        }else{
            Points.hideQuestionFinishedLayout();
        }
    }

    //region Update and Save Seen Questions Methods

    private static void getAskedTruthsFromTinyDB(){
        askedTruthsList = MainActivity.tinyDB.getListInt(KEY_TINY_DB_ASKED_TRUTHS_LIST);
    }

    private static void getAskedDaresFromTinyDB(){
        askedDaresList = MainActivity.tinyDB.getListInt(KEY_TINY_DB_ASKED_DARES_LIST);
    }

    private static void getAskedDirtyTruthsFromTinyDB(){
        askedDirtyTruthsList = MainActivity.tinyDB.getListInt(KEY_TINY_DB_ASKED_DIRTY_TRUTHS_LIST);
    }

    private static void getAskedDirtyDaresFromTinyDB(){
        askedDirtyDaresList = MainActivity.tinyDB.getListInt(KEY_TINY_DB_ASKED_DIRTY_DARES_LIST);
    }

    /**
     * Writes the whole list under its key, overwriting the saved history.
     */
    private static void saveAskedTruthsToTinyDB(){
        MainActivity.tinyDB.putListInt(KEY_TINY_DB_ASKED_TRUTHS_LIST, askedTruthsList);
    }

    private static void saveAskedDaresToTinyDB(){
        MainActivity.tinyDB.putListInt(KEY_TINY_DB_ASKED_DARES_LIST, askedDaresList);
    }

    private static void saveAskedDirtyTruthsToTinyDB(){
        MainActivity.tinyDB.putListInt(KEY_TINY_DB_ASKED_DIRTY_TRUTHS_LIST, askedDirtyTruthsList);
    }

    private static void saveAskedDirtyDaresToTinyDB(){
        MainActivity.tinyDB.putListInt(KEY_TINY_DB_ASKED_DIRTY_DARES_LIST, askedDirtyDaresList);
    }

    //endregion

}
