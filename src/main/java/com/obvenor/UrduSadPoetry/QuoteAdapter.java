/*
 * Feeds a list of QuoteItem rows to a RecyclerView, inflating card_view_list for each holder and
 * copying a quote's text, category and favorite flag into it. The framework callbacks only forward
 * to the public inflateHolder and bindHolder. The list is kept as passed in; MainActivity and
 * NavigationListener replace the whole adapter rather than change the list.
 */
package com.obvenor.UrduSadPoetry;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class QuoteAdapter extends RecyclerView.Adapter<QuoteViewHolder> {

	private Context context;
	private List<QuoteItem> items;

	public QuoteAdapter(Context context, List<QuoteItem> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public QuoteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return inflateHolder(viewGroup, viewType);
	}

	public QuoteViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
		// attachToRoot is false because RecyclerView adds the row view itself; the parent is
		// passed only so the card's layout params apply.
		View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view_list, viewGroup, false);
		return new QuoteViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(QuoteViewHolder viewHolder, int position) {
		bindHolder(viewHolder, position);
	}

	public void bindHolder(QuoteViewHolder viewHolder, final int position)
	{
		viewHolder.quoteView.setText(items.get(position).getQuote());
		viewHolder.categoryView.setText(items.get(position).getCategory());
		// The holder gets the context and the item's favorite flag on every bind, because a
		// recycled holder may have shown a different item before.
		viewHolder.context = context;
		viewHolder.isFavorite = items.get(position).isFavorite();
		// A recycled row is set back to the layout's plain "Favorite" button for other quotes.
		if(items.get(position).isFavorite()){
			viewHolder.favButton.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.btn_star_big_off, 0, 0, 0);
			viewHolder.favButton.setText("UnFavorite");
		} else {
			viewHolder.favButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			viewHolder.favButton.setText("Favorite");
		}
	}
}
