package ru.torteza.input.model.field.text;

/**
 * IBAN check by ISO 7064 MOD 97-10: spaces removed and upper-cased, two letters, two digits, then
 * letters and digits, 15 to 34 characters. The first four move to the end, each letter becomes its
 * number (A = 10 ... Z = 35), and the number mod 97 must be 1.
 */
public class IbanIso7064Validator implements Validator {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean validate(String data) {
        if (data == null) {
            return false;
        }
        String iban = data.replace(" ", "").toUpperCase();
        if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        String rearranged = iban.substring(4) + iban.substring(0, 4);
        int mod = 0;
        for (char ch : rearranged.toCharArray()) {
            int value = Character.digit(ch, 36);
            mod = (mod * (value > 9 ? 100 : 10) + value) % 97;
        }
        return mod == 1;
    }
}
