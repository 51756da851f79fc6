package app.tree.view;

import app.graph.Node;

/**
 * Controls a graph's root node, selected node and properties.
 */
interface GraphController {
    Node getRootNode();

    Node getSelectedNode();

    Object getProperty(String key);

    Object getAttribute(String key);

    Object setProperty(String key, Object value);
}
