/*
 * Serializable container that pairs a list of screen descriptions with a list of input elements.
 * The constructor and setters store the lists as given, and the getters return those same
 * references. JSON output leaves out null members, and the annotated lists are also left out when
 * they are empty.
 */
package ru.torteza.input.model.field;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import ru.torteza.input.model.InputElement;
import ru.torteza.input.model.screen.description.ScreenDescription;
import ru.torteza.keeper.annotation.documentation.FieldDoc;
import ru.torteza.keeper.annotation.documentation.TypeDoc;

@JsonInclude(JsonInclude.Include.NON_NULL)
@TypeDoc("Последовательность экранов")
public class ScreenSequence implements Serializable {
    /**
     * Fixed at 0, so serialized forms stay compatible as long as this value is unchanged.
     */
    public static final long serialVersionUID = 0;

    /**
     * NON_EMPTY drops this list from JSON when it is null or has no items.
     */
    @FieldDoc("Экраны")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private List<ScreenDescription> screens;

    @FieldDoc("Поля ввода")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private List<InputElement> fields;

    public ScreenSequence() {
    }

    public ScreenSequence(List<ScreenDescription> screens,
                          List<InputElement> fields) {
        this.screens = screens;
        this.fields = fields;
    }

    public List<InputElement> getFields() {
        return fields;
    }

    public void setFields(List<InputElement> fields) {
        this.fields = fields;
    }

    public List<ScreenDescription> getScreens() {
        return screens;
    }

    public void setScreens(List<ScreenDescription> screens) {
        this.screens = screens;
    }

    @Override
    public String toString() {
        // Shows both lists through their own toString, which prints "null" for an unset list.
        return "ScreenSequence{" +
                "screens=" + screens +
                ", fields=" + fields +
                '}';
    }
}
