// Stand-in for the services adapter's task failure callback (org.xms.g.tasks.OnFailureListener).
package org.xms.g.tasks;

public interface OnFailureListener {
  void onFailure(Exception e);
}
