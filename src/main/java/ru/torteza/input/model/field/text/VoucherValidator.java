package ru.torteza.input.model.field.text;

import ru.torteza.input.model.utils.VoucherGenerator;

/**
 * Passes a voucher number whose check code is right.
 */
public class VoucherValidator implements Validator {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean validate(String data) {
        return VoucherGenerator.validate(data);
    }
}
