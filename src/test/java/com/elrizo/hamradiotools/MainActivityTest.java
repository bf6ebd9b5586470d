/*
 * Opens each tool from the menu in turn and checks that Back returns to the menu each time. Back
 * is taken here as popping the fragment back stack.
 */
package com.elrizo.hamradiotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrizo.hamradiotools.fragments.AntennaFragment;
import com.elrizo.hamradiotools.fragments.ERPCalcFragment;
import com.elrizo.hamradiotools.fragments.GridSquareFragment;
import com.elrizo.hamradiotools.fragments.LCResonanceFragment;
import com.elrizo.hamradiotools.fragments.MainFragment;
import com.elrizo.hamradiotools.fragments.OhmsLawFragment;
import com.elrizo.hamradiotools.fragments.QCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void menuOpensEachToolAndBackReturns() {
        MainActivity activity = Screens.start();
        // The two arrays are parallel: the button at each index must open the fragment class at
        // the same index.
        int[] buttons = {R.id.btnLaunchAntennaCalc, R.id.btnLaunchErpCalc, R.id.btnLaunchGridSquareCalc,
                R.id.btnLaunchOhmsLawCalc, R.id.btnLaunchResonanceCalc, R.id.btnLaunchQCodes};
        Class<?>[] tools = {AntennaFragment.class, ERPCalcFragment.class, GridSquareFragment.class,
                OhmsLawFragment.class, LCResonanceFragment.class, QCodeFragment.class};

        for (int i = 0; i < buttons.length; i++) {
            // The menu must be showing before each tap, which proves the previous pop restored it.
            assertTrue(Screens.shown(activity) instanceof MainFragment);
            Screens.open(activity, buttons[i]);
            assertEquals(tools[i], Screens.shown(activity).getClass());
            // Back, as Activity.onBackPressed does on a device
            assertTrue(activity.getFragmentManager().popBackStackImmediate());
        }
        // After the last pop the menu shows again, so each tool was put on the back stack above
        // it.
        assertTrue(Screens.shown(activity) instanceof MainFragment);
    }
}
