/*
 * Checks the text validators. Each tagged kind is read from JSON through MAPPER and must accept
 * one sample and reject another. Further tests cover check-digit edge cases, numeric bounds, empty
 * composites, null input, script failures, and how the validator decides whether a TextField is
 * required.
 */
package ru.torteza.input.model.field.text;

import static org.junit.jupiter.api.Assertions.*;
import static ru.torteza.input.model.TestData.MAPPER;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ValidatorTest {

    static Validator read(String json) throws Exception {
        return MAPPER.readValue(json, Validator.class);
    }

    /**
     * Each sample is passed as the assertion message, so a failure names the input that broke.
     */
    static void check(Validator validator, String good, String bad) {
        assertTrue(validator.validate(good), good);
        assertFalse(validator.validate(bad), bad);
    }

    @Test
    void everyKindIsReadByName() throws Exception {
        // v-and needs every child to pass, so "" fails not-empty. v-or needs only one, so ""
        // passes v-empty. "12" fails both v-empty and the three-digit regex.
        check(read("{\"@cls\":\"v-and\",\"validators\":[{\"@cls\":\"v-not-empty\"},"
                + "{\"@cls\":\"v-regex\",\"regex\":\"\\\\d+\"}]}"), "12", "");
        check(read("{\"@cls\":\"v-or\",\"validators\":[{\"@cls\":\"v-empty\"},"
                + "{\"@cls\":\"v-regex\",\"regex\":\"\\\\d{3}\"}]}"), "", "12");
        check(read("{\"@cls\":\"v-negation\",\"validator\":{\"@cls\":\"v-empty\"}}"), "a", "");
        check(read("{\"@cls\":\"v-empty\"}"), "", "a");
        // not-empty is expected to reject null as well as empty text.
        check(read("{\"@cls\":\"v-not-empty\"}"), "a", null);
        // The regex must match the whole input, so "1234" fails \d{3}.
        check(read("{\"@cls\":\"v-regex\",\"regex\":\"\\\\d{3}\"}"), "123", "1234");
        check(read("{\"@cls\":\"v-numeric-range\",\"min\":10,\"max\":100}"), "10", "100.1");
        // With no bounds set, any number, including exponent form, passes, and non-numeric text
        // fails.
        check(read("{\"@cls\":\"v-numeric-ext\"}"), "-1e9", "abc");
        check(read("{\"@cls\":\"v-luhn\"}"), "79927398713", "79927398710");
        check(read("{\"@cls\":\"v-cbc\",\"bik\":\"044525225\"}"), "40817810899910004312", "40817810099910004312");
        check(read("{\"@cls\":\"v-mod11\"}"), "12345674", "12345675");
        check(read("{\"@cls\":\"v-mod11v2\"}"), "0000000218250097", "0000000218250098");
        check(read("{\"@cls\":\"v-IbanIso7064\"}"), "GB82 WEST 1234 5698 7654 32", "GB82 WEST 1234 5698 7654 33");
        // The script sees the input as a number named number, and its return value decides the
        // result.
        check(read("{\"@cls\":\"v-js\",\"script\":\"return number % 2 == 0\"}"), "4", "3");
    }

    @Test
    void checkDigitRulesEdgeCases() {
        // too short, separators and letters are refused before any sum
        assertFalse(new LuhnValidator().validate("0"));
        assertFalse(new LuhnValidator().validate("7992 7398713"));
        assertFalse(new Mod11Validator().validate("0"));
        assertFalse(new CbcValidator("044525225").validate("4081781089991000431"));
        // a check of 10 is written 0 (mod 11) or X (mod 11-2)
        assertTrue(new Mod11Validator().validate("60"));
        assertTrue(new Mod11v2Validator().validate("1004X"));
        assertFalse(new Mod11v2Validator().validate("10040"));
        // Lower case and missing spaces are accepted, while a country code with check digits alone
        // is too short.
        assertTrue(new IbanIso7064Validator().validate("gb82west12345698765432"));
        assertFalse(new IbanIso7064Validator().validate("GB82"));
    }

    @Test
    void numericRangeBounds() throws Exception {
        NumericRangeValidator range = new NumericRangeValidator(10.0, 100.0);
        assertTrue(range.validate("100"));
        // A value a millionth above max still passes, while 100.1 fails, so the upper bound is
        // compared with a small tolerance.
        assertTrue(range.validate("100.000001"));
        assertFalse(range.validate("9.99"));
        // Empty and null input fail even though neither is out of range.
        assertFalse(range.validate(""));
        assertFalse(range.validate(null));
        // A null bound removes that side's limit.
        assertTrue(new NumericRangeValidator(null, 5.0).validate("-1000"));
        // A JSON round trip keeps both bounds, so -5 below a min of 0 still fails.
        assertFalse(read(MAPPER.writeValueAsString(new NumericRangeValidator(0.0, 1000.0))).validate("-5"));
        // The external variant starts with no bounds and applies a min set afterwards.
        NumericExternalValidator external = new NumericExternalValidator();
        assertTrue(external.validate("4"));
        external.setMin(5.0);
        assertFalse(external.validate("4"));
    }

    @Test
    void emptyCompositesAndNull() {
        // An empty AND passes because no child fails, and an empty OR fails because no child
        // passes.
        assertTrue(new AndValidator(List.of()).validate("x"));
        assertFalse(new OrValidator(List.of()).validate("x"));
        // null counts as empty, but a regex, even .*, is expected to reject null.
        assertTrue(new EmptyValidator().validate(null));
        assertFalse(new RegexValidator(".*").validate(null));
    }

    @Test
    void voucherHasOneCheckCodePerNumber() {
        // Of the 100 two-digit endings after the same ten letters, exactly one passes, so the
        // ending is a check code set by the rest; lower case is accepted and a one-character
        // ending is refused.
        List<String> valid = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            String voucher = String.format("ABCDEFGHIJ%02d", i);
            if (new VoucherValidator().validate(voucher)) {
                valid.add(voucher);
            }
        }
        assertEquals(1, valid.size());
        assertTrue(new VoucherValidator().validate(valid.get(0).toLowerCase()));
        assertFalse(new VoucherValidator().validate("ABCDEFGHIJ0"));
    }

    @Test
    void failingScriptGivesFalseAndReachesListener() {
        List<Throwable> errors = new ArrayList<>();
        // A throwing script makes validate return false and hands the error once to the listener
        // given to the constructor.
        JsValidator validator = new JsValidator("return undefinedName.length > 0", errors::add);
        assertFalse(validator.validate("x"));
        assertEquals(1, errors.size());
        // only a Boolean true passes
        assertFalse(new JsValidator("return 'yes'").validate("x"));
    }

    @Test
    void validatorDecidesWhetherFieldIsRequired() {
        // A field is expected to be required with NotEmptyValidator, but not with \d*, which
        // accepts "", nor with no validator.
        TextField field = new TextField();
        field.setValidator(new NotEmptyValidator());
        assertTrue(field.isRequired());
        field.setValidator(new RegexValidator("\\d*"));
        assertFalse(field.isRequired());
        field.setValidator(null);
        assertFalse(field.isRequired());
    }
}
