/*
 * Forwards each NodeAccess call unchanged to the wrapped GraphController and returns its result.
 * It holds no state of its own, so its behavior, including any null handling, is whatever the
 * controller does.
 */
package app.tree.view;

import app.graph.Node;

/**
 * Delegates the NodeAccess operations to a GraphController.
 */
final class NodeFacade implements NodeAccess {
    private final GraphController delegate;

    NodeFacade(GraphController delegate) {
        this.delegate = delegate;
    }

    @Override
    public Node getRootNode() {
        return this.delegate.getRootNode();
    }

    @Override
    public Node getSelectedNode() {
        return this.delegate.getSelectedNode();
    }

    @Override
    public Object getProperty(String key) {
        return this.delegate.getProperty(key);
    }

    @Override
    public Object getAttribute(String key) {
        return this.delegate.getAttribute(key);
    }

    @Override
    public Object setProperty(String key, Object value) {
        return this.delegate.setProperty(key, value);
    }
}
