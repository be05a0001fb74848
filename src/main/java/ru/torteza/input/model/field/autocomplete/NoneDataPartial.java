/*
 * Autocomplete matcher with no data-specific rules. isMatch accepts an element when the phrase
 * occurs, ignoring case, in its title or in any alternative. filter limits a candidate list to at
 * most maxItem entries based on how many titles start with the phrase.
 */
package ru.torteza.input.model.field.autocomplete;

import java.util.LinkedList;
import java.util.List;

import ru.torteza.input.model.InputElement;

public class NoneDataPartial implements DataPartial {
    static final long serialVersionUID = 0;

    @Override
    public boolean isMatch(String phrase, InputElement verifiable) {
        // Case-insensitive substring test on the title first. Alternatives are checked only when
        // the title fails, and the loop stops at the first hit.
        boolean result = verifiable.getValueTitle().toLowerCase()
                .contains(phrase.toLowerCase());
        if (!result) {
            for (String verif : verifiable.getAlternatives()) {
                result = verif.toLowerCase().contains(phrase.toLowerCase());
                if (result) {
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public List<InputElement> filter(List<? extends InputElement> elements,
                                     String phrase, int maxItem) {
        List<InputElement> result = new LinkedList<InputElement>();
        // A list already within the limit is returned as the same list object, whatever the
        // phrase.
        if (elements.size() <= maxItem) {
            result = (List<InputElement>) elements;
        } else {
            // Counts titles that start with the phrase. If that count fits the limit, the first
            // count entries are copied in list order. With the prefix-first sorting used by
            // PlainDataStore, these are the prefix matches. Example: 10 items, maxItem 5, 3 prefix
            // matches gives the first 3; 7 matches gives an empty list.
            long count = 0;
            for (InputElement ie : elements) {
                if (startWithPhrase(ie, phrase)) {
                    count++;
                }
            }
            if (count <= maxItem) {
                for (int i = 0; i < count; i++) {
                    result.add(elements.get(i));
                }
            }
        }
        return result;
    }

    private boolean startWithPhrase(InputElement ie, String phrase) {
        return ie.getValueTitle().toLowerCase()
                .startsWith(phrase.toLowerCase());
    }
}
