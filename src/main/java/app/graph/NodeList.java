package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of nodes.
 */
public class NodeList {
    private final List<Node> items = new ArrayList<Node>();

    public NodeList() {
    }

    /** A list of the nodes the cursor walks from its current position on. */
    public NodeList(NodeCursor cursor) {
        for (; cursor.ok(); cursor.next()) {
            items.add(cursor.node());
        }
    }

    public void add(Object node) {
        items.add((Node)node);
    }

    public Node first() {
        return items.get(0);
    }

    /** A cursor over the nodes as they are now. */
    public NodeCursor nodes() {
        return new ListCursor(new ArrayList<Node>(items));
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
