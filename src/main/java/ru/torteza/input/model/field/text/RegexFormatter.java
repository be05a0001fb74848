/*
 * Chooses a mask by testing the input against the regular-expression keys of the masks map, falls
 * back to defaultMask, and applies the chosen mask through MaskFormatter with the optional padding
 * character. The first entry whose key fully matches wins, so when several keys match, the map's
 * iteration order decides. Null input is returned unchanged. Input that matches no key, when there
 * is no default mask, is also returned unchanged.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class RegexFormatter implements Formatter {

    private static final long serialVersionUID = 1l;

    public void setByStep(boolean byStep) {
        this.byStep = byStep;
    }

    public boolean isByStep() {
        return byStep;
    }

    private String defaultMask;
    private Character padding;
    private Map<String, String> masks;
    private boolean byStep;

    public String getDefaultMask() {
        return defaultMask;
    }

    public Map<String, String> getMasks() {
        return masks;
    }

    public void setDefaultMask(String defaultMask) {
        this.defaultMask = defaultMask;
    }

    public void setMasks(Map<String, String> masks) {
        this.masks = masks;
    }

    public Character getPadding() {
        return padding;
    }

    public void setPadding(Character padding) {
        this.padding = padding;
    }

    @Override
    public String format(String data) {
        if (data == null) {
            return data;
        }
        //поиск подходящей маски по повному совпадению,
        //в случае отсутствия не совпадения переходим к следующей через continue.
        if (masks != null) {
            for (Map.Entry<String, String> entry : masks.entrySet()) {
                try {
                    // String.matches needs the whole input to match, so the key "\d{4}" accepts
                    // "1234" but not "12345".
                    if (!data.matches(entry.getKey())) {
                        continue;
                    }
                    
                    MaskFormatter mf = new MaskFormatter(entry.getValue(), padding);
                    return mf.format(data);
                } catch (Exception ex) {
                    // Any exception, including one from an invalid regex key or from formatting,
                    // returns the raw data without trying later entries or the default mask.
                    return data;
                }
            }
        }
        //если масока по умолчанию указана и не пуста
        if (defaultMask != null
                && defaultMask.length() > 0) {
            // This path has no catch, so an exception from the default mask reaches the caller.
            MaskFormatter mf = new MaskFormatter(defaultMask, padding);
            return mf.format(data);
        }
        //вариант по умолчанию
        //если ничего из вишеуказанного не выполнено, 
        //то на вход передаётся не изменённая строка.
        return data;
    }

    @Override
    public String toString() {
        // Padding and byStep are not included in this text.
        return "RegexFormatter{"
                + "defaultMask=" + defaultMask
                + ", masks=" + masks + '}';
    }

}
