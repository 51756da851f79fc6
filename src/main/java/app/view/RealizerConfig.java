/*
 * Bundles one configuration's parts under a name that is fixed when the configuration is built;
 * every part field starts out null and stays null until something assigns it.
 */
package app.view;

import app.tree.view.NodeRenderer;

/**
 * A named set of realizer parts; any part may be <code>null</code>.
 */
final class RealizerConfig
{
  /**
   * The final name is the key a configuration is known by.
   */
  final String name;
  Painter painter;
  ContainsTest containsTest;
  IntersectionTest intersectionTest;
  HotSpotPainter hotSpotPainter;
  HotSpotHitTest hotSpotHitTest;
  BoundsChangedHandler boundsChangedHandler;
  UnionRectCalculator unionRectCalculator;
  LabelLayoutHandler labelLayoutHandler;
  PortCandidateProvider portCandidateProvider;
  SizeConstraintProvider sizeConstraintProvider;
  MouseInputHandler mouseInputHandler;
  NodeRenderer nodeRenderer;
  UserDataHandler userDataHandler;
  Initializer initializer;
  LayerHandler layerHandler;
  SelectionChangeHandler selectionChangeHandler;
  UpdateHandler updateHandler;

  RealizerConfig(String name)
  {
    this.name = name;
  }
}
