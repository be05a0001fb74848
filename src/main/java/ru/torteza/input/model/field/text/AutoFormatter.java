/*
 * Groups all-digit strings with a delimiter and leaves any other input unchanged. format picks a
 * mask from the length and passes it to Swing's MaskFormatter, which fills the * slots with the
 * digits. The delimiter is read once from the system property formatter.auto.delimiter and cached
 * in a static field shared by all instances.
 */
package ru.torteza.input.model.field.text;

import java.text.ParseException;

public class AutoFormatter implements Formatter {

    private static final long serialVersionUID = 1l;
    private static String del;

    @Override
    public String format(String data) {
        if (data == null || data.isEmpty()) {
            return data;
        }
        if (data.matches("\\d+")) {
            // Up to 4 digits stay as they are. 5 or 6 digits use a 3-plus-3 mask. Longer strings
            // get groups of four.
            if (data.length() <= 4) {
                return data;
            } else if (data.length() <= 6) {
                return format(data, "***" + getDelimiter() + "***");
            }
            return format(data, getMask(data));
        }
        return data;
    }

    private String format(String data, String mask) {
        try {
            javax.swing.text.MaskFormatter formatter = new javax.swing.text.MaskFormatter(mask);
            formatter.setValueContainsLiteralCharacters(false);
            return formatter.valueToString(data);
        } catch (ParseException e) {
            return data;
        }
    }

    private String getMask(String data) {
        // count is the length divided by 4, rounded up. For example, 10 digits give 3 groups, so
        // the mask is "**** **** ****" with a space delimiter.
        int count = data.length() / 4 + (data.length() % 4 == 0 ? 0 : 1);
        String res = "";
        for (int i = 0; i < count; i++) {
            res += res.isEmpty() ? "****" : getDelimiter() + "****";
        }
        return res;
    }

    private synchronized String getDelimiter() {
        if (del == null) {
            String d = System.getProperty("formatter.auto.delimiter");
            // Only a single space, hyphen or slash is accepted. A missing or different value falls
            // back to a space.
            del = (d != null && d.length() == 1 && d.matches(" |-|/")) ? d : " ";
        }
        return del;
    }
}
