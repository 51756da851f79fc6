/*
 * For each pending node, pushes a NodeStep and then a FilteredEdgeIterator onto the owner's step list and
 * runs the edge step at once. Steps that finish immediately are popped again, so only unfinished
 * work stays queued. position is kept between calls, so a call stopped by owner results resumes at
 * the next node.
 */
package app.view;

import app.graph.Node;
import java.util.ArrayList;

/**
 * Step that works through a list of nodes, continuing where the previous call stopped. 
 */
final class PendingItemsIterator implements IncrementalStep
{
  private final ArrayList items;
  private int position;
  private final EdgeCollector owner;
  
  PendingItemsIterator(final EdgeCollector owner, final ArrayList items) {
    this.owner = owner;
    this.items = items;
  }
  
  /**
   * Adds steps for the remaining items while the owner has no results.
   * 
   * @see app.view.NodeStep
   * @see app.view.FilteredEdgeIterator
   */
  public boolean step() {
    final int size = items.size();
    boolean done = false;
    // position advances even for the item that produced results, so the next call starts after it.
    for (; position < size && owner.results.isEmpty(); ++position) {
      // current item
      final Node v = (Node) items.get(position);
      final NodeStep nodeStep = new NodeStep(owner, v);
      owner.steps.add(nodeStep);
      
      done = true;
      final FilteredEdgeIterator ec = new FilteredEdgeIterator(owner, v);
      
      final int k = owner.steps.size();
      owner.steps.add(ec);
      
      // The edge step sits at index k, so it is removed by that index.
      if (ec.step()) {
        // the edge step is finished at once: take it back
        owner.steps.remove(k);
        if (owner.results.isEmpty()) {
          // Once the edge step is gone, the node step is the last entry, so removing the final
          // index takes it out.
          if (nodeStep.step()) {
            // the node step is finished as well: take it back too
            owner.steps.remove(owner.steps.size()-1);            
            done = false;
          }
        }
      }
    }
    //we are done only if we are at the end of the items list 
    //and the last item left no steps behind
    return position > size-1 && !done;
  }
}
