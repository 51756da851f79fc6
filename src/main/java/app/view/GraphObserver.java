package app.view;

import app.graph.Node;

/**
 * Hears the structural events of a graph: 0 after a node is created, 1 before a node is removed,
 * 10 when an update begins and 11 when it ends (with no node).
 */
public interface GraphObserver
{
  void onGraphEvent(byte type, Node node);
}
