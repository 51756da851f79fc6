package app.view;

/**
 * The part of a realizer that another realizer hands work to.
 */
public interface VisualDelegate
{
}
