/*
 * Holds the views of one quote row and attaches its favourite and share buttons to listeners that
 * read this holder's public fields. Whoever binds the row must set context and isFavorite before
 * the favourite button is clicked, since FavoriteClickListener reads both. isFavorite is a boxed
 * Boolean, so a null value throws when it is unboxed.
 */
package com.obvenor.UrduSadPoetry;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class QuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView quoteView, categoryView;
    public Context context;
    public Button favButton, shareButton;
    public Boolean isFavorite;

    public QuoteViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);

        quoteView = itemView.findViewById(R.id.Quote);
        categoryView = itemView.findViewById(R.id.Category);
        shareButton = itemView.findViewById(R.id.share);
        favButton = itemView.findViewById(R.id.fav);
        favButton.setOnClickListener(new FavoriteClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

    }

    /**
     * Clicks on the row itself arrive here and are ignored.
     */
    @Override
    public void onClick(View view) {
    }
}
