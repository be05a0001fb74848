/*
 * Exercises the selector item stores and custom selector data. Each object is either read from
 * JSON, where the "@cls" tag chooses the class, through the shared MAPPER, or built with a
 * constructor. Where a store depends on input, it is initialised against an environment from
 * env(...). The test then checks the resulting titles, values, images and attached data. The date
 * stores built by constructor are read without any init call. The extended store test sets the
 * software type on the shared RuntimeConfiguration instance, and that setting stays in place after
 * the test.
 */
package ru.torteza.input.model.field.selector;

import static org.junit.jupiter.api.Assertions.*;
import static ru.torteza.input.model.TestData.MAPPER;
import static ru.torteza.input.model.TestData.element;
import static ru.torteza.input.model.TestData.env;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import ru.torteza.input.model.Data;
import ru.torteza.input.model.InputElement;
import ru.torteza.input.model.advanced.configuration.RuntimeConfiguration;
import ru.torteza.input.model.advanced.configuration.SoftwareType;
import ru.torteza.input.model.field.InitException;
import ru.torteza.input.model.field.selector.custom.CustomData;
import ru.torteza.input.model.field.selector.custom.RedirectCustomData;
import ru.torteza.input.model.field.selector.custom.SequenceCustomData;
import ru.torteza.input.model.field.selector.dependent.DependentSelectorField;
import ru.torteza.input.model.field.selector.dependent.HierarchySelectorItem;

class SelectorStoreTest {

    /**
     * Reduces a store to the titles of its items in order, so the assertions compare plain string
     * lists instead of item objects.
     */
    static List<String> titles(ItemsStore store) {
        return store.getItems().stream().map(SelectorItem::getTitle).toList();
    }

    /**
     * Builds an element whose key gives its role inside a Data row, such as "title" or "image",
     * and whose value title is what a DataStore shows; the image element is given a null title.
     */
    static InputElement keyed(String key, String value, String title) {
        InputElement ie = element(value);
        ie.setKey(key);
        ie.setValueTitle(title);
        return ie;
    }

    @Test
    void staticStoresThroughSelectorField() throws Exception {
        // The currency store sits inside a selector field and is reached through field.getStore()
        // after field.init; the s-static store read on its own yields its items straight after
        // deserialization, with no init.
        SelectorField field = MAPPER.readValue("{\"@cls\":\"f-selector\",\"id\":\"cur\",\"store\":"
                + "{\"@cls\":\"s-currency\",\"items\":[{\"title\":\"RUB\",\"value\":\"643\"}]}}", SelectorField.class);
        field.init(env());
        assertEquals(List.of("RUB"), titles(field.getStore()));
        ItemsStore store = MAPPER.readValue("{\"@cls\":\"s-static\",\"items\":[{\"title\":\"A\",\"value\":\"a\"},"
                + "{\"title\":\"B\",\"value\":\"b\"}]}", ItemsStore.class);
        assertEquals(List.of("A", "B"), titles(store));
    }

    @Test
    void dataStoreBuildsItemsFromNestedData() throws Exception {
        // Each Data row becomes one item. The first row's "title" element supplies the title from
        // its value title "One", and its "image" element supplies the image from its value. The
        // second row uses the key "#title" and is still expected to yield "Two".
        Data first = new Data();
        first.setElements(List.of(keyed("title", "1", "One"), keyed("image", "one.png", null)));
        Data second = new Data();
        second.setElements(List.of(keyed("#title", "2", "Two")));
        DataStore store = new DataStore("rows");
        store.init(env("rows", List.of(first, second)));
        assertEquals(List.of("One", "Two"), titles(store));
        assertEquals("one.png", store.getItems().get(0).getImage());
        // Each item is expected to keep the very Data row it came from, checked by identity, not
        // equality.
        assertSame(second, store.getItems().get(1).getData());

        // Init is expected to fail with InitException both when the environment has no "rows"
        // entry and when that entry is not a list.
        assertThrows(InitException.class, () -> store.init(env()));
        assertThrows(InitException.class, () -> store.init(env("rows", "not a list")));
    }

