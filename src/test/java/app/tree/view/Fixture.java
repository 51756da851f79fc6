package app.tree.view;

import app.graph.Node;
import app.graph.NodeList;
import app.view.Graph;
import app.view.GroupNodeVisual;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.tree.TreePath;

/**
 * A view graph with a group g of a and b, a folder f holding x, and a top-level node t, shown in
 * a ViewModel.
 */
public final class Fixture {
    public final Graph graph = new Graph();
    public final GroupTreeModel model = new GroupTreeModel(graph);
    public final Node g = node(graph, "g");
    public final Node a = node(graph, "a");
    public final Node b = node(graph, "b");
    public final Node f = model.createFolderNode(graph);
    public final Node t = node(graph, "t");
    public final Node x;
    public final ViewModel tree;

    public Fixture(Comparator comparator) {
        graph.setRealizer(g, new GroupNodeVisual());
        label(g, "g");
        label(f, "f");
        model.moveToGroup(list(a, b), g);
        x = node((Graph)model.getInnerGraph(f), "x");
        tree = new ViewModel(model, comparator);
    }

    /** A view that counts its repaints. */
    public static final class CountingView extends Component {
        public int repaints;

        @Override
        public void repaint() {
            ++repaints;
        }
    }

    public static Node node(Graph graph, String label) {
        Node node = graph.createNode();
        graph.getRealizer(node).setLabelText(label);
        return node;
    }

    public static void label(Node node, String label) {
        ((Graph)node.getGraph()).getRealizer(node).setLabelText(label);
    }

    public static NodeList list(Node... nodes) {
        NodeList list = new NodeList();
        for (Node node : nodes) {
            list.add(node);
        }
        return list;
    }

    /** The rows of the fully expanded tree, each prefixed with a dot per level below the top. */
    public String rows() {
        for (int i = 0; i < tree.getRowCount(); ++i) {
            tree.expandRow(i);
        }
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < tree.getRowCount(); ++i) {
            TreePath path = tree.getPathForRow(i);
            rows.append(i == 0 ? "" : " ").append(".".repeat(path.getPathCount() - 2));
            rows.append(tree.convertValueToText(path.getLastPathComponent(), false, false, false, i, false));
        }
        return rows.toString();
    }

    public TreePath path(Node node) {
        return new TreePath(model.getPath(node, true));
    }
}
