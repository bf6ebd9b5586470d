package com.elrizo.hamradiotools.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

/**
 * Reruns the ERP calculations on every edit of a field and every spinner choice.
 */
public class ChangeListener implements TextWatcher, AdapterView.OnItemSelectedListener {
    private ERPCalcFragment fragment;

    public ChangeListener(ERPCalcFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable s) {
        //Do nothing
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Do nothing
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.runPowerCalculations();
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.runPowerCalculations();
    }

    public void onNothingSelected(AdapterView<?> parent) {
        //Do nothing
    }
}
