/*
 * Checks the LC resonance tool, which fills in whichever of frequency, capacitance and inductance
 * is left blank when the calculate button is tapped.
 */
package com.elrizo.hamradiotools;

import static com.elrizo.hamradiotools.Screens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LCResonanceFragmentTest {
    /**
     * This order must match the order of the values passed to enter and of the clear buttons.
     */
    private static final int[] FIELDS = {R.id.editLCFFrequency, R.id.editLCFCapacitance, R.id.editLCFInductance};

    private MainActivity activity;
    private View screen;

    @Before
    public void openScreen() {
        activity = Screens.start();
        screen = Screens.open(activity, R.id.btnLaunchResonanceCalc);
    }

    private void enter(String... values) {
        Screens.enter(screen, FIELDS, R.id.btnCalcLcf, values);
    }

    @Test
    public void theBlankFieldIsCalculated() {
        enter("", "100", "1");
        assertEquals("15.92", text(screen, R.id.editLCFFrequency));
        enter("15.92", "100", "");
        assertEquals("1.00", text(screen, R.id.editLCFInductance));
        enter("15.92", "", "1");
        // The result is 99.94 and not 100 because it works back from the rounded 15.92:
        // 100·(15.915/15.92)² ≈ 99.94, while the inductance's 0.9994 still rounds to 1.00.
        assertEquals("99.94", text(screen, R.id.editLCFCapacitance));
    }

    @Test
    public void notExactlyOneBlankOrBadTextShowsAnError() {
        enter("", "", "1");
        assertEquals(activity.getString(R.string.calcError), ShadowToast.getTextOfLatestToast());
        // With no blank field, text that is not a number still leaves the number error as the
        // latest toast.
        enter("abc", "100", "1");
        assertEquals(activity.getString(R.string.numberError), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachClearButtonEmptiesItsFieldAndResetAll() {
        Screens.assertClearsAndReset(screen, FIELDS,
                new int[]{R.id.btnClearFrequency, R.id.btnClearCapacitance, R.id.btnClearInductance}, R.id.btnLcfReset);
    }
}
