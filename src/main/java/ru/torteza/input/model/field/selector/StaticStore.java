/*
 * Serves a fixed list of selector items read from the "items" property. The field is final and
 * returned as is, and init ignores the environment, so the store always hands out the list it was
 * built with.
 */
package ru.torteza.input.model.field.selector;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.InitException;

/**
 * Статическое хранилище с захардкоженными значениями.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StaticStore implements ItemsStore {

    static final long serialVersionUID = 0L;

    private final List<SelectorItem> items;

    @JsonCreator
    public StaticStore(@JsonProperty("items") List<SelectorItem> items) {
        this.items = items;
    }

    @Override
    public List<SelectorItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "StaticStore{" +
                "items=" + items +
                '}';
    }

    /**
     * Empty because the items take nothing from the environment.
     */
    @Override
    public void init(ModelEnvironment environment) throws InitException {

    }
}
