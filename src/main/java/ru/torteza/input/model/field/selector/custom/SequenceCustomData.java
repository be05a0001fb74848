/*
 * Immutable choice data that wraps the ScreenSequence to show when the choice is made.
 */
package ru.torteza.input.model.field.selector.custom;

import ru.torteza.input.model.field.ScreenSequence;

/**
 * A sequence of screens to show for the choice.
 */
public class SequenceCustomData implements CustomData {
    static final long serialVersionUID = 0L;
    private final ScreenSequence screenSequence;

    public SequenceCustomData(ScreenSequence screenSequence) {
        this.screenSequence = screenSequence;
    }

    public ScreenSequence getScreenSequence() {
        return screenSequence;
    }
}
