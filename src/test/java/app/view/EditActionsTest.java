/*
 * Runs the selection delete and move actions against a Fixture tree. It checks that the actions do
 * nothing on a bare Graph without a GroupTreeModel, that a move keeps a node in place and restores
 * group collapse state, and that the shared NodeRealizerRegistry applies, lists and forgets named
 * configurations.
 */
package app.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Node;
import app.tree.view.Fixture;

import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

class EditActionsTest {
    @Test
    void deleteRemovesSelectedNodesWithTheirContents() {
        Fixture fx = new Fixture(null);
        fx.rows();
        fx.tree.setSelectionPaths(new TreePath[]{fx.path(fx.g), fx.path(fx.t)});
        // With no context of its own, the action takes the tree from the event source. Deleting g
        // removes a and b too, so a is left with no graph.
        new SelectionDeleteAction().actionPerformed(new ActionEvent(fx.tree, 0, "delete"));
        assertEquals("f .x", fx.rows());
        assertNull(fx.a.getGraph());
    }

    @Test
    void actionsNeedAGroupTreeModel() {
        Graph graph = new Graph();
        Node v = graph.createNode();
        graph.setSelected(v, true);
        // The contexts here give a graph that has no tree model; the actions must leave v in place
        // without throwing.
        new SelectionDeleteAction(() -> graph).actionPerformed(null);
        new SelectionMoveAction(() -> graph).actionPerformed(null);
        assertSame(graph, v.getGraph());
    }

    @Test
    void moveTakesNodesOutOfTheirGroupInPlace() {
        Fixture fx = new Fixture(null);
        NodeRealizer first = new NodeRealizer();
        NodeRealizer second = new NodeRealizer();
        second.setLocation(100, 50);
        MultiNodeRealizer multi = new MultiNodeRealizer(first, second);
        // Auto-sync is off, so second keeps its own location of 100, 50.
        multi.setCurrentRealizer(second);
        fx.graph.setRealizer(fx.a, multi);
        Fixture.label(fx.a, "a");
        GroupNodeVisual group = (GroupNodeVisual) fx.graph.getRealizer(fx.g);
        group.getGroupCloseERO().setCollapsedGroup(true);
        boolean[] collapsedDuringMove = {true};
        // The hook records whether the group was still collapsed while a left it.
        SelectionMoveAction move = new SelectionMoveAction() {
            protected void beforeMove(Node v, Graph graph) {
                collapsedDuringMove[0] = group.getGroupCloseERO().isCollapsedGroup();
            }
        };
        fx.rows();
        fx.tree.setSelectionPath(fx.path(fx.a));

        move.actionPerformed(new ActionEvent(fx.tree, 0, "move"));
        assertEquals("g .b f .x t a", fx.rows());
        // The node stays where it was: first ends up at x 100, and multi still reports y 50.
        assertEquals(100, first.getX());
        assertEquals(50, multi.getY());
        // The group is expanded during the move and collapsed again afterwards.
        assertFalse(collapsedDuringMove[0]);
        assertTrue(group.getGroupCloseERO().isCollapsedGroup());
        assertTrue(fx.graph.isSelected(fx.a));

        // With selectAfterAction false, the moved node b ends up deselected.
        move.setSelectAfterAction(false);
        fx.tree.setSelectionPath(fx.path(fx.b));
        move.actionPerformed(new ActionEvent(fx.tree, 0, "move"));
        assertEquals("g f .x t a b", fx.rows());
        assertFalse(fx.graph.isSelected(fx.b));
    }

    @Test
    void registryAppliesNamedConfigurations() {
        NodeRealizerRegistry registry = ConfigurableNodeRealizer.getRegistry();
        Map parts = registry.createMap();
        // This initializer resizes the realizer to 80 by 40.
        Initializer widen = realizer -> realizer.setSize(80, 40);
        parts.put(Initializer.class, widen);
        registry.register("wide", parts);
        assertSame(widen, registry.lookup("wide", Initializer.class));
        assertTrue(registry.getConfigNames().contains("wide"));

        Graph graph = new Graph();
        ConfigurableNodeRealizer realizer = new ConfigurableNodeRealizer();
        graph.setRealizer(graph.createNode(), realizer);
        Fixture.CountingView view = new Fixture.CountingView();
        graph.addView(view);
        // Setting the configuration is expected to run the initializer, refresh the bounding box
        // to width 80 and repaint the view once.
        registry.setConfig(realizer, "wide");
        assertEquals(80, realizer.getBoundingBox().width);
        assertEquals(1, view.repaints);

        registry.unregister("wide");
        // A name that is no longer registered is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> registry.setConfig(realizer, "wide"));
    }
}
