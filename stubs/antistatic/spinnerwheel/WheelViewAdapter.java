// Stand-in for android-spinnerwheel's WheelViewAdapter: the items a wheel shows.
package antistatic.spinnerwheel;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
  int getItemsCount();

  View getItem(int index, View convertView, ViewGroup parent);
}
