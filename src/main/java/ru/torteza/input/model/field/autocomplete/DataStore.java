package ru.torteza.input.model.field.autocomplete;

import java.io.Serializable;
import java.util.List;

import ru.torteza.input.model.InputElement;
import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.InitException;

/**
 * Source of autocomplete elements.
 */
public interface DataStore extends Serializable {
    // True when the last init loaded other elements than the one before.
    boolean elementsIsChange();

    InputElement getDefaultElement();

    List<InputElement> getElements(String phrase, int maxItems);

    void init(ModelEnvironment environment) throws InitException;
}
