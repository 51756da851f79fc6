package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a Graph: its place in the graph and its incoming and outgoing edges, each in the
 * order they were made.
 */
public class Node {
    Graph graph;
    int index;
    private final List<Edge> outEdges = new ArrayList<Edge>();
    private final List<Edge> inEdges = new ArrayList<Edge>();

    Node() {
    }

    /** The graph holding this node, or null once it is removed. */
    public Graph getGraph() {
        return graph;
    }

    public int index() {
        return index;
    }

    /** The outgoing edges, then the incoming ones. */
    public EdgeCursor edges() {
        List<Edge> all = new ArrayList<Edge>(outEdges);
        all.addAll(inEdges);
        return new ListCursor(all);
    }

    public int outDegree() {
        return outEdges.size();
    }

    public Edge firstOutEdge() {
        return outEdges.isEmpty() ? null : outEdges.get(0);
    }

    public Edge lastOutEdge() {
        return outEdges.isEmpty() ? null : outEdges.get(outEdges.size() - 1);
    }

    public Edge firstInEdge() {
        return inEdges.isEmpty() ? null : inEdges.get(0);
    }

    public Edge lastInEdge() {
        return inEdges.isEmpty() ? null : inEdges.get(inEdges.size() - 1);
    }

    Edge outEdgeAt(int i) {
        return i >= 0 && i < outEdges.size() ? outEdges.get(i) : null;
    }

    int outIndexOf(Edge e) {
        return outEdges.indexOf(e);
    }

    void addOut(Edge e) {
        outEdges.add(e);
    }

    void addIn(Edge e) {
        inEdges.add(e);
    }

    void removeOut(Edge e) {
        outEdges.remove(e);
    }

    void removeIn(Edge e) {
        inEdges.remove(e);
    }
}
