/*
 * A change of a GroupTreeModel: the type (0 inserted, 1 removed, 2 changed, 3 or 8 moved, 10 and
 * 11 a batch opened and closed), the graph or tree parent it concerns, and its subject.
 */
package app.tree.view;

import java.util.EventObject;

class ChangeEvent extends EventObject {
    private final byte type;
    private final Object graph;
    private final Object subject;

    ChangeEvent(Object source, byte type, Object graph, Object subject) {
        super(source);
        this.type = type;
        this.graph = graph;
        this.subject = subject;
    }

    byte getType() {
        return type;
    }

    Object getGraph() {
        return graph;
    }

    Object getSubject() {
        return subject;
    }
}
