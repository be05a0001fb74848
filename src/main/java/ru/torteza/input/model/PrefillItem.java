package ru.torteza.input.model;

import java.io.Serializable;

/**
 * The value a scenario prefills for one parameter.
 */
public class PrefillItem implements Serializable {
    public static final long serialVersionUID = 0L;
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
