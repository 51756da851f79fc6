package app.view;

/**
 * The names of the edit actions.
 */
public enum EditActions
{
  DELETE,
  MOVE
}
