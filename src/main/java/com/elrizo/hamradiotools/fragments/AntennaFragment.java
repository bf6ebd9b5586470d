/*
 * Converts a frequency typed into the input field into dipole and vertical antenna lengths,
 * recalculating on every keystroke. A text watcher on the frequency field reads the value through
 * Helper and asks AntennaCalculator for each length in feet. It derives meters by dividing by
 * Helper.FEET_PER_METER and writes both units into the two result fields. Unparsable input shows a
 * toast instead of results.
 */
package com.elrizo.hamradiotools.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.elrizo.hamradiotools.R;
import com.elrizo.hamradiotools.functions.AntennaCalculator;
import com.elrizo.hamradiotools.functions.Helper;

/**
 * Antenna calculator fragment
 */
public class AntennaFragment extends Fragment {
    private EditText txtFreq;
    private EditText txtDipole;
    private EditText txtVertical;
    /**
     * Set to the hosting activity in onCreateView and used only for toasts, so it is null until
     * the view has been created.
     */
    private Context context;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_antenna_calc, container, false);

        // save a reference to the context
        context = getActivity();

        // layout controls
        txtFreq = rootView.findViewById(R.id.txtFreq);
        txtDipole = rootView.findViewById(R.id.txtDipole);
        txtVertical = rootView.findViewById(R.id.txtVertical);

        // wire up event listeners
        txtFreq.addTextChangedListener(new FrequencyChangedListener());
        return rootView;
    }

    private class FrequencyChangedListener implements TextWatcher {
        public void afterTextChanged(Editable s) {
            //Do nothing
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //Do nothing
        }

        /**
         * Reads txtFreq directly rather than s. An empty field is skipped, so clearing the input
         * leaves the last results shown instead of raising the number error.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!txtFreq.getText().toString().equals("")) {
                try {
                    // get frequency
                    double freq = Helper.getDouble(txtFreq);
                    // get lengths in Feet
                    double dipoleFeet = AntennaCalculator.dipoleLength(freq);
                    // Example: a 100 ft dipole is shown as 100 / FEET_PER_METER meters, and the
                    // vertical length below is converted the same way.
                    double dipoleMeter = dipoleFeet / Helper.FEET_PER_METER;
                    double verticalFeet = AntennaCalculator.verticalLength(freq);
                    double verticalMeter = verticalFeet / Helper.FEET_PER_METER;

                    // set text
                    txtDipole.setText(Helper.formatDouble(dipoleFeet) + " ft"
                            + " / " + Helper.formatDouble(dipoleMeter) + " M");
                    txtVertical.setText(Helper.formatDouble(verticalFeet) + " ft"
                            + " / " + Helper.formatDouble(verticalMeter) + " M");
                } catch (NumberFormatException n) {
                    // tell the user about the error.
                    Toast.makeText(context, getResources().getString(R.string.numberError), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
