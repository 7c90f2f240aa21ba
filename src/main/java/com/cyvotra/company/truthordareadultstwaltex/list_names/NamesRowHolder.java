package com.cyvotra.company.truthordareadultstwaltex.list_names;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvotra.company.truthordareadultstwaltex.R;

import static com.cyvotra.company.truthordareadultstwaltex.fonts.Fonts.font_roboto_light;

/**
 * Looks up the row's views once and gives them the light font, so binding only has to set text.
 */
public class NamesRowHolder extends RecyclerView.ViewHolder {

	protected LinearLayout root;
	protected TextView textPoints;
	protected TextView textPointsType;
	protected TextView textName;
	protected Button buttonDelete;

	public NamesRowHolder(View v) {

		super(v);

		// The fields rely on list_row_name holding these ids with these widget types. A missing
		// text or button id makes the setTypeface calls below throw.
		root = v.findViewById(R.id.root_list_row);

		textName = v.findViewById(R.id.item_text_name);
		textPoints = v.findViewById(R.id.item_text_points);
		textPointsType = v.findViewById(R.id.item_text_points_type);

		buttonDelete = v.findViewById(R.id.item_button_delete);

		textName.setTypeface(font_roboto_light);
		textPoints.setTypeface(font_roboto_light);
		textPointsType.setTypeface(font_roboto_light);
		buttonDelete.setTypeface(font_roboto_light);

		v.setClickable(true);

	}

}
