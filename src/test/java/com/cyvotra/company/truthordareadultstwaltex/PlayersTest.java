/*
 * Checks the add player screen and multiplayer scoring. It covers opening and leaving the screen,
 * which names are accepted, and deleting one player or all. It also covers the two player minimum,
 * points for finishing or forfeiting a question as the turn passes on, points surviving a restart,
 * and the turn staying valid when a player is removed mid game. Each test starts with the default
 * Player 1 already in the list.
 */
package com.cyvotra.company.truthordareadultstwaltex;

import android.view.View;

import com.cyvotra.company.truthordareadultstwaltex.players.Players;

import org.junit.Test;

import static com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews.*;
import static org.junit.Assert.assertEquals;

public class PlayersTest extends AppTest {

    private void openPlayers() {
        click(buttonImagePlayers);
    }

    private void addPlayer(String name) {
        inputName.setText(name);
        click(buttonSaveName);
    }

    @Test
    public void playersScreenOpensAndGoesBack() {
        openPlayers();
        assertEquals(View.VISIBLE, rootAddPlayer.getVisibility());
        assertEquals(View.GONE, rootHome.getVisibility());

        click(buttonBackAddPlayer);
        assertEquals(View.GONE, rootAddPlayer.getVisibility());
        assertEquals(View.VISIBLE, rootHome.getVisibility());
    }

    @Test
    public void addingANameRejectsPlaceholderEmptyAndDuplicates() {
        openPlayers();
        // Clicking the input clears its placeholder text.
        click(inputName);
        assertEquals("", text(inputName));

        addPlayer("Sam");
        assertEquals("Added Sam", toast());
        assertEquals("type name", text(inputName));
        assertEquals("[Player 1, Sam]", Players.playerNamesList.toString());
        assertEquals("[0, 0]", Players.playerPointsList.toString());
        assertEquals("Sam", text(row(listSavedNames, 1, R.id.item_text_name)));

        // The input holds the placeholder again after the save, so pressing save now is refused
        // just like an empty name.
        click(buttonSaveName);
        assertEquals("Check Name", toast());
        addPlayer("");
        assertEquals("Check Name", toast());
        // Duplicates are found regardless of case: sAM matches Sam, and the count stays at 2.
        addPlayer("sAM");
        assertEquals("Duplicate Name", toast());
        assertEquals(2, Players.totalPlayers);

        inputName.setText("half typed");
        // A long press empties the input.
        inputName.performLongClick();
        assertEquals("", text(inputName));
    }

    @Test
    public void deleteOnePlayerThenClearAll() {
        openPlayers();
        addPlayer("Sam");

        // Row 0 is the default Player 1. The test presses its delete button twice before checking
        // that it is gone.
        View delete = row(listSavedNames, 0, R.id.item_button_delete);
        delete.performClick();
        click(delete);
        assertEquals("[Sam]", Players.playerNamesList.toString());
        assertEquals(1, listSavedNames.getAdapter().getItemCount());

        click(buttonClearNames);
        assertEquals("[]", Players.playerNamesList.toString());
        assertEquals(0, listSavedNames.getAdapter().getItemCount());

        // Clearing an already empty list only shows a message.
        click(buttonClearNames);
        assertEquals("Nothing to Delete!", toast());
    }

    @Test
    public void multiplayerNeedsTwoPlayersThenScoresEachTurn() {
        openPlayers();
        click(buttonStartGame);
        // With only Player 1 the start is refused and the add player screen stays up.
        assertEquals("Need at least 2 players to Play Multiplayer Mode", toast());
        assertEquals(View.VISIBLE, rootAddPlayer.getVisibility());

        addPlayer("Sam");
        click(buttonStartGame);
        assertEquals(View.VISIBLE, rootHome.getVisibility());
        assertEquals("Player 1", text(textNameTitle));
        assertEquals("0", text(textNameTitlePoints));

        // In multiplayer, a question shows the finished and forfeit buttons. Finishing a truth
        // scores 1 and passes the turn to Sam.
        click(buttonTruth);
        assertEquals(View.VISIBLE, layoutQuestionFinishedButtonsHolder.getVisibility());
        click(buttonGameQuestionFinished);
        assertEquals("Points Added: 1", toast());
        assertEquals("Sam", text(textNameTitle));

        // A forfeited dirty dare reports -4, yet Sam reads 0 in the list checked below.
        buttonDare.performLongClick();
        click(buttonGameQuestionForfeit);
        assertEquals("Points Added: -4", toast());
        assertEquals("Player 1", text(textNameTitle));

        // Finishing a plain dare scores 3, which gives [3, 0].
        click(buttonDare);
        click(buttonGameQuestionFinished);
        assertEquals("[3, 0]", Players.playerPointsList.toString());
        assertEquals("3", text(row(listSavedNames, 0, R.id.item_text_points)));

        // The card press moves on to Player 1, who still shows 3 points.
        click(cardviewQuestion);
        assertEquals("Player 1", text(textNameTitle));
        assertEquals("3", text(textNameTitlePoints));

        // Names and points come back after the activity is rebuilt.
        restart();
        assertEquals("[Player 1, Sam]", Players.playerNamesList.toString());
        assertEquals("[3, 0]", Players.playerPointsList.toString());
    }

    @Test
    public void deletingAPlayerDuringAGameKeepsTheTurnInRange() {
        openPlayers();
        addPlayer("Alice");
        addPlayer("Bob");
        click(buttonStartGame);
        // The players are Player 1, Alice and Bob at indexes 0 to 2. Player 1 finishing a dare
        // passes the turn to Alice at index 1.
        click(buttonDare);
        click(buttonGameQuestionFinished);
        assertEquals("Alice", text(textNameTitle));

        openPlayers();
        // Deleting Bob leaves two players, so when Alice finishes, the next turn would be index 2.
        // It wraps to Player 1, and the card press then moves on to Alice.
        click(row(listSavedNames, 2, R.id.item_button_delete));
        click(buttonBackAddPlayer);
        click(buttonTruth);
        click(buttonGameQuestionFinished);
        assertEquals("Player 1", text(textNameTitle));
        click(cardviewQuestion);
        assertEquals("Alice", text(textNameTitle));
    }
}
