// Stand-in for the services adapter's task completion callback (org.norvevik.g.tasks.OnCompleteListener).
package org.norvevik.g.tasks;

public interface OnCompleteListener<T> {
  void onComplete(Task<T> task);
}
