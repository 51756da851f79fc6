package app.view;

/**
 * A property of a view graph's subject (a node or a label) changed from one value to another.
 */
public class GraphViewEvent
{
  private final Graph graph;
  private final Object subject;
  private final String propertyName;
  private final Object oldValue;
  private final Object newValue;

  public GraphViewEvent(Graph graph, Object subject, String propertyName, Object oldValue, Object newValue)
  {
    this.graph = graph;
    this.subject = subject;
    this.propertyName = propertyName;
    this.oldValue = oldValue;
    this.newValue = newValue;
  }

  public Graph getGraph()
  {
    return graph;
  }

  public Object getSubject()
  {
    return subject;
  }

  public String getPropertyName()
  {
    return propertyName;
  }

  public Object getOldValue()
  {
    return oldValue;
  }

  public Object getNewValue()
  {
    return newValue;
  }
}
