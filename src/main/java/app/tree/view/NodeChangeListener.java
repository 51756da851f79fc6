/*
 * Callback for a single change notification that carries an edge, a direction flag and two nodes
 * in one call.
 */
package app.tree.view;

import app.graph.Edge;
import app.graph.Node;

public interface NodeChangeListener {
    /**
     * Receives the edge, the direction flag and the two nodes of a change.
     *
     * @param edge the edge
     * @param reversed true if in reverse mode
     * @param oldNode the first node
     * @param newNode the second node
     */
    void nodeChanged(Edge edge, boolean reversed, Node oldNode, Node newNode);
}
