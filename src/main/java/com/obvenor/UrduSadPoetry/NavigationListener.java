/*
 * Handles taps in MainActivity's category drawer. It flips the tapped item's check state, looks up
 * the category by item id, puts a new QuoteAdapter holding only that category's quotes on the
 * shared RecyclerView, and closes the drawer.
 */
package com.obvenor.UrduSadPoetry;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import java.util.List;

class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;
    final RecyclerView recyclerView;
    final DrawerLayout drawerLayout;
    NavigationListener(MainActivity activity, RecyclerView recyclerView, DrawerLayout drawerLayout)
    {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.drawerLayout = drawerLayout;
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.isChecked())
            item.setChecked(false);
        else
            item.setChecked(true);

        // The item id works as an index into categories because MainActivity.onCreate adds each
        // menu item with id x, the position of that category in the list.
        String category = activity.categories.get(item.getItemId());
        List<QuoteItem> items = activity.getQuotesByCategory(category);
        QuoteAdapter adapter = new QuoteAdapter(activity, items);
        recyclerView.setAdapter(adapter);
        drawerLayout.closeDrawers();
        return true;
    }
}
