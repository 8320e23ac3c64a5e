// Stand-in for the expandable RecyclerView library (parents with child rows) the store list is built on: a parent item (minified t4.a_2).
package expandablemodel;

import java.util.List;

public interface ExpandableItem {
  List<?> getChildItemList();

  boolean isInitiallyExpanded();
}
