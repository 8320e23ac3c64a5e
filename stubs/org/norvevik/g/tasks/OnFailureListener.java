// Stand-in for the services adapter's task failure callback (org.norvevik.g.tasks.OnFailureListener).
package org.norvevik.g.tasks;

public interface OnFailureListener {
  void onFailure(Exception e);
}
