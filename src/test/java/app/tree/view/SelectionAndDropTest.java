/*
 * Checks that selecting tree rows selects the matching nodes in the view graph and repaints its
 * views. It also checks that dragging rows and dropping them through a TreeTransferHandler moves
 * nodes according to the target: a group, a member of a group, the graph itself, a folder, or a
 * node inside a folder.
 */
package app.tree.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Node;

import java.awt.datatransfer.Transferable;

import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.junit.jupiter.api.Test;

class SelectionAndDropTest {
    @Test
    void selectingRowsSelectsNodes() {
        Fixture fx = new Fixture(null);
        // The rows are expanded first, so that the nested paths being selected are showing.
        fx.rows();
        Fixture.CountingView view = new Fixture.CountingView();
        fx.graph.addView(view);

        fx.tree.setSelectionPaths(new TreePath[]{fx.path(fx.a), fx.path(fx.t)});
        assertTrue(fx.graph.isSelected(fx.a) && fx.graph.isSelected(fx.t));
        // Selecting two rows at once causes a single repaint.
        assertEquals(1, view.repaints);

        fx.tree.removeSelectionPath(fx.path(fx.t));
        assertFalse(fx.graph.isSelected(fx.t));

        // In single selection mode, choosing b's row also clears t, which was selected directly in
        // the graph, and a.
        fx.tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        fx.graph.setSelected(fx.t, true);
        fx.tree.setSelectionPath(fx.path(fx.b));
        assertTrue(fx.graph.isSelected(fx.b));
        assertFalse(fx.graph.isSelected(fx.a) || fx.graph.isSelected(fx.t));
    }

    /** Drags the rows of the nodes and drops them onto the target's row; returns the rows. */
    static String drop(Fixture fx, Object target, Node... nodes) {
        fx.rows();
        TreeTransferHandler handler = new TreeTransferHandler(fx.model);
        TreePath[] paths = new TreePath[nodes.length];
        for (int i = 0; i < nodes.length; ++i) {
            paths[i] = fx.path(nodes[i]);
        }
        fx.tree.setSelectionPaths(paths);
        Transferable dragged = handler.createTransferable(fx.tree);
        // A Node target is turned into its model path. Any other target, such as the graph,
        // becomes a one-element path.
        fx.tree.setSelectionPath(new TreePath(target instanceof Node ? fx.model.getPath(target, true) : new Object[]{target}));
        assertTrue(handler.importData(fx.tree, dragged));
        return fx.rows();
    }

    @Test
    void droppingRowsMovesNodes() {
        Fixture fx = new Fixture(null);
        assertEquals("g .a .b .t f .x", drop(fx, fx.g, fx.t));
        assertEquals(fx.g, fx.model.parentGroupOf(fx.t));
    }

    @Test
    void dropTargetRules() {
        Fixture fx = new Fixture(null);
        // Dropping onto a group member puts t into that member's group, g.
        assertEquals("g .a .b .t f .x", drop(fx, fx.a, fx.t));
        assertEquals("g .a .b f .x t", drop(fx, fx.graph, fx.t));
        assertEquals("g .b f .x .a t", drop(fx, fx.f, fx.a));
        assertEquals(fx.model.getInnerGraph(fx.f), fx.a.getGraph());
        // Dropping g onto x, which lies inside folder f, or onto g's own member b, leaves g at the
        // top level. Dropping g onto f itself moves g with b into f's inner graph.
        assertEquals("f .x .a t g .b", drop(fx, fx.x, fx.g));
        assertEquals("f .x .a t g .b", drop(fx, fx.b, fx.g));
        assertEquals("f .x .a .g ..b t", drop(fx, fx.f, fx.g));
        assertEquals(fx.model.getInnerGraph(fx.f), fx.b.getGraph());
    }
}
