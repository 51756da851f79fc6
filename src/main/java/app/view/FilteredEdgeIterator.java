/*
 * Walks one node's edges step by step and hands the collector each edge whose target's flag is
 * false or that is marked. The walk pauses as soon as the collector holds results, and the cursor
 * keeps its place between calls.
 */
package app.view;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

/**
* Step that hands the edges of a node to the owning <code>EdgeCollector</code>
* until the collector has results.
*/
final class FilteredEdgeIterator implements IncrementalStep
{
  private final EdgeCursor edges;
  private final EdgeCollector owner;
  
  FilteredEdgeIterator(final EdgeCollector owner, Node v)
  {
    this.owner = owner;
    edges = v.edges();
    edges.toFirst();
  }

  /**
   * Returns <code>true</code> once all edges have been visited.
   */
  public boolean step()
  {
    // next() runs after a collected edge and before the results check, so a later call resumes at
    // the following edge.
    for(;edges.ok() && owner.results.isEmpty(); edges.next()) {
      final Edge e = edges.edge();
      final Node w = e.target();
      if (!owner.nodeFlags.get(w.index()) || e.isMarked()) {
        owner.collect(e);
      }
    }
    // True only when the cursor is exhausted; a pause caused by results returns false.
    return !edges.ok();
  }
}
