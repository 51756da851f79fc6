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
        Set<Graph> graphsToRefresh = new HashSet<Graph>();
        for (int i = 0; i < paths.length; ++i) {
            Graph graph;
            TreePath path = paths[i];
            Object node = path.getLastPathComponent();
            // Only Node path ends that belong to a graph are synced; all other paths are ignored.
            if (node instanceof Node && (graph = (Graph)((Node)node).getGraph()) != null) {
                if (e.isAddedPath(path)) {
                    // Already selected: nothing changes, and the graph is not queued for a
                    // refresh.
                    if (graph.isSelected((Node)node)) continue;
                    // In single-selection mode every node selected in that graph is deselected
                    // first; selections in other graphs stay as they are.
                    if (!ViewModel.isMultiSelection(this.viewModel)) {
                        NodeCursor currentSelection = graph.selectedNodes();
                        while (currentSelection.ok()) {
                            graph.setSelected(currentSelection.node(), false);
                            currentSelection.next();
                        }
                    }
                    graph.setSelected((Node)node, true);
                    graphsToRefresh.add(graph);
                    continue;
                }
                // A removed path deselects the node only if the graph still has it selected.
                if (graph.isSelected((Node)node)) {
                    graph.setSelected((Node)node, false);
                    graphsToRefresh.add(graph);
                }
            }
        }
        if (graphsToRefresh.size() > 0) {
            Iterator<Graph> it = graphsToRefresh.iterator();
            while (it.hasNext()) {
                it.next().updateViews();
            }
        }
    }
}
