/*
 * Stateless Modificator, read by Jackson under the name "m-void".
 */
package ru.torteza.input.model.field.text;

/**
 * Changes nothing.
 */
public class VoidModificator implements Modificator {
    private static final long serialVersionUID = 1L;
}
