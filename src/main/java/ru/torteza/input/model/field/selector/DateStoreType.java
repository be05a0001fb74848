package ru.torteza.input.model.field.selector;

import java.util.Calendar;

/**
 * Step of a DateStore: a day, a month or a year.
 */
public enum DateStoreType {
    Day(Calendar.DAY_OF_MONTH), Month(Calendar.MONTH), Year(Calendar.YEAR);

    private final int period;

    DateStoreType(int period) {
        this.period = period;
    }

    /**
     * @return the Calendar field that one step adds to
     */
    public int getPeriod() {
        return period;
    }
}
