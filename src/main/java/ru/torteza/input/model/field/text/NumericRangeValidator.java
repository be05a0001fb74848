package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import ru.torteza.input.model.utils.MathUtils;

/**
 * Passes a number within the bounds, both inclusive; a null bound is open. Text that is not a
 * number, or empty, fails.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NumericRangeValidator implements Validator {
    private static final long serialVersionUID = 1L;
    protected Double min;
    protected Double max;

    @JsonCreator
    public NumericRangeValidator(@JsonProperty("min") Double min,
                                 @JsonProperty("max") Double max) {
        this.min = min;
        this.max = max;
    }

    public Double getMin() {
        return min;
    }

    public Double getMax() {
        return max;
    }

    @Override
    public boolean validate(String data) {
        double value;
        try {
            value = Double.parseDouble(data);
        } catch (RuntimeException ex) {
            // null, empty or not a number
            return false;
        }
        // A value that equalsDouble finds equal to a bound passes.
        return (min == null || value > min || MathUtils.equalsDouble(value, min))
                && (max == null || value < max || MathUtils.equalsDouble(value, max));
    }
}
