package app.tree.view;

import app.model.Element;
import app.view.NodeVisual;

import java.awt.geom.Rectangle2D;

/**
 * A renderer for tree nodes.
 */
public interface NodeRenderer {
    /**
     * Returns the bounds of a given node.
     *
     * @param node the node
     *
     * @return the bounds of the node
     */
    public Rectangle2D getBounds(NodeVisual node);

    /**
     * Returns the painter of a given node.
     *
     * @param node the node
     *
     * @return the painter of the node
     */
    public Element getPainter(NodeVisual node);

    /**
     * Refreshes the state of a given node.
     *
     * @param node the node
     */
    public void refresh(NodeVisual node);
}
