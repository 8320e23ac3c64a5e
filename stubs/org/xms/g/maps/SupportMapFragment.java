// Stand-in for the services adapter's SupportMapFragment: a fragment with an empty view and the adapter's own map
// (ExtensionMap), which draws nothing; getMapAsync hands that map to the callback on the main thread once the view is up.
package org.xms.g.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
  private final ExtensionMap map = new ExtensionMap();
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    map.view = new FrameLayout(inflater.getContext());
    return map.view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    for (OnMapReadyCallback callback : waiting) {
      map.handTo(callback);
    }
    waiting.clear();
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (getView() == null) {
      waiting.add(callback);
    } else {
      map.handTo(callback);
    }
  }
}
