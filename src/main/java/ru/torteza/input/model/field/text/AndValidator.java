/*
 * Combines validators in list order, and the first one that fails decides the result.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Passes when every validator passes; an empty list passes.
 */
public class AndValidator implements Validator {
    private static final long serialVersionUID = 1L;
    private final List<Validator> validators;

    @JsonCreator
    public AndValidator(@JsonProperty("validators") List<Validator> validators) {
        this.validators = validators;
    }

    public List<Validator> getValidators() {
        return validators;
    }

    /**
     * Stops at the first failure, so the validators after it never run.
     */
    @Override
    public boolean validate(String data) {
        for (Validator validator : validators) {
            if (!validator.validate(data)) {
                return false;
            }
        }
        return true;
    }
}
