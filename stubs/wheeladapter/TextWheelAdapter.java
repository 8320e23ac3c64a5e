// Stand-in for android-spinnerwheel's text adapter (renamed wheeladapter.TextWheelAdapter in the callers): inflates the item layout and lets the subclass fill it.
package wheeladapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import antistatic.spinnerwheel.WheelViewAdapter;

public abstract class TextWheelAdapter implements WheelViewAdapter {
  protected final Context context;
  protected final int itemResource;

  protected TextWheelAdapter(Context context, int itemResource) {
    this.context = context;
    this.itemResource = itemResource;
  }

  protected abstract void configureItemView(View view, int index);

  @Override
  public View getItem(int index, View convertView, ViewGroup parent) {
    View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(itemResource, parent, false);
    configureItemView(view, index);
    return view;
  }

  /** The wheel rebuilds its items on the next draw. */
  public void notifyDataChanged() {}
}
