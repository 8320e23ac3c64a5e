// Stand-in for the services adapter's task completion callback (org.xms.g.tasks.OnCompleteListener).
package org.xms.g.tasks;

public interface OnCompleteListener<T> {
  void onComplete(Task<T> task);
}
