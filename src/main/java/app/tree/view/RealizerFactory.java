package app.tree.view;

import app.view.NodeRealizer;

import java.awt.Shape;

/**
 * Gives the shape of a node's realizer.
 */
interface RealizerFactory {
    Shape shapeOf(NodeRealizer node);
}
