// Stand-in for cosmocalendar's day selection callback (com.applikeysolutions.cosmocalendar.selection.OnDaySelectedListener).
package com.applikeysolutions.cosmocalendar.selection;

import com.applikeysolutions.cosmocalendar.model.Day;

public interface OnDaySelectedListener {
  void onDaySelected(Day day);

  void onDaySelected();
}
