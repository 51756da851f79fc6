package app.view;

import app.graph.Node;

/**
 * The text label of a node's realizer. A new text is announced to the node's view graph as a
 * "text" event.
 */
public class NodeLabel
{
  private final NodeRealizer owner;
  private String text = "";

  NodeLabel(NodeRealizer owner)
  {
    this.owner = owner;
  }

  public Node getNode()
  {
    return owner.node;
  }

  public String getText()
  {
    return text;
  }

  public void setText(String text)
  {
    String oldText = this.text;
    this.text = text == null ? "" : text;
    Node v = getNode();
    if (v != null && v.getGraph() instanceof Graph) {
      Graph graph = (Graph) v.getGraph();
      graph.fire(new GraphViewEvent(graph, this, "text", oldText, this.text));
    }
  }
}
