package ru.torteza.input.model.field.text;

/**
 * Passes null and the empty string only.
 */
public class EmptyValidator implements Validator {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean validate(String data) {
        return data == null || data.isEmpty();
    }
}
