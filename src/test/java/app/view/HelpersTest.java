/*
 * Exercises the view helpers through what they leave behind: two edge iterators are driven one
 * step() at a time while an EdgeCollector gathers their edges, flags and steps, and an arrow
 * painter is drawn into a small transparent image. Across these cases, false from step() is
 * followed by another call, and true ends the sequence.
 */
package app.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class HelpersTest {
    @Test
    void edgesAreCollectedStepByStep() {
        Graph graph = new Graph();
        Node v0 = graph.createNode();
        Node v1 = graph.createNode();
        Node v2 = graph.createNode();
        Edge e1 = graph.createEdge(v0, v1);
        Edge e2 = graph.createEdge(v0, v2);

        EdgeCollector pausing = new EdgeCollector();
        FilteredEdgeIterator edges = new FilteredEdgeIterator(pausing, v0);
        assertFalse(edges.step());
        assertEquals(List.of(e1), pausing.results);
        // Results are cleared between steps so each assertion sees only what that single step
        // added.
        pausing.results.clear();
        assertTrue(edges.step());
        assertEquals(List.of(e2), pausing.results);

        ArrayList items = new ArrayList(List.of(v1, v2));
        EdgeCollector flagged = new EdgeCollector();
        flagged.nodeFlags.set(v1.index());
        flagged.nodeFlags.set(v2.index());
        // With both pending items flagged, the one step finishes at once and collects no edges and
        // records no steps.
        assertTrue(new PendingItemsIterator(flagged, items).step());
        assertTrue(flagged.results.isEmpty() && flagged.steps.isEmpty());

        // Marking e1 and flagging only v1 makes the same two items yield edges across three steps.
        e1.setMarked(true);
        EdgeCollector marked = new EdgeCollector();
        marked.nodeFlags.set(v1.index());
        PendingItemsIterator pending = new PendingItemsIterator(marked, items);
        // The first step pauses after collecting e1 and recording exactly one step.
        assertFalse(pending.step());
        assertEquals(List.of(e1), marked.results);
        assertEquals(1, marked.steps.size());
        marked.results.clear();
        assertFalse(pending.step());
        assertEquals(List.of(e2), marked.results);
        marked.results.clear();
        // The last step completes and leaves v2's flag cleared.
        assertTrue(pending.step());
        assertFalse(marked.nodeFlags.get(v2.index()));
    }

    @Test
    void arrowIsDrawnWithTheDefaultStroke() {
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = image.createGraphics();
        Stroke wide = new BasicStroke(5);
        g2d.setStroke(wide);
        // After translate(15, 10), the painter's origin lands on pixel (15, 10), so the pixel
        // checks below sit just left of it and two pixels further left and down.
        g2d.translate(15, 10);
        new ArrowPainter().paint(g2d);
        // The painter must restore the caller's own stroke object, not merely an equal one.
        assertSame(wide, g2d.getStroke());
        assertTrue(image.getRGB(14, 10) != 0);
        assertEquals(0, image.getRGB(13, 12));
    }
}
