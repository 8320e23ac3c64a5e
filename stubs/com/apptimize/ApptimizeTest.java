// Stand-in for Apptimize's code-block test (com.apptimize.ApptimizeTest); variations are methods of the subclass.
package com.apptimize;

public abstract class ApptimizeTest {
  public abstract void baseline();
}
