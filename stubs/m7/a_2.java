// Stand-in for MPAndroidChart's IBarDataSet (minified m7.a_2 in the callers).
package m7;

public interface a_2 {}
