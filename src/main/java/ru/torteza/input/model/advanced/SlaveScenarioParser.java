package ru.torteza.input.model.advanced;

import java.io.Serializable;
import java.util.Map;

/**
 * Source of the slave screens that a Scenario merges on its first lookup. The program that uses
 * this library hands it in through Scenario's constructors.
 */
public interface SlaveScenarioParser extends Serializable {
    Map<String, AdvancedScreenDescription> parse() throws SlaveScenarioException;
}
