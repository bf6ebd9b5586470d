/*
 * Solves an LC tank for whichever of frequency, capacitance or inductance is left blank, using the
 * other two values. Clear buttons empty one field or all three. The calculate button reads all
 * three fields through Helper.getDouble, where null marks a blank field. It passes the two present
 * values to the matching LCFCalculations method and writes the result back into the blank field.
 */
package com.elrizo.hamradiotools.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elrizo.hamradiotools.R;
import com.elrizo.hamradiotools.functions.Helper;
import com.elrizo.hamradiotools.functions.LCFCalculations;
import com.elrizo.hamradiotools.listeners.ClearAllInputsListener;
import com.elrizo.hamradiotools.listeners.ClearInputListener;

/**
 * Fragment for LC resonance (LC Tank) calculation
 */
public class LCResonanceFragment extends Fragment {
    private EditText editFrequency, editCapacitance, editInductance;
    private Context context;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lcfcalculator, container, false);

        // save a reference to the context
        context = getActivity();

        // layout controls
        Button submitButton = rootView.findViewById(R.id.btnCalcLcf);
        editFrequency = rootView.findViewById(R.id.editLCFFrequency);
        editCapacitance = rootView.findViewById(R.id.editLCFCapacitance);
        editInductance = rootView.findViewById(R.id.editLCFInductance);
        Button clearFrequency = rootView.findViewById(R.id.btnClearFrequency);
        Button clearCapacitance = rootView.findViewById(R.id.btnClearCapacitance);
        Button clearInductance = rootView.findViewById(R.id.btnClearInductance);
        Button clearAll = rootView.findViewById(R.id.btnLcfReset);

        // wire up event handlers
        clearFrequency.setOnClickListener(new ClearInputListener(editFrequency));
        clearCapacitance.setOnClickListener(new ClearInputListener(editCapacitance));
        clearInductance.setOnClickListener(new ClearInputListener(editInductance));
        clearAll.setOnClickListener(new ClearAllInputsListener(new EditText[]{editFrequency, editCapacitance, editInductance}));
        submitButton.setOnClickListener(new CalculateButtonListener());

        return rootView;
    }

    private class CalculateButtonListener implements View.OnClickListener {
        /**
         * Text that cannot be parsed raises NumberFormatException and shows numberError. This is a
         * different message from the calcError shown when the wrong number of fields is blank.
         */
        public void onClick(View v) {
            // Method to perform the submit actions
            try {
                // the missing value is calculated from the other two
                Double f = Helper.getDouble(editFrequency);
                Double c = Helper.getDouble(editCapacitance);
                Double i = Helper.getDouble(editInductance);

                // Exactly one null is required. For example, if capacitance and inductance are
                // filled and frequency is blank, this branch runs. Two or more blanks, or none,
                // fall through to the calcError toast.
                if (f == null && i != null && c != null) {
                    // if frequency not given
                    double freq = LCFCalculations.calculateFrequency(c, i);
                    editFrequency.setText(Helper.formatDouble(freq));
                } else if (i == null && f != null && c != null) {
                    // if inductance is not given
                    double inductance = LCFCalculations.calculateInductance(f, c);
                    editInductance.setText(Helper.formatDouble(inductance));
                } else if (c == null && f != null && i != null) {
                    // if capacitance is not given
                    double cap = LCFCalculations.calculateCapacitance(f, i);
                    editCapacitance.setText(Helper.formatDouble(cap));
                } else {
                    // there was an error, toast user
                    Toast.makeText(context, getResources().getString(R.string.calcError), Toast.LENGTH_SHORT).show();
                }
            } catch (NumberFormatException n) {
                // tell the user about the error
                Toast.makeText(context, getResources().getString(R.string.numberError), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
