// Stand-in for the services adapter's CameraUpdate: how it changes the stand-in map's camera position.
package org.norvevik.g.maps;

import java.util.function.UnaryOperator;
import org.norvevik.g.maps.model.CameraPosition;

public class CameraUpdate {
  final UnaryOperator<CameraPosition> change;

  CameraUpdate(UnaryOperator<CameraPosition> change) {
    this.change = change;
  }
}
