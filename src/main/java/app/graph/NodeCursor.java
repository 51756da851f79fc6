package app.graph;

/**
 * Walks a sequence of nodes: node() is the current one while ok() holds.
 */
public interface NodeCursor {
    boolean ok();

    Node node();

    void next();
}
