package ru.torteza.input.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the data a calling program hands to fields and stores.
 */
public final class TestData {
    public static final ObjectMapper MAPPER = new ObjectMapper();

    private TestData() {
    }

    /** An element whose value, original value and value title are all the text. */
    public static InputElement element(String value) {
        InputElement ie = new InputElement();
        ie.setValue(value);
        ie.setOriginalValue(value);
        ie.setValueTitle(value);
        return ie;
    }

    /** Pairs of id and value; a String value becomes an InputElement. */
    public static ModelEnvironment env(Object... pairs) {
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            data.put((String) pairs[i], value instanceof String ? element((String) value) : value);
        }
        return new ModelEnvironment(data);
    }
}
