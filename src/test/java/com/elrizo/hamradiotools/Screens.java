package com.elrizo.hamradiotools;

import static org.junit.Assert.assertEquals;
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

    /** Types the values into the fields, in order, and taps the button. */
    static void enter(View screen, int[] fields, int button, String... values) {
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], values[i]);
        }
        click(screen, button);
    }

    /** Each clear button empties its own field alone, and reset empties them all. */
    static void assertClearsAndReset(View screen, int[] fields, int[] clears, int reset) {
        for (int i = 0; i < fields.length; i++) {
            enter(screen, fields, clears[i], "1", "2", "3");
            for (int field : fields) {
                assertEquals(field == fields[i], text(screen, field).isEmpty());
            }
        }
        click(screen, reset);
        for (int field : fields) {
            assertEquals("", text(screen, field));
        }
    }
}
