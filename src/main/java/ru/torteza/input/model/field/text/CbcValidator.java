package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Control key of a 20-digit bank account: the last three digits of the bank's BIK followed by the
 * account, weighted 7, 1, 3 repeated; the sum of the products must be divisible by 10.
 */
public class CbcValidator implements Validator {
    private static final long serialVersionUID = 1L;
    private static final int[] WEIGHTS = {7, 1, 3};
    private final String bik;

    @JsonCreator
    public CbcValidator(@JsonProperty("bik") String bik) {
        this.bik = bik;
    }

    public String getBik() {
        return bik;
    }

    @Override
    public boolean validate(String data) {
        if (data == null || !data.matches("\\d{20}")) {
            return false;
        }
        String digits = bik.substring(bik.length() - 3) + data;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            sum += (digits.charAt(i) - '0') * WEIGHTS[i % WEIGHTS.length];
        }
        return sum % 10 == 0;
    }
}
