/*
 * Tests field configuration. A JSON sequence covering nine field kinds is read, written and read
 * again, then filled from an environment built by TestData.env. Single fields are checked for init
 * errors, titles and the default date range. Other tests cover row grouping, help per client kind,
 * keyboards and barcode rules. Several tests set the data-source folder on the shared
 * RuntimeConfiguration singleton, which later tests also see.
 */
package ru.torteza.input.model.field;

import static org.junit.jupiter.api.Assertions.*;
import static ru.torteza.input.model.TestData.MAPPER;
import static ru.torteza.input.model.TestData.element;
import static ru.torteza.input.model.TestData.env;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.torteza.input.model.Data;
import ru.torteza.input.model.InputElement;
import ru.torteza.input.model.advanced.configuration.RuntimeConfiguration;
import ru.torteza.input.model.advanced.configuration.SoftwareType;
import ru.torteza.input.model.field.autocomplete.AutoCompleteField;
import ru.torteza.input.model.field.autocomplete.NoneDataPartial;
import ru.torteza.input.model.field.autocomplete.PlainDataStore;
import ru.torteza.input.model.field.barcode.BlockInit;
import ru.torteza.input.model.field.barcode.RegexInit;
import ru.torteza.input.model.field.checkbox.CheckBoxField;
import ru.torteza.input.model.field.date.DateField;
import ru.torteza.input.model.field.numeric.NumericField;
import ru.torteza.input.model.field.selector.SelectorField;
import ru.torteza.input.model.field.table.TableField;
import ru.torteza.input.model.field.table.TableItem;
import ru.torteza.input.model.field.table.TableStaticStore;
import ru.torteza.input.model.field.text.CharPermissionFilter;
import ru.torteza.input.model.field.text.Keyboard;
import ru.torteza.input.model.field.text.KeyboardCase;
import ru.torteza.input.model.field.text.KeyboardType;
import ru.torteza.input.model.field.text.RegexFormatter;
import ru.torteza.input.model.field.text.TextField;

class FieldTest {

    static final String FIELDS = "{\"fields\":["
            + "{\"@cls\":\"f-text\",\"id\":\"phone\",\"rowId\":\"r1\",\"maxLength\":10,"
            + "\"validator\":{\"@cls\":\"v-regex\",\"regex\":\"\\\\d{10}\"},"
            + "\"viewFormatter\":{\"@cls\":\"fm-regex\",\"defaultMask\":\"(###) ###\",\"padding\":\"_\"},"
            + "\"dataFormatter\":{\"@cls\":\"fm-auto\"},"
            + "\"filter\":{\"@cls\":\"fl-char-permission\",\"rules\":{\"0\":{\"type\":1,\"value\":\"9\"}}},"
            + "\"keyboard\":{\"type\":\"Letter\",\"layoutNames\":[\"ru\"]}},"
            + "{\"@cls\":\"f-numeric\",\"id\":\"amount\",\"rowId\":\"r1\",\"defaultValue\":\"100\","
            + "\"validator\":{\"@cls\":\"v-numeric-range\",\"min\":1,\"max\":1000}},"
            + "{\"@cls\":\"f-selector\",\"id\":\"op\",\"store\":{\"@cls\":\"s-data\",\"key\":\"ops\"}},"
            + "{\"@cls\":\"f-date\",\"id\":\"date\",\"format\":\"dd.MM.yyyy\","
            + "\"dateRange\":{\"@cls\":\"dr-relative\",\"from\":-1,\"to\":10,\"current\":1}},"
            + "{\"@cls\":\"f-checkbox\",\"id\":\"agree\",\"rowId\":\"r2\"},"
            + "{\"@cls\":\"f-dependent-selector\",\"id\":\"dep\",\"rowId\":\"r2\",\"ids\":[\"a\",\"b\"]},"
            + "{\"@cls\":\"f-autocomplete\",\"id\":\"city\",\"rowId\":\"r1\"},"
            + "{\"@cls\":\"f-tablefield\",\"id\":\"table\"},"
            + "{\"@cls\":\"f-placeholder\",\"id\":\"gap\"}]}";

    static FieldSequence read() throws Exception {
        // Each call parses a new FieldSequence, so tests that change fields do not affect one
        // another.
        return MAPPER.readValue(FIELDS, FieldSequence.class);
    }

