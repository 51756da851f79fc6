/*
 * Maps names to RealizerConfig objects built from maps keyed by part interface class. register
 * turns such a map into a new config through createConfig, which copies each known part and
 * ignores any other key. setConfig resolves a name with getConfig, which throws for unknown names,
 * and applies the config only when the realizer holds a different object. applyConfig then runs
 * the optional initializer and invalidates and repaints the realizer. The default config is never
 * put into configs, so lookup, setConfig and getConfigNames cannot reach it by name.
 */
package app.view;

import app.tree.view.NodeRenderer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Represents a catalog of named <code>RealizerConfig</code>s for
 * <code>ConfigurableNodeRealizer</code>s.
 * <p>
 * Besides the registered configurations the catalog holds a default configuration
 * named "DEFAULT".
 * </p>
 * <p>
 * <b>Note that each element of a configuration can be <code>null</code>.<b>
 * </p>
 * @see app.view.ConfigurableNodeRealizer
 * @see app.view.RealizerConfig
 */
public final class NodeRealizerRegistry
{
  /**
   * The default configuration.
   */
  private final RealizerConfig defaultConfig;

  /** Registered configurations by name. */
    Map configs;
  
  /** The names of the registered configurations in a Set data structure. */
  Set configNames;
  
  NodeRealizerRegistry() {
    this.defaultConfig = new RealizerConfig("DEFAULT");
    this.configs = new HashMap();
    // The names set is a read-only live view of the map's keys, created once, so getConfigNames
    // always returns the same object.
    this.configNames = Collections.unmodifiableSet(configs.keySet());
  }

  /**
   * Creates an empty map to be filled and passed to <code>register()</code>.
   */
  public Map createMap() {
    // The map is a plain HashMap; register reads only the keys that are part interface classes.
    return new HashMap();
  }
  
  /**
   * Registers a configuration with the given name. The map holds the parts of the
   * configuration keyed by the class of their interface, e.g. <code>Painter.class</code>.
   * Missing parts are <code>null</code>.
   * @param key Name for configuration.
   * @param m The map of configuration parts.
   * @see #createMap()
   */
  public void register(String key, final Map m) {
    final RealizerConfig c = createConfig(key, m);
    // Registering an existing name replaces its config; realizers already holding the old object
    // keep it.
    configs.put(key, c);
  }

  /**
   * Returns the part of a specific type that is currently defined in a configuration.
   * @param key The configuration name.
   * @param c The interface of the part of interest.
   * @return The part of the desired type, or <code>null</code> if the configuration
   * does not exist, the type is not known or the part is not set.
   */
  public Object lookup(String key, final Class c) {
    RealizerConfig config = (RealizerConfig) configs.get(key);
    if (config == null) {
      return null;
    }
    // Matching compares Class objects by identity, so passing an implementation class or a
    // subinterface returns null.
    if (c == Painter.class) {
      return config.painter;
    } else if (c == ContainsTest.class) {
      return config.containsTest;
    } else if (c == IntersectionTest.class) {
      return config.intersectionTest;
    } else if (c == HotSpotPainter.class) {
      return config.hotSpotPainter;
    } else if (c == HotSpotHitTest.class) {
      return config.hotSpotHitTest;
    } else if (c == BoundsChangedHandler.class) {
      return config.boundsChangedHandler;
    } else if (c == UnionRectCalculator.class) {
      return config.unionRectCalculator;
    } else if (c == LabelLayoutHandler.class) {
      return config.labelLayoutHandler;
    } else if (c == PortCandidateProvider.class) {
      return config.portCandidateProvider;
    } else if (c == SizeConstraintProvider.class) {
      return config.sizeConstraintProvider;
    } else if (c == MouseInputHandler.class) {
      return config.mouseInputHandler;
    } else if (c == NodeRenderer.class) {
      return config.nodeRenderer;
    } else if (c == UserDataHandler.class) {
      return config.userDataHandler;
    } else if (c == Initializer.class) {
      return config.initializer;
    } else if (c == LayerHandler.class) {
      return config.layerHandler;
    } else if (c == SelectionChangeHandler.class) {
      return config.selectionChangeHandler;
    } else if (c == UpdateHandler.class) {
      return config.updateHandler;
    } else {
      return null;
    }
  }

