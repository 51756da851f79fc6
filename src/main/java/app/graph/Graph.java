/*
 * A directed graph whose nodes keep the order of their creation. Observers hear each created node
 * (0), each node about to be removed (1) and the opening (10) and closing (11) of an update.
 */
package app.graph;

import app.view.GraphObserver;
import java.util.ArrayList;
import java.util.List;

public class Graph {
    private final List<Node> nodeList = new ArrayList<Node>();
    private final List<GraphObserver> observers = new ArrayList<GraphObserver>();

    public Node createNode() {
        Node v = new Node();
        add(v);
        fire((byte)0, v);
        return v;
    }

    /**
     * Removes the node and its edges; observers hear of it while the node is still in the graph.
     */
    public void removeNode(Node v) {
        fire((byte)1, v);
        if (v.getGraph() == this) {
            takeOut(v);
        }
    }

    /**
     * Moves a node into another graph, keeping the node itself but dropping its edges. No observer
     * hears of it: the caller announces the move.
     */
    public void moveNode(Node v, Graph target) {
        takeOut(v);
        target.add(v);
    }

    public Edge createEdge(Node source, Node target) {
        Edge e = new Edge(source, target);
        source.addOut(e);
        target.addIn(e);
        return e;
    }

    public void removeEdge(Edge e) {
        e.source().removeOut(e);
        e.target().removeIn(e);
    }

    public NodeCursor nodes() {
        return new ListCursor(new ArrayList<Node>(nodeList));
    }

    public void addObserver(GraphObserver observer) {
        observers.add(observer);
    }

    public void beginUpdate() {
        fire((byte)10, null);
    }

    public void endUpdate() {
        fire((byte)11, null);
    }

    private void add(Node v) {
        v.graph = this;
        v.index = nodeList.size();
        nodeList.add(v);
    }

    private void takeOut(Node v) {
        while (v.firstOutEdge() != null) {
            removeEdge(v.firstOutEdge());
        }
        while (v.firstInEdge() != null) {
            removeEdge(v.firstInEdge());
        }
        nodeList.remove(v.index);
        for (int i = v.index; i < nodeList.size(); ++i) {
            nodeList.get(i).index = i;
        }
        v.graph = null;
    }

    private void fire(byte type, Node v) {
        for (GraphObserver observer : new ArrayList<GraphObserver>(observers)) {
            observer.onGraphEvent(type, v);
        }
    }
}
