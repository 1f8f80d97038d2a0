/*
 * Walks the app's start-up screens in Robolectric and prints their text rather than asserting
 * anything. It makes sure an ApiServer listens on the app's API port, then opens SplashAtivity and
 * taps tv_know on each dialog fragment that has a view. It waits for the splash to start its next
 * activity, builds that activity from the started intent and prints it. idle mixes main-looper
 * runs with real sleeps so that answers from network threads get handled, and show and print walk
 * each screen's visible view tree.
 */
package com.torverio.lamj;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torverio.lamj.ui.SplashAtivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.UncheckedIOException;

import apistub.ApiServer;

/**
 * Not a test: starts the app in its host as a person would, against the API stand-in (started here
 * when it is not running): SplashAtivity, "know" on the agreement dialog, the 3 s wait, then
 * MainActivity; prints what each screen shows. Run: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // An UncheckedIOException from start is taken to mean the port is already taken by a
        // running server, and the run goes on against that one.
        try {
            ApiServer.start(TestSupport.apiPort(), "stubs/api-data.json");
        } catch (UncheckedIOException e) {
            System.out.println("(the API stand-in is already running)");
        }
        // Granted before the splash is created, so a permission check there already finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // setup() takes the activity through create, start and resume before it is returned.
        FragmentActivity splash = Robolectric.buildActivity(SplashAtivity.class).setup().get();
        idle(300);
        show(splash);
        // Only fragments that are DialogFragments and already have a view are tapped; any other
        // fragment is skipped.
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                System.out.println("> tap " + ((TextView) f.getView().findViewById(R.id.tv_know)).getText());
                f.getView().findViewById(R.id.tv_know).performClick();
            }
        }
        // Polls up to 60 times, each after at least 100 ms, so about 6 s in all, which covers the
        // splash's 3 s wait; if nothing starts, next stays null and the next statement throws a
        // NullPointerException.
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            idle(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Builds whichever activity the intent names, looked up by class name, and passes the
        // intent itself so its extras reach the new activity.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Gives the new screen 3 s of real time for its network answers before printing.
        idle(3000);
        show(main);
    }

    /**
     * Runs the main looper until the wall clock passes the given time, sleeping 50 ms between runs
     * so that work on other threads can post its results.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        // One last run picks up tasks posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Prints the decor view's texts first, then each dialog fragment's texts under its own header,
     * since a dialog's views are not in the activity's decor tree.
     */
    private static void show(Activity a) {
        System.out.println("=== " + a.getClass().getSimpleName() + " ===");
        print(a.getWindow().getDecorView());
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) {
                    System.out.println("--- dialog ---");
                    print(f.getView());
                }
            }
        }
    }

    private static void print(View v) {
        // Returning here also skips the whole subtree, so children of a hidden group are never
        // printed.
        if (!v.isShown()) return;
        // Buttons and EditTexts are TextViews too, so their non-empty text is printed as well.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }
}
