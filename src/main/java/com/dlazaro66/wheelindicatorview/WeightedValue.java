package com.dlazaro66.wheelindicatorview;

/**
 * Class that represents a value that occupies an area of weight in a WheelIndicator
 */
public class WeightedValue {

    /**
     * Area that the value occupies
     */
    private float weight = 0;
    /**
     * Rank order in the wheel
     */
    private int rank;

    /**
     * Leaves weight at 0 and rank at 0.
     */
    public WeightedValue() {
    }

    /**
     * Constructor for this class
     *
     * @param weight Area that the value occupies. Must not be negative
     * @param rank   Rank order in the wheel
     */
    public WeightedValue(float weight, int rank) {
        // Only negative weights are rejected, so 0 is accepted. Rank is not checked and may be
        // negative.
        if (weight < 0) {
            throw new IllegalArgumentException("weight value should be positive");
        }
        this.weight = weight;
        this.rank = rank;
    }

    /**
     * @return The weight of this value
     */
    public float getWeight() {
        return weight;
    }

    /**
     * @return The rank of this value
     */
    public int getRank() {
        return rank;
    }
}
