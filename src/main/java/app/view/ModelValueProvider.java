/*
 * Produces the value for one model node by passing the owner, its defaults, the node and the
 * requested graph key to ModelValues.lookup. Nothing is cached, so every call looks the value up
 * again.
 */
package app.view;

import app.graph.Node;

/**
* The value provider for the given model node.
* The value is looked up through the owning <code>ModelValues</code>.
*/
class ModelValueProvider extends ValueProvider
{
  private final Node model;
  private final ModelValues owner;
  
  ModelValueProvider(final ModelValues owner, Node model)
  {
    super(owner);
    this.owner = owner;
    this.model = model;
  }

  /**
   * Lookup for current value from this provider's model.
   */
  Object getValue(final app.graph.Graph key) {
    return ModelValues.lookup(owner, ModelValues.getDefaults(owner), model, key);
  }
}
