/*
 * Posts a question and its type as a URL-encoded form to the configured server on a background
 * thread. doInBackground returns the HTTP status, or -1 on any exception. onPostExecute then runs
 * on the UI thread and either hands off to StoredLists to keep the question or shows an error
 * toast.
 */
package com.cyvotra.company.truthordareadultstwaltex.server;

import android.os.AsyncTask;

import com.cyvotra.company.truthordareadultstwaltex.MainActivity;
import com.cyvotra.company.truthordareadultstwaltex.R;
import com.cyvotra.company.truthordareadultstwaltex.lists.StoredLists;
import com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends a submitted question and its type to the question server, run as
 * execute(question, type). The question is kept on the device only once the server took it.
 */
public class ActionSubmitQuestion extends AsyncTask<String, Void, Integer> {

    /**
     * Read at construction, so the task must be created after MainActivity.onCreate has set
     * activity_main.
     */
    private final String serverUrl = MainActivity.activity_main.getString(R.string.question_server_url);

    @Override
    protected Integer doInBackground(String... params) {
        try {
            // params[0] is the question and params[1] its type. Passing fewer than two parameters
            // throws, which is caught below and gives -1.
            String body = "question=" + URLEncoder.encode(params[0], "UTF-8")
                    + "&type=" + URLEncoder.encode(params[1], "UTF-8");

            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Sets 5 second limits to connect and to read. Hitting either one throws and ends in
            // -1.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            OutputStream output = connection.getOutputStream();
            output.write(body.getBytes("UTF-8"));
            output.close();

            // getResponseCode completes the request and reads the status line.
            int status = connection.getResponseCode();
            connection.disconnect();
            return status;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        // Only exactly 200 counts as success. Any other code, and the -1 from a failure, show the
        // same error.
        if (status == HttpURLConnection.HTTP_OK) {
            StoredLists.processSaveSubmitQuestionToRealm();
        } else {
            AvailableViews.showToastMessage("Error Submitting");
        }
    }
}
