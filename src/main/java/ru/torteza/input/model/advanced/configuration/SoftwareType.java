package ru.torteza.input.model.advanced.configuration;

/**
 * Client kind. Any is the fallback entry of per-kind help, and the three Keeper variants fall back
 * to Keeper.
 */
public enum SoftwareType {
    Any, Terminal, RMA, Keeper, Keeper_Android, Keeper_Ios, Keeper_Web, Mobile_Android, Mobile_Ios
}
