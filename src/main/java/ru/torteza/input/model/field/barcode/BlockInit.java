/*
 * Holds the rules for initializing a block as an array of BlockRule. Jackson builds it from the
 * "rules" property through the annotated constructor, and a null array is left out when the object
 * is written back to JSON.
 */
package ru.torteza.input.model.field.barcode;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Правила инициализации блока.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BlockInit implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Правила инициализации.
     */
    private BlockRule[] rules;

    /**
     *
     * @param rules правила инициализации
     */
    @JsonCreator
    public BlockInit(@JsonProperty("rules") BlockRule[] rules) {
        // The array is kept as given, so changes the caller makes to it later show through
        // getRules.
        this.rules = rules;
    }

    public BlockRule[] getRules() {
        return rules;
    }

    public void setRules(BlockRule[] rules) {
        this.rules = rules;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each rule in turn and yields "null" for a null array, so toString
        // works even before rules are set.
        return "BlockInit{" +
                "rules=" + Arrays.toString(rules) +
                '}';
    }
}
