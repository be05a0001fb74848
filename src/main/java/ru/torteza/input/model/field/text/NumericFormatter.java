/*
 * Rewrites a decimal number string from an input separator to an output separator. The result
 * always has an integer part and a fraction of at least two digits.
 */
package ru.torteza.input.model.field.text;

import java.util.regex.Pattern;

public class NumericFormatter implements Formatter {

    private static final long serialVersionUID = 1l;
    String inputSeparator;
    String outputSeparator;

    public NumericFormatter(String inputSeparator, String outputSeparator) {
        this.inputSeparator = inputSeparator;
        this.outputSeparator = outputSeparator;
    }

    public String getInputSeparator() {
        return inputSeparator;
    }

    public String getOutputSeparator() {
        return outputSeparator;
    }

    @Override
    public String format(String data) {
        // These defaults are the result for null or empty input: "0" plus the output separator
        // plus "00".
        String integerPart = "0";
        String fractionPart = "00";
        if (data != null && !data.isEmpty()) {
            // Pattern.quote makes the separator literal, so "." splits on a dot rather than on any
            // character.
            String[] parts = data.split(Pattern.quote(inputSeparator));
            if (parts.length > 0) {
                integerPart = parts[0];
            }
            if (parts.length > 1) {
                if (!parts[1].isEmpty()) {
                    // A single fraction digit is padded. For example, "12.5" with "." in and ","
                    // out becomes "12,50".
                    if (parts[1].length() == 1) {
                        fractionPart = parts[1] + "0";
                    } else {
                        // Longer fractions are kept as they are, so "1.234" becomes "1,234". Any
                        // third part is dropped, so "1.2.3" gives "1,20".
                        fractionPart = parts[1];
                    }
                }
            }
        }
        return integerPart + outputSeparator + fractionPart;
    }
}
