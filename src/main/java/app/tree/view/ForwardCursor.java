/*
 * Walks a traversal tree in preorder, parent before children and siblings from first to last,
 * reporting the model node each tree node maps to. Subtrees under nodes mapped to folders are
 * skipped.
 */
package app.tree.view;

import app.graph.Edge;
import app.graph.Node;

/**
 * Cursor implementation that iterates forwards from the current node.
 */
final class ForwardCursor extends CursorBase {
    private final GroupTreeModel model;

    ForwardCursor(GroupTreeModel model, Node startNode) {
        super(model, startNode);
        this.model = model;
        this.nextEdge = this.descend(startNode);
    }

    Edge descend(Node node) {
        return node.firstOutEdge();
    }

    Edge advance(Edge item) {
        return item.nextOutEdge();
    }

    /**
     * With no next sibling, the loop climbs one level at a time until a parent edge has one, and
     * the walk ends at rootEdge. For start children A and B, where B has B1 and B2, the order is
     * A, B, B1, B2.
     */
    @Override
    void step() {
        while (this.nextEdge == null) {
            if (this.parentEdge == this.rootEdge) {
                this.current = null;
                this.hasCurrent = false;
                return;
            }
            this.nextEdge = this.parentEdge;
            this.parentEdge = this.nextEdge.source().firstInEdge();
            this.nextEdge = this.advance(this.nextEdge);
        }
        Node target = this.nextEdge.target();
        this.current = (Node)GroupTreeModel.nodeMapping(model).get(target);
        this.hasCurrent = true;
        if (target.outDegree() > 0 && !model.isFolderNode(this.current)) {
            this.parentEdge = this.nextEdge;
            this.nextEdge = this.descend(target);
            return;
        }
        this.nextEdge = this.advance(this.nextEdge);
    }
}
