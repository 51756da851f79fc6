package app.view;

/**
 * Hears property changes in a view graph.
 */
public interface GraphViewListener
{
  void onGraphViewEvent(GraphViewEvent e);
}
