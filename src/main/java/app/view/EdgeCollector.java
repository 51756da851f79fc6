/*
 * Collects edges step by step: steps holds the unfinished steps, nodeFlags the indices of the
 * nodes whose edges are done, and results the edges collected and not yet taken.
 */
package app.view;

import app.graph.Edge;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

final class EdgeCollector
{
  final List results = new ArrayList();
  final BitSet nodeFlags = new BitSet();
  final ArrayList steps = new ArrayList();

  void collect(Edge e)
  {
    results.add(e);
  }
}
