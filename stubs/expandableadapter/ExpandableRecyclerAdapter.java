// Stand-in for the expandable RecyclerView library (parents with child rows) the store list is built on: a header row per parent, followed by its child rows while it is expanded.
package expandableadapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import expandablemodel.ExpandableItem;
import expandableviewholder.BaseViewHolder;
import expandableviewholder.ExpandableHeaderViewHolder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ExpandableRecyclerAdapter<H extends ExpandableHeaderViewHolder, C extends BaseViewHolder>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandableHeaderViewHolder.Expander {
  private static final int TYPE_HEADER = 0;
  private static final int TYPE_CHILD = 1;

  private final List<? extends ExpandableItem> parents;
  private final Set<ExpandableItem> expanded = new HashSet<>();

  protected ExpandableRecyclerAdapter(List<? extends ExpandableItem> parents) {
    this.parents = parents;
    for (ExpandableItem parent : parents) if (parent.isInitiallyExpanded()) expanded.add(parent);
  }

  public abstract H onCreateHeaderViewHolder(ViewGroup parent);

  public abstract C onCreateMapViewHolder(ViewGroup parent);

  public abstract void onBindHeaderViewHolder(H holder, int position, ExpandableItem data);

  public abstract void onBindMapViewHolder(C holder, int position, Object data);

  /** Each row: the parent it belongs to and, for a child row, the child. */
  private List<Object[]> rows() {
    List<Object[]> rows = new ArrayList<>();
    for (ExpandableItem parent : parents) {
      rows.add(new Object[] {parent, null});
      if (expanded.contains(parent) && parent.getChildItemList() != null) {
        for (Object child : parent.getChildItemList()) rows.add(new Object[] {parent, child});
      }
    }
    return rows;
  }

  @Override
  public int getItemCount() {
    return rows().size();
  }

  @Override
  public int getItemViewType(int position) {
    return rows().get(position)[1] == null ? TYPE_HEADER : TYPE_CHILD;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent) : onCreateMapViewHolder(parent);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Object[] row = rows().get(position);
    if (row[1] == null) {
      ((H) holder).setExpander(this);
      onBindHeaderViewHolder((H) holder, position, (ExpandableItem) row[0]);
    } else {
      onBindMapViewHolder((C) holder, position, row[1]);
    }
  }

  @Override
  public boolean isExpanded(int adapterPosition) {
    return adapterPosition >= 0 && adapterPosition < getItemCount() && expanded.contains((ExpandableItem) rows().get(adapterPosition)[0]);
  }

  @Override
  public void expand(int adapterPosition) {
    if (adapterPosition < 0 || adapterPosition >= getItemCount()) return;
    expanded.add((ExpandableItem) rows().get(adapterPosition)[0]);
    notifyDataSetChanged();
  }

  @Override
  public void collapse(int adapterPosition) {
    if (adapterPosition < 0 || adapterPosition >= getItemCount()) return;
    expanded.remove((ExpandableItem) rows().get(adapterPosition)[0]);
    notifyDataSetChanged();
  }

  public void collapseAll() {
    expanded.clear();
    notifyDataSetChanged();
  }
}
