/*
 * The hierarchy of a view graph's groups and folders. A group is a node whose realizer is a
 * GroupNodeVisual and holds nodes of its own graph; a folder is a node made by createFolderNode
 * and owns an inner graph. A node's tree parent is its group, else the folder owning its graph,
 * else the root graph. The hierarchy is kept as a traversal tree (one tree node per model node
 * plus one for the root graph, edges parent -> child); every change of it goes out to the change
 * sinks as a ChangeEvent.
 */
package app.tree.view;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.util.ValueProvider;
import app.view.GraphObserver;
import app.view.GroupNodeVisual;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class GroupTreeModel implements GraphObserver {
    /** Each managed graph mapped to a weak reference to its model. */
    private static final Map MODELS = new WeakHashMap();

    private final app.view.Graph rootGraph;
    private final Graph tree = new Graph();
    private final Node treeRoot;
    /** Tree node to model node; the root's tree node maps to nothing. */
    private final Map nodeMapping = new HashMap();
    private final Map treeNodes = new HashMap();
    private final Map innerGraphs = new HashMap();
    private final Map folders = new HashMap();
    private final Set managed = new HashSet();
    private final List sinks = new ArrayList();
    private final TreeGraphListener viewListener = new TreeGraphListener();
    private final GroupNodeMapper groupNodeMapper = new GroupNodeMapper(this);

    public GroupTreeModel(app.view.Graph rootGraph) {
        this.rootGraph = rootGraph;
        this.treeRoot = tree.createNode();
        manage(rootGraph);
        for (NodeCursor nc = rootGraph.nodes(); nc.ok(); nc.next()) {
            addTreeNode(nc.node());
        }
    }

    /** The model that manages the graph, or null. */
    public static GroupTreeModel forGraph(Graph graph) {
        WeakReference ref = (WeakReference)MODELS.get(graph);
        return ref == null ? null : (GroupTreeModel)ref.get();
    }

    static Map nodeMapping(GroupTreeModel model) {
        return model.nodeMapping;
    }

    public app.view.Graph getRootGraph() {
        return rootGraph;
    }

    /** A folder's inner graph; for any other node, the node's own graph. */
    public Graph getInnerGraph(Node node) {
        return isFolderNode(node) ? (Graph)innerGraphs.get(node) : node.getGraph();
    }

    public boolean isGroupNode(Node node) {
        return node.getGraph() instanceof app.view.Graph
                && ((app.view.Graph)node.getGraph()).getRealizer(node) instanceof GroupNodeVisual;
    }

    public boolean isFolderNode(Node node) {
        return innerGraphs.containsKey(node);
    }

    /** True for a node that is neither group nor folder: a drop on it goes to its parent group. */
    public boolean hasParentGroup(Node node) {
        return !isGroupNode(node) && !isFolderNode(node);
    }

    /** The group holding the node, or null. */
    public Node parentGroupOf(Node node) {
        Object parent = getTreeParent(node);
        return parent instanceof Node && ((Node)parent).getGraph() == node.getGraph() ? (Node)parent : null;
    }

    public boolean isMovable(Node node) {
        return managed.contains(node.getGraph());
    }

    /** The groups and folders of the graph and, if recursive, of its folders' inner graphs. */
    public NodeList getGroupNodes(Graph graph, boolean recursive) {
        NodeList result = new NodeList();
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            Node node = nc.node();
            if (isGroupNode(node) || isFolderNode(node)) {
                result.add(node);
            }
            if (recursive && isFolderNode(node)) {
                for (NodeCursor inner = getGroupNodes(getInnerGraph(node), true).nodes(); inner.ok(); inner.next()) {
                    result.add(inner.node());
                }
            }
        }
        return result;
    }

    /** The nodes below a group, parents before children; a folder's contents are left out. */
    public NodeList getDescendants(Node node) {
        if (isFolderNode(node)) {
            return new NodeList();
        }
        ForwardCursor cursor = new ForwardCursor(this, (Node)treeNodes.get(node));
        cursor.step();
        return new NodeList(cursor);
    }

    /**
     * Moves the nodes one by one into the group (null: out of any group; a folder: into its
     * inner graph, with their descendants). A node never goes into itself or its own descendant.
     */
    public void moveToGroup(NodeList nodes, Node group) {
        for (NodeCursor nc = nodes.nodes(); nc.ok(); nc.next()) {
            Node node = nc.node();
            Node treeNode = (Node)treeNodes.get(node);
            Node target = group == null ? topOf(node.getGraph()) : (Node)treeNodes.get(group);
            if (treeNode == null || target == null || isBelow(target, treeNode)) {
                continue;
            }
            Object oldParent = getTreeParent(node);
            Graph targetGraph = group == null ? node.getGraph() : getInnerGraph(group);
            byte type = 3;
            if (targetGraph != node.getGraph()) {
                type = 8;
                NodeList moving = getDescendants(node);
                moving.add(node);
                for (NodeCursor mc = moving.nodes(); mc.ok(); mc.next()) {
                    mc.node().getGraph().moveNode(mc.node(), targetGraph);
                }
            }
            tree.removeEdge(treeNode.firstInEdge());
            tree.createEdge(target, treeNode);
            NodeList subject = new NodeList();
            subject.add(node);
            fireChange(new ChangeEvent(this, type, oldParent, subject));
        }
    }

    /** Takes the node out of its group, if it has one. */
    public void detach(Node node) {
        if (parentGroupOf(node) != null) {
            NodeList single = new NodeList();
            single.add(node);
            moveToGroup(single, null);
        }
    }

    /** Removes the nodes from their graphs, each group with its contents. */
    public void removeNodes(NodeList nodes) {
        for (NodeCursor nc = nodes.nodes(); nc.ok(); nc.next()) {
            Node node = nc.node();
            if (node.getGraph() != null) {
                node.getGraph().removeNode(node);
            }
        }
    }

    /** Creates a folder node in the graph, with a new inner graph of its own. */
    public Node createFolderNode(Graph graph) {
        Node folder = graph.createNode();
        app.view.Graph inner = new app.view.Graph();
        innerGraphs.put(folder, inner);
        folders.put(inner, folder);
        manage(inner);
        return folder;
    }

    public ValueProvider getGroupNodeProvider() {
        return groupNodeMapper;
    }

    @Override
    public void onGraphEvent(byte type, Node node) {
        if (type == 10 || type == 11) {
            fireChange(new ChangeEvent(this, type, null, null));
        } else if (node != null && managed.contains(node.getGraph())) {
            if (type == 0) {
                addTreeNode(node);
                fireChange(new ChangeEvent(this, type, node.getGraph(), node));
            } else if (type == 1) {
                removeTreeNode(node);
            }
        }
    }

    void fireChange(ChangeEvent changeEvent) {
        Object[] targets = sinks.toArray();
        for (int i = 0; i < targets.length; ++i) {
            ((ChangeSink)targets[i]).processChange(changeEvent);
        }
    }

    void addChangeSink(ChangeSink sink) {
        sinks.add(sink);
    }

    Object[] getPath(Object item) {
        return getPath(item, false);
    }

    /**
     * The path from the root graph to a node's tree parent, and to the node itself if inclusive.
     * A graph's path is the root graph's, or the path through its folder.
     */
    Object[] getPath(Object item, boolean inclusive) {
        if (item instanceof Graph) {
            Node folder = (Node)folders.get(item);
            return folder == null ? new Object[]{rootGraph} : getPath(folder, true);
        }
        LinkedList path = new LinkedList();
        Node treeNode = (Node)treeNodes.get(item);
        if (!inclusive) {
            treeNode = treeNode.firstInEdge().source();
        }
        for (; treeNode != treeRoot; treeNode = treeNode.firstInEdge().source()) {
            path.addFirst(nodeMapping.get(treeNode));
        }
        path.addFirst(rootGraph);
        return path.toArray();
    }

    /** The deepest graph that holds both graphs, through folders. */
    Graph commonAncestor(Graph first, Graph second) {
        Set above = new HashSet();
        for (Graph graph = first; graph != null; graph = outerGraph(graph)) {
            above.add(graph);
        }
        Graph graph = second;
        while (graph != null && !above.contains(graph)) {
            graph = outerGraph(graph);
        }
        return graph == null ? rootGraph : graph;
    }

    /** The node's group, folder node or the root graph. */
    Object getTreeParent(Node node) {
        Node parent = ((Node)treeNodes.get(node)).firstInEdge().source();
        return parent == treeRoot ? rootGraph : nodeMapping.get(parent);
    }

    /** The nodes whose tree parent is the given group, folder or root graph, in tree order. */
    List getChildren(Object parent) {
        Node treeNode = parent == rootGraph ? treeRoot : (Node)treeNodes.get(parent);
        List children = new ArrayList();
        for (Edge e = treeNode == null ? null : treeNode.firstOutEdge(); e != null; e = e.nextOutEdge()) {
            children.add(nodeMapping.get(e.target()));
        }
        return children;
    }

    private void manage(app.view.Graph graph) {
        managed.add(graph);
        MODELS.put(graph, new WeakReference(this));
        graph.addObserver(this);
        graph.addViewObserver(viewListener);
    }

    private Graph outerGraph(Graph graph) {
        Node folder = (Node)folders.get(graph);
        return folder == null ? null : folder.getGraph();
    }

    /** The tree node of the folder owning the graph, or the root's. */
    private Node topOf(Graph graph) {
        Node folder = (Node)folders.get(graph);
        return folder == null ? treeRoot : (Node)treeNodes.get(folder);
    }

    private static boolean isBelow(Node treeNode, Node ancestor) {
        for (Node t = treeNode; t != null; t = t.firstInEdge() == null ? null : t.firstInEdge().source()) {
            if (t == ancestor) {
                return true;
            }
        }
        return false;
    }

    private void addTreeNode(Node node) {
        Node treeNode = tree.createNode();
        tree.createEdge(topOf(node.getGraph()), treeNode);
        nodeMapping.put(treeNode, node);
        treeNodes.put(node, treeNode);
    }

    /** Removes a group's contents first, children before parents, then the node itself. */
    private void removeTreeNode(Node node) {
        Node treeNode = (Node)treeNodes.get(node);
        if (isGroupNode(node)) {
            ReverseCursor contents = new ReverseCursor(this, treeNode);
            contents.step();
            for (NodeCursor nc = new NodeList(contents).nodes(); nc.ok(); nc.next()) {
                node.getGraph().removeNode(nc.node());
            }
        }
        fireChange(new ChangeEvent(this, (byte)1, node.getGraph(), node));
        forget(treeNode);
    }

    /** Drops a tree node and its subtree; a folder's inner graph is no longer managed. */
    private void forget(Node treeNode) {
        for (Edge e = treeNode.firstOutEdge(); e != null; e = treeNode.firstOutEdge()) {
            forget(e.target());
        }
        Object node = nodeMapping.remove(treeNode);
        treeNodes.remove(node);
        Object inner = innerGraphs.remove(node);
        if (inner != null) {
            folders.remove(inner);
            managed.remove(inner);
            MODELS.remove(inner);
        }
        tree.removeNode(treeNode);
    }
}
