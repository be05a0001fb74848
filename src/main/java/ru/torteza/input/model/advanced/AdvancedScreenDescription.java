/*
 * Immutable JSON-mapped holder pairing one screen description with two action maps, one for
 * actions and one for navigation. Jackson builds it through the annotated constructor, and it is
 * Serializable so it can travel inside a Scenario.
 */
package ru.torteza.input.model.advanced;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import ru.torteza.input.model.advanced.actions.ActionMap;
import ru.torteza.input.model.screen.description.ScreenDescription;
import ru.torteza.keeper.annotation.documentation.FieldDoc;
import ru.torteza.keeper.annotation.documentation.TypeDoc;

/**
 * NON_NULL drops any null field from the JSON output, so a screen without a navigation map is
 * written without that property.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@TypeDoc("Дополнительное описание экранов")
public class AdvancedScreenDescription implements Serializable{
    public static final long serialVersionUID = 0L;
    @FieldDoc("Описание экрана")
    private final ScreenDescription description;
    @FieldDoc("Последовательность действий")
    private final ActionMap actionMap;
    /**
     * Is also read from the JSON "navigationMap" property and returned unchanged by
     * getNavigationMap.
     */
    private final ActionMap navigationMap;

    /**
     * Jackson passes null for any property absent from the input, so each field here may be null
     * and callers must check before use.
     */
    @JsonCreator
    public AdvancedScreenDescription(@JsonProperty("description") ScreenDescription description,
                                     @JsonProperty("actionMap") ActionMap actionMap,
                                     @JsonProperty("navigationMap") ActionMap navigationMap){
        this.description = description;
        this.actionMap = actionMap;
        this.navigationMap = navigationMap;
    }

    public ActionMap getActionMap() {
        return actionMap;
    }

    public ScreenDescription getDescription() {
        return description;
    }

    public ActionMap getNavigationMap() {
        return navigationMap;
    }

    /**
     * Only the description is printed; the two action maps are left out of the text.
     */
    @Override
    public String toString() {
        return "AdvancedScreenDescription{" +
                "description=" + description +
                '}';
    }
}
