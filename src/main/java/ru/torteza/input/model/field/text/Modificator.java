/*
 * Serializable marker type that Jackson reads by subtype: the "@cls" property names it, and
 * "m-void" maps to VoidModificator.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@cls")
@JsonSubTypes({
        @JsonSubTypes.Type(value = VoidModificator.class, name = "m-void")
})
public interface Modificator extends Serializable {
}
