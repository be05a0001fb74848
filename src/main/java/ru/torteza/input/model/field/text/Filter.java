/*
 * Per-character input filter; Jackson picks fl-char-permission or fl-void by the "@cls" property.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@cls")
@JsonSubTypes({
        // Only these two names are accepted as Filter subtypes when reading JSON.
        @JsonSubTypes.Type(value = CharPermissionFilter.class, name = "fl-char-permission"),
        @JsonSubTypes.Type(value = VoidFilter.class, name = "fl-void")
})
public interface Filter extends Serializable {
    // Whether the character may be typed at the position.
    boolean isAllowed(char ch, int pos);
}
