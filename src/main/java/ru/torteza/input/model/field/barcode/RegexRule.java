/*
 * Immutable rule pairing a field with a regex; Jackson builds it only through the annotated
 * constructor, since the fields are final and have no setters.
 */
package ru.torteza.input.model.field.barcode;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Правило разбора строки: первая группа regex, найденная в строке, — значение поля field.
 */
public class RegexRule implements Serializable {

    public static final long serialVersionUID = 0L;

    private final String field;
    /**
     * Kept as text; nothing here compiles it, so a bad pattern goes unnoticed until the rule is
     * applied.
     */
    private final String regex;

    /**
     * The JSON properties must be named field and regex; a missing one arrives as null.
     */
    @JsonCreator
    public RegexRule(@JsonProperty("field") String field,
                     @JsonProperty("regex") String regex) {
        this.field = field;
        this.regex = regex;
    }

    public String getField() {
        return field;
    }

    public String getRegex() {
        return regex;
    }

    @Override
    public String toString() {
        return "RegexRule{" +
                "field=" + field +
                ", regex=" + regex +
                '}';
    }
}
