/*
 * Selector field whose init simply passes the environment on to its store; the store comes from
 * the JSON "store" property and must be set before init is called.
 */
package ru.torteza.input.model.field.selector;

import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.FieldType;
import ru.torteza.input.model.field.IdentityField;
import ru.torteza.input.model.field.InitException;

/**
 * Selector field of type Selector; its items come from the store.
 */
public class SelectorField extends IdentityField {
    public static final long serialVersionUID = 0L;
    private ItemsStore store;

    public SelectorField() {
        setType(FieldType.Selector);
    }

    public ItemsStore getStore() {
        return store;
    }

    public void setStore(ItemsStore store) {
        this.store = store;
    }

    @Override
    public void init(ModelEnvironment environment) throws InitException {
        store.init(environment);
    }
}
