/*
 * Drives the ERP tool through its fields and spinners and checks every derived label. Each typed
 * edit reruns the calculation through the text watcher, so asserts can follow type directly, while
 * spinner choices go through choose. The defaults show the chain: power in dBW minus coax loss
 * gives the PEP in dBW (16.98 − 1.62 = 15.36), and PEP plus antenna gain gives the ERP (15.36 + 3
 * = 18.36).
 */
package com.elrizo.hamradiotools;

import static com.elrizo.hamradiotools.Screens.text;
import static com.elrizo.hamradiotools.Screens.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ERPCalcFragmentTest {
    private MainActivity activity;
    private View screen;

    @Before
    public void openScreen() {
        activity = Screens.start();
        screen = Screens.open(activity, R.id.btnLaunchErpCalc);
    }

    /**
     * Spinner selections reach their listener through the main looper, so the looper is idled
     * before anything is asserted.
     */
    private void choose(int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        Screens.idle();
    }

    @Test
    public void defaultsShowAtOnceAndAPowerEditRecomputes() {
        assertEquals("16.98 dBW", text(screen, R.id.lblPowDb));
        assertEquals("1.62 dB", text(screen, R.id.lblCoaxLoss));
        assertEquals("34.39", text(screen, R.id.editOutputPep));
        assertEquals("15.36 dBW", text(screen, R.id.lblPepDb));
        assertEquals(activity.getString(R.string.rfEvalNo), text(screen, R.id.lblRfEval));
        assertEquals("17.19", text(screen, R.id.editArpValue));
        assertEquals("12.35 dBW", text(screen, R.id.lblArpDbw));
        assertEquals("3 dB", text(screen, R.id.lblAntGainDb));
        assertEquals("68.62", text(screen, R.id.editErpValue));
        assertEquals("18.36 dBW", text(screen, R.id.lblErpDb));

        type(screen, R.id.editTransmitPower, "100");
        // 100 W is 10·log10(100) = 20 dBW.
        assertEquals("20.00 dBW", text(screen, R.id.lblPowDb));
        assertEquals("68.78", text(screen, R.id.editOutputPep));
    }

    @Test
    public void everyOtherInputRecomputes() {
        choose(R.id.ddlbMeasure, 1); // 25 m is 82 ft
        assertEquals("5.33 dB", text(screen, R.id.lblCoaxLoss));
        type(screen, R.id.editCoaxLength, "50");
        // Coax loss grows linearly with length: doubling it from 25 to 50 m doubles 5.33 dB to
        // 10.66 dB.
        assertEquals("10.66 dB", text(screen, R.id.lblCoaxLoss));
        // Returns the measure spinner to its first entry, keeping the typed length of 50 for the
        // coax type and band checks.
        choose(R.id.ddlbMeasure, 0);
        choose(R.id.ddlbCoaxType, 3);
        assertEquals("1.00 dB", text(screen, R.id.lblCoaxLoss));
        choose(R.id.ddlbFreq, 0);
        assertEquals("0.10 dB", text(screen, R.id.lblCoaxLoss));

        choose(R.id.ddlbEmission, 1);
        type(screen, R.id.editDutyFactor, "100");
        assertEquals("9.77", text(screen, R.id.editArpValue));
        type(screen, R.id.editAntGain, "6");
        assertEquals("6 dB", text(screen, R.id.lblAntGainDb));
        // With a gain of 6, the ERP of 22.88 dBW implies a PEP of 16.88 dBW for these inputs, by
        // the gain rule above.
        assertEquals("22.88 dBW", text(screen, R.id.lblErpDb));
    }

    @Test
    public void evaluationIsNeededAboveTheBandsThreshold() {
        TextView eval = screen.findViewById(R.id.lblRfEval);
        type(screen, R.id.editTransmitPower, "100"); // 68.78 W PEP on 6 m, over 50 W
        assertEquals(activity.getString(R.string.rfEvalYes), eval.getText().toString());
        assertEquals(activity.getColor(R.color.red), eval.getCurrentTextColor());

        choose(R.id.ddlbFreq, 5); // 20 m allows 225 W
        assertEquals(activity.getString(R.string.rfEvalNo), eval.getText().toString());
        assertEquals(activity.getColor(R.color.green), eval.getCurrentTextColor());
    }

    @Test
    public void powersBelowOneWattAndBlankPowerReadNegativeDbw() {
        type(screen, R.id.editTransmitPower, "0.5");
        // 10·log10(0.5) = −3.01, so powers under one watt read negative.
        assertEquals("-3.01 dBW", text(screen, R.id.lblPowDb));
        type(screen, R.id.editTransmitPower, "");
        // A blank power reads as 0 dBW, so the PEP is just the 1.62 dB coax loss below zero.
        assertEquals("-1.62 dBW", text(screen, R.id.lblPepDb));
        assertEquals("0.68", text(screen, R.id.editOutputPep));
    }

    @Test
    public void textThatIsNoNumberShowsTheNumberError() {
        String numberError = activity.getString(R.string.numberError);
        // A gain of 2.5 counts as no number, so the gain field takes whole numbers only.
        type(screen, R.id.editAntGain, "2.5");
        assertEquals(numberError, ShadowToast.getTextOfLatestToast());
        // Clearing the last toast lets the next assert prove that the power field raised its own
        // error.
        ShadowToast.reset();
        type(screen, R.id.editTransmitPower, "abc");
        assertEquals(numberError, ShadowToast.getTextOfLatestToast());
    }
}
