/*
 * Scores one answered question for the player whose turn it is. A completed question adds a reward
 * and a forfeited one subtracts a penalty. The reward and penalty are both the same size as the
 * type number. The new total is floored at zero, written into Players.playerPointsList and saved,
 * and a toast reports the change. calculatePoints passes the change through the shared static
 * points_awarder, which the toast reads afterwards.
 */
package com.cyvotra.company.truthordareadultstwaltex.points;

import android.view.View;

import com.cyvotra.company.truthordareadultstwaltex.game.Game;
import com.cyvotra.company.truthordareadultstwaltex.players.Players;
import com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews;

public abstract class Points {
    /**
     * question_type must be one of these four values; any other value matches no case, so the
     * total stays 0 and the toast shows 0.
     */
    private static final int TYPE_TRUTH = 1;
    private static final int TYPE_DARE = 2;
    private static final int TYPE_DIRTY_TRUTH = 3;
    private static final int TYPE_DIRTY_DARE = 4;

    private static final int POINTS_TRUTH_COMPLETED = 1;
    private static final int POINTS_TRUTH_FORFEITED = -1;
    private static final int POINTS_DARE_COMPLETED = 2;
    private static final int POINTS_DARE_FORFEITED = -2;
    private static final int POINTS_DIRTY_TRUTH_COMPLETED = 3;
    private static final int POINTS_DIRTY_TRUTH_FORFEITED = -3;
    private static final int POINTS_DIRTY_DARE_COMPLETED = 4;
    private static final int POINTS_DIRTY_DARE_FORFEITED = -4;

    /**
     * Holds the last reward or penalty set by calculatePoints. It is reset to 0 at the start of
     * each scoring call.
     */
    private static int points_awarder;

    public static void adjustPlayerGamePoint(int currentPlayerPoints, int question_type, boolean isCompleted){
        points_awarder = 0;
        int player_total_points = 0;
        switch (question_type){
            case TYPE_TRUTH:
                player_total_points = calculateTruth(currentPlayerPoints, isCompleted);
                break;
            case TYPE_DARE:
                player_total_points = calculateDare(currentPlayerPoints, isCompleted);
                break;

            case TYPE_DIRTY_TRUTH:
                player_total_points = calculateDirtyTruth(currentPlayerPoints, isCompleted);
                break;
            case TYPE_DIRTY_DARE:
                player_total_points = calculateDirtyDare(currentPlayerPoints, isCompleted);
                break;
        }

        // Example: a player on 1 who forfeits a dirty dare gets 1 + -4 = -3, which is stored as 0,
        // while the toast still reports -4.
        if(player_total_points <= 0){
            player_total_points = 0;
        }

        // currentPlayerTurn counts from 1 and the list index counts from 0, so turn 3 writes index
        // 2.
        int currentPlayerIndex = Game.currentPlayerTurn -1;
        Players.playerPointsList.set(currentPlayerIndex, player_total_points);
        // Saves the points, reloads the roster and refreshes the names adapter, so the new score
        // shows at once.
        Players.updatePlayerPoints();

        String pointsEarned = "Points Added: " + points_awarder;
        AvailableViews.showToastMessage(pointsEarned);
    }

    /**
     * Adds the completion points when isCompleted is true, otherwise the forfeit penalty; e.g. 5
     * with a forfeited dare gives 5 + -2 = 3.
     */
    private static int calculatePoints(boolean isCompleted, int playerTotalPoints, int points_to_award, int points_to_remove){
        if(isCompleted){
            points_awarder = points_to_award;
        }
        else {
            points_awarder = points_to_remove;
        }

        return playerTotalPoints + points_awarder;
    }

    private static int calculateTruth(int playerTotalPoints, boolean isCompleted){
        return calculatePoints(isCompleted, playerTotalPoints, POINTS_TRUTH_COMPLETED, POINTS_TRUTH_FORFEITED);
    }

    private static int calculateDare(int playerTotalPoints, boolean isCompleted){
        return  calculatePoints(isCompleted, playerTotalPoints, POINTS_DARE_COMPLETED, POINTS_DARE_FORFEITED);
    }

    private static int calculateDirtyTruth(int playerTotalPoints, boolean isCompleted){
        return calculatePoints(isCompleted, playerTotalPoints, POINTS_DIRTY_TRUTH_COMPLETED, POINTS_DIRTY_TRUTH_FORFEITED);
    }

    private static int calculateDirtyDare(int playerTotalPoints, boolean isCompleted){
        return calculatePoints(isCompleted, playerTotalPoints, POINTS_DIRTY_DARE_COMPLETED , POINTS_DIRTY_DARE_FORFEITED);
    }

    public static void hideQuestionFinishedLayout() {
        AvailableViews.layoutQuestionFinishedButtonsHolder.setVisibility(View.INVISIBLE);
    }

    public static void showQuestionFinishedLayout() {
        AvailableViews.layoutQuestionFinishedButtonsHolder.setVisibility(View.VISIBLE);
    }
}
