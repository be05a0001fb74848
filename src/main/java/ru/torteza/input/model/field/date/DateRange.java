/*
 * Interface for date ranges that Jackson picks by the "@cls" property; dr-relative is the only
 * registered name.
 */
package ru.torteza.input.model.field.date;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * Computes the range of dates a DateField accepts.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@cls")
@JsonSubTypes({
        @JsonSubTypes.Type(value = RelativeDateRange.class, name = "dr-relative")
})
public interface DateRange extends Serializable {
    // Implementations compute the range on each call rather than storing it.
    Range getRange();
}
