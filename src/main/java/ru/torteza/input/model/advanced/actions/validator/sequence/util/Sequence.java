package ru.torteza.input.model.advanced.actions.validator.sequence.util;

import java.io.IOException;

/**
 * A counter that gives the next number on every call.
 */
public interface Sequence {
    long next() throws IOException;
}
