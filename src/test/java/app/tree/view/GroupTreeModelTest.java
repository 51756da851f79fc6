/*
 * Checks that a GroupTreeModel shown in a ViewModel keeps its rows in step with the view graph.
 * The cases are new nodes, label edits, moves into groups and folders, detaching and removal.
 * Events between beginUpdate and endUpdate are held back, then replayed or merged. A comparator
 * orders rows by label. Descendant cursors and removal events cover a group's contents but skip
 * what lies inside a folder.
 */
package app.tree.view;

import static app.tree.view.Fixture.list;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Node;
import app.view.Graph;
import app.view.GroupNodeVisual;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import org.junit.jupiter.api.Test;

class GroupTreeModelTest {
    /** Records the events a tree model fires, one word each. */
    static final class Recorder implements TreeModelListener {
        final List<String> events = new ArrayList<String>();

        public void treeNodesChanged(TreeModelEvent e) {
            events.add("changed");
        }

        public void treeNodesInserted(TreeModelEvent e) {
            events.add("inserted");
        }

        public void treeNodesRemoved(TreeModelEvent e) {
            events.add("removed " + labels(e.getChildren()));
        }

        public void treeStructureChanged(TreeModelEvent e) {
            events.add("structure");
        }
    }

    /**
     * Each node's realizer is looked up in the node's own graph, so nodes inside a folder's inner
     * graph get labeled too.
     */
    static String labels(Object[] nodes) {
        StringBuilder text = new StringBuilder();
        for (Object node : nodes) {
            text.append(((Graph)((Node)node).getGraph()).getRealizer((Node)node).getLabelText());
        }
        return text.toString();
    }

    @Test
    void treeFollowsEveryChangeOfTheGraph() {
        Fixture fx = new Fixture(null);
        // Each row is prefixed with one dot per level below the top. Here a and b sit under group
        // g, x sits under folder f, and t is top level.
        assertEquals("g .a .b f .x t", fx.rows());
        // The group node provider answers TRUE for the group g and false for the folder f.
        assertEquals(Boolean.TRUE, fx.model.getGroupNodeProvider().get(fx.g));
        assertFalse(fx.model.getGroupNodeProvider().getBool(fx.f));

        Node n = Fixture.node(fx.graph, "n");
        Fixture.label(fx.a, "A");
        // A new top-level node shows up as the last row, and a relabeled node shows its new text.
        assertEquals("g .A .b f .x t n", fx.rows());

        fx.model.moveToGroup(list(n), fx.g);
        fx.model.moveToGroup(list(fx.t), fx.f);
        assertTrue(fx.tree.isExpanded(fx.path(fx.g)) && fx.tree.isExpanded(fx.path(fx.f)));
        assertEquals("g .A .b .n f .x .t", fx.rows());
        // Moving t into a folder makes t a node of the folder's inner graph.
        assertEquals(fx.model.getInnerGraph(fx.f), fx.t.getGraph());

        fx.model.detach(fx.b);
        fx.model.moveToGroup(list(fx.g), fx.f);
        // detach takes b out of g to the top level. Moving g into f carries A and n along, one
        // level deeper.
        assertEquals("f .x .t .g ..A ..n b", fx.rows());

        // Inside an update, b becomes a group and gains c; the rows show this once endUpdate has
        // run.
        fx.graph.beginUpdate();
        fx.graph.setRealizer(fx.b, new GroupNodeVisual());
        Fixture.label(fx.b, "b");
        Node c = Fixture.node(fx.graph, "c");
        fx.model.moveToGroup(list(c), fx.b);
        fx.graph.endUpdate();
        assertEquals("f .x .t .g ..A ..n b .c", fx.rows());

        // Removing b through the graph and g through the model drops their rows along with those
        // of c, A and n.
        fx.graph.removeNode(fx.b);
        fx.model.removeNodes(list(fx.g));
        assertEquals("f .x .t", fx.rows());
    }

    @Test
    void batchReplaysOneEventAndMergesSeveral() {
        Fixture fx = new Fixture(null);
        Recorder recorder = new Recorder();
        fx.tree.getModel().addTreeModelListener(recorder);

        fx.graph.beginUpdate();
        fx.graph.beginUpdate();
        Fixture.label(fx.t, "T");
        fx.graph.endUpdate();
        assertEquals(List.of(), recorder.events);
        fx.graph.endUpdate();
        assertEquals(List.of("changed"), recorder.events);

        fx.graph.beginUpdate();
        Fixture.node(fx.graph, "n");
        fx.graph.endUpdate();
        assertEquals(List.of("changed", "structure"), recorder.events);
        assertEquals("g .a .b f .x T n", fx.rows());
    }

    @Test
    void sortedRowsFollowLabelChanges() {
        // The comparator orders siblings by label text on every level.
        Fixture fx = new Fixture((p, q) -> labels(new Object[]{p}).compareTo(labels(new Object[]{q})));
        assertEquals("f .x g .a .b t", fx.rows());
        Fixture.label(fx.a, "z");
        Fixture.label(fx.t, "e");
        Fixture.node(fx.graph, "c");
        // After a becomes z, t becomes e and c is added, both the top level and g's children are
        // sorted again.
        assertEquals("c e f .x g .b .z", fx.rows());
    }

    @Test
    void cursorsSkipFolderContents() {
        Fixture fx = new Fixture(null);
        Node s = fx.graph.createNode();
        fx.graph.setRealizer(s, new GroupNodeVisual());
        Fixture.label(s, "s");
        Node c = Fixture.node(fx.graph, "c");
        fx.model.moveToGroup(list(c), s);
        // Now g holds a, b, group s (holding c) and folder f. Its descendants run a, b, s, c, f: c
        // is included, but x inside f is not.
        fx.model.moveToGroup(list(s, fx.f), fx.g);
        assertEquals("abscf", labels(toArray(fx.model.getDescendants(fx.g))));

        Recorder recorder = new Recorder();
        fx.tree.getModel().addTreeModelListener(recorder);
        fx.graph.removeNode(fx.g);
        // Removing g through the graph reports each descendant from last to first and g itself at
        // the end. There is no event for x.
        assertEquals(List.of("removed f", "removed c", "removed s", "removed b", "removed a", "removed g"), recorder.events);
        assertEquals("t", fx.rows());
    }

    /**
     * Copies the list into an array in cursor order.
     */
    static Object[] toArray(app.graph.NodeList list) {
        List<Object> items = new ArrayList<Object>();
        for (app.graph.NodeCursor nc = list.nodes(); nc.ok(); nc.next()) {
            items.add(nc.node());
        }
        return items.toArray();
    }
}
