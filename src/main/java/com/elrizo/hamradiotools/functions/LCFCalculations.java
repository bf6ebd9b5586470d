package com.elrizo.hamradiotools.functions;

public class LCFCalculations {
    private static final double MICRO = 1E-6;
    private static final double PICO = 1E-12;
    private static final double MEG = 1E6;
    // f = 1.0 / 2*PI*SquareRoot(C*L)

    // Calculate the frequency (inputs microHenry and picoFarad) (return in MegaHertz)
    public static double calculateFrequency (double picoFarad, double microHenry) {
        // Inputs are scaled to farads and henries first. 100 pF with 1 µH gives about 15.92 MHz.
        double freq = (1.0 / (2 * Math.PI * Math.sqrt(picoFarad * PICO * (microHenry * MICRO))));
        return (freq / MEG);
    }


    // Calculate Inductance (inputs MegaHertz and picoFarad) (return in microHenry)
    public static double calculateInductance (double freqMHz, double picoFarad) {
        // L = 1 / (4.0 * PI^2 * f^2 * c)
        double freq = freqMHz * MEG;
        // This is the inverse of calculateFrequency: 15.92 MHz with 100 pF returns about 1 µH.
        double inductance = 1.0 / (4.0 * Math.PI * Math.PI * freq * freq * (picoFarad * PICO));
        return (inductance / MICRO);
    }

    // Calculate Capacitance (inputs MegaHertz and microHenry) (return in picoFarad)
    public static double calculateCapacitance (double freqMHz, double microHenry) {
        double freq = freqMHz * MEG;
        // Same form as inductance with L and C swapped: 15.92 MHz with 1 µH gives about 100 pF.
        double capacitance = 1.0 / (4.0 * Math.PI * Math.PI * freq * freq * (microHenry * MICRO));
        return (capacitance / PICO);
    }

}
