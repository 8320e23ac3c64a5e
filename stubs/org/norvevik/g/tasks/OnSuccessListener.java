// Stand-in for the services adapter's task success callback (org.norvevik.g.tasks.OnSuccessListener).
package org.norvevik.g.tasks;

public interface OnSuccessListener<T> {
  void onSuccess(T result);
}
