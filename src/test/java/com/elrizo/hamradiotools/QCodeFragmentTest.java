/*
 * Opens the Q code list from the menu and checks that its table holds 17 rows, the first being QRL
 * with its question and answer.
 */
package com.elrizo.hamradiotools;

import static com.elrizo.hamradiotools.Screens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QCodeFragmentTest {
    @Test
    public void theTableListsEachCodeWithQuestionAndAnswer() {
        View screen = Screens.open(Screens.start(), R.id.btnLaunchQCodes);
        TableLayout table = screen.findViewById(R.id.tableQCodes);
        assertEquals(17, table.getChildCount());

        // Each row is a view holding the code, question and answer cells, read here by their ids.
        View first = table.getChildAt(0);
        assertEquals("QRL", text(first, R.id.q_code));
        assertEquals("Are you busy?", text(first, R.id.q_question));
        assertEquals("I am busy", text(first, R.id.q_answer));
    }
}
