package app.tree.view;

/**
 * Receives the changes of a GroupTreeModel.
 */
interface ChangeSink {
    void processChange(ChangeEvent changeEvent);
}