    @Test
    void everyFieldKindWritesAndReadsBack() throws Exception {
        String written = MAPPER.writeValueAsString(read());
        FieldSequence again = MAPPER.readValue(written, FieldSequence.class);
        // The second write must equal the first, so reading back loses nothing that writing put
        // out.
        assertEquals(written, MAPPER.writeValueAsString(again));

        List<IdentityField> fields = again.getFields();
        // "f-text" comes back as FieldType.Letter, while the other kinds follow their "@cls"
        // names.
        assertEquals(List.of(FieldType.Letter, FieldType.Numeric, FieldType.Selector, FieldType.Date,
                FieldType.CheckBox, FieldType.DependentSelector, FieldType.AutoComplete, FieldType.Table,
                FieldType.Placeholder), fields.stream().map(Field::getType).toList());
        TextField phone = (TextField) fields.get(0);
        assertTrue(phone.getValidator().validate("9161234567"));
        // With mask "(###) ###" and padding "_", the five digits of "91612" fill five places and
        // the sixth is padded.
        assertEquals("(916) 12_", phone.getViewFormatter().format("91612"));
        // The permission rule keyed "0" applies to position 0 and turns '8' away there.
        assertFalse(phone.getFilter().isAllowed('8', 0));
        assertEquals(KeyboardType.Letter, phone.getKeyboard().getType());
    }

    @Test
    void fieldsAreFilledFromData(@TempDir Path dir) throws Exception {
        FieldSequence sequence = read();
        List<IdentityField> fields = sequence.getFields();
        // One key:title line gives the autocomplete store a single entry, which "mo" finds below.
        Files.writeString(dir.resolve("cities.txt"), "msk:Moscow\n");
        RuntimeConfiguration.getInstance().setDsPath(dir.toFile());
        AutoCompleteField city = (AutoCompleteField) fields.get(6);
        // The JSON sets no stores for city and table, so they are given here in code.
        city.setStore(new PlainDataStore("cities.txt", null, new NoneDataPartial(), null));
        TableField table = (TableField) fields.get(7);
        table.setStore(new TableStaticStore(List.of(new TableItem(List.of("1", "2")))));

        InputElement phone = element("9161234567");
        // Value and original value differ, and the text field must take the original,
        // "+79161234567", with its title from the key title.
        phone.setOriginalValue("+79161234567");
        phone.setKeyTitle("Phone");
        InputElement title = element("1");
        // A row whose element, keyed "title", carries the value title "Operator", which becomes
        // the title of the selector's first item.
        title.setKey("title");
        title.setValueTitle("Operator");
        Data row = new Data();
        row.setElements(List.of(title));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow as text in the field's own format; env wraps this and "true" into
        // InputElements.
        String date = new SimpleDateFormat("dd.MM.yyyy").format(tomorrow.getTime());

        sequence.initFields(env("phone", phone, "ops", List.of(row), "date", date, "agree", "true"));

        TextField text = (TextField) fields.get(0);
        assertEquals("+79161234567", text.getValue());
        assertEquals("Phone", text.getTitle());
        // No "amount" entry is given, so the numeric field keeps its default "100".
        assertEquals("100", ((NumericField) fields.get(1)).getValue());
        assertEquals("Operator", ((SelectorField) fields.get(2)).getStore().getItems().get(0).getTitle());
        DateField dateField = (DateField) fields.get(3);
        // Formatting the parsed value must give back the same text, and the range start must lie
        // before tomorrow.
        assertEquals(date, dateField.getFormater().format(dateField.getValue()));
        assertTrue(dateField.getFrom().before(dateField.getValue()));
        assertTrue(((CheckBoxField) fields.get(4)).isValue());
        // Prefix "mo", with at most 5 results, finds Moscow in the file written above.
        assertEquals("Moscow", city.getStore().getElements("mo", 5).get(0).getValueTitle());
        assertEquals("2", table.getStore().getTableItems().get(0).getValues().get(1));
    }

    @Test
    void initFailsOnWrongTypeOrUnparsedDate() throws Exception {
        TextField text = new TextField();
        text.setId("phone");
        // A raw Integer in place of an InputElement under the field's id makes init throw.
        assertThrows(InitException.class, () -> text.init(env("phone", 42)));
        DateField date = new DateField();
        date.setId("date");
        date.setFormat("dd.MM.yyyy");
        // "soon" cannot be parsed as dd.MM.yyyy, which also ends in InitException.
        assertThrows(InitException.class, () -> date.init(env("date", "soon")));
    }

