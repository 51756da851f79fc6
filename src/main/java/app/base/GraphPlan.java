package app.base;

/**
 * A plan of changes to a graph, made before an edit and applied after it. This one is empty.
 */
public class GraphPlan {
}
