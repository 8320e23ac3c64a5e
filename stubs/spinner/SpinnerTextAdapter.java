// Stand-in for android-spinnerwheel's text adapter (renamed spinner.SpinnerTextAdapter in the callers): inflates the row layout and lets the subclass bind it.
package spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import antistatic.spinnerwheel.WheelViewAdapter;

public abstract class SpinnerTextAdapter implements WheelViewAdapter {
  protected final Context context;
  protected final int resource;

  protected SpinnerTextAdapter(Context context, int resource) {
    this.context = context;
    this.resource = resource;
  }

  public abstract int getCount();

  protected abstract void bindView(View rowView, int position);

  @Override
  public int getItemsCount() {
    return getCount();
  }

  @Override
  public View getItem(int index, View convertView, ViewGroup parent) {
    View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(resource, parent, false);
    bindView(view, index);
    return view;
  }

  /** The wheel rebuilds its items on the next draw. */
  public void notifyDataChanged() {}

  public void notifyDataInvalidated() {}
}
