/*
 * Keeps turn-based game state in static fields and switches the shared screen between
 * single-player and multiplayer modes. Each entry point first refreshes the player count from
 * Players, then updates these fields and the text views in AvailableViews. Multiplayer needs at
 * least two players. Turns are 1-based, are advanced by nextPlayerTurn, and are mapped to list
 * positions in getCurrentPlayer.
 */
package com.cyvotra.company.truthordareadultstwaltex.game;

import com.cyvotra.company.truthordareadultstwaltex.MainActivity;
import com.cyvotra.company.truthordareadultstwaltex.players.Players;
import com.cyvotra.company.truthordareadultstwaltex.points.Points;
import com.cyvotra.company.truthordareadultstwaltex.questions.GameQuestions;
import com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews;

/**
 * Application uses this class for Game Logic
 *
 */
public abstract class Game {

    public static boolean isMultiplayerGame = false;
    public static int numberOfPlayers = 0;
    /**
     * Turn numbers start at 1 once multiplayer begins; before that, currentPlayerTurn is 0 by
     * default.
     */
    public static int currentPlayerTurn;
    public static int currentPlayerPoints = 0;
    public static String currentPlayerTurnName = "";

    /**
     * The toast depends on the mode held before the call, but either way the game ends up in
     * single-player mode.
     */
    public static void startSinglePlayerGame() {

        checkPlayers();
        if ( isMultiplayerGame == true ) {
            AvailableViews.showToastMessage( "Now Playing in Single Player Mode" );
            resetGameToSinglePlayer();
        } else { AvailableViews.showToastMessage( "Already Playing in Single Player Mode" );
        }
        isMultiplayerGame = false;
    }

    /**
     * Clears player points and returns the screen to the pick prompt, with the question type set
     * to 0.
     */
    private static void resetGameToSinglePlayer() {
        isMultiplayerGame = false;
        Players.hidePlayerPoints();
        Points.hideQuestionFinishedLayout();
        AvailableViews.textNameTitle.setText( "Single" );
        GameQuestions.currentQuestionType = 0;
        AvailableViews.textQuestionTitle.setText( "Pick" );
        AvailableViews.textQuestionMessage.setText( "single player" );
        Players.resetPlayerPoints();
    }

    /**
     * Relies on currentPlayerTurnName and currentPlayerPoints already being loaded by
     * getCurrentPlayer, so callers must run that first.
     */
    private static void setPlayerTurnScreen() {
        showCurrentPlayer();
        GameQuestions.currentQuestionType = 0;
        AvailableViews.textQuestionTitle.setText( "Pick" );
        AvailableViews.textQuestionMessage.setText( "you are up" );
        Players.showPlayerPoints();
        Points.hideQuestionFinishedLayout();
    }

    public static void startMultiplayerGame() {

        checkPlayers();
        // With fewer than two players, the mode is forced off and the screen is left as it is.
        if ( numberOfPlayers >= 2 ) {
            isMultiplayerGame = true;
            currentPlayerTurn = 1;
            getCurrentPlayer( currentPlayerTurn );
            setPlayerTurnScreen();
            MainActivity.hideAddPlayerLayout();
            MainActivity.showHomeLayout();
            MainActivity.setAppFullScreenStatusBar();
        } else if ( numberOfPlayers < 2  ) {
            AvailableViews.showToastMessage( "Need at least 2 players to Play Multiplayer Mode" );
            isMultiplayerGame = false;
        }
    }

    public static void nextPlayerTurn() {

        if ( isMultiplayerGame == true ) {
            // The turn wraps after the last player, so with 3 players it goes 1, 2, 3, 1. Using >=
            // also resets a turn left too high after players were removed, as the count is
            // refreshed first.
            checkPlayers();
            if ( currentPlayerTurn >= numberOfPlayers ) {
                currentPlayerTurn = 1;
            } else {
                currentPlayerTurn += 1;
            }
            getCurrentPlayer( currentPlayerTurn );
            setPlayerTurnScreen();
        } else { AvailableViews.skipQuestion(); }
    }

    public static void checkPlayers() {
        Players.checkPlayerList();
        numberOfPlayers = Players.totalPlayers;
    }

    /**
     * Converts the 1-based turn to a list index, so turn 3 reads index 2. The player lists are
     * refreshed first, and a turn above their size makes get throw IndexOutOfBoundsException.
     */
    public static void getCurrentPlayer( int turn ) {
        int index = turn - 1;
        Players.checkPlayerList();
        currentPlayerTurnName = Players.playerNamesList.get( index );
        currentPlayerPoints = Players.playerPointsList.get( index );
    }

    public static void showCurrentPlayer() {
        AvailableViews.textNameTitle.setText( currentPlayerTurnName );
        // Appending an empty string turns the int points into text. Passing a bare int to setText
        // would be read as a resource id.
        AvailableViews.textNameTitlePoints.setText( currentPlayerPoints + "" );
    }
}
