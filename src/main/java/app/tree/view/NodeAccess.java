package app.tree.view;

import app.graph.Node;

/**
 * Access to a graph's root node, selected node and properties.
 */
interface NodeAccess {
    Node getRootNode();

    Node getSelectedNode();

    Object getProperty(String key);

    Object getAttribute(String key);

    Object setProperty(String key, Object value);
}
