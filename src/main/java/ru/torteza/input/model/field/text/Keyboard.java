/*
 * Serializable description of a field's on-screen keyboard: its type, optional layout names,
 * starting letter case, whether the case can be switched, and an optional extra key character. The
 * shorter constructors all delegate to the full one with Lower case, case switching allowed and no
 * layouts. The no-argument constructor also chooses the Digital type. Values are set only through
 * constructors, because the class has no setters.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * When writing JSON, Jackson leaves out properties whose values count as defaults.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class Keyboard implements Serializable {
    public static final long serialVersionUID = 0;
    private KeyboardType type;
    private List<String> layoutNames;
    private KeyboardCase defaultCase;
    private boolean allowChangeCase;
    /**
     * A Character rather than a char, so null can mean that there is no extra key.
     */
    private Character extraCharacter;
    
    public Keyboard() {
        // The defaults are Digital type, no layouts, Lower case, case switching allowed and no
        // extra character.
        this(KeyboardType.Digital, null, KeyboardCase.Lower, true, null);
    }
    
    public Keyboard(KeyboardType type, Character extraCharacter) {
        this(type, null, KeyboardCase.Lower, true, extraCharacter);
    }
    
    public Keyboard(KeyboardType type) {
        this(type, null, KeyboardCase.Lower, true, null);
    }
    
    public Keyboard(KeyboardType type, List<String> layoutNames, KeyboardCase defaultCase, boolean allowChangeCase,
            Character extraCharacter) {
        this.type = type;
        this.layoutNames = layoutNames;
        this.defaultCase = defaultCase;
        this.allowChangeCase = allowChangeCase;
        this.extraCharacter = extraCharacter;
    }
    
    public KeyboardType getType() {
        return type;
    }
    
    public boolean isAllowChangeCase() {
        return allowChangeCase;
    }
    
    public Character getExtraCharacter() {
        return extraCharacter;
    }
    
    public KeyboardCase getDefaultCase() {
        return defaultCase;
    }
    
    public List<String> getLayoutNames() {
        return layoutNames;
    }
    
    @Override
    public String toString() {
        // Layout names appear under the label "sets" in this text.
        return "Keyboard{" + "type=" + type
                + ", sets=" + layoutNames + ", defaultCase=" + defaultCase
                + ", allowChangeCase=" + allowChangeCase + ", extraCharacter=" + extraCharacter
                + '}';
    }
}
