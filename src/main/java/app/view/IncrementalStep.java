package app.view;

/**
 * A piece of work done a step at a time.
 */
interface IncrementalStep
{
  /**
   * Does the next step; returns <code>true</code> once the work is done.
   */
  boolean step();
}
