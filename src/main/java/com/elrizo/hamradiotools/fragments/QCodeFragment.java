/*
 * Shows a fixed Q-code reference table. onCreateView inflates the screen, then inflates one row
 * per entry of three parallel arrays and adds it to the table. Entries at the same index in
 * Q_CODES, Q_QUEST and Q_ANS belong together, so the three arrays must stay in the same order. The
 * loop is bounded by Q_CODES alone, so a shorter question or answer array would throw
 * ArrayIndexOutOfBoundsException; all three currently hold 17 entries.
 */
package com.elrizo.hamradiotools.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elrizo.hamradiotools.R;

public class QCodeFragment extends Fragment {
    private static final String[] Q_CODES = {"QRL", "QRM", "QRN", "QRO", "QRP", "QRQ", "QRS", "QRT", "QRU", "QRV", "QRX", "QRZ", "QSB", "QSL", "QSO", "QSY", "QTH"};
    /**
     * Text in angle brackets, such as <CALL> or <FREQ>, is shown literally as a placeholder.
     */
    private static final String[] Q_QUEST = {"Are you busy?", "Is there interference (man-made)?", "Is there interference (natural)?",
                                        "Should I increase power?", "Should I decrease power?",  "Should I send faster?", "Should I send slower?",
                                        "Should I stop transmitting?", "Do you have anything for me?", "Are you read?",
                                        "When will you call again?", "Who is calling?", "Does my signal strength vary?",
                                        "Do you acknowledge receipt?", "Can you communicate with <CALL> directly?",
                                        "Shall I change to <FREQ>?", "What is your position?"};
    private static final String[] Q_ANS = {"I am busy", "There is interference", "There is static",
                                    "Increases power", "Decrease power", "Send faster <WPM>",  "Send slower <WPM>",
                                    "Stop transmitting", "I have nothing for you",
                                    "I'm ready", "I will call again ...", "You are being called by ...",
                                    "Your signal strength varies", "I acknowledge receipt",
                                    "I can communicate directly with <CALL>", "Change to <FREQ>", "My position is ..."};

    // Constructor
    public QCodeFragment() {  }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qcodes, container, false);

        TableLayout table = rootView.findViewById(R.id.tableQCodes);
        // populate the table
        for (int i=0; i < Q_CODES.length; i++) {
            // The row is inflated without a parent, so it is not attached until table.addView adds
            // it.
            TableRow row = (TableRow) inflater.inflate(R.layout.q_code_record, null);
            ((TextView) row.findViewById(R.id.q_code)).setText(Q_CODES[i]);
            ((TextView) row.findViewById(R.id.q_question)).setText(Q_QUEST[i]);
            ((TextView) row.findViewById(R.id.q_answer)).setText(Q_ANS[i]);
            table.addView(row);
        }

        return rootView;
    }

}
