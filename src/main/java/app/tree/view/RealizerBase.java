package app.tree.view;

import app.view.NodeRealizer;
import app.view.VisualDelegate;

/**
 * A realizer built on a base realizer and a delegate, with a hit test of its own.
 */
abstract class RealizerBase {
    private final NodeRealizer base;
    private final VisualDelegate delegate;

    RealizerBase(NodeRealizer base, VisualDelegate delegate) {
        this.base = base;
        this.delegate = delegate;
    }

    protected abstract boolean contains(NodeRealizer node, double x, double y);
}
