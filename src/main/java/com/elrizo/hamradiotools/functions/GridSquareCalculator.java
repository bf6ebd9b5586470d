package com.elrizo.hamradiotools.functions;

public class GridSquareCalculator {

    /*
    A Maidenhead Locator System locator is calculated from Latitude and Longitude.

    The World is divided into Fields, each 20 degrees Longitude by 10 degrees Latitude, lettered A onwards
    from 180 West and from 90 South.

    Each Field is divided into Squares, 2 degrees Longitude by 1 degree Latitude, numbered 0 to 9
    from West to East and South to North.

    Each Square is divided into sub-Squares, 5' Longitude by 2.5' Latitude, lettered a onwards
    from West to East and South to North.
     */

    public static String getGridFromDecimalLatLong(double lat, double lon) {
        // these are multi-use variables to be reused during calculation
        int first, second, third, fourth, fifth, sixth;
        float myLong = (float) lon;
        float myLat = (float) lat;

        // remap to positive numbers
        float newLong = 180 + myLong;
        float newLat = 90 + myLat;

        // calculate grid portions
        first = (int) newLong / 20;
        second = (int) newLat / 10;
        third = (int) ((newLong - first*20) / 2);
        fourth = (int) newLat - (second*10);
        // The longitude remainder within a square is 0–2 degrees, and times 12 gives 5' steps. The
        // latitude remainder is 0–1 degree, and times 24 gives 2.5' steps.
        fifth = (int) ((newLong - first*20 - (third*2)) * 12);
        sixth = (int) ((newLat - (second*10) - fourth) * 24);

        // convert the digits to the right form
        first += 65;
        second += 65;
        third += 48;
        fourth += 48;
        fifth += 97;
        sixth += 97;

        // create the string
        return "" + (char) first + (char) second + (char) third + (char) fourth + (char) fifth + (char) sixth;
    }


}
