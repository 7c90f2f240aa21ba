/*
 * Keeps the roster as two parallel static lists, names and points, where index i of one belongs to
 * index i of the other. Both lists are saved to TinyDB under their own keys. Every change writes
 * both lists and then calls checkPlayerList, which reads them back, recounts totalPlayers and pads
 * the points list when it is shorter than the names list. addPlayer screens a name against
 * placeholder text and case-insensitive duplicates before adding it. It reports a rejection with a
 * toast and an animation on the input view.
 */
package com.cyvotra.company.truthordareadultstwaltex.players;

import android.view.View;

import com.cyvotra.company.truthordareadultstwaltex.MainActivity;
import com.cyvotra.company.truthordareadultstwaltex.animation.TransitionObject;
import com.cyvotra.company.truthordareadultstwaltex.colors.ColorChoices;
import com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Players {

    /**
     * checkPlayerList reads these keys back, so the key used for writing and the key used for
     * reading must stay the same.
     */
    private static String KEY_TINY_DB_PLAYERS_LIST = "KeyTinyDBPlayersList";
    private static String KEY_TINY_DB_PLAYERS_POINTS_LIST = "KeyTinyDBPlayersPointsList";

    public static String currentTypingName = "";
    /**
     * getTotalPlayers overwrites this on every checkPlayerList, so a value from setTotalPlayers
     * lasts only until the next reload.
     */
    public static int totalPlayers = 1;
    public static ArrayList<String> playerNamesList = new ArrayList<>();
    public static ArrayList<Integer> playerPointsList = new ArrayList<>();
    /**
     * Lower-cased input must equal an entry exactly. The entries are the placeholder "type name"
     * and each shorter prefix of it, plus a blank, so "Type Na" is rejected and "Type Nancy" is
     * accepted.
     */
    private static ArrayList<String> inputFilterList = new ArrayList<>(Arrays.asList("type name",
            "type nam",
            "type na",
            "type n",
            "type ",
            "type",
            " ",
            ""));

    /**
     * Adds the player with no name checks and no toast. Both lists are written before the reload
     * because checkPlayerList replaces the static lists with what TinyDB returns.
     */
    public static void addPlayerGeneric(String name, int points){
        playerNamesList.add(name);
        playerPointsList.add(points);

        MainActivity.tinyDB.putListString(KEY_TINY_DB_PLAYERS_LIST, playerNamesList);
        MainActivity.tinyDB.putListInt(KEY_TINY_DB_PLAYERS_POINTS_LIST, playerPointsList);

        checkPlayerList();
    }

    public static void addPlayerGeneric(String name){
        playerNamesList.add(name);
        playerPointsList.add(0);

        MainActivity.tinyDB.putListString(KEY_TINY_DB_PLAYERS_LIST, playerNamesList);
        MainActivity.tinyDB.putListInt(KEY_TINY_DB_PLAYERS_POINTS_LIST, playerPointsList);

        checkPlayerList();
    }

    /**
     * Both checks run first, and the four if branches cover all their combinations. For example,
     * "TYPE" with an existing player "type" matches both checks and shows "Duplicate Name: Check
     * Name".
     */
    public static void addPlayer(String name, int points){

        boolean foundNameFilter = checkNameFilter(name);
        boolean foundDuplicateName = checkDuplicateName(name);

        if( foundNameFilter & foundDuplicateName){
            AvailableViews.showToastMessage("Duplicate Name: Check Name");
            TransitionObject.transitionAnimation(AvailableViews.inputName);
        }
        else if( !foundNameFilter & foundDuplicateName) {
            AvailableViews.showToastMessage("Duplicate Name");
            TransitionObject.transitionAnimation(AvailableViews.inputName);
        }
        else if(foundNameFilter & !foundDuplicateName){
            AvailableViews.showToastMessage("Check Name");
            TransitionObject.transitionAnimation(AvailableViews.inputName);
        }
        else {
            // The name is added only when it passes both checks; the points and the storage writes
            // follow the same pattern as addPlayerGeneric.
            playerNamesList.add(name);
            playerPointsList.add(points);

            MainActivity.tinyDB.putListString(KEY_TINY_DB_PLAYERS_LIST, playerNamesList);
            MainActivity.tinyDB.putListInt(KEY_TINY_DB_PLAYERS_POINTS_LIST, playerPointsList);

            checkPlayerList();

            AvailableViews.showToastMessage("Added " + currentTypingName);
            // Putting the placeholder back means submitting the input again unchanged is caught by
            // the name filter.
            AvailableViews.inputName.setText("type name");
            AvailableViews.inputName.setTextColor(ColorChoices.color_light_gray);
        }
    }

    /**
     * Same validation and messages as the two-argument version, with the new player starting on 0
     * points.
     */
    public static void addPlayer(String name){

        boolean foundNameFilter = checkNameFilter(name);
        boolean foundDuplicateName = checkDuplicateName(name);

        if( foundNameFilter & foundDuplicateName){
            AvailableViews.showToastMessage("Duplicate Name: Check Name");
            TransitionObject.transitionAnimation(AvailableViews.inputName);
        }
        else if( !foundNameFilter & foundDuplicateName) {
            AvailableViews.showToastMessage("Duplicate Name");
            TransitionObject.transitionAnimation(AvailableViews.inputName);
        }
        else if(foundNameFilter & !foundDuplicateName){
            AvailableViews.showToastMessage("Check Name");
            TransitionObject.transitionAnimation(AvailableViews.inputName);
        }
        else {
            playerNamesList.add(name);
            playerPointsList.add(0);

            MainActivity.tinyDB.putListString(KEY_TINY_DB_PLAYERS_LIST, playerNamesList);
            MainActivity.tinyDB.putListInt(KEY_TINY_DB_PLAYERS_POINTS_LIST, playerPointsList);

            checkPlayerList();

            AvailableViews.showToastMessage("Added " + currentTypingName);
            AvailableViews.inputName.setText("type name");
            AvailableViews.inputName.setTextColor(ColorChoices.color_light_gray);
        }
    }

    /**
     * Lower-cases only the input, which works because every filter entry is already lower case.
     */
    private static boolean checkNameFilter(String name){
        for(String filterText: inputFilterList){
            if(name.toLowerCase().equals(filterText)){
                return true;
            }
        }

        return false;
    }

    /**
     * Compares both sides in lower case, so "Sam" and "sam" count as duplicates. Any exception
     * during the scan is reported as no duplicate.
     */
    private static boolean checkDuplicateName(String name){
        try {
            for (String eachName : playerNamesList) {
                if (name.toLowerCase().equals(eachName.toLowerCase())) {
                    return true;
                }
            }
            return false;
        } catch(Exception e){
            return false;
        }
    }

    /**
     * The lists are replaced rather than merged, so anything not yet written to TinyDB is lost
     * here.
     */
    public static void checkPlayerList(){

        playerNamesList = MainActivity.tinyDB.getListString(KEY_TINY_DB_PLAYERS_LIST);
        playerPointsList = MainActivity.tinyDB.getListInt(KEY_TINY_DB_PLAYERS_POINTS_LIST);

        totalPlayers = getTotalPlayers();

        correctPlayerPoints();
    }

    /**
     * Reloads from TinyDB before returning, so the result reflects the last saved state.
     */
    public static List<String> getPlayersList() {
        checkPlayerList();
        return playerNamesList;
    }

    public static ArrayList<Integer> getPlayerPointsList() {
        checkPlayerList();
        return playerPointsList;
    }

    // Rebuilds the points list with zeros when it has fallen behind the names list
    public static void correctPlayerPoints(){
        // Only a shorter points list triggers a rebuild, and the rebuild drops every existing
        // score. For example, 3 names with points [4, 1] become [0, 0, 0].
        if(playerNamesList.size() > playerPointsList.size()){
            playerPointsList = new ArrayList<>();

            for (String name: playerNamesList){
                playerPointsList.add(0);
            }
            // The nested checkPlayerList now finds equal sizes, so the rebuild does not repeat.
            updatePlayerPoints();
        }
    }

    /**
     * Returns 0 instead of throwing when reading the list size fails.
     */
    public static int getTotalPlayers() {
        try{
            totalPlayers = playerNamesList.size();
        } catch (Exception e){
            totalPlayers = 0;
        }

        return totalPlayers;
    }

    public static void setTotalPlayers(int total) {
        totalPlayers = total;
    }

    /**
     * Index is zero-based, and an index outside the list throws.
     */
    public static String getPlayerName(int eachPlayer){
        return playerNamesList.get(eachPlayer);
    }

    public static int getPlayerPoints(int eachPlayer){
        return playerPointsList.get(eachPlayer);
    }

    /**
     * Zeroes each score in place, so the points list keeps its length and stays aligned with the
     * names list.
     */
    public static void resetPlayerPoints() {
        for (int eachScore = 0; eachScore < playerPointsList.size(); eachScore++) {
            playerPointsList.set(eachScore, 0);
        }
        updatePlayerPoints();
    }

    public static void hidePlayerPoints(){
        AvailableViews.layoutNameTitlePoints.setVisibility(View.GONE);
    }

    public static void showPlayerPoints(){
        AvailableViews.layoutNameTitlePoints.setVisibility(View.VISIBLE);
    }

    /**
     * Writes only the points list. The reload and adapter refresh that follow show the new scores
     * in the names list view.
     */
    public static void updatePlayerPoints(){
        MainActivity.tinyDB.putListInt(KEY_TINY_DB_PLAYERS_POINTS_LIST, playerPointsList);
        checkPlayerList();
        AvailableViews.namesAdapter.notifyDataSetChanged();
    }

    public static void deletePlayer(int playerNumber) {
        // An int argument selects ArrayList.remove(int index), so this removes the score at that
        // position, not a score equal to playerNumber.
        playerNamesList.remove(playerNumber);
        playerPointsList.remove(playerNumber);
        MainActivity.tinyDB.putListString(KEY_TINY_DB_PLAYERS_LIST, playerNamesList);
        MainActivity.tinyDB.putListInt(KEY_TINY_DB_PLAYERS_POINTS_LIST, playerPointsList);
        checkPlayerList();
    }

    /**
     * Writes empty lists to storage, so the cleared roster is what the next reload sees.
     */
    public static void deleteAllPlayers(){
        playerNamesList.clear();
        playerPointsList.clear();
        MainActivity.tinyDB.putListString(KEY_TINY_DB_PLAYERS_LIST, playerNamesList);
        MainActivity.tinyDB.putListInt(KEY_TINY_DB_PLAYERS_POINTS_LIST, playerPointsList);
        checkPlayerList();
    }

}
