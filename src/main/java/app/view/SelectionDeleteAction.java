/*
 * Deletes the selected nodes of a graph through its group tree model, inside a single graph
 * update. deleteSelected collects nodes through isDeletable and obtains a plan from
 * createDeletePlan while the nodes still exist. It then removes the nodes through the tree model
 * and passes the plan to applyDeletePlan. The default plan is empty and the default apply does
 * nothing, so subclasses provide both. Afterwards the earlier selection is set again when
 * isSelectAfterAction allows it.
 */
package app.view;

import app.base.GraphPlan;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.tree.view.GroupTreeModel;
import java.awt.event.ActionEvent;

/**
 * <code>Action</code> that removes the selected nodes through the
 * <code>GroupTreeModel</code> of a <code>Graph</code>.
 */
public class SelectionDeleteAction extends GraphAction
{
  /**
   * Instances <code>this</code> action without a context.
   */
  public SelectionDeleteAction() {
    this(null);
  }
  
  /**
   * Instances <code>this</code> action.
   * @param context The context of this action, may be <code>null</code>.
   */
  public SelectionDeleteAction(ActionContext context) {
    super(EditActions.DELETE.toString(), context);
  }
  
    /**
     * Is called when the action is invoked.
     * @param e the action event that triggered this action.
     */
  public void actionPerformed(ActionEvent e)
  {
    ActionContext ctx = getContext(e);
    if (ctx != null) {
      deleteSelected(ctx);
      // The views refresh once, after the whole deletion, and only when a context exists.
      ctx.getGraph().updateViews();
    }
  }
  
  /**
   * Removes all nodes for which <code>isDeletable()</code> returns <code>true</code>
   * through the <code>GroupTreeModel</code>. Afterwards the nodes that were selected
   * before are selected again if <code>isSelectAfterAction()</code> returns <code>true</code>.
   * @param ctx The context for this action.
   * @see <code>GroupTreeModel</code>
   */
  public void deleteSelected(ActionContext ctx)
  {
    Graph graph = ctx.getGraph();
    
    GroupTreeModel treeModel = getGroupTreeModel(graph);
    if( treeModel != null )
    {
      //the nodes to be removed
      NodeList toBeRemoved = new NodeList();
      for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
        Node item = nc.node();
        if (isDeletable(graph, item)) {
          toBeRemoved.add(item);
        }
      }
      
      //remember the selection before the removal
      NodeList oldSelection = new NodeList(graph.selectedNodes());
      // An empty candidate list skips the update and both plan hooks.
      if (!toBeRemoved.isEmpty()) {
        graph.beginUpdate();
        try {
          // The plan is built before removeNodes, so it can still see the nodes that are about to
          // go.
          GraphPlan plan = createDeletePlan(toBeRemoved, graph);
          
          treeModel.removeNodes(toBeRemoved);
          
          applyDeletePlan(plan, graph);
          
        }
        finally {
          // The update is closed even if removal or the plan hook throws.
          graph.endUpdate();
        }
       }
      
      for (NodeCursor nc = oldSelection.nodes(); nc.ok(); nc.next()) {
        Node item = nc.node();
        // isSelectAfterAction is checked for each node; when it is false the loop selects nothing.
        if(isSelectAfterAction()) {
          graph.setSelected(item,true);
        }
      }
      
   }    //treeModel != null
  }



  /**
   * By default, exactly the selected nodes are deleted.
   */
  protected boolean isDeletable(Graph graph, Node item) {
    return graph.isSelected(item);
  }

  protected GraphPlan createDeletePlan(NodeList toBeRemoved, Graph graph) {
    return new GraphPlan();
  }

  protected void applyDeletePlan(GraphPlan plan, Graph graph) {
    // hook for subclasses
  }
}
