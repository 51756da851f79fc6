/*
 * Shares one BasicStroke of width 1.0; the class cannot be instantiated.
 */
package app.view;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Shared strokes.
 */
final class Strokes
{
  static final Stroke DEFAULT = new BasicStroke(1.0f);

  private Strokes()
  {
  }
}
