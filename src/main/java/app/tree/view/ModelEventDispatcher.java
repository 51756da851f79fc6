/*
 * Receives ChangeEvents from the tree model and turns each one into Swing TreeModelEvents for
 * core.listeners. Type 0 announces an insertion, 1 a removal, 2 (and 4 in a sorted model) a
 * changed node, and 3 or 8 a list of nodes moving to a new parent, while 10 and 11 open and close
 * a batch. Outside a batch (depth 0) events go straight to the listeners. Inside a batch they are
 * queued in pending, and when the outermost batch closes they are either replayed or merged into
 * one structure change. Indices and detaching come from ModelCore, paths from core.hierarchy, and
 * core.revalidate runs after inserts delivered at once and after every flush.
 */
package app.tree.view;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Translates model changes into ordered Swing model events.
 */
class ModelEventDispatcher implements ChangeSink {
    /**
     * Events held back while depth is above zero, in the order they arose; emptied only when the
     * outermost batch closes.
     */
    private List pending = new ArrayList();
    private final ModelCore core;
    /**
     * Nesting count of open batches: type 10 raises it, type 11 lowers it, and any value other
     * than zero makes changes queue instead of fire.
     */
    private int depth;

    ModelEventDispatcher(ModelCore core) {
        this.core = core;
    }

