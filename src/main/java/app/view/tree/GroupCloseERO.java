package app.view.tree;

/**
 * The collapsed state of a group node.
 */
public class GroupCloseERO
{
  private boolean collapsedGroup;

  public boolean isCollapsedGroup()
  {
    return collapsedGroup;
  }

  public void setCollapsedGroup(boolean collapsedGroup)
  {
    this.collapsedGroup = collapsedGroup;
  }
}
