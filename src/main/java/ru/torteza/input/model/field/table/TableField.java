package ru.torteza.input.model.field.table;

import com.fasterxml.jackson.annotation.JsonIgnore;

import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.FieldType;
import ru.torteza.input.model.field.IdentityField;
import ru.torteza.input.model.field.InitException;

/**
 * Table field of type Table. The store is handed in by the program, not read from JSON.
 */
public class TableField extends IdentityField {
    public static final long serialVersionUID = 0L;
    @JsonIgnore
    private TableStore store;

    public TableField() {
        setType(FieldType.Table);
    }

    public TableStore getStore() {
        return store;
    }

    public void setStore(TableStore store) {
        this.store = store;
    }

    @Override
    public void init(ModelEnvironment environment) throws InitException {
        store.init(environment);
    }
}
