/*
 * Validator holding one pattern, which Jackson passes in as the "regex" property.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Passes non-null data that the regex matches whole.
 */
public class RegexValidator implements Validator {
    private static final long serialVersionUID = 1L;
    private final String regex;

    @JsonCreator
    public RegexValidator(@JsonProperty("regex") String regex) {
        this.regex = regex;
    }

    public String getRegex() {
        return regex;
    }

    @Override
    public boolean validate(String data) {
        // String.matches compiles the pattern anew on each call, so an invalid regex surfaces only
        // here, as a PatternSyntaxException.
        return data != null && data.matches(regex);
    }
}
