// Stand-in for the expandable RecyclerView library (parents with child rows) the store list is built on: a parent row that expands and collapses its children through its adapter.
package expandableviewholder;

import android.view.View;

public abstract class ExpandableHeaderViewHolder extends BaseViewHolder implements View.OnClickListener {
  public interface Expander {
    boolean isExpanded(int adapterPosition);

    void expand(int adapterPosition);

    void collapse(int adapterPosition);
  }

  private Expander expander;

  public ExpandableHeaderViewHolder(View itemView) {
    super(itemView);
  }

  public void setExpander(Expander expander) {
    this.expander = expander;
  }

  public boolean isExpandable() {
    return true;
  }

  public boolean isExpanded() {
    return expander != null && expander.isExpanded(getBindingAdapterPosition());
  }

  public void expandItem() {
    if (expander != null) expander.expand(getBindingAdapterPosition());
  }

  public void collapse() {
    if (expander != null) expander.collapse(getBindingAdapterPosition());
  }

  @Override
  public void onClick(View v) {
    if (!isExpandable()) return;
    if (isExpanded()) collapse();
    else expandItem();
  }
}
