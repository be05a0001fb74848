package ru.torteza.input.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers shared by the selector stores.
 */
public final class StoreHelper {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^{}]+)\\}");

    private StoreHelper() {
    }

    /**
     * Keys the elements by their key; a later element with the same key replaces the earlier one.
     */
    public static Map<String, InputElement> convert(List<InputElement> elements) {
        Map<String, InputElement> result = new HashMap<String, InputElement>();
        for (InputElement ie : elements) {
            result.put(ie.getKey(), ie);
        }
        return result;
    }

    /**
     * Replaces every {name} with the value of the InputElement stored under name. A placeholder
     * with no InputElement behind it stays as written.
     */
    public static String processHelpTemplate(String tpl, Map<String, Object> data) {
        Matcher matcher = PLACEHOLDER.matcher(tpl);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            Object obj = data.get(matcher.group(1));
            String replacement = obj instanceof InputElement
                    ? String.valueOf(((InputElement) obj).getValue()) : matcher.group();
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
