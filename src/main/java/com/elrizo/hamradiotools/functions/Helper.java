package com.elrizo.hamradiotools.functions;

import android.widget.EditText;

public class Helper {
    private static final String FORMAT = "%.2f";  // 2 places after the decimal point

    public static final double FEET_PER_METER = 3.2808;

    /*
    Get a double from an editText box
     */
    public static Double getDouble (EditText textField) {
        // Blank text returns null so callers can tell an empty field. Non-numeric text throws
        // NumberFormatException from Double.valueOf.
        Double value = null;
        if (! textField.getText().toString().isEmpty()) {
            value = Double.valueOf(textField.getText().toString());
        }
        return value;
    }

    /*
    Format a double using 2 places after the decimal point
     */
    public static String formatDouble (double num) {
        return String.format(FORMAT, num);
    }
}
