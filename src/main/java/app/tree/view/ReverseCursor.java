/*
 * Walks a traversal tree backwards, children before their parent and siblings from last to first,
 * reporting for each tree node the model node that GroupTreeModel.nodeMapping maps it to. A node
 * whose mapped node is a folder counts as a leaf, so its subtree is never entered.
 */
package app.tree.view;

import app.graph.Edge;
import app.graph.Node;

/**
 * Cursor implementation that iterates backwards from the current node.
 */
final class ReverseCursor extends CursorBase {
    private final GroupTreeModel model;

    ReverseCursor(GroupTreeModel model, Node startNode) {
        super(model, startNode);
        this.model = model;
        this.nextEdge = this.descend(startNode);
    }

    /**
     * Follows last out-edges down from node until reaching a leaf or a node mapped to a folder,
     * and returns the last edge taken; returns null when node has no out-edges.
     */
    Edge descend(Node node) {
        if (node.outDegree() <= 0) return null;
        Edge lastEdge = node.lastOutEdge();
        Node lastTarget = lastEdge.target();
        Node lastMapped = (Node)GroupTreeModel.nodeMapping(model).get(lastTarget);
        while (lastTarget.outDegree() > 0) {
            if (lastMapped != null && model.isFolderNode(lastMapped)) break;
            lastEdge = lastTarget.lastOutEdge();
            lastTarget = lastEdge.target();
            lastMapped = (Node)GroupTreeModel.nodeMapping(model).get(lastTarget);
        }
        return lastEdge;
    }

    Edge advance(Edge currentEdge) {
        return currentEdge.prevOutEdge();
    }

    /**
     * Example: a start node with children A and B, where B has children B1 and B2, yields B2, B1,
     * B, then A. When nextEdge runs out, the cursor climbs to the parent edge and stops once that
     * edge is rootEdge.
     */
    @Override
    void step() {
        Node target;
        if (this.nextEdge != null) {
            target = this.nextEdge.target();
            if (target.outDegree() > 0 && !model.isFolderNode((Node)GroupTreeModel.nodeMapping(model).get(target))) {
                this.nextEdge = this.descend(target);
            }
            target = this.nextEdge.target();
            this.current = (Node)GroupTreeModel.nodeMapping(model).get(target);
            this.hasCurrent = true;
            this.parentEdge = this.nextEdge.source().lastInEdge();
            this.nextEdge = this.advance(this.nextEdge);
            return;
        }
        if (this.parentEdge == this.rootEdge) {
            this.current = null;
            this.hasCurrent = false;
            return;
        }
        this.nextEdge = this.parentEdge;
        target = this.nextEdge.target();
        this.current = (Node)GroupTreeModel.nodeMapping(model).get(target);
        this.hasCurrent = true;
        this.parentEdge = this.nextEdge.source().lastInEdge();
        this.nextEdge = this.advance(this.nextEdge);
    }
}
