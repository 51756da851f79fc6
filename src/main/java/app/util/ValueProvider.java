package app.util;

/**
 * Provides a value for each key.
 */
public abstract class ValueProvider {
    public abstract Object get(Object key);

    public abstract boolean getBool(Object key);
}
