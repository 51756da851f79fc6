/*
 * Registers the owner as an observer on every visited graph and, for Graph instances, also as a
 * view observer. An owner that is not a GraphViewListener makes that cast throw.
 */
package app.view;

/**
 * A <code>GraphVisitor</code> which registers its owner with every
 * visited graph.
 */
class ModelVisitor implements GraphVisitor
{
  private final GraphObserver owner;
  
  ModelVisitor (final GraphObserver owner) { 
    this.owner = owner;
  }
  
  public void visit(app.graph.Graph item) 
  {
    item.addObserver(owner);
    if (item instanceof Graph) {
      ((Graph) item).addViewObserver((GraphViewListener) owner);
    }
  }
}
