package ru.torteza.input.model.field.text;

/**
 * Luhn check: digits only, at least two, with every second digit from the right doubled.
 */
public class LuhnValidator implements Validator {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean validate(String data) {
        if (data == null || !data.matches("\\d{2,}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < data.length(); i++) {
            int digit = data.charAt(data.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
