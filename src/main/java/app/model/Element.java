package app.model;

/**
 * An element of a model.
 */
public interface Element {
}
