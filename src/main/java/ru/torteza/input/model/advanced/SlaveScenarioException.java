/*
 * Signals that the slave screens could not be parsed, with or without an underlying cause.
 */
package ru.torteza.input.model.advanced;

/**
 * The slave screens could not be parsed.
 */
public class SlaveScenarioException extends Exception {
    public static final long serialVersionUID = 0L;

    public SlaveScenarioException(String message) {
        super(message);
    }

    public SlaveScenarioException(String message, Throwable cause) {
        // Keeps the cause, so the original failure stays in the stack trace.
        super(message, cause);
    }
}
