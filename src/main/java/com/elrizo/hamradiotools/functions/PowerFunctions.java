package com.elrizo.hamradiotools.functions;

public class PowerFunctions {
/*
 * dB = 10 log (P2/P1)
 */

    /* Cable loss table */
    public final static double [] [] CABLE_LOSS = {
        {0.5, 0.4, 0.3, 0.2, 0.2, 0},
        {0.7, 0.5, 0.4, 0.3, 0.2, 0.1},
        {1.1, 0.7, 0.5, 0.4, 0.3, 0.2},
        {1.4, 0.9, 0.6, 0.5, 0.4, 0.2},
        {1.7, 1.1, 0.8, 0.6, 0.5, 0.3},
        {2.0, 1.2, 0.9, 0.7, 0.6, 0.3},
        {2.2, 1.3, 1.0, 0.7, 0.6, 0.3},
        {2.4, 1.4, 1.1, 0.8, 0.6, 0.3},
        {2.5, 1.5, 1.3, 0.9, 0.7, 0.4},
        {3.5, 2.1, 1.7, 1.2, 0.9, 0.5},
        {6.5, 3.6, 3.0, 2.0, 1.6, 1.0},
        {8.4, 4.6, 4.0, 2.6, 2.0, 1.3},
        {12.0, 6.5, 5.8, 3.6, 2.8, 1.9},
        {19.0, 9.6, 9.0, 5.4, 4.0, 3.0},
        {23.0, 12.0, 11.0, 6.4, 4.6, 3.7}};

    /* Max power, in watts, used to estimate RF Exposure */
    public final static int [] MAX_POWER = {500, 500, 500, 500, 425, 225, 125, 100, 75, 50, 50,
            50, 70, 150, 200};

    /*
    Factor for each emission type, indexed 0 - 10
     */
    public final static double [] EMISSION_TYPE_FACTOR = {0.4, 0.2, 0.5, 1.0, 1.0, 1.0, 1.0,
            0.5, 0.3, 0.6, 0.8};

    /**
     * Truncates rather than rounds to two decimals and pads a single-digit fraction: 3.14159 gives
     * "3.14", 7.058 gives "7.05", and a negative value is cut towards zero: -3.0103 gives "-3.01".
     */
    public static String formatDouble (double myDouble) {
        int x = (int) Math.floor(Math.abs(myDouble));
        int y = (int) Math.floor(100 * Math.abs(myDouble) - (x*100));
        return (myDouble < 0 ? "-" : "") + x + "." + (y < 10 ? "0" : "") + y;
    }

    private static double log10(double num) {
        return Math.log(num) / Math.log(10);
    }

    /**
     * 100 W gives 20 dBW. 0 W gives -Infinity and a negative input gives NaN, since Math.log
     * returns these rather than throwing.
     */
    public static double wattsToDBW (double PowerWatts) {
        double returnValue = 0;
        try {
            returnValue = (10 * log10(PowerWatts));

        } catch (Exception e) {
        }

        return returnValue;
    }

    /**
     * This is the inverse of wattsToDBW: 30 dBW gives 1000 W.
     */
    public static double dBWToWatts (double PowerDBW) {
        double exponent = PowerDBW / 10;
        double returnValue = 0;
        try {
            returnValue = Math.pow(10,exponent);
        } catch (Exception e) {
        }
        return returnValue;
    }

}
