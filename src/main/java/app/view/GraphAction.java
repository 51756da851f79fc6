package app.view;

import app.graph.Node;
import app.tree.view.GroupTreeModel;
import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/**
 * An action on a graph, taken from its own context or, with none, from the event's source.
 */
public abstract class GraphAction extends AbstractAction
{
  private final ActionContext context;
  private boolean selectAfterAction = true;

  protected GraphAction(String name, ActionContext context)
  {
    super(name);
    this.context = context;
  }

  /**
   * Returns this action's context, else the event's source when it is an
   * <code>ActionContext</code>, else <code>null</code>.
   */
  protected ActionContext getContext(ActionEvent e)
  {
    if (context != null) {
      return context;
    }
    return e != null && e.getSource() instanceof ActionContext ? (ActionContext) e.getSource() : null;
  }

  protected GroupTreeModel getGroupTreeModel(Graph graph)
  {
    return GroupTreeModel.forGraph(graph);
  }

  public boolean isSelectAfterAction()
  {
    return selectAfterAction;
  }

  public void setSelectAfterAction(boolean selectAfterAction)
  {
    this.selectAfterAction = selectAfterAction;
  }

  protected void beforeMove(Node v, Graph graph)
  {
    // hook for subclasses
  }

  protected void afterMove(Node v, Graph graph)
  {
    // hook for subclasses
  }
}
