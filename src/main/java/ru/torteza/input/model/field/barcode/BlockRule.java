/*
 * Immutable rule naming a field with a start position and a length; Jackson builds it only through
 * the annotated constructor, since the fields are final and have no setters.
 */
package ru.torteza.input.model.field.barcode;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Правило блока: length символов с позиции start — значение поля field.
 */
public class BlockRule implements Serializable {

    public static final long serialVersionUID = 0L;

    private final String field;
    private final int start;
    private final int length;

    /**
     * The JSON properties must be named field, start and length; under Jackson's default settings
     * a missing start or length arrives as 0.
     */
    @JsonCreator
    public BlockRule(@JsonProperty("field") String field,
                     @JsonProperty("start") int start,
                     @JsonProperty("length") int length) {
        this.field = field;
        this.start = start;
        this.length = length;
    }

    public String getField() {
        return field;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        // Prints all three parts, e.g. BlockRule{field=account, start=0, length=20}.
        return "BlockRule{" +
                "field=" + field +
                ", start=" + start +
                ", length=" + length +
                '}';
    }
}
