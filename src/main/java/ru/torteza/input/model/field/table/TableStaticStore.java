/*
 * TableStore whose rows are a fixed list handed in at construction. init does nothing, because no
 * environment data is needed.
 */
package ru.torteza.input.model.field.table;

import java.util.List;

import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.InitException;

public class TableStaticStore implements TableStore {
    static final long serialVersionUID = 0;
    private final List<TableItem> items;

    public TableStaticStore(List<TableItem> items) {
        // The caller's list is stored without copying, so later changes made through that list
        // show in getTableItems.
        this.items = items;
    }

    @Override
    public List<TableItem> getTableItems() {
        return items;
    }

    @Override
    public String toString() {
        return "TableStaticStore{" + "items=" + items + '}';
    }

    @Override
    public void init(ModelEnvironment environment) throws InitException {

    }

}
