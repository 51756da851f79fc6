/*
 * Hit-tests a node by asking the factory for the node's shape and checking whether that shape
 * contains the point.
 */
package app.tree.view;

import app.view.NodeRealizer;
import app.view.VisualDelegate;

class NodeHitRealizer
extends RealizerBase {
    private final RealizerFactory factory;

    NodeHitRealizer(RealizerFactory factory, NodeRealizer base, VisualDelegate delegate) {
        super(base, delegate);
        this.factory = factory;
    }

    @Override
    protected boolean contains(NodeRealizer node, double x, double y) {
        return this.factory.shapeOf(node).contains(x, y);
    }
}
