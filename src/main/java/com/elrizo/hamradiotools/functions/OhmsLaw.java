/*
 * Static Ohm's law helpers for V = I*R, I = V/R and R = V/I. A zero divisor gives infinity or NaN.
 */
package com.elrizo.hamradiotools.functions;

public class OhmsLaw {
    public static double calculateVoltage (double amps, double ohms) {
        return (amps * ohms);
    }

    public static double calculateCurrent (double ohms, double volts) {
        return (volts / ohms);
    }

    public static double calculateResistance (double amps, double volts) {
        return (volts / amps);
    }
}
