package ru.torteza.input.model.advanced.expression.calculator;

/**
 * The expression failed in the script engine.
 */
public class CalculateException extends Exception {
    public static final long serialVersionUID = 0L;

    public CalculateException(String message, Throwable cause) {
        super(message, cause);
    }
}
