package app.view;

/**
 * A part of a realizer configuration that prepares a realizer when the configuration is set.
 */
public interface Initializer
{
  void initialize(ConfigurableNodeRealizer realizer);
}
