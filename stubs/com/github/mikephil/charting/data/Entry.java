// Stand-in for MPAndroidChart's Entry.
package com.github.mikephil.charting.data;

public class Entry {
  private final float x, y;

  public Entry(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }
}