    @Override
    public void processChange(ChangeEvent changeEvent) {
        Node node;
        NodeCursor children;
        switch (changeEvent.getType()) {
            // Insertion: the path from core.hierarchy.getPath becomes the event's parent path,
            // with the node as its only child at the index ModelCore.insertionIndex reports.
            case 0: {
                node = (Node)changeEvent.getSubject();
                Object[] path = core.hierarchy.getPath(node);
                TreeModelEvent evt = new TreeModelEvent(this, path, 
                        new int[]{ModelCore.insertionIndex(core, node)}, 
                        new Object[]{node});
                if (depth == 0) {
                    this.fireNodesInserted(evt);
                    core.revalidate();
                } else {
                    // Tag 1 goes with inserted events throughout this class, 0 with removed ones
                    // and 2 with changed ones.
                    pending.add(new PendingEvent(evt, (byte)1));
                }
                break;
            }
            case 1: {
                node = (Node)changeEvent.getSubject();
                Object[] path = core.hierarchy.getPath(node);
                // The index is read while the node is still in core.knownNodes; its removal from
                // that collection comes only after.
                int index = ModelCore.removalIndex(core, node);
                core.knownNodes.remove(node);
                TreeModelEvent treeModelEvent = new TreeModelEvent(this, path, new int[]{index}, 
                        new Object[]{node});
                if (depth == 0) {
                    this.fireNodesRemoved(treeModelEvent);
                } else {
                    pending.add(new PendingEvent(treeModelEvent, (byte)0));
                }
                break;
            }
            // Type 4 is acted on only in a sorted model, where it is handled exactly like type 2
            // below; in an unsorted model it is dropped.
            case 4:
                if (!ModelCore.isSorted(core)) {
                    return;
                }
                // fall through
            case 2: {
                node = (Node)changeEvent.getSubject();
                Object[] parentPath = core.hierarchy.getPath(node);
                int[] indices = new int[1];
                Object[] kids = new Object[1];
                // Unsorted: the node keeps its place, so one changed event at its current index is
                // enough.
                if (!ModelCore.isSorted(core)) {
                    indices[0] = ModelCore.indexOf(core, node);
                    kids[0] = node;
                    TreeModelEvent changedEvent = new TreeModelEvent(this, parentPath, indices, kids);
                    if (depth == 0) {
                        this.fireNodesChanged(changedEvent);
                    } else {
                        pending.add(new PendingEvent(changedEvent, (byte)2));
                    }
                    break;
                }
                // Sorted: the change may move the node, so it is detached and announced as a
                // removal at its old index followed by an insertion at its new one, both under the
                // same parent path.
                core.detach(node);
                indices[0] = ModelCore.removalIndex(core, node);
                kids[0] = node;
                TreeModelEvent removedEvent = new TreeModelEvent(this, parentPath, indices, kids);
                if (depth == 0) {
                    this.fireNodesRemoved(removedEvent);
                } else {
                    pending.add(new PendingEvent(removedEvent, (byte)0));
                }
                // Fresh arrays keep the queued removal event from sharing its index and child
                // arrays with the insertion event built next.
                indices = new int[1];
                kids = new Object[1];
                indices[0] = ModelCore.insertionIndex(core, node);
                kids[0] = node;
                TreeModelEvent insertedEvent = new TreeModelEvent(this, parentPath, indices, kids);
                if (depth == 0) {
                    this.fireNodesInserted(insertedEvent);
                    // Revalidation happens here only for immediate delivery; inside a batch it is
                    // left to the flush on close.
                    core.revalidate();
                    break;
                }
                pending.add(new PendingEvent(insertedEvent, (byte)1));
                break;
            }
            // A list of nodes changes parent: every node is first detached and removed under the
            // path of changeEvent.getGraph(), then all are inserted under the path of the first
            // node, so the list must share a single new parent.
            case 3:
            case 8: {
                NodeList nodes = (NodeList)changeEvent.getSubject();
                Object[] path = core.hierarchy.getPath(changeEvent.getGraph(), true);
                children = nodes.nodes();
                while (children.ok()) {
                    Node child = children.node();
                    core.detach(child);
                    int[] indices = new int[]{ModelCore.removalIndex(core, child)};
                    Object[] kids = new Object[]{child};
                    TreeModelEvent childEvent = new TreeModelEvent(this, path, indices, kids);
                    if (depth == 0) {
                        this.fireNodesRemoved(childEvent);
                    } else {
                        pending.add(new PendingEvent(childEvent, (byte)0));
                    }
                    children.next();
                }
                path = core.hierarchy.getPath(nodes.first());
                children = nodes.nodes();
                while (children.ok()) {
                    Node child = children.node();
                    int[] indices = new int[]{ModelCore.insertionIndex(core, child)};
                    Object[] kids = new Object[]{child};
                    TreeModelEvent childEvent = new TreeModelEvent(this, path, indices, kids);
                    if (depth == 0) {
                        this.fireNodesInserted(childEvent);
                        core.revalidate();
                    } else {
                        pending.add(new PendingEvent(childEvent, (byte)1));
                    }
                    // A moved folder's contents are announced as well through queueChildren, so
                    // listeners learn of the whole subtree that came with it.
                    if (core.hierarchy.isFolderNode(child)) {
                        this.queueChildren(child);
                    }
                    children.next();
                }
                break;
            }
            // Opening a batch only bumps the counter; nothing is fired.
            case 10:
                ++depth;
                break;
            case 11:
                --depth;
                // Closing an inner batch leaves the queue untouched; only the outermost close
                // flushes it.
                if (depth != 0) {
                    return;
                }
                // Two or more queued events collapse into one treeStructureChanged, while a single
                // queued event, or none, is replayed as is in the else branch.
                if (pending.size() > 1) {
                    // large batches are reported as one structure change of the root
                    if (pending.size() > 500) {
                        this.fireStructureChanged(new TreeModelEvent(this, new Object[]{core.getRoot()}));
                    } else {
                        // Finds the deepest graph holding every event's parent by folding each
                        // parent node's graph in with commonAncestor. Example: parents in graphs
                        // G1 and G2 that both sit inside G give G, and one structure change is
                        // fired at G's path. A parent that is not a Node ends the search with the
                        // root graph, and nodes without a graph are skipped.
                        Graph commonGraph = null;
                        for (int j = 0; j < pending.size(); ++j) {
                            PendingEvent pe = (PendingEvent)pending.get(j);
                            Object last = pe.event.getTreePath().getLastPathComponent();
                            if (!(last instanceof Node)) {
                                commonGraph = core.hierarchy.getRootGraph();
                                break;
                            }
                            Graph graph = ((Node)last).getGraph();
                            if (commonGraph == null) {
                                commonGraph = graph;
                                continue;
                            }
                            if (graph == null) continue;
                            commonGraph = core.hierarchy.commonAncestor(commonGraph, graph);
                        }
                        // If no graph was found at all, the whole tree from the root is reported
                        // as changed.
                        if (commonGraph != null) {
                            TreePath path = new TreePath(core.hierarchy.getPath(commonGraph));
                            this.fireStructureChanged(new TreeModelEvent(this, path));
                        } else {
                            this.fireStructureChanged(new TreeModelEvent(this, new Object[]{core.getRoot()}));
                        }
                    }
                } else {
                    for (int i = 0; i < pending.size(); ++i) {
                        PendingEvent pe = (PendingEvent)pending.get(i);
                        pe.deliver(core.listeners);
                    }
                }
                // The queue is cleared and the view revalidated after every outermost close, even
                // when nothing was pending.
                pending.clear();
                core.revalidate();
                break;
            // Any other event type is ignored.
            default:
                return;
        }
    }

