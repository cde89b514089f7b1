package com.soltetia.cartoon.activities.control;

public class NearestValuePicker {
    // Picks the array element closest to a random value in [0, total)
    private static int pickNearest(int total, int[] array) {
        // Example: total 10 gives a pick from 0 to 9; if total is 0 the pick is always 0.
        int pick = (int) (Math.random() * total);
        // The array must hold at least one element, otherwise this throws
        // ArrayIndexOutOfBoundsException.
        int distance = Math.abs(pick - array[0]);
        int nearest = array[0];
        for (int c : array) {
            int cdistance = Math.abs(pick - c);
            // "<=" lets a later element win a tie: pick 5 with {3, 7} returns 7.
            if (cdistance <= distance) {
                nearest = c;
                distance = cdistance;
            }
        }
        return nearest;
    }
}
