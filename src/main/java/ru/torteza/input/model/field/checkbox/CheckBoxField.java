package ru.torteza.input.model.field.checkbox;

import ru.torteza.input.model.InputElement;
import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.FieldType;
import ru.torteza.input.model.field.IdentityField;
import ru.torteza.input.model.field.InitException;

/**
 * Check box field of type CheckBox.
 */
public class CheckBoxField extends IdentityField {
    public static final long serialVersionUID = 0L;
    private boolean value;

    public CheckBoxField() {
        setType(FieldType.CheckBox);
    }

    public boolean isValue() {
        return value;
    }

    @Override
    public void init(ModelEnvironment environment) throws InitException {
        // The state comes from the InputElement under this field's id; otherwise it stays as it is.
        Object obj = environment.getData().get(id);
        if (obj instanceof InputElement) {
            value = Boolean.parseBoolean(((InputElement) obj).getValue());
        }
    }
}