  RealizerConfig getDefaultConfig() {
    return defaultConfig;
  }

  RealizerConfig getConfig(String name) {
    RealizerConfig c = (RealizerConfig) configs.get(name);
    if (c == null) {
      // Unlike lookup, which returns null, an unknown name here throws.
      throw new IllegalArgumentException("Given configuration for ConfigurableNodeRealizer does not exist: \"" + name + "\"");
    }
    return c;
  }
  
  /**
   * Sets a configuration with given name to a <code>ConfigurableNodeRealizer</code>.
   * The realizer is refreshed with the new configuration if it differs from the current one.
   * @param r The realizer to accept the new configuration.
   * @param key Name of the new configuration.
   */
  public void setConfig(ConfigurableNodeRealizer r, String key) {
    final RealizerConfig c = getConfig(key);
    // The comparison is by reference; re-registering a name creates a new object, so setConfig
    // with that name applies it again.
    if (r.config != c) {
      r.config = c;
      applyConfig(r);
    }
  }

  /**
   * Returns the names of all registered configurations.
   * The reference will not change its value but the underlying collection will.
   * Changes to this registry of configurations will effect this collection.
   * @return Set containing the registered configuration names.
   */
  public Set getConfigNames() {
    return configNames;
  }

  /**
   * Removes a configuration identified by a name.
   * @param key Name of the configuration to be removed.
   * @see #setConfig
   */
  public void unregister(String key) {
    // Realizers already using this config keep it, but a later setConfig with this name throws.
    configs.remove(key);
  }

  /**
   * The initializer runs before invalidate and repaint, so whatever it changes is drawn.
   */
  static void applyConfig(ConfigurableNodeRealizer r) {
    final Initializer d = r.config.initializer;
    // the initializer is optional
    if (d != null) {
      d.initialize(r);
    }
    r.invalidate();
    r.repaint();
  }

  /**
   * The new config is not stored in configs, so it cannot be found by name afterwards.
   */
  static void applyNewConfig(ConfigurableNodeRealizer r, String name, final Map m) {
    r.config = createConfig(name, m);
    applyConfig(r);
  }

  /**
   * A missing key leaves that part null, and a value of the wrong type fails its cast with
   * ClassCastException.
   */
  private static RealizerConfig createConfig(String name, final Map m) {
    final RealizerConfig c = new RealizerConfig(name);
    c.painter = (Painter) m.get(Painter.class);
    c.containsTest = (ContainsTest) m.get(ContainsTest.class);
    c.intersectionTest = (IntersectionTest) m.get(IntersectionTest.class);
    c.hotSpotPainter = (HotSpotPainter) m.get(HotSpotPainter.class);
    c.hotSpotHitTest = (HotSpotHitTest) m.get(HotSpotHitTest.class);
    c.boundsChangedHandler = (BoundsChangedHandler) m.get(BoundsChangedHandler.class);
    c.unionRectCalculator = (UnionRectCalculator) m.get(UnionRectCalculator.class);
    c.labelLayoutHandler = (LabelLayoutHandler) m.get(LabelLayoutHandler.class);
    c.portCandidateProvider = (PortCandidateProvider) m.get(PortCandidateProvider.class);
    c.sizeConstraintProvider = (SizeConstraintProvider) m.get(SizeConstraintProvider.class);
    c.mouseInputHandler = (MouseInputHandler) m.get(MouseInputHandler.class);
    c.nodeRenderer = (NodeRenderer) m.get(NodeRenderer.class);
    c.userDataHandler = (UserDataHandler) m.get(UserDataHandler.class);
    c.initializer = (Initializer) m.get(Initializer.class);
    c.layerHandler = (LayerHandler) m.get(LayerHandler.class);
    c.selectionChangeHandler = (SelectionChangeHandler) m.get(SelectionChangeHandler.class);
    c.updateHandler = (UpdateHandler) m.get(UpdateHandler.class);
    return c;
  }

}
