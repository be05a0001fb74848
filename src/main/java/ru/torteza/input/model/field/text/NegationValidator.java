/*
 * Inverts the verdict of the one wrapped validator, which Jackson passes in as the "validator"
 * property; wrapping NotEmptyValidator, for example, passes only null and the empty string.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Passes exactly when the wrapped validator fails.
 */
public class NegationValidator implements Validator {
    private static final long serialVersionUID = 1L;
    private final Validator validator;

    @JsonCreator
    public NegationValidator(@JsonProperty("validator") Validator validator) {
        this.validator = validator;
    }

    public Validator getValidator() {
        return validator;
    }

    @Override
    public boolean validate(String data) {
        return !validator.validate(data);
    }
}
