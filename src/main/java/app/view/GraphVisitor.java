package app.view;

/**
 * Visits graphs one at a time.
 */
interface GraphVisitor
{
  void visit(app.graph.Graph item);
}
