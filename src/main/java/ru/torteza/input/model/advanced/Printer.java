package ru.torteza.input.model.advanced;

/**
 * Interface of the terminal's printer. The terminal program hands it in through
 * AdvancedHardwareApi; nothing here calls a member of it.
 */
public interface Printer {
}
