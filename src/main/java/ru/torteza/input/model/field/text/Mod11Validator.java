package ru.torteza.input.model.field.text;

/**
 * Mod 11 check: digits only, at least two, the last being the check digit. Weights 2 to 7,
 * repeated, go from the digit before it leftwards; check = (11 - sum mod 11) mod 11, and a check of
 * 10 is written 0.
 */
public class Mod11Validator implements Validator {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean validate(String data) {
        if (data == null || !data.matches("\\d{2,}")) {
            return false;
        }
        int last = data.length() - 1;
        int sum = 0;
        for (int i = 0; i < last; i++) {
            sum += (data.charAt(last - 1 - i) - '0') * (2 + i % 6);
        }
        int check = (11 - sum % 11) % 11;
        return check % 10 == data.charAt(last) - '0';
    }
}
