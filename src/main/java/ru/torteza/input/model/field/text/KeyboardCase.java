/*
 * Letter case a Keyboard starts in; Keyboard's constructors default to Lower.
 */
package ru.torteza.input.model.field.text;

public enum KeyboardCase {
    Upper, Lower
}
