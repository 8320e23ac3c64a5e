// Stand-in for Microblink BlinkID (com.microblink.entities.Entity): no document scanning here, results stay empty.
package com.microblink.entities;

public abstract class Entity<R extends Entity.Result> {
  private final R result;

  protected Entity(R result) {
    this.result = result;
  }

  public R getResult() {
    return result;
  }

  public abstract static class Result {}
}
