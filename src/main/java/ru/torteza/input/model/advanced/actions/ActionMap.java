package ru.torteza.input.model.advanced.actions;

import java.util.LinkedHashMap;

/**
 * An action or button name mapped to the id of the screen it leads to, in the order given.
 */
public class ActionMap extends LinkedHashMap<String, String> {
    public static final long serialVersionUID = 0L;
}
