/*
 * Holds a list of InputElements as one row; SelectorItem carries one as its nested data.
 */
package ru.torteza.input.model;

import java.io.Serializable;
import java.util.List;

/**
 * One row of nested data.
 */
public class Data implements Serializable {
    /**
     * Fixed so serialized rows stay readable as long as the fields keep their shape.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Null until set; nothing here creates an empty list for it.
     */
    private List<InputElement> elements;

    public List<InputElement> getElements() {
        return elements;
    }

    public void setElements(List<InputElement> elements) {
        this.elements = elements;
    }
}