    /**
     * Announces every node of a folder's inner graph as inserted, depth first: a child's own event
     * comes before those of its children when it is a folder too. Indices here come from
     * ModelCore.indexOf, not insertionIndex.
     */
    private void queueChildren(Node parent) {
        Graph innerGraph = core.hierarchy.getInnerGraph(parent);
        Object[] path = core.hierarchy.getPath(innerGraph);
        int[] indices = new int[1];
        Object[] kids = new Object[1];
        NodeCursor children = innerGraph.nodes();
        while (children.ok()) {
            Node child = children.node();
            indices[0] = ModelCore.indexOf(core, child);
            kids[0] = child;
            TreeModelEvent event = new TreeModelEvent(this, path, indices, kids);
            if (depth == 0) {
                this.fireNodesInserted(event);
            } else {
                pending.add(new PendingEvent(event, (byte)1));
            }
            if (core.hierarchy.isFolderNode(child)) {
                this.queueChildren(child);
            }
            children.next();
        }
    }

    /**
     * All four fire methods return early when core.listeners is null or empty, and otherwise
     * notify each listener in order from an array filled from core.listeners, so changes to that
     * collection during notification do not alter the running loop.
     */
    private void fireNodesInserted(TreeModelEvent treeModelEvent) {
        if (core.listeners == null || core.listeners.isEmpty()) {
            return;
        }
        TreeModelListener[] treeModelListeners = new TreeModelListener[core.listeners.size()];
        core.listeners.toArray(treeModelListeners);
        for (int i = 0; i < treeModelListeners.length; ++i) {
            treeModelListeners[i].treeNodesInserted(treeModelEvent);
        }
    }

    private void fireNodesChanged(TreeModelEvent treeModelEvent) {
        if (core.listeners == null || core.listeners.isEmpty()) {
            return;
        }
        TreeModelListener[] treeModelListeners = new TreeModelListener[core.listeners.size()];
        core.listeners.toArray(treeModelListeners);
        for (int i = 0; i < treeModelListeners.length; ++i) {
            treeModelListeners[i].treeNodesChanged(treeModelEvent);
        }
    }

    private void fireStructureChanged(TreeModelEvent treeModelEvent) {
        if (core.listeners == null || core.listeners.isEmpty()) {
            return;
        }
        TreeModelListener[] treeModelListeners = new TreeModelListener[core.listeners.size()];
        core.listeners.toArray(treeModelListeners);
        for (int i = 0; i < treeModelListeners.length; ++i) {
            treeModelListeners[i].treeStructureChanged(treeModelEvent);
        }
    }

    private void fireNodesRemoved(TreeModelEvent treeModelEvent) {
        if (core.listeners == null || core.listeners.isEmpty()) {
            return;
        }
        TreeModelListener[] treeModelListeners = new TreeModelListener[core.listeners.size()];
        core.listeners.toArray(treeModelListeners);
        for (int i = 0; i < treeModelListeners.length; ++i) {
            treeModelListeners[i].treeNodesRemoved(treeModelEvent);
        }
    }
}
