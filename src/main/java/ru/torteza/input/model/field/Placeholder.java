package ru.torteza.input.model.field;

import ru.torteza.input.model.ModelEnvironment;

/**
 * Поле-заполнитель с типом {@link FieldType#Placeholder}; собственная инициализация ничего не делает.
 */
public class Placeholder extends IdentityField {

    public Placeholder() {
        setType(FieldType.Placeholder);
    }

    /**
     * No setup is needed here; the type is fixed in the constructor.
     */
    @Override
    public void init(ModelEnvironment environment) throws InitException {

    }
}
