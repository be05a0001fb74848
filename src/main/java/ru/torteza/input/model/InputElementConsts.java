package ru.torteza.input.model;

/**
 * Base of the field model. No constant of it is read here, so it has no members.
 */
public abstract class InputElementConsts {
}
