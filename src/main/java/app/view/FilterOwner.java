package app.view;

/**
 * Owns the filters made for it.
 */
interface FilterOwner
{
}
