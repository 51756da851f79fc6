/*
 * Pairs a tree model event with its kind for later delivery: deliver calls treeNodesRemoved for
 * kind 0, treeNodesInserted for 1, and treeNodesChanged for any other value.
 */
package app.tree.view;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree model event held back during a batch, with its kind: 0 removed, 1 inserted, 2 changed.
 */
final class PendingEvent {
    final TreeModelEvent event;
    private final byte kind;

    PendingEvent(TreeModelEvent event, byte kind) {
        this.event = event;
        this.kind = kind;
    }

    void deliver(List listeners) {
        // Copying the listeners into an array first lets a listener add or remove listeners during
        // delivery without disturbing this loop.
        Object[] targets = listeners.toArray();
        for (int i = 0; i < targets.length; ++i) {
            TreeModelListener listener = (TreeModelListener)targets[i];
            if (kind == 0) {
                listener.treeNodesRemoved(event);
            } else if (kind == 1) {
                listener.treeNodesInserted(event);
            } else {
                listener.treeNodesChanged(event);
            }
        }
    }
}
