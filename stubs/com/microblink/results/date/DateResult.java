// Stand-in for Microblink BlinkID's DateResult.
package com.microblink.results.date;

public class DateResult {
  private final Date date;

  public DateResult(Date date) {
    this.date = date;
  }

  public Date getDate() {
    return date;
  }
}
