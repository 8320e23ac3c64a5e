// Stand-in for the services adapter's Task (org.xms.g.tasks.Task): hands on to a play-services Task, mapping results and errors.
package org.xms.g.tasks;

import android.app.Activity;
import java.util.function.Function;
import org.xms.g.common.api.ApiException;

public class Task<T> {
  /**
   * Wraps only a play-services task, unlike the adapter's Task, which can also wrap a Huawei one.
   */
  private final com.google.android.gms.tasks.Task<?> g;
  private final Function<Object, T> map;

  @SuppressWarnings("unchecked")
  public Task(com.google.android.gms.tasks.Task<?> g, Function<Object, T> map) {
    this.g = g;
    this.map = map == null ? r -> (T) r : map;
  }

  public com.google.android.gms.tasks.Task<?> getGInstance() {
    return g;
  }

  public boolean isSuccessful() {
    return g.isSuccessful();
  }

  public Exception getException() {
    return ApiException.wrap(g.getException());
  }

  public T getResult() {
    return map.apply(g.getResult());
  }

  public <X extends Throwable> T getResult(Class<X> type) throws X {
    Exception e = getException();
    if (e != null && type.isInstance(e)) throw type.cast(e);
    return getResult();
  }

  public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
    g.addOnSuccessListener(r -> listener.onSuccess(map.apply(r)));
    return this;
  }

  public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
    g.addOnSuccessListener(activity, r -> listener.onSuccess(map.apply(r)));
    return this;
  }

  public Task<T> addOnFailureListener(OnFailureListener listener) {
    g.addOnFailureListener(e -> listener.onFailure(ApiException.wrap(e)));
    return this;
  }

  public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
    g.addOnCompleteListener(t -> listener.onComplete(this));
    return this;
  }
}
