/*
 * Manual run of the whole app. It starts the stub server on stubs/config, launches the splash and
 * waits, then prints the server's request lines. If a dialog appeared it prints that; otherwise it
 * follows the started MainActivity and prints its toolbar title, drawer items and cards. Leaving
 * the try block stops the server.
 */
package com.obvenor.UrduSadPoetry;

import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.support.v7.widget.Toolbar;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the stub config server with stubs/config, then the app opened from its
 * launcher under Robolectric, printing what the main screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (AppHost host = new AppHost(Paths.get("stubs/config"))) {
            SplashActivity splash = AppHost.launch();
            AppHost.await(splash);
            System.out.print("Server: " + host.requests);
            String dialog = AppHost.dialogMessage();
            if (dialog != null) {
                System.out.println("Dialog: " + dialog);
                // A dialog means no MainActivity was started, so following one would fail.
                return;
            }
            MainActivity main = AppHost.follow(splash, MainActivity.class);
            System.out.println("Toolbar: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
            Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
            for (int i = 0; i < drawer.size(); i++)
                System.out.println("Drawer: " + drawer.getItem(i).getTitle());
            for (String card : AppHost.cards(main))
                System.out.println("Card: " + card);
        }
    }
}
