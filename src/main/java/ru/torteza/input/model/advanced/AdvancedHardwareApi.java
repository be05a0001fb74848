/*
 * Declares one accessor for each of five hardware handlers, so callers reach the smart card, card
 * reader, card dispenser, webcam and printer through a single implementing object.
 */
package ru.torteza.input.model.advanced;

import ru.torteza.input.model.advanced.actions.hdw.CardDispenserHandler;
import ru.torteza.input.model.advanced.actions.hdw.CardReaderHandler;
import ru.torteza.input.model.advanced.actions.hdw.SmartCardHandler;
import ru.torteza.input.model.advanced.actions.hdw.WebcamHandler;

public interface AdvancedHardwareApi {
    public SmartCardHandler getSmartCardHandler();
    public CardReaderHandler getCardReaderHandler();
    public CardDispenserHandler getCardDispenserHandler();
    public WebcamHandler getWebcamHandler();
    public Printer getPrinter();
}
