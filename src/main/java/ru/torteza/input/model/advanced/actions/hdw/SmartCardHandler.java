package ru.torteza.input.model.advanced.actions.hdw;

/**
 * Interface of the smart card reader. The terminal program hands it in through
 * AdvancedHardwareApi; nothing here calls a member of it.
 */
public interface SmartCardHandler {
}
