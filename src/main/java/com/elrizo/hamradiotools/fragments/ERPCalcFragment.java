/*
 * Turns transmitter power, feed-line details, emission type, duty factor and antenna gain into
 * feed-point PEP, average radiated power and ERP, and flags whether an RF exposure evaluation is
 * needed. onCreateView fills in defaults and attaches a ChangeListener to the inputs.
 * runPowerCalculations rereads every field on each call, works in dBW through PowerFunctions, and
 * writes each result into its own field and label. Spinner positions index the PowerFunctions
 * tables directly, so the spinners' item order must match those tables.
 */
package com.elrizo.hamradiotools.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elrizo.hamradiotools.R;
import com.elrizo.hamradiotools.functions.Helper;
import com.elrizo.hamradiotools.functions.PowerFunctions;

/**
 * ERP Calculator
 */
public class ERPCalcFragment extends Fragment {
    private EditText editXmitPower, editCoaxLength, editOutputPep, editDutyFactor;
    private EditText editArpValue, editAntGain, editErpValue;
    private TextView lblXmitPowDb, lblCoaxLossDb, lblPepDb, lblRfEval, lblArpDb, lblErpDb, lblAntDb;
    private Spinner ddlbCoaxType, ddlbFreqBand, ddlbMeasure, ddlbEmission;
    private Context context;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_erpcalculator, container, false);

        // save a reference to the context
        context = getActivity();

        // layout controls
        editXmitPower = rootView.findViewById(R.id.editTransmitPower);
        editCoaxLength = rootView.findViewById(R.id.editCoaxLength);
        editOutputPep = rootView.findViewById(R.id.editOutputPep);
        lblXmitPowDb = rootView.findViewById(R.id.lblPowDb);
        lblCoaxLossDb = rootView.findViewById(R.id.lblCoaxLoss);
        ddlbFreqBand = rootView.findViewById(R.id.ddlbFreq);
        ddlbCoaxType = rootView.findViewById(R.id.ddlbCoaxType);
        ddlbMeasure = rootView.findViewById(R.id.ddlbMeasure);
        lblPepDb = rootView.findViewById(R.id.lblPepDb);
        lblRfEval = rootView.findViewById(R.id.lblRfEval);
        ddlbEmission = rootView.findViewById(R.id.ddlbEmission);
        editDutyFactor = rootView.findViewById(R.id.editDutyFactor);
        editArpValue = rootView.findViewById(R.id.editArpValue);
        lblArpDb = rootView.findViewById(R.id.lblArpDbw);
        editAntGain = rootView.findViewById(R.id.editAntGain);
        lblAntDb = rootView.findViewById(R.id.lblAntGainDb);
        editErpValue = rootView.findViewById(R.id.editErpValue);
        lblErpDb = rootView.findViewById(R.id.lblErpDb);

        // set default selections
        ddlbEmission.setSelection(5);
        ddlbFreqBand.setSelection(10);

        // set default values
        editXmitPower.setText(String.valueOf(50));
        editCoaxLength.setText(String.valueOf(25));
        editDutyFactor.setText(String.valueOf(50));
        editAntGain.setText(String.valueOf(3));

        // wire up event listeners
        editXmitPower.addTextChangedListener(new ChangeListener(this));
        editCoaxLength.addTextChangedListener(new ChangeListener(this));
        ddlbFreqBand.setOnItemSelectedListener(new ChangeListener(this));
        ddlbCoaxType.setOnItemSelectedListener(new ChangeListener(this));
        editDutyFactor.addTextChangedListener(new ChangeListener(this));
        editAntGain.addTextChangedListener(new ChangeListener(this));
        ddlbEmission.setOnItemSelectedListener(new ChangeListener(this));
        ddlbMeasure.setOnItemSelectedListener(new ChangeListener(this));

        return rootView;
    }

    /***
     * Workhorse that does all of the power calculations
     */
    public void runPowerCalculations() {
        // Any parse failure jumps straight to the toast, and outputs already written earlier in
        // the method keep their new text.
        try {
            int selectedCoax = ddlbCoaxType.getSelectedItemPosition();
            int selectedFreq = ddlbFreqBand.getSelectedItemPosition();
            int selectedEmission = ddlbEmission.getSelectedItemPosition();
            int selectedMeasure = ddlbMeasure.getSelectedItemPosition();

            // Both values start at 0, so an empty power field counts as 0 dBW and an empty length
            // as no loss, while the labels for those fields keep their previous text.
            double powDbw = 0;
            double cableLossDb = 0;

            // convert power to dbw
            if (!editXmitPower.getText().toString().equals("")) {
                powDbw = PowerFunctions.wattsToDBW(Double.parseDouble(editXmitPower.getText().toString()));
                lblXmitPowDb.setText(PowerFunctions.formatDouble(powDbw) + " dBW");
            }

            // get coax length, convert if needed, and calculate loss
            if (!editCoaxLength.getText().toString().equals("")) {
                double len = Double.parseDouble(editCoaxLength.getText().toString());
                if (selectedMeasure == 1) {
                    // convert from meters to feet
                    len *= Helper.FEET_PER_METER;
                }
                // The table entry is scaled by the length in hundreds of feet. For example, an
                // entry of 2.0 with 25 ft gives 2.0 × 0.25 = 0.5 dB. A length in meters is
                // multiplied by FEET_PER_METER first, so 10 m is converted to feet before scaling.
                cableLossDb = PowerFunctions.CABLE_LOSS[selectedFreq][selectedCoax] * (len / 100);
                lblCoaxLossDb.setText(PowerFunctions.formatDouble(cableLossDb) + " dB");
            }

            // calculate PEP
            double pepDbw = powDbw - cableLossDb;
            editOutputPep.setText(PowerFunctions.formatDouble(PowerFunctions.dBWToWatts(pepDbw)));
            lblPepDb.setText(PowerFunctions.formatDouble(pepDbw) + " dBW");

            // check if evaluation is needed
            if (PowerFunctions.dBWToWatts(pepDbw) > PowerFunctions.MAX_POWER[selectedFreq]) {
                lblRfEval.setText(R.string.rfEvalYes);
                lblRfEval.setTextColor(getResources().getColor(R.color.red));
            } else {
                lblRfEval.setText(R.string.rfEvalNo);
                lblRfEval.setTextColor(getResources().getColor(R.color.green));
            }

            if (!editDutyFactor.getText().toString().equals("")) {
                // calculate ARP (average radiated power)
                double arp = PowerFunctions.wattsToDBW((PowerFunctions.dBWToWatts(pepDbw) * PowerFunctions.EMISSION_TYPE_FACTOR[selectedEmission])
                        * (Double.parseDouble(editDutyFactor.getText().toString()) / 100));
                editArpValue.setText(PowerFunctions.formatDouble(PowerFunctions.dBWToWatts(arp)));
                lblArpDb.setText(PowerFunctions.formatDouble(arp) + " dBW");
            }

            // calculate ERP (antenna gain)
            lblAntDb.setText(editAntGain.getText().toString() + " dB");
            if (!editAntGain.getText().toString().equals("")) {
                // The gain is parsed as an integer, so a fractional gain such as 2.5 throws
                // NumberFormatException and ends in the toast. The gain in dB is then added
                // directly to PEP in dBW.
                int antennaGain = Integer.valueOf(editAntGain.getText().toString());
                lblErpDb.setText(PowerFunctions.formatDouble(antennaGain + pepDbw) + " dBW");
                editErpValue.setText(PowerFunctions.formatDouble(PowerFunctions.dBWToWatts(antennaGain + pepDbw)));
            }

        } catch (NumberFormatException n) {
            // tell user about the error
            Toast.makeText(context, getResources().getString(R.string.numberError), Toast.LENGTH_SHORT).show();
        }
    }
}
