/*
 * Text input field of type Letter, with a length limit, a secure flag and prefix and postfix
 * strings. init takes the entry stored under the field's id in the environment's data map. An
 * InputElement entry supplies its original value and, when the field has no title of its own, its
 * key title. An entry of any other type is an error. No entry leaves the field holding its default
 * value.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonInclude;

import ru.torteza.input.model.InputElement;
import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.FieldType;
import ru.torteza.input.model.field.InitException;
import ru.torteza.input.model.field.InputField;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TextField extends InputField {
    public static final long serialVersionUID = 0;
    private int maxLength;
    private boolean secure;
    private String prefix;
    private String postfix;
    
    public TextField() {
        super();
        setType(FieldType.Letter);
    }
    
    public int getMaxLength() {
        return maxLength;
    }
    
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
    
    public String getPostfix() {
        return postfix;
    }
    
    public void setPostfix(String postfix) {
        this.postfix = postfix;
    }
    
    public String getPrefix() {
        return prefix;
    }
    
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
    
    public boolean isSecure() {
        return secure;
    }
    
    public void setSecure(boolean secure) {
        this.secure = secure;
    }
    
    @Override
    public void init(ModelEnvironment environment) throws InitException {
        // The field's id is the key into the environment data, so ids must match the keys the data
        // was stored under.
        Object obj = environment.getData().get(id);
        if (obj instanceof InputElement) {
            InputElement ie = (InputElement) obj;
            this.setValue(ie.getOriginalValue());
            String keyTitle = ie.getKeyTitle();
            // The field's own title wins. The key title is used only when the title is null or
            // empty and the key title is not empty.
            if ((this.title == null || this.title.isEmpty()) && keyTitle != null && !keyTitle.isEmpty()) {
                this.setTitle(keyTitle);
            }
        } else if (obj != null) {
            // The message names the id, to show which entry held a value of the wrong type.
            throw new InitException("TextField " + id + " not initialized. Wrong type.");
        } else {
            // With nothing stored under the id, the default value becomes the current value.
            this.setValue(getDefaultValue());
        }
    }
    
    @Override
    public String toString() {
        // Also prints fields inherited from InputField, such as the validator, filter and
        // keyboard.
        return "TextField{"
                + "defaultValue=" + defaultValue + ", exampleValue=" + exampleValue
                + ", readOnly=" + readOnly + ", validator=" + validator
                + ", modificator=" + modificator + ", filter=" + filter
                + ", value=" + value
                + ", keyboard=" + keyboard
                + "maxLength=" + maxLength + ", secure=" + secure + ", prefix=" + prefix
                + ", postfix=" + postfix + ", data-formatter=" + dataFormatter
                + '}';
    }
}
