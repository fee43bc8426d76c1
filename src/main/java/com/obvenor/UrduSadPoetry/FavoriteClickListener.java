/*
 * Toggles the bound quote in the favourites kept in the Favs preferences file, storing quote texts
 * and category texts as two separate string sets. The holder's isFavorite flag decides whether
 * this click adds or removes. The same flag picks the toast text, and is then flipped so the next
 * click does the opposite.
 */
package com.obvenor.UrduSadPoetry;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class FavoriteClickListener implements View.OnClickListener {
    final QuoteViewHolder holder;

    FavoriteClickListener(QuoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences preferences = this.holder.context
                .getSharedPreferences("Favs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        List<String> favArray = new ArrayList<>();
        List<String> categoryArray = new ArrayList<>();

        Set<String> favs = preferences.getStringSet("Quotes", null);
        Set<String> categories = preferences.getStringSet("Categories", null);
        // Starts from empty lists unless both sets exist; if only one of them was saved, it is
        // dropped by this write.
        if (favs != null && categories != null) {
            favArray = new ArrayList<String>(favs);
            categoryArray = new ArrayList<String>(categories);
        }
        if (!this.holder.isFavorite) {
            favArray.add(this.holder.quoteView.getText().toString());
            categoryArray.add(this.holder.categoryView.getText().toString());
        } else {
            favArray.remove(this.holder.quoteView.getText().toString());
            categoryArray.remove(this.holder.categoryView.getText().toString());
        }
        // Fresh sets are stored instead of the instances getStringSet returned, which
        // SharedPreferences does not allow to be modified. Rebuilding as sets collapses
        // duplicates, so a category shared by two quotes is stored once.
        favs = new HashSet<>();
        favs.addAll(favArray);
        editor.putStringSet("Quotes", favs);
        categories = new HashSet<>();
        categories.addAll(categoryArray);
        editor.putStringSet("Categories", categories);
        editor.commit();

        if (!this.holder.isFavorite) {

            Toast.makeText(this.holder.context, "Added to Favorites", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.holder.context, "Deleted From Favorites", Toast.LENGTH_LONG).show();

        }
        this.holder.isFavorite = !this.holder.isFavorite;

    }

}
