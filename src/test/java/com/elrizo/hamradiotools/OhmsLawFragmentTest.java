/*
 * Checks the Ohm's law tool, which solves V = I·R for whichever of current, voltage and resistance
 * is blank when calculate is tapped.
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
public class OhmsLawFragmentTest {
    private static final int[] FIELDS = {R.id.editCurrent, R.id.editVoltage, R.id.editResistance};

    private MainActivity activity;
    private View screen;

    @Before
    public void openScreen() {
        activity = Screens.start();
        screen = Screens.open(activity, R.id.btnLaunchOhmsLawCalc);
    }

    private void enter(String... values) {
        Screens.enter(screen, FIELDS, R.id.btnCalcOhmsLaw, values);
    }

    @Test
    public void theBlankFieldIsCalculated() {
        // 2 × 5 = 10 for the voltage, then 12 / 4 = 3 for the current and 10 / 4 = 2.5 for the
        // resistance, each shown with two decimals.
        enter("2", "", "5");
        assertEquals("10.00", text(screen, R.id.editVoltage));
        enter("", "12", "4");
        assertEquals("3.00", text(screen, R.id.editCurrent));
        enter("4", "10", "");
        assertEquals("2.50", text(screen, R.id.editResistance));
    }

    @Test
    public void notExactlyOneBlankOrBadTextShowsAnError() {
        enter("2", "10", "5");
        assertEquals(activity.getString(R.string.calcError), ShadowToast.getTextOfLatestToast());
        // Clearing the toast lets the next assert prove that the two-blank case raises its own
        // calculation error.
        ShadowToast.reset();
        enter("2", "", "");
        assertEquals(activity.getString(R.string.calcError), ShadowToast.getTextOfLatestToast());
        // With exactly one blank, bad text in another field gives the number error instead.
        enter("2", "", "abc");
        assertEquals(activity.getString(R.string.numberError), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachClearButtonEmptiesItsFieldAndResetAll() {
        Screens.assertClearsAndReset(screen, FIELDS,
                new int[]{R.id.btnClearCurrent, R.id.btnClearVoltage, R.id.btnClearResist}, R.id.btnReset);
    }
}
