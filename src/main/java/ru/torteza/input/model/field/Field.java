/*
 * Abstract base for the input fields of a form model, mapped to and from JSON polymorphically by
 * Jackson. Each field carries an id, a bitmask of flags, a FieldType that only subclasses may set,
 * a required flag, a row id that places fields on a shared row, a width and an icon. The
 * is-methods classify a field by its type and are left out of JSON. Each subclass implements init
 * to prepare itself against a ModelEnvironment.
 */
package ru.torteza.input.model.field;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import ru.torteza.input.model.InputElementConsts;
import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.autocomplete.AutoCompleteField;
import ru.torteza.input.model.field.checkbox.CheckBoxField;
import ru.torteza.input.model.field.date.DateField;
import ru.torteza.input.model.field.numeric.NumericField;
import ru.torteza.input.model.field.selector.SelectorField;
import ru.torteza.input.model.field.selector.dependent.DependentSelectorField;
import ru.torteza.input.model.field.table.TableField;
import ru.torteza.input.model.field.text.TextField;
import ru.torteza.keeper.annotation.documentation.FieldDoc;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@cls")
@JsonSubTypes({
        @JsonSubTypes.Type(value = TextField.class, name = "f-text"),
        @JsonSubTypes.Type(value = NumericField.class, name = "f-numeric"),
        @JsonSubTypes.Type(value = SelectorField.class, name = "f-selector"),
        @JsonSubTypes.Type(value = DateField.class, name = "f-date"),
        @JsonSubTypes.Type(value = CheckBoxField.class, name = "f-checkbox"),
        @JsonSubTypes.Type(value = DependentSelectorField.class, name = "f-dependent-selector"),
        @JsonSubTypes.Type(value = AutoCompleteField.class, name = "f-autocomplete"),
        @JsonSubTypes.Type(value = TableField.class, name = "f-tablefield"),
        @JsonSubTypes.Type(value = Placeholder.class, name = "f-placeholder")
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class Field extends InputElementConsts implements Serializable
{
    public final static long serialVersionUID = 0L;
    protected String id;
    @FieldDoc("Флаги поля ввода")
    protected int flags;
    private FieldType type;
    private boolean exist;
    // Defaults to true, and this class offers no setter for it.
    @FieldDoc("Флаг обязательности заполнения поля")
    protected boolean required = true;
    @FieldDoc("Идентификатор строки в которой будет расположено поле")
    protected String rowId;
    // NON_DEFAULT leaves width out of the JSON while it holds the int default of 0.
    @FieldDoc("Ширина поля ввода при размещении в одной строке")
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    protected int width;
    @FieldDoc("Название иконки у поля ввода")
    private String icon;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public FieldType getType()
    {
        return type;
    }

    protected final void setType(FieldType type)
    {
        this.type = type;
    }

    public boolean isExist()
    {
        return exist;
    }

    public void setExist(boolean exist)
    {
        this.exist = exist;
    }

    @JsonIgnore
    public boolean isInput()
    {
        // Both Letter and Numeric count as input. Like every is-method here, this dereferences
        // type, so setType must have run before it is called.
        return type.equals(FieldType.Letter) || type.equals(FieldType.Numeric);
    }

    @JsonIgnore
    public boolean isNumeric()
    {
        return type.equals(FieldType.Numeric);
    }

    @JsonIgnore
    public boolean isSelector()
    {
        return type.equals(FieldType.Selector);
    }

    @JsonIgnore
    public boolean isDate()
    {
        return type.equals(FieldType.Date);
    }
    @JsonIgnore
    public boolean isSet()
    {
        return  type.equals(FieldType.Set);
    }

    @JsonIgnore
    public boolean isInfo()
    {
        return type.equals(FieldType.Info);
    }

    @JsonIgnore
    public boolean isCheckBox()
    {
        return type.equals(FieldType.CheckBox);
    }

    @JsonIgnore
    public boolean isPlaceholder()
    {
        return type.equals(FieldType.Placeholder);
    }

    public int getFlags()
    {
        return flags;
    }

    public void setFlags(int flags)
    {
        this.flags = flags;
    }

    // Returns true when any bit of flag is also set in flags. For example, with flags 0b0101,
    // hasFlag(0b0110) is true through the shared bit 0b0100, while hasFlag(0b1010) and hasFlag(0)
    // are false.
    public boolean hasFlag(int flag)
    {
        return (flags & flag) > 0;
    }

    public boolean isRequired() {
        return required;
    }

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    // FieldSequence.initFields calls this for each non-null field of a sequence and stops at the
    // first InitException.
    public abstract void init(ModelEnvironment environment) throws InitException;

    @Override
    public String toString()
    {
        return "Field [id='" + id + '\'' +
                ", type=" + type +
                ", exist=" + exist +
                ']';
    }
}
