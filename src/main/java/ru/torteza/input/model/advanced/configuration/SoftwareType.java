package ru.torteza.input.model.advanced.configuration;

/**
 * Client kind. Any is the fallback entry of per-kind help, and the three Keeper variants fall back
 * to Keeper.
 */
public enum SoftwareType {
    Any, Keeper, Keeper_Android, Keeper_Ios, Keeper_Web
}
