/*
 * Folds the leading digits into p, one step each, and compares the check character derived from p
 * with the final character.
 */
package ru.torteza.input.model.field.text;

/**
 * ISO 7064 MOD 11-2: digits followed by one check character, 0 to 9 or X for 10.
 */
public class Mod11v2Validator implements Validator {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean validate(String data) {
        if (data == null || !data.matches("\\d+[0-9X]")) {
            return false;
        }
        int last = data.length() - 1;
        int p = 0;
        for (int i = 0; i < last; i++) {
            p = (p + data.charAt(i) - '0') * 2 % 11;
        }
        // For "1X", p becomes (0 + 1) * 2 % 11 = 2 and check is (12 - 2) % 11 = 10, written X, so
        // the data passes.
        int check = (12 - p) % 11;
        return data.charAt(last) == (check == 10 ? 'X' : (char) ('0' + check));
    }
}
