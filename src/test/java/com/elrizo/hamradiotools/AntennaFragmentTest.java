/*
 * Checks the antenna length tool. A frequency fills both the dipole and vertical lengths, while
 * text that is no number, or no text at all, leaves the lengths already shown.
 */
package com.elrizo.hamradiotools;

import static com.elrizo.hamradiotools.Screens.text;
import static com.elrizo.hamradiotools.Screens.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AntennaFragmentTest {
    @Test
    public void aFrequencyFillsBothLengthsAndOtherTextKeepsThem() {
        MainActivity activity = Screens.start();
        View screen = Screens.open(activity, R.id.btnLaunchAntennaCalc);

        type(screen, R.id.txtFreq, "14.2");
        assertEquals("32.96 ft / 10.05 M", text(screen, R.id.txtDipole));
        // The vertical is half the dipole: 32.96 / 2 = 16.48 ft, and 10.05 / 2 = 5.025 shows as
        // 5.02 M.
        assertEquals("16.48 ft / 5.02 M", text(screen, R.id.txtVertical));

        // Bad text raises the number error toast. The asserts after the blank entry show that
        // neither bad nor empty text clears the last result.
        type(screen, R.id.txtFreq, "abc");
        assertEquals(activity.getString(R.string.numberError), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.txtFreq, "");
        assertEquals("32.96 ft / 10.05 M", text(screen, R.id.txtDipole));
        assertEquals("16.48 ft / 5.02 M", text(screen, R.id.txtVertical));
    }
}
