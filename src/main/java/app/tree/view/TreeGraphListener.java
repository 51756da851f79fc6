/*
 * Turns graph view events that may change a node's shown text into type 2 change events on the
 * GroupTreeModel bound to the graph. Graphs that have no such model are ignored.
 */
package app.tree.view;

import app.graph.Node;
import app.view.GraphViewEvent;
import app.view.GraphViewListener;
import app.view.GroupNodeVisual;
import app.view.NodeLabel;
import app.view.NodeRealizer;

public class TreeGraphListener
implements GraphViewListener {
    @Override
    public void onGraphViewEvent(GraphViewEvent e) {
        GroupTreeModel treeModel = GroupTreeModel.forGraph(e.getGraph());
        if (treeModel != null) {
            Node node = null;
            String attr = e.getPropertyName();
            if (e.getSubject() instanceof NodeLabel && "text".equals(attr)) {
                node = ((NodeLabel)e.getSubject()).getNode();
            } else if (e.getSubject() instanceof Node && "realizer".equals(attr)) {
                node = (Node)e.getSubject();
                NodeRealizer oldRealizer = (NodeRealizer)e.getOldValue();
                NodeRealizer newRealizer = (NodeRealizer)e.getNewValue();
                // A realizer swap that keeps the same label text is skipped unless the new
                // realizer is a GroupNodeVisual; if either realizer is null, the change is
                // reported.
                if (oldRealizer != null && newRealizer != null && oldRealizer.getLabelText().equals(newRealizer.getLabelText()) && !(newRealizer instanceof GroupNodeVisual)) {
                    return;
                }
            }
            if (node != null) {
                ChangeEvent evt = new ChangeEvent(treeModel, (byte)2, node.getGraph(), node);
                treeModel.fireChange(evt);
            }
        }
    }
}
