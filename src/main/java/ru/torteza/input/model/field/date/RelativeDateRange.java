/*
 * Keeps three day offsets and turns them into dates on every getRange call, so the range moves
 * with the clock: the same offsets give different dates on different days. Offsets may be negative
 * to reach back into the past.
 */
package ru.torteza.input.model.field.date;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Range in days relative to today, each date at 00:00 local time. For example, (0, 90, 0) is today
 * to 90 days on, with today as the current date.
 */
public class RelativeDateRange implements DateRange {
    public static final long serialVersionUID = 0L;
    private final int from;
    private final int to;
    private final int current;

    @JsonCreator
    public RelativeDateRange(@JsonProperty("from") int from,
                             @JsonProperty("to") int to,
                             @JsonProperty("current") int current) {
        this.from = from;
        this.to = to;
        this.current = current;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Kept out of JSON output, so the written form holds only from, to and current, which is what
     * the creator reads back.
     */
    @JsonIgnore
    @Override
    public Range getRange() {
        return new Range(dayFromToday(from), dayFromToday(to), dayFromToday(current));
    }

    /**
     * Starts from now in the default time zone, clears the time to midnight and then adds the
     * offset; add rolls over months and years, so -1 on March 1 gives the last day of February at
     * 00:00.
     */
    private static Date dayFromToday(int days) {
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }
}
