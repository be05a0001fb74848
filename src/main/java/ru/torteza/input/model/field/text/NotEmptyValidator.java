package ru.torteza.input.model.field.text;

/**
 * Passes anything but null and the empty string.
 */
public class NotEmptyValidator implements Validator {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean validate(String data) {
        return data != null && !data.isEmpty();
    }
}
