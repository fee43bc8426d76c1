/*
 * Test harness that ties the stub ConfigServer to the app under Robolectric. The constructor
 * starts the server and sets the api.endpoint system property, so it must run before launch(). The
 * static helpers launch SplashActivity, drive the main looper until it moves on, and then read
 * back the last dialog, started activities and list rows. They keep no state of their own and rely
 * on Robolectric's global shadows. Use it in try-with-resources: close stops the server but leaves
 * the property set, which the unreachable-server tests depend on.
 */
package com.obvenor.UrduSadPoetry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part for the start and the tests: the stub config server on a free port of
 * 127.0.0.1 with the app pointed at it, and the screens opened as a device opens them. Once closed,
 * the app still points at that port, where nothing answers any more.
 */
final class AppHost implements Closeable {
    /** What the server printed: a line per request. */
    final ByteArrayOutputStream requests = new ByteArrayOutputStream();
    private final HttpServer server;

    AppHost(Path configDir) throws IOException {
        // Port 0 asks the OS for a free port, whose number is read back to build the endpoint. The
        // autoflushing PrintStream puts each logged request line into requests.
        server = ConfigServer.start(0, configDir, new PrintStream(requests, true));
        System.setProperty("api.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    public void close() {
        // A delay of 0 stops at once without waiting for exchanges still running.
        server.stop(0);
    }

    /** Opens the launcher screen. */
    static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the main looper, its clock going on, until the splash opens a screen or shows a dialog. */
    static void await(SplashActivity splash) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s, after which it returns without failing; the
        // caller then finds no started activity or dialog.
        for (int i = 0; i < 500 && shadowOf(splash).peekNextStartedActivity() == null
                && ShadowDialog.getLatestDialog() == null; i++) {
            // Real sleep gives work off the main thread, such as the HTTP call, time to finish;
            // idleFor then runs whatever it posted and moves the fake clock by the same 20 ms.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The message of the dialog shown last, or null when none was shown. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Expects a dialog with the standard message view; a dialog without one gives a null view
        // and throws here.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Opens the screen that the activity started last. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second follow on the same activity sees
        // the one after it, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Runs the main looper for a second of frames, its clock going on, drawing the screen each
     * frame as a device does: layouts and the drawer's slide end.
     */
    static void settle(Activity activity) {
        // The pixels are never read; a 1x1 target is just enough to make draw() run each frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms move the clock about 960 ms.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** The main screen's card rows. */
    static ViewGroup rows(MainActivity main) {
        // Settling first lets RecyclerView lay out its rows, so the children below match what is
        // shown.
        settle(main);
        return (ViewGroup) main.findViewById(R.id.recycler_view);
    }

    /** Each card of the main screen's list as "quote | category". */
    static List<String> cards(MainActivity main) {
        List<String> cards = new ArrayList<>();
        ViewGroup rows = rows(main);
        // Only rows that are attached are counted, so a list longer than the screen gives just the
        // cards laid out.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            cards.add(((TextView) row.findViewById(R.id.Quote)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.Category)).getText());
        }
        return cards;
    }
}
