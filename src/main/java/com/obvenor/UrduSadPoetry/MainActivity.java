/*
 * Shows the poetry list from the AppConfig passed in by SplashActivity, with optional banner and
 * interstitial ads and a navigation drawer of categories. onCreate counts launches in
 * SharedPreferences, wires up the ads, builds one drawer entry per distinct category, and fills
 * the RecyclerView with every quote, marking those saved in the "Favs" preferences. Later, a
 * drawer tap (through NavigationListener) or the favorites menu item puts a new QuoteAdapter on
 * the same RecyclerView. The quotes and categories lists stay parallel by index, and drawer item
 * ids are those indexes.
 */
package com.obvenor.UrduSadPoetry;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Parallel to categories: index i of one list pairs with index i of the other, and
     * NavigationListener and getQuotesByCategory both rely on that shared index.
     */
    ArrayList<String> quotes;
    ArrayList<String> categories;
    SharedPreferences prefs;
    InterstitialAd interstitialAd;
    private LinearLayoutManager layoutManager;
    int currentIndex;
    AppConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // SplashActivity.openMainActivity puts this extra under the key "config"; everything below
        // reads fields of this object, so onCreate depends on the extra being present.
        config = (AppConfig)getIntent().getSerializableExtra("config");
        currentIndex = 0;
        //Get number of runs and display appygen app every 10 runs
        SharedPreferences settings = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
        // Launch counter: a stored 9 becomes 10 here, which later passes the numRun % 10 == 0
        // test. commit writes synchronously, so the new count is stored before the rest of
        // onCreate runs.
        int numRun = settings.getInt("numRun", 0);
        numRun = numRun + 1;
        settings.edit().putInt("numRun", numRun).commit();
        // "Favs" holds two string sets, "Quotes" and "Categories", which buildQuoteList and the
        // favorites menu item read.
        prefs = getSharedPreferences("Favs", Context.MODE_PRIVATE);
        //build interstitial ad
        interstitialAd = new InterstitialAd(this);
        if(config.interstitialEnabled)
            interstitialAd.setAdUnitId(config.interstitialId);


        // The listener is attached whether or not interstitials are enabled; MainAdListener shows
        // the ad as soon as it loads.
        interstitialAd.setAdListener(new MainAdListener(this));
        //load the interstitial, which needs the ad unit id
        if(config.interstitialEnabled)
            requestInterstitial();

        //add banner to layout
        if(config.bannerEnabled)
        {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(config.bannerId);
            // This banner request names a test device, unlike the interstitial request built in
            // requestInterstitial.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            adView.loadAd(adRequest);
            // The banner goes into the LinearLayout with id adView; it is added in code because
            // its unit id comes from the config.
            LinearLayout layout = findViewById(R.id.adView);
            layout.addView(adView);
        }

        // Runs 10, 20, 30 and so on open AppygenActivity on top of this one, provided the config
        // enabled it.
        if(numRun % 10 == 0 && config.appygenEnabled)
        {
            Intent appygenIntent = new Intent(getApplicationContext(), AppygenActivity.class);
            startActivity(appygenIntent);
        }

        // The arrays are copied into lists held by the activity so that later methods and
        // NavigationListener can read them.
        quotes = new ArrayList<String>(Arrays.asList(config.quotes));
        categories = new ArrayList<String>(Arrays.asList(config.categories));
        //Get reference to drawer layout and build
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // The drawer indicator is synced only when there is more than one category entry; with one
        // entry or none, the toggle is left unsynced.
        if(categories.size() > 1)
            toggle.syncState();

        //Get our menu into nav drawer
        NavigationView navigationView = findViewById(R.id.nav_view);
        View hView = navigationView.getHeaderView(0);
        TextView appName = hView.findViewById(R.id.main_name);
        appName.setText(getString(R.string.app_name));

        navigationView.setNavigationItemSelectedListener(this);
        // Clears any entries the layout's menu defines, so only config categories remain.
        navigationView.getMenu().clear();
        // uniqueCats is a space-joined record of the categories already added, and the contains
        // test checks for a substring. So a category whose text already appears inside an earlier
        // one gets no entry: after "Sad Love" is added, "Sad" is skipped. Of two equal names, only
        // the first is added.
        String uniqueCats = "";
        for(int x = 0; x < categories.size(); x++)
        {
            if(!uniqueCats.contains(categories.get(x)))
            {
                // The item id and order are the index x of the first occurrence, which
                // NavigationListener uses to look the category up again. Ids skip over duplicates,
                // so categories A, A, B give ids 0 and 2.
                navigationView.getMenu().add(0, x, x, categories.get(x));
                uniqueCats += " " + categories.get(x);
            }
        }


        // The full list marks a quote as a favorite when its exact text is in the saved "Quotes"
        // set.
        List<QuoteItem> items = buildQuoteList();

        layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        QuoteAdapter adapter = new QuoteAdapter(MainActivity.this, items);
        recyclerView.setAdapter(adapter);

        // This replaces the listener set earlier, so taps go to NavigationListener and not to this
        // activity's onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(new NavigationListener(this, recyclerView, drawer));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // moreAppsEnabled is a boxed Boolean, unboxed here. The item is hidden rather than
        // removed, so its id stays in the inflated menu.
        if(!config.moreAppsEnabled)
        {
            MenuItem item = menu.findItem(R.id.MoreApps);
            item.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == R.id.MoreApps) {
            // Checked again even though the item is hidden when disabled, so moreAppsUrl is parsed
            // only after it has been set.
            if(config.moreAppsEnabled)
            {
                Intent goMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(config.moreAppsUrl));
                startActivity(goMarket);
            }
        }

        else if (id == R.id.action_favorite) {
            // If either set is missing, the outer else shows the toast; if the quote set is empty,
            // the inner else does. Only a non-empty quote set replaces the list.
            Set<String> savedQuotes = prefs.getStringSet("Quotes", null);
            Set<String> savedCategories = prefs.getStringSet("Categories", null);
            if(savedQuotes != null && savedCategories != null)
            {
                ArrayList<String> saved = new ArrayList<String>(savedQuotes);
                ArrayList<String> cats = new ArrayList<String>(savedCategories);
                if(!saved.isEmpty())
                {
                    List<QuoteItem> items = buildFavorites(saved, cats);
                    QuoteAdapter adapter = new QuoteAdapter(MainActivity.this, items);
                    RecyclerView recyclerView = findViewById(R.id.recycler_view);
                    recyclerView.setAdapter(adapter);
                }
                else
                {
                    Toast.makeText(MainActivity.this, "You haven't saved any favorites yet!", Toast.LENGTH_LONG).show();
                }
            }
            else
            {
                Toast.makeText(MainActivity.this, "You haven't saved any favorites yet!", Toast.LENGTH_LONG).show();
            }
        }

        // Every item, handled here or not, is also passed to the superclass, which supplies the
        // return value.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Only closes the drawer; it shows no category.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //called when user presses the back button
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer, and leaves the activity only when the drawer is
        // already shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    private List<QuoteItem> buildQuoteList()
    {
        List<QuoteItem> items = new ArrayList<>();
        // Read once before the loop. When no favorites have ever been saved, the set is null and
        // every item is marked as not a favorite.
        Set<String> savedQuotes = prefs.getStringSet("Quotes", null);
        for (int x = 0; x < quotes.size(); x++)
        {
            if(savedQuotes != null)
            {
                ArrayList<String> saved = new ArrayList<String>(savedQuotes);
                if (saved.contains(quotes.get(x)))
                    items.add(new QuoteItem(quotes.get(x), categories.get(x), true));
                else
                    items.add(new QuoteItem(quotes.get(x), categories.get(x), false));
            }
            else
            {
                items.add(new QuoteItem(quotes.get(x), categories.get(x), false));
            }
        }
        return items;
    }

    private void requestInterstitial()
    {
        // Plain request with no test device; MainAdListener shows the ad once it loads.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Package-private so NavigationListener can call it. Matching ignores case, and every returned
     * item is marked as not a favorite, whatever the saved set holds.
     */
    List<QuoteItem> getQuotesByCategory(String category)
    {
        List<QuoteItem> items = new ArrayList<>();
        for(int x = 0; x < quotes.size(); x++)
        {
            if(categories.get(x).equalsIgnoreCase(category))
                items.add(new QuoteItem(quotes.get(x), categories.get(x), false));
        }
        return items;
    }

    /**
     * Every favorite is labelled with its quote's category in the config. A quote that the config
     * no longer holds gets the first saved category, or none when no category is saved.
     */
    private List<QuoteItem> buildFavorites(ArrayList <String> favorites, ArrayList <String> cats)
    {
        List<QuoteItem> items = new ArrayList<>();
        for(int x = 0; x < favorites.size(); x++)
        {
            // indexOf finds the first quote with equal text, so a quote that appears twice in the
            // config takes the category of its first copy.
            int index = quotes.indexOf(favorites.get(x));
            String category = index >= 0 ? categories.get(index) : cats.isEmpty() ? "" : cats.get(0);
            items.add(new QuoteItem(favorites.get(x), category, true));
        }
        return items;
    }

}
