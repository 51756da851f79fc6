/*
 * The view graph: a Graph whose nodes have realizers, a selection and views. Realizer and label
 * changes reach the view observers as GraphViewEvents.
 */
package app.view;

import app.geom.Point;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Graph extends app.graph.Graph
{
  private final Map realizers = new HashMap();
  private final Set selected = new HashSet();
  private final Map recordedLocations = new HashMap();
  private final List viewObservers = new ArrayList();
  private final List views = new ArrayList();

  /**
   * Returns the node's realizer; a node that has none gets a plain <code>NodeRealizer</code>.
   */
  public NodeRealizer getRealizer(Node v)
  {
    NodeRealizer r = (NodeRealizer) realizers.get(v);
    if (r == null) {
      r = new NodeRealizer();
      r.node = v;
      realizers.put(v, r);
    }
    return r;
  }

  public void setRealizer(Node v, NodeRealizer r)
  {
    NodeRealizer old = (NodeRealizer) realizers.put(v, r);
    r.node = v;
    fire(new GraphViewEvent(this, v, "realizer", old, r));
  }

  public void removeNode(Node v)
  {
    super.removeNode(v);
    realizers.remove(v);
    selected.remove(v);
  }

  /**
   * Moves the node into another graph together with its realizer and its selection state.
   */
  public void moveNode(Node v, app.graph.Graph target)
  {
    Object r = realizers.remove(v);
    boolean wasSelected = selected.remove(v);
    super.moveNode(v, target);
    if (target instanceof Graph) {
      Graph g = (Graph) target;
      if (r != null) {
        g.realizers.put(v, r);
      }
      if (wasSelected) {
        g.selected.add(v);
      }
    }
  }

  public boolean isSelected(Node v)
  {
    return selected.contains(v);
  }

  /**
   * Selects or deselects a node of this graph; a node of another graph is left alone.
   */
  public void setSelected(Node v, boolean select)
  {
    if (v.getGraph() != this) {
      return;
    }
    if (select) {
      selected.add(v);
    } else {
      selected.remove(v);
    }
  }

  /**
   * Returns the selected nodes as they are now, in the graph's order.
   */
  public NodeCursor selectedNodes()
  {
    GraphNodeFilter filter = new GraphNodeFilter(this);
    NodeList list = new NodeList();
    for (NodeCursor nc = nodes(); nc.ok(); nc.next()) {
      if (filter.accept(nc.node())) {
        list.add(nc.node());
      }
    }
    return list.nodes();
  }

  public Point getLocation(Node v)
  {
    NodeRealizer r = getRealizer(v);
    return new Point(r.getX(), r.getY());
  }

  /**
   * Keeps the current locations of the given nodes.
   */
  public void recordNodes(NodeCursor nodes)
  {
    for (; nodes.ok(); nodes.next()) {
      recordedLocations.put(nodes.node(), getLocation(nodes.node()));
    }
  }

  public void addViewObserver(GraphViewListener listener)
  {
    viewObservers.add(listener);
  }

  /**
   * Adds a component that shows this graph; <code>updateViews()</code> repaints it.
   */
  public void addView(Component view)
  {
    views.add(view);
  }

  public void updateViews()
  {
    for (int i = 0; i < views.size(); ++i) {
      ((Component) views.get(i)).repaint();
    }
  }

  void fire(GraphViewEvent e)
  {
    Object[] listeners = viewObservers.toArray();
    for (int i = 0; i < listeners.length; ++i) {
      ((GraphViewListener) listeners[i]).onGraphViewEvent(e);
    }
  }
}
