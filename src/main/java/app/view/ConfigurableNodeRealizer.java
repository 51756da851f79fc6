package app.view;

/**
 * A realizer whose parts come from a named configuration of the one
 * <code>NodeRealizerRegistry</code>.
 */
public class ConfigurableNodeRealizer extends NodeRealizer
{
  private static final NodeRealizerRegistry REGISTRY = new NodeRealizerRegistry();

  RealizerConfig config = REGISTRY.getDefaultConfig();

  public static NodeRealizerRegistry getRegistry()
  {
    return REGISTRY;
  }
}
