package app.view;

/**
 * Provides a value per graph for its owner.
 */
abstract class ValueProvider
{
  final Object owner;

  ValueProvider(final Object owner)
  {
    this.owner = owner;
  }

  abstract Object getValue(app.graph.Graph key);
}
