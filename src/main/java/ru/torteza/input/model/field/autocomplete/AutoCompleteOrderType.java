package ru.torteza.input.model.field.autocomplete;

/**
 * Order of autocomplete elements: by title only, or by rate before title.
 */
public enum AutoCompleteOrderType {
    NAME, RATE
}
