/*
 * Accepts an object exactly when the wrapped set contains it, so acceptance follows the set's
 * equals and hashCode. The constructor stores the set reference itself, so later changes to that
 * set change which objects pass.
 */
package app.view;

import app.util.Filter;
import java.util.Set;

/**
 * A filter which is based on a set.
 * Only objects that are members of the set pass the filter.
 */
class SetContainsFilter implements Filter
{
  /**
   * The set of accepted objects.
   */
  private final Set set;
  private final FilterOwner owner;
  
  /**
   * Creates a new filter that uses <code>set</code> to decide whether an
   * object should be part of the filter result.
   * @param set the set of accepted objects
   */
  SetContainsFilter(final FilterOwner owner, final Set set) {
    this.owner = owner;
    this.set = set;
  }


  /**
   * Returns <code>true</code> if <code>item</code> is contained in the wrapped set.
   * @param item the item to be tested
   * @return <code>true</code> if <code>item</code> is contained in the wrapped set;
   * <code>false</code> otherwise.
   */
  public boolean accept(final Object item) {
    return this.set.contains(item);
  }
}
