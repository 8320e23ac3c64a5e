// Stand-in for the expandable RecyclerView library (parents with child rows) the store list is built on: a row holder.
package expandableviewholder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  public BaseViewHolder(View itemView) {
    super(itemView);
  }
}
