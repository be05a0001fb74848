package ru.torteza.input.model.field;

/**
 * Kind of a field; each field class fixes its own in its constructor.
 */
public enum FieldType {
    Letter, Numeric, Selector, Date, Set, Info, CheckBox, Placeholder, DependentSelector,
    AutoComplete, Table
}
