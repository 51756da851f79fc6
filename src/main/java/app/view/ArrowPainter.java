/*
 * Draws two curves that start at the origin and bend back to (-10, -6) and (-10, 6), forming an
 * arrowhead that points in the positive x direction. They are drawn with Strokes.DEFAULT, and the
 * caller's stroke is put back afterwards.
 */
package app.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

class ArrowPainter implements Paintable
{
  GeneralPath leftArrow;
  GeneralPath rightArrow;

  ArrowPainter()
  {
    // Each curve is one moveTo and one quadTo; the 3 is only an initial capacity.
    leftArrow = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
    rightArrow = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
    
    leftArrow.moveTo(0, 0);
    leftArrow.quadTo(-6, 0, -10, -6);
    
    rightArrow.moveTo(0, 0);
    rightArrow.quadTo(-6, 0, -10, 6);
  }

  public Rectangle getBounds()
  {
    // No bounds are reported; the result is null.
    return null;
  }

  public void paint(final Graphics2D g2d)
  {
    final Stroke oldStroke = g2d.getStroke();

    g2d.setStroke(Strokes.DEFAULT);

    g2d.draw(leftArrow);
    g2d.draw(rightArrow);

    // Restoring the stroke keeps the default stroke from leaking into later painting on the same
    // Graphics2D.
    g2d.setStroke(oldStroke);
  }
}
