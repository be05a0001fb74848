package ru.torteza.input.model.field.table;

import java.io.Serializable;
import java.util.List;

/**
 * One row of a table: its cell values in column order.
 */
public class TableItem implements Serializable {
    static final long serialVersionUID = 0;
    private final List<String> values;

    public TableItem(List<String> values) {
        this.values = values;
    }

    public List<String> getValues() {
        return values;
    }
}
