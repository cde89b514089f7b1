/*
 * Picks a UnitConfig at random, with each entry's chance proportional to its weight field.
 * promoteRandomItem then moves the chosen entry to index 0 of the same list it was given and
 * returns that list.
 */
package com.fenrimex.utils;

import com.fenrimex.config.UnitConfig;

import java.util.List;

/**
 * 权重选择（随机数权重）
 */
public class WeightedPicker {

    public static List<UnitConfig> promoteRandomItem(List<UnitConfig> unitConfigs) {
        int randomIndex = pickWeightedIndex(unitConfigs);
        UnitConfig adUnitConfig = unitConfigs.get(randomIndex);
        unitConfigs.remove(randomIndex);
        unitConfigs.add(0, adUnitConfig);
        return unitConfigs;
    }

    public static int pickWeightedIndex(List<UnitConfig> unitConfigs) {
        double sum = 0.0;
        for (UnitConfig config : unitConfigs) {
            sum += config.weight;
        }
        // Example: weights 1 and 3 give a sum of 4. With r = 2.5, subtracting 1 leaves 1.5 and
        // subtracting 3 goes negative, so index 1 is returned. If no step reaches zero, index
        // stays 0.
        double r = Math.random() * sum;
        int index = 0;
        int size = unitConfigs.size();
        for (int i = 0; i < size; i++) {
            UnitConfig alliance = unitConfigs.get(i);
            r -= alliance.weight;
            if (r <= 0.0) {
                index = i;
                break;
            }
        }
        return index;
    }

}
