/*
 * Plain bean for one keyed value; Jackson leaves out any null property when writing it.
 */
package ru.torteza.input.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One named value of the data: its key with a title, and its value with a title, the original
 * value and alternative spellings used by autocomplete search.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InputElement implements Serializable {
    /**
     * Fixed so serialized elements stay readable as long as the fields keep their shape.
     */
    public static final long serialVersionUID = 0L;
    /**
     * ScreenExample fills the key with the argument's id and uses the same string as the map key.
     */
    private String key;
    private String keyTitle;
    private String value;
    private String valueTitle;
    /**
     * ScreenExample sets it to the same string as value.
     */
    private String originalValue;
    /**
     * Starts as an empty list, so getAlternatives returns null only after setAlternatives(null).
     */
    private List<String> alternatives = new ArrayList<String>();

    public InputElement() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKeyTitle() {
        return keyTitle;
    }

    public void setKeyTitle(String keyTitle) {
        this.keyTitle = keyTitle;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueTitle() {
        return valueTitle;
    }

    public void setValueTitle(String valueTitle) {
        this.valueTitle = valueTitle;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }

    public List<String> getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(List<String> alternatives) {
        this.alternatives = alternatives;
    }

    @Override
    public String toString() {
        // Shows only key and value, e.g. InputElement{key=phone, value=9161234567}.
        return "InputElement{" + "key=" + key + ", value=" + value + '}';
    }
}
