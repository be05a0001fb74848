/*
 * Filter that decides, for each character position, whether a typed character is accepted, using a
 * map from position to Rule. A position with no rule allows any character. A Rule matches the
 * character against a regular expression when its value is anchored with ^ and $. Otherwise it
 * checks whether the value string contains the character. Its type then turns that match into
 * allow or deny.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CharPermissionFilter implements Filter {
    private static final long serialVersionUID = 1L;
    private Map<Integer, Rule> rules;
    
    /**
     * Leaves rules unset, so setRules must supply a map before isAllowed is called.
     */
    public CharPermissionFilter() {
    }
    
    /**
     * Jackson passes the "rules" property here, and a null map is refused at once.
     */
    public CharPermissionFilter(@JsonProperty("rules") Map<Integer, Rule> rules) {
        if (rules == null) {
            throw new NullPointerException("Rules not set");
        }
        this.rules = rules;
    }
    
    public Map<Integer, Rule> getRules() {
        return rules;
    }
    
    public void setRules(Map<Integer, Rule> rules) {
        this.rules = rules;
    }
    
    @Override
    public boolean isAllowed(char ch, int pos) {
        // The position is boxed to Integer because the map is keyed by Integer.
        Rule rule = rules.get(Integer.valueOf(pos));
        if (rule != null) {
            return rule.isAllowed(ch);
        }
        //Если правило не задано, то символ считается разрешённым для добавления по умолчанию
        return true;
    }
    
    /**
     * Jackson reads and writes the private fields directly.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static class Rule implements Serializable {
        public static final int TYPE_DENY = 0;
        public static final int TYPE_ALLOW = 1;
        private static final long serialVersionUID = 1L;
        private int type;
        private String value;
        
        public Rule() {
            
        }
        
        public Rule(int type, String value) {
            this.type = type;
            this.value = value;
        }
        
        public int getType() {
            return type;
        }
        
        public void setType(int type) {
            this.type = type;
        }
        
        public String getValue() {
            return value;
        }
        
        public void setValue(String value) {
            this.value = value;
        }
        
        public boolean isAllowed(char ch) {
            boolean contains;
            
            // A value such as "^[0-9]$" is treated as a pattern for one character. A value such as
            // "+-" is treated as a set of literal characters.
            if (value.startsWith("^") && value.endsWith("$")) {
                contains = Character.toString(ch).matches(value);
            } else {
                contains = value.contains(String.valueOf(ch));
            }
            
            // Any type other than TYPE_ALLOW inverts the match. For example, TYPE_DENY with value
            // "-" rejects '-' and accepts every other character.
            return (type == TYPE_ALLOW) ? contains : !contains;
        }
    }
}
