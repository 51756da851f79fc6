package app.graph;

/**
 * A directed edge between two nodes of a Graph, with a mark that algorithms may set.
 */
public class Edge {
    private final Node source;
    private final Node target;
    private boolean marked;

    Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }

    /** The source's next outgoing edge, or null for its last. */
    public Edge nextOutEdge() {
        return source.outEdgeAt(source.outIndexOf(this) + 1);
    }

    /** The source's previous outgoing edge, or null for its first. */
    public Edge prevOutEdge() {
        return source.outEdgeAt(source.outIndexOf(this) - 1);
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }
}
