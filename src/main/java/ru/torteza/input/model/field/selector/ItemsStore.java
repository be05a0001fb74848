/*
 * Interface for selector item sources; Jackson picks the implementation by "@cls". A store is
 * initialized from the environment first and then asked for its items.
 */
package ru.torteza.input.model.field.selector;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.List;

import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.InitException;

/**
 * Source of the items of a selector.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@cls")
@JsonSubTypes({
        // DataStore and DateStore here are the classes of this package, not the autocomplete
        // DataStore.
        @JsonSubTypes.Type(value = StaticStore.class, name = "s-static"),
        @JsonSubTypes.Type(value = CurrencyStaticStore.class, name = "s-currency"),
        @JsonSubTypes.Type(value = ExtendedStaticStore.class, name = "s-extended"),
        @JsonSubTypes.Type(value = DataStore.class, name = "s-data"),
        @JsonSubTypes.Type(value = DateStore.class, name = "s-date")
})
public interface ItemsStore extends Serializable {
    // ScreenExample reads the items only after the sequence's initFields has returned.
    List<SelectorItem> getItems();

    // Stores that cannot build their items throw InitException.
    void init(ModelEnvironment environment) throws InitException;
}
