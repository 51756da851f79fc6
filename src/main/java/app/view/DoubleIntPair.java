/*
 * Holds a weight and an index that are fixed at construction. There is no equals or hashCode, so
 * two pairs compare by identity.
 */
package app.view;

/**
 * Immutable descriptor for some double value of weight and an integer representing index.
 */
final class DoubleIntPair
{
  private final double weight;
  private final int index;
  
  DoubleIntPair(final double weight, final int index) {
    this.index = index;
    this.weight = weight;
  }
  
  public double getWeight() {
    return weight;
  }
  
  public int getIndex() {
    return index;
  }
}
