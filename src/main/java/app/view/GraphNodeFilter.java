/*
 * Accepts an item when the given graph reports it as selected; an item that is not a Node fails
 * the cast with ClassCastException.
 */
package app.view;

import app.graph.Node;
import app.util.Filter;

/*
 * Accepts the nodes for which the graph's isSelected returns true. 
 */
class GraphNodeFilter implements Filter
{
  private final Graph graph;
  
  GraphNodeFilter(final Graph graph)
  {
    this.graph = graph;
  }

  public boolean accept(final Object item)
  {
    return graph.isSelected((Node) item);
  }
}
