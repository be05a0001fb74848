/*
 * Parses the JSON in SCREEN into a FieldSequence with Jackson, turns each id=value argument into
 * an InputElement stored under its id, and initializes the fields from that map through a
 * ModelEnvironment. Only after initFields succeeds are the fields read back and printed, each kind
 * in its own way: input fields with their validator's verdict and formatted view, date fields
 * through their formatter, selectors as their items.
 */
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import ru.torteza.input.model.InputElement;
import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.FieldSequence;
import ru.torteza.input.model.field.IdentityField;
import ru.torteza.input.model.field.InitException;
import ru.torteza.input.model.field.InputField;
import ru.torteza.input.model.field.date.DateField;
import ru.torteza.input.model.field.selector.SelectorField;
import ru.torteza.input.model.field.selector.SelectorItem;

/**
 * Reads a screen's fields from JSON, fills them from id=value arguments and prints them:
 * java -cp "target/classes:target/dependency/*" examples/ScreenExample.java phone=9161234567
 */
public class ScreenExample {

    static final String SCREEN = """
            {"fields": [
              {"@cls": "f-text", "id": "phone", "title": "Phone",
               "validator": {"@cls": "v-regex", "regex": "\\\\d{10}"},
               "viewFormatter": {"@cls": "fm-regex", "defaultMask": "+7 (###) ###-##-##"}},
              {"@cls": "f-numeric", "id": "amount", "title": "Amount",
               "validator": {"@cls": "v-numeric-range", "min": 10, "max": 15000}},
              {"@cls": "f-selector", "id": "operator", "title": "Operator",
               "store": {"@cls": "s-static", "items": [
                 {"title": "Operator A", "value": "1"}, {"title": "Operator B", "value": "2"}]}},
              {"@cls": "f-date", "id": "date", "title": "Date", "format": "dd.MM.yyyy"}
            ]}
            """;

    public static void main(String[] args) throws Exception {
        FieldSequence sequence = new ObjectMapper().readValue(SCREEN, FieldSequence.class);
        Map<String, Object> data = new HashMap<>();
        for (String arg : args) {
            // Limit 2 splits at the first '=' only, so phone=a=b gives key phone and value a=b;
            // every argument needs an '=' for pair[1] to exist.
            String[] pair = arg.split("=", 2);
            InputElement element = new InputElement();
            element.setKey(pair[0]);
            element.setValue(pair[1]);
            // The original value starts out equal to the typed value.
            element.setOriginalValue(pair[1]);
            // A repeated id replaces the earlier entry, so the last argument wins.
            data.put(pair[0], element);
        }
        try {
            // The fields must be initialized from the data before any value is read below.
            sequence.initFields(new ModelEnvironment(data));
        } catch (InitException ex) {
            // A field or store that cannot be initialized ends the run after the reason is
            // printed.
            System.out.println("Cannot fill the fields: " + ex.getMessage());
            return;
        }
        for (IdentityField field : sequence.getFields()) {
            // A field that matches none of the three kinds prints nothing.
            if (field instanceof InputField input) {
                String value = input.getValue();
                // Validation and formatting both take the raw value; the formatted text is only
                // printed, never stored back.
                System.out.println(field.getId() + " = " + value
                        + (input.getValidator().validate(value) ? " (valid)" : " (fails its validator)")
                        + ", shown as " + input.getViewFormatter().format(value));
            } else if (field instanceof DateField date) {
                System.out.println(field.getId() + " = " + date.getFormater().format(date.getValue()));
            } else if (field instanceof SelectorField selector) {
                // Prints the id, then value=title for each item, all on one line.
                System.out.print(field.getId() + ":");
                for (SelectorItem item : selector.getStore().getItems()) {
                    System.out.print(" " + item.getValue() + "=" + item.getTitle());
                }
                System.out.println();
            }
        }
    }
}
