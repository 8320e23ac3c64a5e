// Stand-in for the services adapter's CameraUpdate: how it changes the stand-in map's camera position.
package org.xms.g.maps;

import java.util.function.UnaryOperator;
import org.xms.g.maps.model.CameraPosition;

public class CameraUpdate {
  final UnaryOperator<CameraPosition> change;

  CameraUpdate(UnaryOperator<CameraPosition> change) {
    this.change = change;
  }
}
