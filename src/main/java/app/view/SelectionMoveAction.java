/*
 * Moves every selected node that the graph's group tree model allows to move. Each node is shifted
 * by the gap between its stored location and the bounding box its realizer reports after
 * adjustRealizer has changed it. moveSelected fixes the set of nodes first, hands the set to
 * recordNodes, and then calls moveNode for each node inside one outer graph update. moveNode runs
 * beforeMove, relocateNode and afterMove inside a nested update and then refreshes the views.
 * relocateNode detaches the node from the group tree and carries its descendants along by the same
 * offset. The updating flag decides whether adjustRealizer puts back a MultiNodeRealizer's
 * auto-sync setting.
 */
package app.view;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.geom.Point;
import app.layout.NodeMover;
import app.tree.view.CursorState;
import app.view.tree.GroupCloseERO;
import app.tree.view.GroupTreeModel;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

/**
 * <code>Action</code> that moves the selected nodes of a <code>Graph</code>.
 * The realizer will be adjusted during the move, see
 * <code>adjustRealizer()</code>.
 */
public class SelectionMoveAction extends GraphAction
{
  /**
   * Read only through getUpdating in adjustRealizer; it starts as false, so auto-sync is not
   * restored until setUpdating(true) is called.
   */
  private boolean updating;

  /**
   * Instances <code>this</code> action without a context.
   */
  public SelectionMoveAction()
  {
    this(null);
  }
  
  /**
   * Instances <code>this</code> action.
   * @param context The context of this action, may be <code>null</code>.
   */
  public SelectionMoveAction(ActionContext context)
  {
    super(EditActions.MOVE.toString(), context);
  }
  
  /**
   * Is called when the action is invoked.
   * @param e The action event that triggered this action.
   */
  public void actionPerformed(ActionEvent e)
  {
    ActionContext ctx = getContext(e);
    // A null context makes the invocation do nothing.
    if (ctx != null) {
      moveSelected(ctx);
    }
  }


