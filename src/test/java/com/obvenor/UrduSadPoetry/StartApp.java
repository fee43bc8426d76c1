package com.obvenor.UrduSadPoetry;

import android.app.AlertDialog;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.Toolbar;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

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
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null) {
                System.out.println("Dialog: " + org.robolectric.Shadows.shadowOf(dialog).getMessage());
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
