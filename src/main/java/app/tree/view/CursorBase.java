package app.tree.view;

import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCursor;

/**
 * A cursor over the model nodes below a node of a GroupTreeModel's traversal tree. The creator
 * calls step() once to reach the first node.
 */
abstract class CursorBase implements NodeCursor {
    Edge nextEdge;
    Edge parentEdge;
    /** The start node's in-edge: the walk ends when it climbs back to it. */
    final Edge rootEdge;
    Node current;
    boolean hasCurrent;

    CursorBase(GroupTreeModel model, Node startNode) {
        this.rootEdge = startNode.firstInEdge();
        this.parentEdge = this.rootEdge;
    }

    abstract void step();

    @Override
    public boolean ok() {
        return hasCurrent;
    }

    @Override
    public Node node() {
        return current;
    }

    @Override
    public void next() {
        step();
    }
}
