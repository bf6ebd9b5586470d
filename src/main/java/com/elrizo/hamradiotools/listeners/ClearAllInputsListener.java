/*
 * Click listener that empties every EditText in the array given to the constructor by setting each
 * one to the blank string resource. The array is held by reference, not copied.
 */
package com.elrizo.hamradiotools.listeners;

import android.view.View;
import android.widget.EditText;

import com.elrizo.hamradiotools.R;

/*
    Resets all input fields that are passed to the constructor
 */

public class ClearAllInputsListener implements View.OnClickListener {
    private EditText [] inputs;

    public ClearAllInputsListener (EditText [] inputs) {
        this.inputs = inputs;
    }

    @Override
    public void onClick(View v) {
        for (EditText input: inputs) {
            input.setText(R.string.blank);
        }
    }
}
