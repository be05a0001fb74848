/*
 * Filter that accepts every character at any position, so it never blocks input.
 */
package ru.torteza.input.model.field.text;

/**
 * Allows every character.
 */
public class VoidFilter implements Filter {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean isAllowed(char ch, int pos) {
        return true;
    }
}
