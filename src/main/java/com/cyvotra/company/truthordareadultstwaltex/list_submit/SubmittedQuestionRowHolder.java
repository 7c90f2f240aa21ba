/*
 * Holds the views of one submitted-question row. It looks them up once by id from
 * list_row_submitted_question when the holder is created, and gives each text view and the delete
 * button the light Roboto font from Fonts.
 */
package com.cyvotra.company.truthordareadultstwaltex.list_submit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvotra.company.truthordareadultstwaltex.R;

import static com.cyvotra.company.truthordareadultstwaltex.fonts.Fonts.font_roboto_light;

public class SubmittedQuestionRowHolder extends RecyclerView.ViewHolder {

	protected LinearLayout root;
	protected TextView textDate;
	protected TextView textQuestion;
	protected Button buttonDelete;

	public SubmittedQuestionRowHolder(View v) {

		super(v);

		root = v.findViewById(R.id.root_list_row);

		textQuestion = v.findViewById(R.id.item_text_question);
		textDate = v.findViewById(R.id.item_text_date);
		buttonDelete = v.findViewById(R.id.item_button_delete);

		textQuestion.setTypeface(font_roboto_light);
		textDate.setTypeface(font_roboto_light);
		buttonDelete.setTypeface(font_roboto_light);

		// The row has no listener of its own; being clickable only makes it consume taps.
		v.setClickable(true);

	}

}
