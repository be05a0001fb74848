package ru.torteza.input.model;

import java.util.Map;

/**
 * The data that fields and stores are initialized from, keyed by field id or store key.
 */
public class ModelEnvironment {

    private final Map<String, Object> data;

    public ModelEnvironment(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
