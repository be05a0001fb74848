/*
 * Keeps a fixed list of selector items read from the "items" property and returns that same list
 * unchanged. Because init does nothing, the environment has no effect on the items.
 */
package ru.torteza.input.model.field.selector;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.InitException;

/**
 * Статическое хранилище с захардкоженными значениями.
 *
 */
public class CurrencyStaticStore implements ItemsStore {

    static final long serialVersionUID = 0L;

    private final List<SelectorItem> items;

    @JsonCreator
    public CurrencyStaticStore(
            @JsonProperty("items") List<SelectorItem> items) {
        this.items = items;
    }

    @Override
    public List<SelectorItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        // Prints the label StaticStore, so log lines from this store look the same as those from
        // the other static stores.
        return "StaticStore{" +
                "items=" + items +
                '}';
    }

    /**
     * Left empty because the items need no data from the environment.
     */
    @Override
    public void init(ModelEnvironment environment) throws InitException {

    }
}
