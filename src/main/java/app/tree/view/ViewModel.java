package app.tree.view;

import app.graph.Node;
import app.view.ActionContext;
import app.view.Graph;

import java.util.Comparator;

import javax.swing.JTree;
import javax.swing.tree.TreeSelectionModel;

/**
 * A JTree over a GroupTreeModel: each row shows a node's label text, the root graph stays hidden,
 * and selecting rows selects their nodes in the graph.
 */
public class ViewModel extends JTree implements ActionContext {
    private final GroupTreeModel groupModel;

    /**
     * @param comparator orders the rows under each parent, or null to keep the graph's order
     */
    public ViewModel(GroupTreeModel groupModel, Comparator comparator) {
        super(new ModelCore(groupModel, comparator));
        this.groupModel = groupModel;
        setRootVisible(false);
        setShowsRootHandles(true);
        addTreeSelectionListener(new SelectionSync(this));
    }

    @Override
    public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        if (value instanceof Node && ((Node)value).getGraph() instanceof Graph) {
            return ((Graph)((Node)value).getGraph()).getRealizer((Node)value).getLabelText();
        }
        return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
    }

    @Override
    public Graph getGraph() {
        return groupModel.getRootGraph();
    }

    static boolean isMultiSelection(ViewModel viewModel) {
        return viewModel.getSelectionModel().getSelectionMode() != TreeSelectionModel.SINGLE_TREE_SELECTION;
    }
}
