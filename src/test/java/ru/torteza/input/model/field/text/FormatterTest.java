/*
 * Checks the text formatters and the position-based character filter. Each formatter turns raw
 * input into display text. The filter is read from JSON by its tag and decides for a given
 * character at a given position.
 */
package ru.torteza.input.model.field.text;

import static org.junit.jupiter.api.Assertions.*;
import static ru.torteza.input.model.TestData.MAPPER;

import java.util.Map;

import org.junit.jupiter.api.Test;

class FormatterTest {

    @Test
    void autoFormatterGroupsDigits() {
        // Digit groups: up to four digits stay as they are, six digits split into threes and
        // twelve into fours, while input containing letters is left untouched.
        AutoFormatter formatter = new AutoFormatter();
        assertEquals("1234", formatter.format("1234"));
        assertEquals("123 456", formatter.format("123456"));
        assertEquals("1234 5678 9012", formatter.format("123456789012"));
        assertEquals("12ab56", formatter.format("12ab56"));
    }

    @Test
    void numericFormatterSplitsOnTheLiteralSeparator() {
        // The first argument is the input separator and the second the output separator; the
        // fraction is padded to two digits, so "12.5" becomes "12,50", and empty input becomes
        // "0,00".
        NumericFormatter formatter = new NumericFormatter(".", ",");
        assertEquals("12,50", formatter.format("12.5"));
        assertEquals("12,05", formatter.format("12.05"));
        assertEquals("0,00", formatter.format(""));
    }

    @Test
    void regexFormatterPicksMaskByRegex() {
        RegexFormatter formatter = new RegexFormatter();
        // With no default mask, input that matches no regex passes through unchanged. "9161234567"
        // matches \d{10} and gets the phone mask. "123" falls to the default mask, with '_'
        // filling the unused placeholder.
        formatter.setMasks(Map.of("\\d{10}", "+7 (###) ###-##-##"));
        assertEquals("abc", formatter.format("abc"));
        formatter.setDefaultMask("##-##");
        formatter.setPadding('_');
        assertEquals("+7 (916) 123-45-67", formatter.format("9161234567"));
        assertEquals("12-3_", formatter.format("123"));
    }

    @Test
    void maskWithoutPaddingEndsBeforeNextPlaceholder() {
        // Without padding, output stops at the first placeholder with no input left. With padding,
        // each remaining placeholder gets the pad character and the literals are kept. Input
        // beyond the mask is dropped, and '*' is a placeholder too.
        assertEquals("+7 (916) 12", new SimpleFormatter("+7 (###) ###-##-##").format("91612"));
        assertEquals("+7 (916) 12_-__-__", new SimpleFormatter("+7 (###) ###-##-##", '_').format("91612"));
        assertEquals("12-34", new SimpleFormatter("**-**").format("123456"));
    }

    @Test
    void charFilterAppliesRulesByPosition() throws Exception {
        // Type 1 rules list what is allowed and type 0 rules what is refused; the value is a set
        // of characters or a regex such as ^[a-c]$, and a position with no rule, such as 3, allows
        // anything.
        Filter filter = MAPPER.readValue("{\"@cls\":\"fl-char-permission\",\"rules\":{"
                + "\"0\":{\"type\":1,\"value\":\"+-\"},\"1\":{\"type\":0,\"value\":\"0\"},"
                + "\"2\":{\"type\":1,\"value\":\"^[a-c]$\"}}}", Filter.class);
        assertTrue(filter.isAllowed('-', 0));
        assertFalse(filter.isAllowed('1', 0));
        assertFalse(filter.isAllowed('0', 1));
        assertTrue(filter.isAllowed('5', 1));
        assertTrue(filter.isAllowed('b', 2));
        assertFalse(filter.isAllowed('d', 2));
        assertTrue(filter.isAllowed('x', 3));
    }
}
