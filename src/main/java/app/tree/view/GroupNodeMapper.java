/*
 * Exposes the model's group-node test as a ValueProvider: getBool returns the test directly, and
 * get returns the same answer boxed as Boolean.TRUE or Boolean.FALSE.
 */
package app.tree.view;

import app.graph.Node;
import app.util.ValueProvider;

class GroupNodeMapper extends ValueProvider {
    private final GroupTreeModel model;

    GroupNodeMapper(GroupTreeModel model) {
        this.model = model;
    }

    @Override
    public boolean getBool(Object node) {
        return this.model.isGroupNode((Node)node);
    }

    @Override
    public Object get(Object node) {
        return this.model.isGroupNode((Node)node) ? Boolean.TRUE : Boolean.FALSE;
    }
}
