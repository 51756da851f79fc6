/*
 * Steps an index through a list that is fixed at construction; node() and edge() cast the current
 * item, so a caller uses only the view that matches what the list holds.
 */
package app.graph;

import java.util.List;

/**
 * Cursor over a fixed list of nodes or edges.
 */
final class ListCursor implements NodeCursor, EdgeCursor {
    private final List<?> items;
    private int position;

    ListCursor(List<?> items) {
        this.items = items;
    }

    public void toFirst() {
        position = 0;
    }

    public boolean ok() {
        return position < items.size();
    }

    public Node node() {
        return (Node)items.get(position);
    }

    public Edge edge() {
        return (Edge)items.get(position);
    }

    public void next() {
        ++position;
    }
}
