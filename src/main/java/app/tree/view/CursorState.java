package app.tree.view;

import app.model.Element;

/**
 * State of a tree cursor.
 */
public interface CursorState {
    /**
     * Returns true if the iterator is done.
     *
     * @return true if the iterator is done
     */
    boolean isDone();

    /**
     * Sets whether we are in reverse order or not.
     *
     * @param newValue true if iterating in reverse
     */
    void setReversed(boolean newValue);

    /**
     * Sets the current element of the iterator.
     *
     * @param newCurrent the current element
     */
    void setCurrent(Element newCurrent);

    /**
     * Gets the current element of the iterator.
     *
     * @return the current element
     */
    Element getCurrent();

    /**
     * Sets the next element of the iterator.
     *
     * @param newNext the next element
     */
    void setNext(Element newNext);

    /**
     * Gets the next element of the iterator.
     *
     * @return the next element
     */
    Element getNext();
}
