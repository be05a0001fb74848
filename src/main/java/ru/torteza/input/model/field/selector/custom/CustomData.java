package ru.torteza.input.model.field.selector.custom;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;

/**
 * Custom data of a selector choice, read by CustomDataDeserializer.
 */
@JsonDeserialize(using = CustomDataDeserializer.class)
public interface CustomData extends Serializable {
}
