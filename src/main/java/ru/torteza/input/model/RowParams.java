package ru.torteza.input.model;

import java.io.Serializable;

/**
 * Parameters of a scenario row. Nothing here reads a member of it, so it has none.
 */
public class RowParams implements Serializable {
    public static final long serialVersionUID = 0L;
}
