package com.elrizo.hamradiotools.functions;

// Basic dipole and vertical antenna calculations

public class AntennaCalculator {
    private final static double DIPOLE_FACTOR = 468; // (feet times MHz)

    private final static double VERTICAL_FACTOR = 234; // (feet times MHz)

    /**
     * Result is in feet. 14.2 MHz gives 468 / 14.2 ≈ 32.96 ft, and a vertical is half that.
     */
    public static double dipoleLength (double frequencyMHz){
        return (DIPOLE_FACTOR / frequencyMHz);
    }

    public static double verticalLength (double frequencyMHz) {
        return (VERTICAL_FACTOR / frequencyMHz);
    }

}
