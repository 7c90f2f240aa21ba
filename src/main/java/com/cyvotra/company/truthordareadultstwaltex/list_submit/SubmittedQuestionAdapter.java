/*
 * Shows StoredLists.submittedQuestions in a RecyclerView, one row per entry with the question
 * text, its submit date and a delete button. A tap greys the button text, and 200 ms later
 * restores the colour and deletes the stored record that matches the question text and timestamp
 * id. StoredLists then reloads the list and notifies the adapter held in
 * AvailableViews.submittedQuestionAdapter, so this class does not notify after a single delete.
 * clearAdapter deletes every stored question and then refreshes.
 */
package com.cyvotra.company.truthordareadultstwaltex.list_submit;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyvotra.company.truthordareadultstwaltex.R;

import static com.cyvotra.company.truthordareadultstwaltex.colors.ColorChoices.color_dare;
import static com.cyvotra.company.truthordareadultstwaltex.colors.ColorChoices.color_dark_gray;
import static com.cyvotra.company.truthordareadultstwaltex.lists.StoredLists.deleteAllSubmittedQuestionsFromRealm;
import static com.cyvotra.company.truthordareadultstwaltex.lists.StoredLists.deleteSubmittedQuestionFromRealm;
import static com.cyvotra.company.truthordareadultstwaltex.lists.StoredLists.submittedQuestions;

public class SubmittedQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;

	public SubmittedQuestionAdapter() {

	}

	public SubmittedQuestionAdapter(Context context) {

		this.context = context;

	}

	@Override
	public int getItemCount() {

		// A null list, as before getSubmittedQuestionsFromRealm has run, gives zero rows.
		return (null != submittedQuestions ? submittedQuestions.size() : 0);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_submitted_question, parent, false);
		return new SubmittedQuestionRowHolder(view);

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		String question = submittedQuestions.get(position).getQuestion();
		String date = submittedQuestions.get(position).getDateSubmitted();

		// The cast holds because onCreateViewHolder only creates SubmittedQuestionRowHolder.
		final Button buttonDelete = ((SubmittedQuestionRowHolder) holder).buttonDelete;

		((SubmittedQuestionRowHolder) holder).textQuestion.setText(question);
		((SubmittedQuestionRowHolder) holder).textDate.setText(date);

		adjustViewsForTheme(buttonDelete);

		onClickDelete(buttonDelete, position);

	}

	private void adjustViewsForTheme(Button buttonDelete) {

		buttonDelete.setTextColor(color_dare);
		buttonDelete.setBackgroundResource(R.drawable.button_orange);

	}

	private void onClickDelete(final Button buttonDelete, final int position) {

		buttonDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A second tap before the delete runs would delete again at this, by then stale, position;
				// the rebind after the delete sets a fresh listener.
				buttonDelete.setOnClickListener(null);

				// Grey text is the tap feedback; the delayed run sets it back to color_dare, and
				// adjustViewsForTheme resets it on any rebind.
				buttonDelete.setTextColor(color_dark_gray);

				// A Handler with no argument posts to the looper of the thread the click arrives
				// on.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {

						buttonDelete.setTextColor(color_dare);

						deleteSingleItem(position);

					}

				}, 200);

			}

		});

	}

	private void deleteSingleItem(int position) {

		// The entry is read by position only when the delayed run fires. Both question text and
		// timestamp id must match for the record to be found.
		deleteSubmittedQuestionFromRealm(submittedQuestions.get(position).getQuestion(), submittedQuestions.get(position).getTimeStampId());

	}

	public void clearAdapter() {

		// The delete already reloads the list and notifies the adapter in AvailableViews; this
		// call notifies this instance as well.
		deleteAllSubmittedQuestionsFromRealm();

		notifyDataSetChanged();

	}

}
