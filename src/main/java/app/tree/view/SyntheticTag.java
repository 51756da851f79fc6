package app.tree.view;

/**
 * Marks the package-private constructors that other classes of this package call.
 */
final class SyntheticTag {
}
