package events;

import com.applikeysolutions.cosmocalendar.model.Day;

/** Posted when a custom date range was picked: its first and last day and how many days were selected. */
public class DateRangeEvent {
    private final Day from;
    private final Day to;
    private final int daysCount;

    public DateRangeEvent(Day from, Day to, int daysCount) {
        this.from = from;
        this.to = to;
        this.daysCount = daysCount;
    }

    public Day getFrom() {
        return from;
    }

    public Day getTo() {
        return to;
    }

    public int getDaysCount() {
        return daysCount;
    }

    /** The first day in epoch seconds, as the usage requests take it. */
    public long getFromTimestamp() {
        return from.getCalendar().getTimeInMillis() / 1000;
    }

    public long getToTimestamp() {
        return to.getCalendar().getTimeInMillis() / 1000;
    }
}
