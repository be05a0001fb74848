package ru.torteza.input.model.field.numeric;

import com.fasterxml.jackson.annotation.JsonInclude;

import ru.torteza.input.model.InputElement;
import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.FieldType;
import ru.torteza.input.model.field.InitException;
import ru.torteza.input.model.field.InputField;

/**
 * Класс «Поле ввода целого или вещественного числа».
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NumericField extends InputField {

    public static final long serialVersionUID = 0L;

    /**
     * Целая часть максимального возможного значения, количество цифр до десятичной.
     */
    private int unitCount;

    /**
     * Дробная часть максимального значения, количество цифр после десятичной точки.
     */
    private int decimalCount;

    /**
     * Шаг изменения значения при повороте колёсика.
     */
    private double updown;

    /**
     * Конструктор.
     */
    public NumericField() {
        // The type is fixed here. unitCount and decimalCount start at 0 and are never
        // range-checked in this class.
        setType(FieldType.Numeric);
    }

    /**
     * Возвращает количество цифр после десятичной точки.
     *
     * @return количество цифр после десятичной точки
     */
    public int getDecimalCount() {
        return decimalCount;
    }

    /**
     * Устанавливает количество цифр после десятичной точки.
     *
     * @param decimalCount количество цифр после десятичной точки
     */
    public void setDecimalCount(int decimalCount) {
        this.decimalCount = decimalCount;
    }

    /**
     * Возвращает количество цифр до десятичной точки.
     *
     * @return количество цифр до десятичной точки
     */
    public int getUnitCount() {
        return unitCount;
    }

    /**
     * Устанавливает количество цифр до десятичной точки.
     *
     * @param unitCount количество цифр до десятичной точки
     */
    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    /**
     * Возвращает шаг изменения поля ввода.
     *
     * @return шаг изменения
     */
    public double getUpdown() {
        return updown;
    }

    /**
     * Устанавливает шаг изменения значения по колесику.
     *
     * @param updown шаг изменения
     */
    public void setUpdown(double updown) {
        this.updown = updown;
    }

    @Override
    public String toString() {
        // The format is printed as unitCount.decimalCount. For example, 5 integer and 2 fraction
        // digits give "5.2".
        return "NumericField[id=" + getId() +
                ",format=" + unitCount + "." + decimalCount +
                ", validator=" + getValidator() + ']';
    }


    @Override
    public void init(ModelEnvironment environment) throws InitException {
        // значение из данных или по умолчанию
        Object object = environment.getData().get(getId());
        // instanceof is false for null, so a missing or foreign entry falls back to the default
        // value.
        if (object instanceof InputElement) {
            InputElement ie = (InputElement) object;
            String keyTitle = ie.getKeyTitle();
            // The title from the data is used only when no title is configured and the data one is
            // non-empty. A configured title always wins.
            if ((title == null || title.isEmpty()) && (keyTitle != null && !keyTitle.isEmpty())) {
                setTitle(keyTitle);
            }
            // The string value is passed on without parsing or digit-count checks here.
            setValue(ie.getValue());
        } else {
            setValue(getDefaultValue());
        }
    }
}
