/*
 * The Swing TreeModel over a GroupTreeModel. Each tree parent's child list is read from the
 * hierarchy when first asked for and kept (sorted when a comparator is given); the
 * ModelEventDispatcher keeps the kept lists in step with each change through insertionIndex,
 * removalIndex and detach.
 */
package app.tree.view;

import app.graph.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

class ModelCore implements TreeModel {
    final GroupTreeModel hierarchy;
    final List listeners = new ArrayList();
    /** Each listed node mapped to the tree parent it is listed under. */
    final Map knownNodes = new HashMap();
    private final Map childLists = new HashMap();
    private final Comparator comparator;

    ModelCore(GroupTreeModel hierarchy, Comparator comparator) {
        this.hierarchy = hierarchy;
        this.comparator = comparator;
        hierarchy.addChangeSink(new ModelEventDispatcher(this));
    }

    private List childrenOf(Object parent) {
        List children = (List)childLists.get(parent);
        if (children == null) {
            children = hierarchy.getChildren(parent);
            if (comparator != null) {
                Collections.sort(children, comparator);
            }
            for (int i = 0; i < children.size(); ++i) {
                knownNodes.put(children.get(i), parent);
            }
            childLists.put(parent, children);
        }
        return children;
    }

    /**
     * Lists the node under its tree parent, last or at its sorted place, and returns its index.
     */
    static int insertionIndex(ModelCore core, Node node) {
        Object parent = core.hierarchy.getTreeParent(node);
        boolean listed = core.childLists.containsKey(parent);
        List children = core.childrenOf(parent);
        if (listed) {
            int index = children.size();
            if (core.comparator != null) {
                index = 0;
                while (index < children.size() && core.comparator.compare(children.get(index), node) <= 0) {
                    ++index;
                }
            }
            children.add(index, node);
        }
        core.knownNodes.put(node, parent);
        return children.indexOf(node);
    }

    /**
     * Takes the node out of the list it is listed in and returns the index it had there.
     */
    static int removalIndex(ModelCore core, Node node) {
        Object parent = core.knownNodes.containsKey(node) ? core.knownNodes.get(node) : core.hierarchy.getTreeParent(node);
        List children = core.childrenOf(parent);
        int index = children.indexOf(node);
        if (index >= 0) {
            children.remove(index);
        }
        return index;
    }

    static int indexOf(ModelCore core, Node node) {
        return core.childrenOf(core.hierarchy.getTreeParent(node)).indexOf(node);
    }

    static boolean isSorted(ModelCore core) {
        return core.comparator != null;
    }

    /** Forgets the node's own child list, to be read again when next asked for. */
    void detach(Node node) {
        childLists.remove(node);
    }

    /** Drops the child lists of nodes that have left their graph. */
    void revalidate() {
        for (Iterator it = childLists.keySet().iterator(); it.hasNext(); ) {
            Object parent = it.next();
            if (parent instanceof Node && ((Node)parent).getGraph() == null) {
                it.remove();
            }
        }
    }

    @Override
    public Object getRoot() {
        return hierarchy.getRootGraph();
    }

    @Override
    public Object getChild(Object parent, int index) {
        return childrenOf(parent).get(index);
    }

    @Override
    public int getChildCount(Object parent) {
        return childrenOf(parent).size();
    }

    @Override
    public boolean isLeaf(Object node) {
        return getChildCount(node) == 0;
    }

    /** An edited row's text becomes the node's label text. */
    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
        Node node = (Node)path.getLastPathComponent();
        ((app.view.Graph)node.getGraph()).getRealizer(node).setLabelText(String.valueOf(newValue));
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        return parent == null || child == null ? -1 : childrenOf(parent).indexOf(child);
    }

    @Override
    public void addTreeModelListener(TreeModelListener l) {
        listeners.add(l);
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(l);
    }
}
