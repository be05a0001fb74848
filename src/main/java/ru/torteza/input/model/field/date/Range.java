/*
 * Immutable holder of the three dates; the Date objects are stored and returned as given, not
 * copied.
 */
package ru.torteza.input.model.field.date;

import java.util.Date;

/**
 * Allowed dates, both bounds inclusive, and the date offered first.
 */
public class Range {
    private final Date from;
    private final Date to;
    private final Date current;

    /**
     * Both bounds are inclusive, and current is the date offered first.
     */
    public Range(Date from, Date to, Date current) {
        this.from = from;
        this.to = to;
        this.current = current;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }

    public Date getCurrent() {
        return current;
    }
}
