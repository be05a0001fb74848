/*
 * Abstract base for fields that take text input. It holds the default, example and current value
 * strings, a read-only flag, and the objects that process text: validator, modificator, view and
 * data formatters, filter and keyboard, plus a fail regex. The constructor and the filter
 * initializer put no-op implementations into the modificator, both formatters and the filter, so
 * these start non-null. The validator and keyboard start null. Setting a validator also sets the
 * inherited required flag.
 */
package ru.torteza.input.model.field;

import com.fasterxml.jackson.annotation.JsonInclude;

import ru.torteza.input.model.field.text.Filter;
import ru.torteza.input.model.field.text.Formatter;
import ru.torteza.input.model.field.text.Keyboard;
import ru.torteza.input.model.field.text.Modificator;
import ru.torteza.input.model.field.text.Validator;
import ru.torteza.input.model.field.text.VoidFilter;
import ru.torteza.input.model.field.text.VoidFormatter;
import ru.torteza.input.model.field.text.VoidModificator;

/**
 * Null members, such as an unset validator or keyboard, are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class InputField extends IdentityField {

    protected String defaultValue;
    protected String exampleValue;
    protected boolean readOnly;
    protected Validator validator;
    protected Modificator modificator;
    protected Formatter viewFormatter;
    protected Formatter dataFormatter;
    /**
     * Set where it is declared, so the no-op filter is in place before the constructor body runs.
     */
    protected Filter filter = new VoidFilter();
    protected String value;
    protected Keyboard keyboard;
    protected String failRegex;

    public InputField() {
        super();
        modificator = new VoidModificator();
        viewFormatter = new VoidFormatter();
        dataFormatter = new VoidFormatter();
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getExampleValue() {
        return exampleValue;
    }

    public void setExampleValue(String exampleValue) {
        this.exampleValue = exampleValue;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public Validator getValidator() {
        return validator;
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
        // Required is derived from whether the validator rejects an empty string. For example, a
        // validator that accepts only one or more digits fails on "" and gives required = true. A
        // null validator always gives required = false.
        this.required = validator == null ? false : !validator.validate("");
    }

    public Modificator getModificator() {
        return modificator;
    }

    public void setModificator(Modificator modificator) {
        this.modificator = modificator;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(Keyboard keyboard) {
        this.keyboard = keyboard;
    }

    public Formatter getDataFormatter() {
        return dataFormatter;
    }

    public void setDataFormatter(Formatter dataFormatter) {
        this.dataFormatter = dataFormatter;
    }

    public String getFailRegex() {
        return failRegex;
    }

    public void setFailRegex(String failRegex) {
        this.failRegex = failRegex;
    }

    public Formatter getViewFormatter() {
        return viewFormatter;
    }

    public void setViewFormatter(Formatter viewFormatter) {
        this.viewFormatter = viewFormatter;
    }

    /**
     * Both formatters get the same instance. A later setViewFormatter or setDataFormatter call
     * replaces only one of them.
     */
    public void setFormatter(Formatter formatter) {
        this.viewFormatter = formatter;
        this.dataFormatter = formatter;
    }
}
