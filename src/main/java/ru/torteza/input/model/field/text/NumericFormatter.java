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
        String decimal = "0";
        String unit = "00";
        if (data != null && !data.isEmpty()) {
            String[] parts = data.split(Pattern.quote(inputSeparator));
            if (parts.length > 0) {
                decimal = parts[0];
            }
            if (parts.length > 1) {
                if (!parts[1].isEmpty()) {
                    if (parts[1].length() == 1) {
                        unit = parts[1] + "0";
                    } else {
                        unit = parts[1];
                    }
                }
            }
        }
        return decimal + outputSeparator + unit;
    }
}
