/*
 * Shifts view-graph nodes by adding the offset to each realizer's location; moveNodes walks the
 * cursor from its current position to its end, leaving it spent.
 */
package app.layout;

import app.graph.Node;
import app.graph.NodeCursor;
import app.view.Graph;
import app.view.NodeRealizer;

/**
 * Moves nodes of a view graph by an offset.
 */
public final class NodeMover {
    private NodeMover() {
    }

    public static void moveNode(Graph graph, Node v, double dx, double dy) {
        NodeRealizer r = graph.getRealizer(v);
        r.setLocation(r.getX() + dx, r.getY() + dy);
    }

    public static void moveNodes(Graph graph, NodeCursor nodes, double dx, double dy) {
        for (; nodes.ok(); nodes.next()) {
            moveNode(graph, nodes.node(), dx, dy);
        }
    }
}
