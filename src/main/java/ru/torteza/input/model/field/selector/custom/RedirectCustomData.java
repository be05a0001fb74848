/*
 * Immutable choice data naming a target service by a short number, with an optional list of
 * parameters.
 */
package ru.torteza.input.model.field.selector.custom;

import java.util.List;

/**
 * Redirect to another service, with optional parameters.
 */
public class RedirectCustomData implements CustomData {
    static final long serialVersionUID = 0L;
    private final short service;
    private final List<String> params;

    /**
     * Leaves params null rather than empty.
     */
    public RedirectCustomData(short service) {
        this(service, null);
    }

    public RedirectCustomData(short service, List<String> params) {
        this.service = service;
        this.params = params;
    }

    public short getService() {
        return service;
    }

    public List<String> getParams() {
        return params;
    }
}
