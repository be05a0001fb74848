package ru.torteza.input.model.field.text;

/**
 * Kind of on-screen keyboard; layouts and case apply to a Letter keyboard.
 */
public enum KeyboardType {
    Digital, Letter
}
