/*
 * Keeps the in-memory list of submitted questions as a copy of the SubmittedQuestion records in
 * Realm, and handles submitting a new question. A submission is rejected if its text equals an
 * entry in inputFilterListSubmit or matches a stored question, ignoring case. Otherwise
 * connectivity is checked and the shared typed question and its type are passed to
 * ActionSubmitQuestion. Saving, single delete and delete-all each change Realm, then reload
 * submittedQuestions and notify submittedQuestionAdapter.
 */
package com.cyvotra.company.truthordareadultstwaltex.lists;

import com.cyvotra.company.truthordareadultstwaltex.MainActivity;
import com.cyvotra.company.truthordareadultstwaltex.data.SubmittedQuestion;
import com.cyvotra.company.truthordareadultstwaltex.server.ActionSubmitQuestion;

import java.util.ArrayList;

import io.realm.RealmResults;

import static com.cyvotra.company.truthordareadultstwaltex.MainActivity.isInternetOnline;
import static com.cyvotra.company.truthordareadultstwaltex.MainActivity.realmDB;
import static com.cyvotra.company.truthordareadultstwaltex.animation.TransitionObject.transitionAnimation;
import static com.cyvotra.company.truthordareadultstwaltex.submit.SubmitTypingQuestionHolder.currentTypingQuestion;
import static com.cyvotra.company.truthordareadultstwaltex.submit.SubmitTypingQuestionHolder.currentTypingQuestionType;
import static com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews.inputFilterListSubmit;
import static com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews.inputQuestion;
import static com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews.showToastMessage;
import static com.cyvotra.company.truthordareadultstwaltex.views.AvailableViews.submittedQuestionAdapter;

public class StoredLists {

	/**
	 * Null until getSubmittedQuestionsFromRealm first runs; the adapters count null as empty.
	 */
	public static ArrayList<SubmittedQuestion> submittedQuestions;

	public static void getSubmittedQuestionsFromRealm() {

		try {

			// A new list is set before the query, so a failing query leaves it empty rather than
			// null. Lists obtained earlier keep their old contents.
			submittedQuestions = new ArrayList<SubmittedQuestion>();

			RealmResults<SubmittedQuestion> result = realmDB.where(SubmittedQuestion.class).findAll();

			for (SubmittedQuestion tmp : result) {

				submittedQuestions.add(tmp);

			}

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	public static void updateSubmittedQuestionsList() {

		getSubmittedQuestionsFromRealm();

		// The reload has to come first so the adapter's count and rows match the new list.
		submittedQuestionAdapter.notifyDataSetChanged();

	}

	public static void saveSubmittedQuestionToRealm(String question) {

		boolean matchFound = checkSubmitQuestionFilter(question);
		boolean checkDuplicates = checkDuplicateSubmittedQuestion(question);

		// There are four cases: filter match and duplicate, duplicate only, filter match only, or
		// neither, and only the last submits. With "Hello" stored, typing "hello" is a duplicate
		// only and shows "Duplicate Question".
		if (matchFound & checkDuplicates) {

			showToastMessage("Duplicate Question: Check Question");
			transitionAnimation(inputQuestion);

		} else if (!matchFound && checkDuplicates) {

			showToastMessage("Duplicate Question");
			transitionAnimation(inputQuestion);

		} else if (matchFound && !checkDuplicates) {

			showToastMessage("Check Question");
			transitionAnimation(inputQuestion);

		} else {

			try {

				// The result is also kept in the shared MainActivity.isInternetOnline.
				isInternetOnline = MainActivity.checkInternetStatus();

				if (isInternetOnline) {

					processInternetIsOnline();

				} else {

					processInternetNotOnline();

				}

			} catch (Exception e) {

				showToastMessage("Error Submitting");

			}

		}

	}

	public static void processSaveSubmitQuestionToRealm() {

		try {

			realmDB.beginTransaction();
			SubmittedQuestion submittedQuestion = realmDB.createObject(SubmittedQuestion.class);

			// The stored text is the shared currentTypingQuestion, so it must be set before this
			// call.
			submittedQuestion.setValues(currentTypingQuestion);

			realmDB.commitTransaction();

			updateSubmittedQuestionsList();

		} catch (Exception e) {

			e.printStackTrace();

			showToastMessage("Error saving submitted question to device.");

		}

	}

	private static boolean checkSubmitQuestionFilter(String question) {

		boolean matchFound = false;

		// Filter
		for (String string : inputFilterListSubmit) {

			// The whole question is lowercased and compared for equality with each entry as
			// stored; a filter word inside a longer question does not match.
			if (question.toLowerCase().equals(string)) {

				matchFound = true;
				break;

			}

		}

		return matchFound;

	}

	private static boolean checkDuplicateSubmittedQuestion(String question) {

		boolean wordFound = false;

		try {

			// Any exception, such as a null list, is swallowed and the question counts as not a
			// duplicate.
			for (SubmittedQuestion submittedQuestion : submittedQuestions) {

				if (question.toLowerCase().equals(submittedQuestion.getQuestion().toLowerCase())) {

					wordFound = true;
					break;

				}
			}

		} catch (Exception e) {

		}

		return wordFound;

	}

	public static void deleteSubmittedQuestionFromRealm(String question, String timeStampId) {

		realmDB.beginTransaction();

		// Both fields must equal the given values, and the first matching record is the one
		// deleted.
		SubmittedQuestion result = realmDB.where(SubmittedQuestion.class).findAll().where().equalTo("question", question).equalTo("timeStampId", timeStampId).findFirst();

		result.deleteFromRealm();

		updateSubmittedQuestionsList();

		realmDB.commitTransaction();

	}

	public static void deleteAllSubmittedQuestionsFromRealm() {

		try {

			realmDB.beginTransaction();

			// Every SubmittedQuestion record is removed in one transaction.
			realmDB.where(SubmittedQuestion.class).findAll().deleteAllFromRealm();

			realmDB.commitTransaction();

			updateSubmittedQuestionsList();

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	private static void processInternetIsOnline() {

		sendQuestionToServer();

	}

	private static void processInternetNotOnline() {

		showToastMessage("You are Offline: cannot submit");

	}

	private static void sendQuestionToServer() {

		// Sends the shared typed question and type, not the question argument checked in
		// saveSubmittedQuestionToRealm.
		new ActionSubmitQuestion().execute(currentTypingQuestion, currentTypingQuestionType);

	}

}
