package ru.torteza.input.model.field.autocomplete;

import java.io.Serializable;
import java.util.List;

import ru.torteza.input.model.InputElement;

/**
 * Matching of autocomplete elements against the typed phrase.
 */
public interface DataPartial extends Serializable {
    boolean isMatch(String phrase, InputElement verifiable);

    List<InputElement> filter(List<? extends InputElement> elements, String phrase, int maxItem);
}
