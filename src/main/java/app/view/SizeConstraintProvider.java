package app.view;

/**
 * A part of a realizer configuration.
 */
public interface SizeConstraintProvider
{
}
