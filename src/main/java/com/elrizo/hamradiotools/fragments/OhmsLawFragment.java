/*
 * Builds the Ohm's law calculator screen. onCreateView inflates the layout, stores the current,
 * voltage and resistance fields in instance fields, and wires the clear, reset and calculate
 * buttons. The calculate listener is an inner class that reads those shared fields on each click,
 * so it relies on onCreateView having run first. When exactly one field is empty, it is filled
 * from the other two through OhmsLaw; any other input shows a short toast.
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
import com.elrizo.hamradiotools.functions.OhmsLaw;
import com.elrizo.hamradiotools.listeners.ClearAllInputsListener;
import com.elrizo.hamradiotools.listeners.ClearInputListener;

public class OhmsLawFragment extends Fragment {
    private Context context;

    private EditText editCurrent;
    private EditText editVoltage;
    private EditText editResistance;

    public OhmsLawFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ohms_law, container, false);
        // The activity is kept so the calculate listener can show toasts; it is reset each time
        // the view is created.
        context = getActivity();

        // find the views
        Button btnCalculate = rootView.findViewById(R.id.btnCalcOhmsLaw);
        editCurrent = rootView.findViewById(R.id.editCurrent);
        editVoltage = rootView.findViewById(R.id.editVoltage);
        editResistance = rootView.findViewById(R.id.editResistance);
        Button btnClearCurrent = rootView.findViewById(R.id.btnClearCurrent);
        Button btnClearVoltage = rootView.findViewById(R.id.btnClearVoltage);
        Button btnClearResist = rootView.findViewById(R.id.btnClearResist);
        Button btnReset = rootView.findViewById(R.id.btnReset);

        // listeners
        btnClearCurrent.setOnClickListener(new ClearInputListener(editCurrent));
        btnClearVoltage.setOnClickListener(new ClearInputListener(editVoltage));
        btnClearResist.setOnClickListener(new ClearInputListener(editResistance));
        btnReset.setOnClickListener(new ClearAllInputsListener(new EditText[]{editCurrent, editVoltage, editResistance}));
        btnCalculate.setOnClickListener(new CalculateButtonListener());

        return rootView;
    }

    private class CalculateButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // Helper.getDouble returns null for an empty field, and Double.valueOf throws
                // NumberFormatException for text such as "abc", which the catch below turns into a
                // toast.
                Double current = Helper.getDouble(editCurrent);
                Double voltage = Helper.getDouble(editVoltage);
                Double resistance = Helper.getDouble(editResistance);

                // Example: current 2 and resistance 5 with voltage empty give 2*5 = 10, shown as
                // "10.00".
                if (voltage == null && current != null && resistance != null) {
                    editVoltage.setText(Helper.formatDouble(OhmsLaw.calculateVoltage(current, resistance)));
                } else if (resistance == null && current != null && voltage != null) {
                    editResistance.setText(Helper.formatDouble(OhmsLaw.calculateResistance(current, voltage)));
                } else if (current == null && voltage != null && resistance != null) {
                    // calculateCurrent takes resistance first, unlike the other two calls.
                    editCurrent.setText(Helper.formatDouble(OhmsLaw.calculateCurrent(resistance, voltage)));
                } else {
                    // Reached when two or three fields are empty, or when all three are filled.
                    Toast.makeText(context, getResources().getString(R.string.calcError), Toast.LENGTH_SHORT).show();
                }
            } catch (NumberFormatException ex) {
                Toast.makeText(context, getResources().getString(R.string.numberError), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
