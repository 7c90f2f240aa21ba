/*
 * Checks question submission end to end against a local QuestionServer listening on the port of
 * the app's configured URL. Each test opens the submit screen, and submit() types a question,
 * presses submit and waits for the background task's result. It covers truth and dare questions
 * reaching the server and being listed with today's date. It also covers refusals for the
 * placeholder, duplicates, no network and a stopped server, and deleting kept questions.
 */
package com.cyvotra.company.truthordareadultstwaltex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.cyvotra.company.truthordareadultstwaltex.lists.StoredLists;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import questionserver.QuestionServer;

import static com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubmitQuestionTest extends AppTest {

    private QuestionServer server;

    /**
     * Runs after AppTest.startApp, so the activity exists to read the URL from. The server must be
     * up before any submit.
     */
    @Before
    public void startServer() throws Exception {
        server = new QuestionServer(Uri.parse(activity.getString(R.string.question_server_url)).getPort());
        server.start();
        click(buttonUploadQuestion);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The task finishes off the main thread, so this waits until either a question is kept or the
     * toast changes. If a refusal repeats the previous toast text, the wait runs to its limit.
     */
    private void submit(String question) throws InterruptedException {
        inputQuestion.setText(question);
        String toastBefore = toast();
        int keptBefore = StoredLists.submittedQuestions.size();
        click(buttonSubmitQuestion);
        waitFor(() -> StoredLists.submittedQuestions.size() != keptBefore || !toast().equals(toastBefore));
    }

    /**
     * Runs at most 200 rounds, each a 20 ms sleep that lets the background thread run and a 20 ms
     * looper idle that runs the posted result. After about 4 s of real time it returns without
     * failing, and the assertions decide.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
    }

    @Test
    public void submitScreenOpensAndGoesBack() {
        assertEquals(View.VISIBLE, rootSubmitQuestion.getVisibility());
        assertEquals(View.GONE, rootHome.getVisibility());

        click(buttonBackUploadQuestion);
        assertEquals(View.GONE, rootSubmitQuestion.getVisibility());
        assertEquals(View.VISIBLE, rootHome.getVisibility());
    }

    @Test
    public void submittedQuestionReachesTheServerWithItsTypeAndIsListed() throws Exception {
        // Each type button sets the type sent with the next submission. The server records each
        // question as type: question.
        click(buttonTruthUploadQuestion);
        click(inputQuestion);
        assertEquals("", text(inputQuestion));
        submit("Would you rather fly or swim?");

        click(buttonDareUploadQuestion);
        submit("Hop on one foot.");

        assertEquals(List.of("truth: Would you rather fly or swim?", "dare: Hop on one foot."), server.received);
        assertEquals(2, listSavedSubmittedQuestions.getAdapter().getItemCount());
        assertEquals("Would you rather fly or swim?", text(row(listSavedSubmittedQuestions, 0, R.id.item_text_question)));
        // The date is today's, in the list's own format.
        assertEquals(new SimpleDateFormat("EEE, MMM d yyyy").format(new Date()),
                text(row(listSavedSubmittedQuestions, 0, R.id.item_text_date)));
    }

    @Test
    public void placeholderDuplicateOfflineAndServerDownAreRefused() throws Exception {
        // The placeholder text is refused before any request.
        submit("type question");
        assertEquals("Check Question", toast());
        // With no type button pressed in this test, this question goes to the server as a dare.
        submit("Sing a song.");
        // Duplicates are matched regardless of case.
        submit("SING A SONG.");
        assertEquals("Duplicate Question", toast());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes checkInternetStatus false, which gives the offline refusal.
        // The old network is restored afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit("Tell a secret.");
        assertEquals("You are Offline: cannot submit", toast());
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // With the server stopped the connection fails, the task returns -1 and the error toast
        // shows.
        server.stop();
        submit("Tell a secret.");
        assertEquals("Error Submitting", toast());

        // Only the first accepted question reached the server and was kept.
        assertEquals(List.of("dare: Sing a song."), server.received);
        assertEquals(1, StoredLists.submittedQuestions.size());
    }

    @Test
    public void deleteOneSubmittedQuestionThenClearAll() throws Exception {
        submit("First question?");
        submit("Second question?");

        // Two presses on row 0's delete remove the first question, leaving the second at index 0.
        View delete = row(listSavedSubmittedQuestions, 0, R.id.item_button_delete);
        delete.performClick();
        click(delete);
        assertEquals("Second question?", StoredLists.submittedQuestions.get(0).getQuestion());
        assertEquals(1, listSavedSubmittedQuestions.getAdapter().getItemCount());

        click(buttonClearSubmittedQuestions);
        assertTrue(StoredLists.submittedQuestions.isEmpty());
        assertEquals(0, listSavedSubmittedQuestions.getAdapter().getItemCount());
    }
}
