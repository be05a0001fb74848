/*
 * Annotation kept at run time on types, carrying a required documentation text; unlike FieldDoc,
 * value has no default.
 */
package ru.torteza.keeper.annotation.documentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Описание типа для документации.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeDoc {
    String value();
}
