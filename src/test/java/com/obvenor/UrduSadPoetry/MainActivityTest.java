/*
 * Robolectric tests of the main screen. Each one builds MainActivity straight from an intent
 * carrying an AppConfig, skipping the splash and the server. config() pairs the first quotes with
 * the given categories index by index, so card i is QUOTES[i] with categories[i].
 * SharedPreferences (the run counter and favorites) and Robolectric's toast shadow persist across
 * activities within one test. Several tests use this by opening a second activity to see what the
 * first one saved.
 */
package com.obvenor.UrduSadPoetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Love appears at indexes 1 and 3, which gives the category filter and the shared-category
     * favorite case two quotes to work with.
     */
    private static final String[] QUOTES = {"Tears", "Roses", "Rain", "Letters"};
    private static final String[] CATEGORIES = {"Very Sad", "Love", "Sad", "Love"};
    private static final String URL = "https://apps.example/more";

    /** A config as SplashActivity.startWithConfig makes it, with every feature on. */
    private static AppConfig config(String[] categories, String moreAppsUrl) {
        AppConfig config = new AppConfig();
        // Arrays.copyOf trims QUOTES to the categories' length: {"Sad"} keeps only "Tears"; more
        // than four categories would pad with nulls.
        config.setQuotesAndCategories(Arrays.copyOf(QUOTES, categories.length), categories);
        config.setBannerEnabled(true);
        config.setBannerId("banner");
        config.setInterstitialEnabled(true);
        config.setInterstitialId("interstitial");
        config.setAppygenEnabled(true);
        // A null URL turns More apps off and also stores null as its URL.
        config.setMoreAppsEnabled(moreAppsUrl != null);
        config.setMoreAppsUrl(moreAppsUrl);
        return config;
    }

    private static MainActivity open(AppConfig config) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The config goes in as an extra under "config", the key SplashActivityTest reads back as
        // Serializable. setup() runs create, start and resume.
        return Robolectric.buildActivity(MainActivity.class, intent.putExtra("config", config)).setup().get();
    }

    private static Menu menu(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
    }

    private static DrawerLayout drawer(MainActivity main) {
        return (DrawerLayout) main.findViewById(R.id.drawer_layout);
    }

    private static ImageButton drawerButton(MainActivity main) {
        // The drawer toggle is taken as the toolbar's first ImageButton child; null means no
        // toggle.
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                return (ImageButton) toolbar.getChildAt(i);
        return null;
    }

    private static Menu drawerMenu(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    private static Button cardButton(MainActivity main, int card, int id) {
        // The card index is a child index of the laid-out rows, so it has to be a row already on
        // screen.
        return (Button) AppHost.rows(main).getChildAt(card).findViewById(id);
    }

    @Test
    public void mainScreenShowsCardsDrawerAndAds() {
        MainActivity main = open(config(CATEGORIES, URL));
        assertEquals(Arrays.asList("Tears | Very Sad", "Roses | Love", "Rain | Sad", "Letters | Love"),
                AppHost.cards(main));
        assertEquals("Urdu Sad Poetry", ((TextView) main.findViewById(R.id.main_name)).getText().toString());
        // With these four categories the drawer is expected to hold two items.
        assertEquals(2, drawerMenu(main).size());
        assertEquals("Very Sad", drawerMenu(main).getItem(0).getTitle().toString());
        assertEquals("Love", drawerMenu(main).getItem(1).getTitle().toString());
        assertNotNull(drawerButton(main));
        // numRun counts opens within the test: this first open gives 1, and opening second below
        // gives 2.
        assertEquals(1, main.getSharedPreferences("APP_PREFS", 0).getInt("numRun", 0));
        assertTrue(((LinearLayout) main.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        // The interstitial was shown as soon as it loaded.
        assertFalse(main.interstitialAd.isLoaded());

        AppConfig single = config(new String[]{"Sad"}, URL);
        single.setBannerEnabled(false);
        single.setInterstitialEnabled(false);
        // The stub InterstitialAd throws on loadAd without an id, so getting past open() shows the
        // activity never loads one when interstitials are off.
        single.setInterstitialId(null);
        MainActivity second = open(single);
        // A single category is expected to give no drawer toggle.
        assertNull(drawerButton(second));
        // With the banner off, the adView container stays empty instead of holding an AdView.
        assertEquals(0, ((LinearLayout) second.findViewById(R.id.adView)).getChildCount());
        assertEquals(2, second.getSharedPreferences("APP_PREFS", 0).getInt("numRun", 0));
    }

    @Test
    public void tappingCategoryListsItsQuotesAndClosesDrawer() {
        MainActivity main = open(config(CATEGORIES, URL));
        drawerButton(main).performClick();
        // The drawer slides open over several frames; settling runs them so isDrawerOpen becomes
        // true.
        AppHost.settle(main);
        assertTrue(drawer(main).isDrawerOpen(GravityCompat.START));
        // Id 1 is the second drawer item, Love, so the list narrows to Roses and Letters, quotes 1
        // and 3.
        drawerMenu(main).performIdentifierAction(1, 0);
        assertEquals(Arrays.asList("Roses | Love", "Letters | Love"), AppHost.cards(main));
        assertFalse(drawer(main).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void favoriteAddsQuoteAndOnFavoriteRemovesIt() {
        MainActivity main = open(config(CATEGORIES, URL));
        // Card 0 is Tears | Very Sad; its quote and category go into separate string sets of the
        // Favs preferences.
        cardButton(main, 0, R.id.fav).performClick();
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        SharedPreferences favs = main.getSharedPreferences("Favs", Context.MODE_PRIVATE);
        assertEquals(Set.of("Tears"), favs.getStringSet("Quotes", null));
        assertEquals(Set.of("Very Sad"), favs.getStringSet("Categories", null));
        // A second tap on the same card removes it again.
        cardButton(main, 0, R.id.fav).performClick();
        assertEquals("Deleted From Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(Set.of(), favs.getStringSet("Quotes", null));
        // A third tap saves Tears again, so the next activity must read it back as UnFavorite on
        // card 0 while card 1 stays Favorite.
        cardButton(main, 0, R.id.fav).performClick();

        MainActivity again = open(config(CATEGORIES, URL));
        assertEquals("UnFavorite", cardButton(again, 0, R.id.fav).getText().toString());
        assertEquals("Favorite", cardButton(again, 1, R.id.fav).getText().toString());
        cardButton(again, 0, R.id.fav).performClick();
        assertEquals("Deleted From Favorites", ShadowToast.getTextOfLatestToast());
        // Removing from a fresh activity also empties the set, so the saved state, not only the
        // button text, drives the toggle.
        assertEquals(Set.of(), favs.getStringSet("Quotes", null));

        // A row that RecyclerView binds again to a quote that is no favorite shows it as none.
        QuoteAdapter adapter = new QuoteAdapter(again, Arrays.asList(
                new QuoteItem("Tears", "Very Sad", true), new QuoteItem("Roses", "Love", false)));
        QuoteViewHolder holder = adapter.inflateHolder(AppHost.rows(again), 0);
        adapter.onBindViewHolder(holder, 0);
        // The same holder is bound first to a favorite, then to a non-favorite. This checks that
        // the button text and left drawable are reset rather than left over from the first bind.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Favorite", holder.favButton.getText().toString());
        assertNull(holder.favButton.getCompoundDrawables()[0]);
    }

    @Test
    public void favoritesMenuListsSavedQuotesOrToastsNone() {
        MainActivity main = open(config(CATEGORIES, URL));
        // Nothing has been saved yet, so Favs has no Quotes set.
        menu(main).performIdentifierAction(R.id.action_favorite, 0);
        assertEquals("You haven't saved any favorites yet!", ShadowToast.getTextOfLatestToast());

        // Card 1 is Roses | Love; once saved, the favorites list shows only it, now as card 0
        // marked UnFavorite.
        cardButton(main, 1, R.id.fav).performClick();
        menu(main).performIdentifierAction(R.id.action_favorite, 0);
        assertEquals(Arrays.asList("Roses | Love"), AppHost.cards(main));
        assertEquals("UnFavorite", cardButton(main, 0, R.id.fav).getText().toString());

        // Saved once and removed again: an empty set toasts as none.
        cardButton(main, 0, R.id.fav).performClick();
        // Clears the earlier toast with the same text, so the assertion below can only pass on a
        // new one.
        ShadowToast.reset();
        menu(main).performIdentifierAction(R.id.action_favorite, 0);
        assertEquals("You haven't saved any favorites yet!", ShadowToast.getTextOfLatestToast());

        // Two quotes of one category saved and one removed: the other keeps its own category.
        MainActivity list = open(config(CATEGORIES, URL));
        cardButton(list, 1, R.id.fav).performClick();
        cardButton(list, 3, R.id.fav).performClick();
        // Roses and Letters share the single Love entry of the Categories set, so removing Roses
        // must not take Letters' category with it.
        cardButton(list, 1, R.id.fav).performClick();
        menu(list).performIdentifierAction(R.id.action_favorite, 0);
        assertEquals(Arrays.asList("Letters | Love"), AppHost.cards(list));
    }

    @Test
    public void shareSendsQuoteText() {
        MainActivity main = open(config(CATEGORIES, URL));
        cardButton(main, 2, R.id.share).performClick();
        // The ACTION_SEND intent comes wrapped in a chooser, so the text is checked on the
        // EXTRA_INTENT inside; card 2 is Rain.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Rain", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensUrlAndIsHiddenWithoutOne() {
        MainActivity main = open(config(CATEGORIES, URL));
        // The MoreApps item is expected to be visible only when config() received a URL.
        assertTrue(menu(main).findItem(R.id.MoreApps).isVisible());
        menu(main).performIdentifierAction(R.id.MoreApps, 0);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(URL, view.getDataString());

        MainActivity without = open(config(CATEGORIES, null));
        assertFalse(menu(without).findItem(R.id.MoreApps).isVisible());
    }

    @Test
    public void backClosesOpenDrawerElseLeaves() {
        MainActivity main = open(config(CATEGORIES, URL));
        drawerButton(main).performClick();
        AppHost.settle(main);
        // The first back press with the drawer open closes it and keeps the activity; the settle
        // lets the close finish. The second press, with the drawer shut, finishes the activity.
        main.onBackPressed();
        AppHost.settle(main);
        assertFalse(drawer(main).isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void promoOpensEveryTenthRunWhenEnabledAndTapCloses() {
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFS", 0);
        // Starting from 8, the next open is run 9, which starts nothing, and the one after is run
        // 10, which opens the promo.
        settings.edit().putInt("numRun", 8).commit();
        MainActivity ninth = open(config(CATEGORIES, URL));
        assertNull(shadowOf(ninth).getNextStartedActivity());

        MainActivity tenth = open(config(CATEGORIES, URL));
        AppygenActivity promo = AppHost.follow(tenth, AppygenActivity.class);
        // Tapping R.id.image is expected to finish the promo.
        promo.findViewById(R.id.image).performClick();
        assertTrue(promo.isFinishing());

        // 19 makes the next open run 20, a multiple of ten, so only the disabled flag accounts for
        // no promo.
        settings.edit().putInt("numRun", 19).commit();
        AppConfig off = config(CATEGORIES, URL);
        off.setAppygenEnabled(false);
        assertNull(shadowOf(open(off)).getNextStartedActivity());
    }
}
