/*
 * Registers the owner as an observer on every visited graph and, for Graph instances, also as a
 * view observer. An owner that is not a GraphViewObserver makes that cast throw.
 */
package app.view;

import app.base.BaseGraph;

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
  
  public void visit(BaseGraph item) 
  {
    item.addObserver(owner);
    if (item instanceof Graph) {
      ((Graph) item).addViewObserver((GraphViewObserver) owner);
    }
  }
}
