/*
 * Shows the shared player lists from Players in a RecyclerView, one row per entry in
 * playerNamesList, with the player's name, points and a delete button. Each bind restyles the
 * button and attaches a click listener that holds the row's position. A tap starts the transition
 * animation, and 200 ms later stops it, removes that player through deletePlayer and refreshes
 * every row. clearAdapter empties the name and points lists directly, then refreshes.
 */
package com.cyvotra.company.truthordareadultstwaltex.list_names;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyvotra.company.truthordareadultstwaltex.R;

import static com.cyvotra.company.truthordareadultstwaltex.animation.TransitionObject.stopTransition;
import static com.cyvotra.company.truthordareadultstwaltex.animation.TransitionObject.transitionAnimation;
import static com.cyvotra.company.truthordareadultstwaltex.colors.ColorChoices.color_dare;
import static com.cyvotra.company.truthordareadultstwaltex.players.Players.deletePlayer;
import static com.cyvotra.company.truthordareadultstwaltex.players.Players.getPlayerName;
import static com.cyvotra.company.truthordareadultstwaltex.players.Players.getPlayerPoints;
import static com.cyvotra.company.truthordareadultstwaltex.players.Players.playerNamesList;
import static com.cyvotra.company.truthordareadultstwaltex.players.Players.playerPointsList;

public class NamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Static, so building an adapter with a context replaces it for every instance; the
	 * no-argument constructor leaves it unchanged.
	 */
	private static Context context;

	public NamesAdapter() {
	}

	public NamesAdapter(Context setContext) {

		context = setContext;

	}

	@Override
	public int getItemCount() {
		// The row count follows playerNamesList only, and a null list gives zero rows. Points are
		// read by the same index, so playerPointsList must be at least as long.
		return (null != playerNamesList ? playerNamesList.size() : 0);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
		// layout params.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_name, parent, false);
		return new NamesRowHolder(v);

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		/** Set the name from player list **/
		String name = getPlayerName(position);
		String points = String.valueOf(getPlayerPoints(position));

		// The cast holds because onCreateViewHolder only creates NamesRowHolder.
		final Button buttonDelete = ((NamesRowHolder) holder).buttonDelete;

		((NamesRowHolder) holder).textName.setText(name);
		((NamesRowHolder) holder).textPoints.setText(points);

		// Styling is reapplied on every bind, so a recycled row starts again from the dare colour
		// and orange background.
		adjustViewsForTheme(buttonDelete);

		// The new listener replaces the one left from the holder's previous position, so the
		// captured position matches this bind.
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

				transitionAnimation(buttonDelete);

				// A Handler with no argument uses the looper of the thread the click arrives on,
				// so the delete and refresh run there after 200 ms.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {

						stopTransition(buttonDelete);
						deletePlayer(position);

						// Every visible row is rebound and gets a listener with its shifted
						// position; deleting position 1 of 3 moves the old position 2 to 1.
						notifyDataSetChanged();

					}

				}, 200);

			}

		});

	}

	public void clearAdapter() {

		// Both lists are cleared together so names and points keep the same indexes.
		playerNamesList.clear();
		playerPointsList.clear();

		notifyDataSetChanged();

	}

}
