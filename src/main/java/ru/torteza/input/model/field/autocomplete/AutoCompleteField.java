package ru.torteza.input.model.field.autocomplete;

import com.fasterxml.jackson.annotation.JsonIgnore;

import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.FieldType;
import ru.torteza.input.model.field.IdentityField;
import ru.torteza.input.model.field.InitException;

/**
 * Autocomplete field of type AutoComplete. The store is handed in by the program, not read from
 * JSON.
 */
public class AutoCompleteField extends IdentityField {
    public static final long serialVersionUID = 0L;
    @JsonIgnore
    private DataStore store;

    public AutoCompleteField() {
        setType(FieldType.AutoComplete);
    }

    public DataStore getStore() {
        return store;
    }

    public void setStore(DataStore store) {
        this.store = store;
    }

    @Override
    public void init(ModelEnvironment environment) throws InitException {
        store.init(environment);
    }
}
