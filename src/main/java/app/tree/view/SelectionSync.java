package app.tree.view;

import app.graph.NodeCursor;
import app.graph.Node;
import app.view.Graph;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Mirrors JTree selection changes onto the selection state of each node's Graph, then calls
 * updateViews once for each graph that changed.
 */
class SelectionSync implements TreeSelectionListener {
    private final ViewModel viewModel;

    SelectionSync(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void valueChanged(TreeSelectionEvent e) {
        TreePath[] paths = e.getPaths();
        // A set, so a graph touched by several paths is refreshed only once.
        Set<Graph> statesToRefresh = new HashSet<Graph>();
        for (int i = 0; i < paths.length; ++i) {
            Graph state;
            TreePath anchor = paths[i];
            Object aNode = anchor.getLastPathComponent();
            boolean handled = aNode instanceof Node;
            // Only Node path ends that belong to a graph are synced; all other paths are ignored.
            if (handled && (state = (Graph)((Node)aNode).getGraph()) != null) {
                if (e.isAddedPath(anchor)) {
                    // Already selected: nothing changes, and the graph is not queued for a
                    // refresh.
                    if (state.isSelected((Node)aNode)) continue;
                    // In single-selection mode every node selected in that graph is deselected
                    // first; selections in other graphs stay as they are.
                    if (!ViewModel.isMultiSelection(this.viewModel)) {
                        NodeCursor currentSelection = state.selectedNodes();
                        if (currentSelection.ok()) {
                            while (currentSelection.ok()) {
                                state.setSelected(currentSelection.node(), false);
                                currentSelection.next();
                            }
                        }
                    }
                    state.setSelected((Node)aNode, true);
                    statesToRefresh.add(state);
                    continue;
                }
                // A removed path deselects the node only if the graph still has it selected.
                if (state.isSelected((Node)aNode)) {
                    state.setSelected((Node)aNode, false);
                    statesToRefresh.add(state);
                }
            }
        }
        if (statesToRefresh.size() > 0) {
            Iterator it = statesToRefresh.iterator();
            while (it.hasNext()) {
                Graph state = (Graph)it.next();
                state.updateViews();
            }
        }
    }
}
