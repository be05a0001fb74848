/*
 * Serializable screen record holding only a code, documented through the runtime TypeDoc and
 * FieldDoc annotations.
 */
package ru.torteza.input.model.screen.description;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import ru.torteza.keeper.annotation.documentation.FieldDoc;
import ru.torteza.keeper.annotation.documentation.TypeDoc;

/**
 * Jackson leaves id out of the written JSON while it is null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@TypeDoc("Описание экрана")
public class ScreenDescription implements Serializable {
    public static final long serialVersionUID = 0L;
    @FieldDoc("Код экрана")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
