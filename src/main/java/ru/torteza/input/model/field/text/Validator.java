/*
 * Common contract for checks on a field's text: validate returns true when the data is accepted.
 * Jackson picks the concrete class from the "@cls" property, so "v-regex" selects RegexValidator
 * and "v-js" selects JsValidator. Each listed name must stay unique and unchanged for stored JSON
 * to keep loading.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@cls")
@JsonSubTypes({
            // A validator class that is not listed here cannot be read from JSON by its name, so
            // new implementations need an entry.
            @JsonSubTypes.Type(value = AndValidator.class, name = "v-and"),
            @JsonSubTypes.Type(value = NumericRangeValidator.class, name = "v-numeric-range"),
            @JsonSubTypes.Type(value = NumericExternalValidator.class, name = "v-numeric-ext"),
            @JsonSubTypes.Type(value = OrValidator.class, name = "v-or"),
            @JsonSubTypes.Type(value = RegexValidator.class, name = "v-regex"),
            @JsonSubTypes.Type(value = LuhnValidator.class, name = "v-luhn"),
            @JsonSubTypes.Type(value = EmptyValidator.class, name = "v-empty"),
            @JsonSubTypes.Type(value = VoucherValidator.class, name = "v-voucher"),
            @JsonSubTypes.Type(value = CbcValidator.class, name = "v-cbc"),
            @JsonSubTypes.Type(value = Mod11Validator.class, name = "v-mod11"),
            @JsonSubTypes.Type(value = Mod11v2Validator.class, name = "v-mod11v2"),
            @JsonSubTypes.Type(value=IbanIso7064Validator.class,name="v-IbanIso7064"),
            @JsonSubTypes.Type(value = NegationValidator.class, name = "v-negation"),
            @JsonSubTypes.Type(value = NotEmptyValidator.class, name = "v-not-empty"),
            @JsonSubTypes.Type(value = JsValidator.class, name = "v-js")
        })

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public interface Validator extends Serializable {
    // Receives the raw field text; how null or empty input is handled is left to each
    // implementation.
    boolean validate(String data);
}
