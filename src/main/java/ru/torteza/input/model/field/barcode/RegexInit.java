package ru.torteza.input.model.field.barcode;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Правила анализа строки с помощью регулярных выражений.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RegexInit implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Правило, проверяющее корректность строки.
     */
    private final String validateRule;
    /**
     * Правила разбора строки.
     */
    private final RegexRule[] rules;

    /**
     * @param validateRule Правило, проверяющее корректность строки.
     * @param rules Набор правил для разбора строки.
     */
    @JsonCreator
    public RegexInit(
            @JsonProperty("validateRule") String validateRule,
            @JsonProperty("rules") RegexRule[] rules) {
        // Both fields are final and have no setters, so the rules are fixed once Jackson builds
        // the object. Nulls are kept and left out of JSON output.
        this.validateRule = validateRule;
        this.rules = rules;
    }

    public String getValidateRule() {
        return validateRule;
    }

    public RegexRule[] getRules() {
        // Returns the stored array itself, so a caller can still change its elements even though
        // the field is final.
        return rules;
    }

    @Override
    public String toString() {
        return "RegexInit{" +
                "validateRule=" + validateRule +
                ", rules=" + Arrays.toString(rules) +
                '}';
    }
}
