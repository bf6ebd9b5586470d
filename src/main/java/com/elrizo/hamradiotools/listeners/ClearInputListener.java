/*
 * Click listener that empties the single EditText given at construction by setting it to the blank
 * string resource.
 */
package com.elrizo.hamradiotools.listeners;

import android.view.View;
import android.widget.EditText;

import com.elrizo.hamradiotools.R;

public class ClearInputListener implements View.OnClickListener {
    private EditText input;

    public ClearInputListener (EditText input) {
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        input.setText(R.string.blank);
    }
}
