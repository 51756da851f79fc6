package app.tree.view;

import app.model.Element;
import app.view.NodeRealizer;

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
    public Rectangle2D getBounds(NodeRealizer node);

    /**
     * Returns the painter of a given node.
     *
     * @param node the node
     *
     * @return the painter of the node
     */
    public Element getPainter(NodeRealizer node);

    /**
     * Refreshes the state of a given node.
     *
     * @param node the node
     */
    public void refresh(NodeRealizer node);
}
