/*
 * Robolectric tests of the launch screen against the stub ConfigServer, driven through AppHost.
 * Each launches SplashActivity, waits until it starts MainActivity or shows a dialog, then checks
 * the AppConfig it handed on or the dialog's text. The second-launch tests rely on state the app
 * keeps between launches within one test: the saved reply and the interstitial. Tests that need an
 * unreachable server close their AppHost first, leaving api.endpoint on a dead port.
 */
package com.obvenor.UrduSadPoetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String SERVER_DOWN = "Oops, our server is down for maintenance. Please check back later, thank you!";
    /**
     * A relative path, so the tests must run from the project root; the package's JSON file there
     * is what the server answers with.
     */
    private static final Path CONFIG = Paths.get("stubs/config");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static AppConfig openedConfig(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so this can be called only once per launch;
        // it throws if nothing was started.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return (AppConfig) next.getSerializableExtra("config");
    }

    @Test
    public void launchSendsPackageAndCountryAndOpensMainWithServerConfig() throws Exception {
        try (AppHost host = new AppHost(CONFIG)) {
            SplashActivity splash = AppHost.launch();
            AppHost.await(splash);
            // Exactly one request line is expected, carrying the app's package.
            assertEquals("hello pkg=com.obvenor.UrduSadPoetry cc=unk\n", host.requests.toString());
            AppConfig config = openedConfig(splash);
            // These values come from the package's file under stubs/config, after the server's URL
            // encoding and encryption are undone.
            assertEquals(4, config.quotes.length);
            assertEquals("I kept your letters; the rain kept the ink.", config.quotes[1]);
            assertArrayEquals(new String[]{"Sad", "Love", "Sad", "Life"}, config.categories);
            assertEquals("ca-app-pub-0000000000000000/1000000001", config.bannerId);
            assertTrue(config.appygenEnabled);
            assertEquals("https://apps.example/obvenor", config.moreAppsUrl);
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void unreachableServerUsesReplySavedOnEarlierRun() throws Exception {
        try (AppHost host = new AppHost(CONFIG)) {
            SplashActivity first = AppHost.launch();
            AppHost.await(first);
            openedConfig(first);
        }
        // The host is already closed, so this launch reaches nothing and has to fall back to the
        // reply the first launch saved.
        SplashActivity splash = AppHost.launch();
        AppHost.await(splash);
        assertEquals(4, openedConfig(splash).quotes.length);
    }

    @Test
    public void secondLaunchShowsSavedInterstitialThenOpensMain() throws Exception {
        try (AppHost host = new AppHost(CONFIG)) {
            SplashActivity first = AppHost.launch();
            assertFalse(first.interstitialAd.isLoaded());
            AppHost.await(first);
            openedConfig(first);

            SplashActivity splash = AppHost.launch();
            // The second launch is loaded before any reply arrives, so it used what the first run
            // saved. Only the stub's show() clears loaded, so false after await means the ad was
            // shown.
            assertTrue(splash.interstitialAd.isLoaded());
            AppHost.await(splash);
            assertFalse(splash.interstitialAd.isLoaded());
            assertEquals(4, openedConfig(splash).quotes.length);
        }
    }

    @Test
    public void unreachableServerWithNothingSavedShowsServerDown() throws Exception {
        // Starting and closing a host at once leaves api.endpoint on a port where nothing listens,
        // with no reply saved yet.
        new AppHost(CONFIG).close();
        SplashActivity splash = AppHost.launch();
        AppHost.await(splash);
        assertEquals(SERVER_DOWN, AppHost.dialogMessage());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unusableReplyShowsServerDown() throws Exception {
        // Stored under the package's file name, so the stub server answers 200 with it encrypted;
        // the app still has to reject it.
        Files.writeString(folder.getRoot().toPath().resolve("com.obvenor.UrduSadPoetry.json"),
                "{\"quotes\": [], \"categories\": [\"Sad\"], \"Virality\": \"0\"}");
        SplashActivity first;
        try (AppHost host = new AppHost(folder.getRoot().toPath())) {
            first = AppHost.launch();
            AppHost.await(first);
            assertEquals(SERVER_DOWN, AppHost.dialogMessage());
        }

        // A saved reply that does not decrypt, with the server unreachable.
        first.saveConfig("0123456789abcdef");
        // Drops the first dialog so the assertion below can only pass on a new one.
        ShadowDialog.reset();
        AppHost.await(AppHost.launch());
        assertEquals(SERVER_DOWN, AppHost.dialogMessage());
    }

    @Test
    public void offlineShowsNoInternetDialog() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the dialog is expected from launch() itself, before any looper
        // wait.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = AppHost.launch();
        assertEquals("Your device is not connected to the internet. Please check your internet connection and try again.",
                AppHost.dialogMessage());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
