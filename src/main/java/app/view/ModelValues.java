/*
 * Values per graph and model node: a value set for the node in that graph, else the graph's
 * default.
 */
package app.view;

import app.graph.Node;
import java.util.Map;

class ModelValues
{
  /** Maps a graph to a map from model node to value. */
  private final Map values;
  /** Maps a graph to its default value. */
  private final Map defaults;

  ModelValues(final Map values, final Map defaults)
  {
    this.values = values;
    this.defaults = defaults;
  }

  static Map getDefaults(final ModelValues owner)
  {
    return owner.defaults;
  }

  static Object lookup(final ModelValues owner, final Map defaults, final Node model, final app.graph.Graph key)
  {
    final Map byNode = (Map) owner.values.get(key);
    final Object value = byNode == null ? null : byNode.get(model);
    return value != null ? value : defaults.get(key);
  }
}
