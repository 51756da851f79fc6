package app.view;

/**
 * Gives an action the graph it works on.
 */
public interface ActionContext
{
  Graph getGraph();
}
