package ru.torteza.input.model.field;

/**
 * A field or store could not be initialized from the environment.
 */
public class InitException extends Exception {
    public static final long serialVersionUID = 0L;

    public InitException(String message) {
        super(message);
    }

    public InitException(String message, Throwable cause) {
        super(message, cause);
    }
}
