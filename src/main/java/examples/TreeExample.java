/*
 * Example: a ViewModel over a small graph (a group of two, a folder holding one, one top-level
 * node). Rows can be dragged onto others; the buttons delete or move the selected nodes, and the
 * panel on the right draws the root graph's nodes, selected ones in orange.
 */
package examples;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.tree.view.GroupTreeModel;
import app.tree.view.TreeTransferHandler;
import app.tree.view.ViewModel;
import app.view.Graph;
import app.view.GroupNodeVisual;
import app.view.NodeRealizer;
import app.view.SelectionDeleteAction;
import app.view.SelectionMoveAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public final class TreeExample {
    private TreeExample() {
    }

    public static void main(String[] args) {
        // Swing components must be built and shown on the event dispatch thread, so the window is
        // set up there.
        SwingUtilities.invokeLater(TreeExample::show);
    }

    private static Node node(Graph graph, String label, int x, int y) {
        return place(graph, graph.createNode(), label, x, y);
    }

    /**
     * Writes the label, the location and a 70 by 30 size into whatever realizer the node has. A
     * node without one gets a plain realizer from getRealizer, while a group keeps its
     * GroupNodeVisual.
     */
    private static Node place(Graph graph, Node node, String label, int x, int y) {
        NodeRealizer realizer = graph.getRealizer(node);
        realizer.setLabelText(label);
        realizer.setLocation(x, y);
        realizer.setSize(70, 30);
        return node;
    }

    private static void show() {
        Graph graph = new Graph();
        GroupTreeModel model = new GroupTreeModel(graph);
        Node group = graph.createNode();
        // The group realizer is set before place(). Otherwise setRealizer would replace the
        // realizer that had just received the label and location.
        graph.setRealizer(group, new GroupNodeVisual());
        place(graph, group, "group", 10, 10);
        NodeList members = new NodeList();
        members.add(node(graph, "first", 10, 60));
        members.add(node(graph, "second", 90, 60));
        // Both members go under the group node in the model.
        model.moveToGroup(members, group);
        Node folder = place(graph, model.createFolderNode(graph), "folder", 10, 110);
        // The folder's inner graph is cast to the view Graph so that node() can create and place a
        // node inside the folder.
        node((Graph)model.getInnerGraph(folder), "inside", 10, 10);
        node(graph, "top", 90, 110);

        ViewModel tree = new ViewModel(model, null);
        tree.setDragEnabled(true);
        tree.setTransferHandler(new TreeTransferHandler(model));
        // getRowCount() is read again on each pass, so rows revealed by an earlier expandRow are
        // reached and expanded too.
        for (int i = 0; i < tree.getRowCount(); ++i) {
            tree.expandRow(i);
        }

        // Each node is drawn as a rectangle at its realizer's bounds, cut to int, with its label 5
        // px in from the left edge and its baseline 20 px below the top.
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
                    NodeRealizer r = graph.getRealizer(nc.node());
                    g.setColor(graph.isSelected(nc.node()) ? Color.ORANGE : Color.LIGHT_GRAY);
                    g.fillRect((int)r.getX(), (int)r.getY(), (int)r.getWidth(), (int)r.getHeight());
                    g.setColor(Color.BLACK);
                    g.drawString(r.getLabelText(), (int)r.getX() + 5, (int)r.getY() + 20);
                }
            }
        };
        panel.setPreferredSize(new Dimension(260, 200));
        // Registering the panel makes graph.updateViews() repaint it.
        graph.addView(panel);

        JPanel buttons = new JPanel();
        buttons.add(new JButton(new SelectionDeleteAction(tree)));
        buttons.add(new JButton(new SelectionMoveAction(tree)));

        JFrame frame = new JFrame("Groups and folders");
        // DISPOSE_ON_CLOSE closes only this window; the JVM exits once no other windows or
        // non-daemon threads remain.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        JScrollPane scroll = new JScrollPane(tree);
        scroll.setPreferredSize(new Dimension(200, 200));
        frame.add(scroll, BorderLayout.WEST);
        frame.add(panel, BorderLayout.CENTER);
        frame.add(buttons, BorderLayout.SOUTH);
        // pack() sizes the frame from the preferred sizes set above: 200 by 200 for the tree's
        // scroll pane and 260 by 200 for the drawing panel.
        frame.pack();
        frame.setVisible(true);
    }
}
