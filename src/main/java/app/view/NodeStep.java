package app.view;

import app.graph.Node;

/**
 * Step that flags its node in the owning <code>EdgeCollector</code> once the node's edges are done.
 */
final class NodeStep implements IncrementalStep
{
  private final EdgeCollector owner;
  private final Node node;

  NodeStep(final EdgeCollector owner, Node node)
  {
    this.owner = owner;
    this.node = node;
  }

  public boolean step()
  {
    owner.nodeFlags.set(node.index());
    return true;
  }
}
