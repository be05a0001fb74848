package ru.torteza.input.model.field.table;

import java.io.Serializable;
import java.util.List;

import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.InitException;

/**
 * Source of the rows of a table field.
 */
public interface TableStore extends Serializable {
    List<TableItem> getTableItems();

    void init(ModelEnvironment environment) throws InitException;
}
