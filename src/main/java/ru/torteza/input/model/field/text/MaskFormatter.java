package ru.torteza.input.model.field.text;

/**
 * Applies a mask to the data: each '#' or '*' takes the next character of the data, and every
 * other mask character is written as it is. With mask "+7 (###) ###-##-##" the data "91612" gives
 * "+7 (916) 12", and with padding '_' gives "+7 (916) 12_-__-__". Data left over after the mask is
 * dropped.
 */
public class MaskFormatter {
    private final String mask;
    private final Character padding;

    /**
     * @param padding written for the placeholders left when the data runs out; with null the
     *                result ends before the next placeholder
     */
    public MaskFormatter(String mask, Character padding) {
        this.mask = mask;
        this.padding = padding;
    }

    public String format(String data) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        for (char m : mask.toCharArray()) {
            if (m != '#' && m != '*') {
                sb.append(m);
            } else if (pos < data.length()) {
                sb.append(data.charAt(pos++));
            } else if (padding != null) {
                sb.append(padding.charValue());
            } else {
                break;
            }
        }
        return sb.toString();
    }
}
