package app.view;

import app.view.tree.GroupCloseERO;

/**
 * The realizer of a group node; its <code>GroupCloseERO</code> tells whether the group is
 * collapsed.
 */
public class GroupNodeVisual extends NodeRealizer
{
  private final GroupCloseERO groupCloseERO = new GroupCloseERO();

  public GroupCloseERO getGroupCloseERO()
  {
    return groupCloseERO;
  }
}
