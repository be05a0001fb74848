/*
 * Turns a raw value into display text; Jackson picks one of five implementations by the "@cls"
 * property.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@cls")
@JsonSubTypes({
        // ScreenExample's phone field uses fm-regex, so its viewFormatter is a RegexFormatter.
        @JsonSubTypes.Type(value = AutoFormatter.class, name = "fm-auto"),
        @JsonSubTypes.Type(value = NumericFormatter.class, name = "fm-numeric"),
        @JsonSubTypes.Type(value = RegexFormatter.class, name = "fm-regex"),
        @JsonSubTypes.Type(value = SimpleFormatter.class, name = "fm-simple"),
        @JsonSubTypes.Type(value = VoidFormatter.class, name = "fm-void")
})
public interface Formatter extends Serializable {
    // ScreenExample prints the result after "shown as", while the raw value is kept for
    // validation.
    String format(String data);
}
