// Stand-in for the services adapter's task success callback (org.xms.g.tasks.OnSuccessListener).
package org.xms.g.tasks;

public interface OnSuccessListener<T> {
  void onSuccess(T result);
}