  /**
   * Moves all nodes of the <code>Graph</code> for which <code>isMovable()</code> returns <code>true</code>.
   * Afterwards the previously selected nodes are selected again if <code>isSelectAfterAction()</code>
   * returns <code>true</code>.
   * @param ctx The context for this action.
   * @see <code>GroupTreeModel</code>
 */
  public void moveSelected(ActionContext ctx)
  {
    Graph graph = ctx.getGraph();
    
    GroupTreeModel treeModel = getGroupTreeModel(graph);
    // Without a group tree model, no node is moved and the selection is left unchanged.
    if( treeModel != null )
    {
      //the nodes to be moved
      NodeList toBeMoved = new NodeList();
      // The candidates are collected before any node moves, because moving detaches nodes from the
      // tree, and the set to move must not shift while that happens.
      for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
        Node item = nc.node();
        if (isMovable(graph, item)) {
          toBeMoved.add(item);
        }
      }
      
      //remember the selection for selection after move
      NodeList afterMoveSelection = new NodeList(graph.selectedNodes());
      // All moves share one outer update, and each moveNode call nests its own update inside it;
      // the finally block closes this one even if a move throws.
      graph.beginUpdate();
      try
      {
        // recordNodes receives the complete set before any node changes position.
        graph.recordNodes(toBeMoved.nodes());
        //iterate over items to be moved and move each item
        for (NodeCursor it = toBeMoved.nodes(); it.ok(); it.next()) {
          Node item = it.node();
          
          // The group is looked up here because relocateNode detaches the node, so this is the
          // group it belonged to at the start.
          Node oldGroup = treeModel.parentGroupOf(item);
          if (oldGroup != null) {
            //switch the group's collapsing off while the node is moved
            NodeRealizer groupRealizer = graph.getRealizer(oldGroup);
            GroupCloseERO collapsingERO = groupRealizer.getGroupCloseERO();
            // Only a group that is currently collapsed gets switched, and the flag remembers this
            // so that only such groups are switched back.
            boolean wasCollapsed = collapsingERO != null
                && collapsingERO.isCollapsedGroup();
            if (wasCollapsed) {
              collapsingERO.setCollapsedGroup(false);
            }
            // The collapsed state is restored in finally, so a failed move does not leave the
            // group expanded.
            try {
              moveNode(item, graph);
            }
            finally {
              //restore collapsed group node state
              if (wasCollapsed) {
                collapsingERO.setCollapsedGroup(true);
              }
            }
          }
          else {
            moveNode(item, graph);
          }
        }
      } //try
      finally
      {
        graph.endUpdate();
      }
      // Reselection only sets nodes to selected; it never deselects anything, and it does nothing
      // when isSelectAfterAction is false.
      if(isSelectAfterAction()) for (NodeCursor it = afterMoveSelection.nodes(); it.ok(); it.next()) {
        graph.setSelected(it.node(), true);
      }
    } //treeModel != null
  }



  /**
   * Only reached from moveSelected after the tree model has been checked for null; a node must be
   * both selected and movable in the tree model.
   */
  protected boolean isMovable(Graph graph, Node item) {
    GroupTreeModel treeModel = getGroupTreeModel(graph);
    return graph.isSelected(item) &&
    treeModel.isMovable(item);
  }

  /**
   * Moves the node <code>v</code> within a single update of the graph
   * and updates the views afterwards.
   * @param v the node to move
   * @param graph the graph that contains <code>v</code>.
   */
  public void moveNode(Node v, Graph graph) {
    // A nested update per node, closed before updateViews, so the views refresh once after each
    // node has moved.
    graph.beginUpdate();
    try {
      beforeMove(v, graph);
      relocateNode(graph, v); 
      
      afterMove(v, graph);
    }
    finally {
      graph.endUpdate();
    }
    graph.updateViews();
  }

  private void relocateNode(Graph graph, Node v) {
    GroupTreeModel treeModel = getGroupTreeModel(graph);
    
    // The location is read before detach and adjustRealizer can change the realizer, so it is the
    // node's position before the move.
    Point gpos = graph.getLocation(v);
    // temporary list for descendants of v
    NodeList subtree = new NodeList(treeModel.getDescendants(v).nodes());
    treeModel.detach(v);
      
    final NodeRealizer nr = graph.getRealizer(v);
    adjustRealizer(nr);
    
    // calcBounds refreshes the realizer's bounds, so getBoundingBox reflects what adjustRealizer
    // did.
    nr.calcBounds(new Rectangle2D.Double());
    Rectangle2D.Double adjustedBounds = nr.getBoundingBox();
    
    // move v (and its descendants) by the difference between its old location and its bounds
    if (subtree.size() > 0) {
      subtree.add(v);
      NodeMover.moveNodes(graph, subtree.nodes(), gpos.x
          - adjustedBounds.x, gpos.y
          - adjustedBounds.y);
    } else {
      NodeMover.moveNode(graph, v, gpos.x
          - adjustedBounds.x, gpos.y
          - adjustedBounds.y);
    }
  }

  /**
   * Called from <code>moveNode</code>, during the move of the node of <code>m</code>.
   * Subclasses may override this method in order to customise the realizers during
   * the move. 
   *
   * @param m the realizer of the node to be moved.
   */
  protected void adjustRealizer(NodeRealizer m) {
    // For a MultiNodeRealizer, the first sub-realizer is always made current; the auto-sync flag
    // is read before the switch so that it can be written back afterwards.
    if(m instanceof MultiNodeRealizer) {
      final MultiNodeRealizer multiRealizer = (MultiNodeRealizer)m;
      boolean autoSync = multiRealizer.isAutoSync();
      m = multiRealizer.getRealizer(0);
      multiRealizer.setCurrentRealizer(m);
      if(getUpdating()) multiRealizer.setAutoSync(autoSync);
      if(m instanceof CursorState) {
        CursorState cgr = ((CursorState)m);
        // A finished CursorState is reset to not reversed; an unfinished one is left as it is.
        if(cgr.isDone()) {
          cgr.setReversed(false);
        }
      }
    } else if(m instanceof CursorState) {
      CursorState cgr = (CursorState)m;
      if(cgr.isDone()) {
        cgr.setReversed(false);
      }
    }
  }

  /**
   * Returns whether <code>adjustRealizer()</code> restores the auto-sync state
   * of a <code>MultiNodeRealizer</code> after switching its realizer.
   * @return <code>true</code> if the state is restored; <code>false</code> otherwise.
   */
  public boolean getUpdating() {
    return updating;
  }
  
  /**
   * Specifies whether <code>adjustRealizer()</code> restores the auto-sync state
   * of a <code>MultiNodeRealizer</code> after switching its realizer.
   * @param updating if set to <code>true</code> the state is restored.
   */
  public void setUpdating(boolean updating) {
    this.updating = updating;
  }
}
