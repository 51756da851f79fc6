package app.graph;

/**
 * Walks a sequence of edges: edge() is the current one while ok() holds.
 */
public interface EdgeCursor {
    void toFirst();

    boolean ok();

    Edge edge();

    void next();
}
