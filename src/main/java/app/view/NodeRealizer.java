package app.view;

import app.graph.Node;
import app.view.tree.GroupCloseERO;
import java.awt.geom.Rectangle2D;

/**
 * Describes how a node looks: its location (the upper left corner), its size and its label.
 */
public class NodeRealizer
{
  Node node;
  private double x;
  private double y;
  private double width = 30;
  private double height = 30;
  private final NodeLabel label = new NodeLabel(this);
  private final Rectangle2D.Double boundingBox = new Rectangle2D.Double();

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }

  public void setLocation(double x, double y)
  {
    this.x = x;
    this.y = y;
  }

  public double getWidth()
  {
    return width;
  }

  public double getHeight()
  {
    return height;
  }

  public void setSize(double width, double height)
  {
    this.width = width;
    this.height = height;
  }

  public String getLabelText()
  {
    return label.getText();
  }

  public void setLabelText(String text)
  {
    label.setText(text);
  }

  /**
   * Refreshes the bounding box from the location and size, and copies it into <code>r</code>.
   */
  public void calcBounds(Rectangle2D r)
  {
    boundingBox.setRect(getX(), getY(), getWidth(), getHeight());
    r.setRect(boundingBox);
  }

  /**
   * The bounding box as of the last <code>calcBounds()</code> or <code>invalidate()</code>.
   */
  public Rectangle2D.Double getBoundingBox()
  {
    return boundingBox;
  }

  public void invalidate()
  {
    calcBounds(new Rectangle2D.Double());
  }

  /**
   * Repaints the views of the node's graph.
   */
  public void repaint()
  {
    if (node != null && node.getGraph() instanceof Graph) {
      ((Graph) node.getGraph()).updateViews();
    }
  }

  public GroupCloseERO getGroupCloseERO()
  {
    return null;
  }
}
