/*
 * Formatter that applies one fixed mask, with an optional padding character, through
 * MaskFormatter.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class SimpleFormatter implements Formatter {
    private static final long serialVersionUID = 1L;
    private final String mask;
    private Character padding;
    private MaskFormatter formatter;
    
    public SimpleFormatter(String mask) {
        // Null padding is passed on to MaskFormatter as it is.
        this(mask, null);
    }
    
    public SimpleFormatter(String mask, Character padding) {
        this.mask = mask;
        this.padding = padding;
    }
    
    @Deprecated
    public String getMask() {
        return mask;
    }
    
    @Override
    public String format(String data) {
        // The MaskFormatter is built on the first format call and reused afterwards, so mask and
        // padding must already be final by then.
        if (formatter == null) {
            formatter = new MaskFormatter(mask, padding);
        }
        return formatter.format(data);
    }
}