    @Test
    void dateStoreGoesForwardAndBack() throws Exception {
        // Expected values are computed from the current date, so the test holds on any day: three
        // days starting today, and two months going back from the previous month.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat month = new SimpleDateFormat("MM.yyyy");
        Calendar cal = Calendar.getInstance();
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            days.add(day.format(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // The month list starts one month before the current one and then steps back once more,
        // matching offset -1 and count -2 of the Month store below.
        cal.add(Calendar.MONTH, -1);
        List<String> months = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            months.add(month.format(cal.getTime()));
            cal.add(Calendar.MONTH, -1);
        }
        // A fresh calendar is needed so the year read in the last assertion is the current one,
        // not the one left after stepping months back.
        cal = Calendar.getInstance();

        // Offset 0 with count 3 is expected to give today and the next two days, compared by item
        // value, which uses the key format.
        ItemsStore forward = MAPPER.readValue("{\"@cls\":\"s-date\",\"type\":\"Day\",\"keyFormat\":\"yyyy-MM-dd\","
                + "\"titleFormat\":\"yyyy-MM-dd\",\"offset\":0,\"count\":3}", ItemsStore.class);
        forward.init(env());
        assertEquals(days, forward.getItems().stream().map(SelectorItem::getValue).toList());
        // A negative count walks backwards: if the current month is M, offset -1 and count -2 give
        // M-1 and then M-2, in that order.
        DateStore back = new DateStore(DateStoreType.Month, "MM.yyyy", "MM.yyyy", -1, -2);
        assertEquals(months, titles(back));
        // Offset 1 with count 1 gives one item, the number of next year.
        DateStore year = new DateStore(DateStoreType.Year, "yyyy", "yyyy", 1, 1);
        assertEquals(List.of(String.valueOf(cal.get(Calendar.YEAR) + 1)), titles(year));
    }

    @Test
    void extendedStoreBuildsHelpForConfiguredClientKind() throws Exception {
        // The software type is set before init because the extended store picks each item's help
        // template for the configured type; the Any template is also present, but the Keeper one
        // is expected to win.
        RuntimeConfiguration.getInstance().setSoftwareType(SoftwareType.Keeper);
        SelectorItem item = new SelectorItem("Pay", "pay");
        item.getHelpTplBySoftwateType().put(SoftwareType.Keeper, "Account {account}, {unknown}");
        item.getHelpTplBySoftwateType().put(SoftwareType.Any, "Any client");
        // The item is written to JSON and read back under the s-extended tag, so its help
        // templates must survive that round trip.
        ExtendedStaticStore store = MAPPER.readValue(MAPPER.writeValueAsString(
                Map.of("@cls", "s-extended", "items", List.of(item))), ExtendedStaticStore.class);
        store.init(env("account", "42"));
        // Placeholders are filled from the environment: {account} becomes 42, while {unknown} has
        // no matching entry and is left as written.
        assertEquals("Account 42, {unknown}", store.getItems().get(0).getHelpBySoftwareType());
    }

    @Test
    void dependentSelectorKeepsIdsAndHierarchy() {
        HierarchySelectorItem city = new HierarchySelectorItem();
        city.setTitle("Moscow");
        HierarchySelectorItem region = new HierarchySelectorItem();
        region.setTitle("Central");
        region.setItems(List.of(city));
        List<HierarchySelectorItem> items = new ArrayList<>(List.of(region));
        DependentSelectorField field = new DependentSelectorField(List.of("region", "city"), items);
        // The list passed to the constructor is cleared here, yet the field is still expected to
        // hold the region, so the test expects the field to keep its own list.
        items.clear();
        assertEquals(List.of("region", "city"), field.getIds());
        // The city stays nested under its region, so the hierarchy is kept as given and not
        // flattened.
        assertEquals("Moscow", ((HierarchySelectorItem) field.getItems().get(0)).getItems().get(0).getTitle());
    }

    @Test
    void customDataIsReadByItsTag() throws Exception {
        // The "@cls" tag selects the CustomData subtype, and the numeric service and the params
        // list map straight onto its getters.
        RedirectCustomData redirect = (RedirectCustomData) MAPPER.readValue(
                "{\"@cls\":\"cd-redirect\",\"service\":12,\"params\":[\"a\",\"b\"]}", CustomData.class);
        assertEquals(12, redirect.getService());
        assertEquals(List.of("a", "b"), redirect.getParams());
        // When the params array is absent, params stays null rather than becoming an empty list.
        assertNull(((RedirectCustomData) MAPPER.readValue("{\"@cls\":\"cd-redirect\",\"service\":3}",
                CustomData.class)).getParams());
        // cd-sequence carries a nested screen sequence made of screens and key/value fields.
        SequenceCustomData sequence = (SequenceCustomData) MAPPER.readValue("{\"@cls\":\"cd-sequence\","
                + "\"screenSequence\":{\"screens\":[{\"id\":\"s1\"}],\"fields\":[{\"key\":\"k\",\"value\":\"v\"}]}}",
                CustomData.class);
        assertEquals("s1", sequence.getScreenSequence().getScreens().get(0).getId());
        assertEquals("v", sequence.getScreenSequence().getFields().get(0).getValue());
        // Both an unknown tag and a missing tag are expected to read as null instead of throwing.
        assertNull(MAPPER.readValue("{\"@cls\":\"cd-other\"}", CustomData.class));
        assertNull(MAPPER.readValue("{\"service\":3}", CustomData.class));
    }
}
