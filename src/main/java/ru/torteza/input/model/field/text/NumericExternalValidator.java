package ru.torteza.input.model.field.text;

/**
 * The check of NumericRangeValidator with bounds that the program sets at run time. Until then
 * both are open and only "is a number" is checked.
 */
public class NumericExternalValidator extends NumericRangeValidator {
    private static final long serialVersionUID = 1L;

    public NumericExternalValidator() {
        super(null, null);
    }

    public void setMin(Double min) {
        this.min = min;
    }

    public void setMax(Double max) {
        this.max = max;
    }
}
