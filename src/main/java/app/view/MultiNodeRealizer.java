package app.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds several realizers of which one, the current, gives the node its location and size. With
 * auto-sync, a realizer that becomes current takes the location of the one before it.
 */
public class MultiNodeRealizer extends NodeRealizer
{
  private final List realizers;
  private NodeRealizer current;
  private boolean autoSync;

  public MultiNodeRealizer(NodeRealizer... realizers)
  {
    this.realizers = new ArrayList(Arrays.asList(realizers));
    this.current = realizers[0];
  }

  public NodeRealizer getRealizer(int i)
  {
    return (NodeRealizer) realizers.get(i);
  }

  public void setCurrentRealizer(NodeRealizer r)
  {
    if (autoSync) {
      r.setLocation(current.getX(), current.getY());
    }
    current = r;
  }

  public boolean isAutoSync()
  {
    return autoSync;
  }

  public void setAutoSync(boolean autoSync)
  {
    this.autoSync = autoSync;
  }

  public double getX()
  {
    return current.getX();
  }

  public double getY()
  {
    return current.getY();
  }

  public void setLocation(double x, double y)
  {
    current.setLocation(x, y);
  }

  public double getWidth()
  {
    return current.getWidth();
  }

  public double getHeight()
  {
    return current.getHeight();
  }

  public void setSize(double width, double height)
  {
    current.setSize(width, height);
  }
}
