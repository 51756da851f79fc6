/*
 * Lets a JTree over a GroupTreeModel drag its selected paths and drop them onto a group, a folder
 * or the top level. createTransferable wraps the selection in a TreePathTransferable, and
 * canImport accepts only that flavor. importData moves the selected nodes with model.moveToGroup,
 * then refreshAll updates the views of the root graph and of every group's inner graph.
 */
package app.tree.view;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

public class TreeTransferHandler
extends TransferHandler {
    private GroupTreeModel model;

    public TreeTransferHandler(GroupTreeModel model) {
        this.model = model;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        JTree tree = (JTree)c;
        TreePath[] selectedPaths = tree.getSelectionPaths();
        return new TreePathTransferable(selectedPaths);
    }

    @Override
    public int getSourceActions(JComponent c) {
        // Only moving is offered, never copying.
        return MOVE;
    }

    @Override
    public boolean importData(JComponent c, Transferable t) {
        Object node = null;
        if (this.canImport(c, t.getTransferDataFlavors())) {
            try {
                TreePath[] sources = (TreePath[])t.getTransferData(TreePathTransferable.FLAVOR);
                // The destination is the tree's current selection path, not a drop location; with
                // no selection nothing moves, but the views are still refreshed and true is
                // returned.
                TreePath dest = ((JTree)c).getSelectionPath();
                if (dest != null) {
                    NodeList items = new NodeList();
                    for (int i = 0; i < sources.length; ++i) {
                        node = sources[i].getLastPathComponent();
                        // Path ends that are not graph Nodes are left out of the move.
                        if (!(node instanceof Node)) continue;
                        items.add(node);
                    }
                    node = dest.getLastPathComponent();
                    if (node instanceof Node) {
                        Node destNode = (Node)node;
                        // A node inside a group sends the items to that group instead; when its
                        // parent group is null, the target becomes the node's own graph, which
                        // leads to the top-level move below.
                        if (this.model.hasParentGroup(destNode)) {
                            Node group = this.model.parentGroupOf(destNode);
                            if (group == null) {
                                node = destNode.getGraph();
                            } else {
                                destNode = group;
                            }
                        }
                        if (this.model.isFolderNode(destNode) || this.model.isGroupNode(destNode)) {
                            this.model.moveToGroup(items, destNode);
                        }
                    }
                    // A Graph target, reached either directly as the path end or from the branch
                    // above, moves the items out of any group by passing a null group.
                    if (node instanceof Graph) {
                        this.model.moveToGroup(items, null);
                    }
                }
                this.refreshAll();
                return true;
            }
            catch (UnsupportedFlavorException e) {
                return false;
            }
            catch (IOException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Each inner graph is cast to app.view.Graph, so the model must hold app.view.Graph instances
     * or this throws ClassCastException.
     */
    private void refreshAll() {
        this.model.getRootGraph().updateViews();
        NodeCursor groups = this.model.getGroupNodes(this.model.getRootGraph(), true).nodes();
        while (groups.ok()) {
            Node groupNode = groups.node();
            app.view.Graph innerGraph = (app.view.Graph)this.model.getInnerGraph(groupNode);
            innerGraph.updateViews();
            groups.next();
        }
    }

    @Override
    public boolean canImport(JComponent c, DataFlavor[] flavors) {
        int i = 0;
        while (i < flavors.length) {
            if (TreePathTransferable.FLAVOR.equals(flavors[i])) {
                return true;
            }
            ++i;
        }
        return false;
    }
}
