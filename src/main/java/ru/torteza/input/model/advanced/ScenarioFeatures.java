/*
 * Single-bit hardware flags, one per device, so distinct values can be combined in one int mask
 * with bitwise OR.
 */
package ru.torteza.input.model.advanced;

public class ScenarioFeatures {
    public static final int FEATUTE_HDW_USE_CARD_READER = 0x01;
    public static final int FEATUTE_HDW_USE_CARD_DISPENSER = 0x02;
    public static final int FEATUTE_HDW_USE_SMART_CARD = 0x04;
    public static final int FEATUTE_HDW_USE_WEBCAM = 0x08;
}