    @Test
    void numericFieldKeepsItsTitleAndTakesTheValue() throws Exception {
        NumericField amount = new NumericField();
        amount.setId("amount");
        amount.setTitle("Sum");
        InputElement ie = element("150");
        ie.setKeyTitle("Amount");
        amount.init(env("amount", ie));
        assertEquals("150", amount.getValue());
        // The value comes from the element, but the title set on the field wins over the element's
        // key title "Amount".
        assertEquals("Sum", amount.getTitle());
    }

    @Test
    void defaultDateRangeHoldsTodayToNinetyDaysOnInclusive() throws Exception {
        DateField date = new DateField();
        date.setFormat("dd.MM.yyyy");
        // With no dateRange and no data, the value is today.
        date.init(env());
        SimpleDateFormat format = date.getFormater();
        Calendar day = Calendar.getInstance();
        assertEquals(format.format(day.getTime()), format.format(date.getValue()));
        // Dates are formatted and parsed back to drop the time of day; today and today + 90 pass,
        // and today + 91 fails.
        assertTrue(date.isValid(format.parse(format.format(day.getTime()))));
        day.add(Calendar.DAY_OF_MONTH, 90);
        assertTrue(date.isValid(format.parse(format.format(day.getTime()))));
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(date.isValid(format.parse(format.format(day.getTime()))));
    }

    @Test
    void fieldsAreGroupedByRows() throws Exception {
        // Only neighbours with the same non-null rowId share a group, so city's r1 starts a new
        // group after r2, and each field without a row stands alone.
        List<FieldSequence> rows = read().getFieldsByRows();
        // r1,r1 | null | null | r2,r2 | r1 | null | null
        assertEquals(List.of(2, 1, 1, 2, 1, 1, 1), rows.stream().map(r -> r.getFields().size()).toList());
        assertEquals("r1", rows.get(0).getRowId());
        assertEquals("r2", rows.get(3).getRowId());
        // Group 4 holds city alone, and its group row id is expected to be null.
        assertNull(rows.get(4).getRowId());
    }

    @Test
    void helpIsChosenByClientKind() {
        TextField field = new TextField();
        // With no help set at all, the lookup gives null.
        assertNull(field.getHelpBySoftwareType(SoftwareType.Keeper));
        field.setHelpSoftwareTypeMap(Map.of(SoftwareType.Any, "any", SoftwareType.Keeper, "keeper",
                SoftwareType.Keeper_Web, "web"));
        assertEquals("any", field.getHelp());
        assertEquals("web", field.getHelpBySoftwareType(SoftwareType.Keeper_Web));
        // Keeper_Ios has no entry of its own and gets the Keeper text, not the Any one.
        assertEquals("keeper", field.getHelpBySoftwareType(SoftwareType.Keeper_Ios));
        assertEquals("any", field.getHelpBySoftwareType(SoftwareType.Any));
        field.setHelp("plain");
        // Once plain help is set, it is returned even for a kind that has its own map entry.
        assertEquals("plain", field.getHelpBySoftwareType(SoftwareType.Keeper_Web));
    }

    @Test
    void keyboardWritesAndReadsBack() throws Exception {
        Keyboard keyboard = new Keyboard(KeyboardType.Letter, List.of("ru", "en"), KeyboardCase.Upper, false, '@');
        Keyboard read = MAPPER.readValue(MAPPER.writeValueAsString(keyboard), Keyboard.class);
        // Equality is judged through toString, and an empty object reads as a Digital keyboard.
        assertEquals(keyboard.toString(), read.toString());
        assertEquals(KeyboardType.Digital, MAPPER.readValue("{}", Keyboard.class).getType());
    }

    @Test
    void barcodeRulesAreRead() throws Exception {
        BlockInit block = MAPPER.readValue("{\"rules\":[{\"field\":\"acc\",\"start\":2,\"length\":10}]}",
                BlockInit.class);
        assertEquals("acc", block.getRules()[0].getField());
        assertEquals(10, block.getRules()[0].getLength());
        RegexInit regex = MAPPER.readValue(
                "{\"validateRule\":\"^ST\",\"rules\":[{\"field\":\"sum\",\"regex\":\"Sum=(\\\\d+)\"}]}", RegexInit.class);
        assertEquals("^ST", regex.getValidateRule());
        // The doubled backslashes of Java and JSON leave the regex Sum=(\d+) after reading.
        assertEquals("Sum=(\\d+)", regex.getRules()[0].getRegex());
    }
}
