package com.elrizo.hamradiotools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Starts the app and opens its tools as a user does, for the tests.
 */
final class Screens {
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a menu button and gives back the view of the tool it opens. */
    static View open(MainActivity activity, int menuButton) {
        activity.findViewById(menuButton).performClick();
        idle();
        return shown(activity).getView();
    }

    static Fragment shown(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.mainFragmentArea);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void click(View screen, int id) {
        screen.findViewById(id).performClick();
    }
}
