/*
 * Tests PlainDataStore reading a text file from the data-source folder. They cover filtering by a
 * dependent value, search by alias, rate order, the default element and change tracking. Others
 * check the item limit and missing sources. Each test gets a fresh folder, set as the data-source
 * path on the shared RuntimeConfiguration.
 */
package ru.torteza.input.model.field.autocomplete;

import static org.junit.jupiter.api.Assertions.*;
import static ru.torteza.input.model.TestData.env;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.torteza.input.model.InputElement;
import ru.torteza.input.model.advanced.configuration.RuntimeConfiguration;
import ru.torteza.input.model.field.InitException;

class PlainDataStoreTest {
    @TempDir
    Path dir;

    @BeforeEach
    void writeFiles() throws Exception {
        RuntimeConfiguration.getInstance().setDsPath(dir.toFile());
        // Each line holds ';'-separated columns of key:title with optional extra names. The first
        // column is matched against "region", and a bracketed number ranks the entry under RATE
        // order. A blank line is included.
        Files.writeString(dir.resolve("cities.txt"), "77:Moscow region;msk[5]:Moscow:Moskva\n"
                + "77:Moscow region;zel[9]:Zelenograd\n\n50:Moscow oblast;pod:Podolsk\n");
    }

    static List<String> titles(List<InputElement> elements) {
        return elements.stream().map(InputElement::getValueTitle).toList();
    }

    @Test
    void dependentFilterRateAndDefault() throws Exception {
        PlainDataStore store = new PlainDataStore("cities.txt", "zel", new NoneDataPartial(),
                new String[]{"region"}, AutoCompleteOrderType.RATE);
        store.init(env("region", "77"));
        // Region 77 keeps the first two lines, rate 9 puts Zelenograd before Moscow, and the extra
        // name Moskva finds Moscow.
        assertEquals(List.of("Zelenograd", "Moscow"), titles(store.getElements("", 10)));
        assertEquals(List.of("Moscow"), titles(store.getElements("moskva", 10)));
        assertEquals("Zelenograd", store.getDefaultElement().getValueTitle());
        // Only a change of the filter value marks the elements as changed; the same value again
        // does not.
        assertFalse(store.elementsIsChange());

        store.init(env("region", "77"));
        assertFalse(store.elementsIsChange());
        store.init(env("region", "50"));
        assertTrue(store.elementsIsChange());
        assertEquals(List.of("Podolsk"), titles(store.getElements("", 10)));
    }

    @Test
    void rateOrderKeepsPhraseStartFirst() throws Exception {
        for (String rows : new String[]{"alfa:Alfa-Bank\nvtb[3]:VTB Bank\nsber[7]:Sberbank\n",
                "sber[7]:Sberbank\nvtb[3]:VTB Bank\nalfa:Alfa-Bank\n"}) {
            Files.writeString(dir.resolve("banks.txt"), rows);
            PlainDataStore store = new PlainDataStore("banks.txt", null, new NoneDataPartial(), null,
                    AutoCompleteOrderType.RATE);
            store.init(env());
            // In both file orders, a title that starts with the phrase comes first and the rest
            // follow by rate; with an empty phrase, Alfa-Bank, which has no rate, is last.
            assertEquals(List.of("Alfa-Bank", "Sberbank", "VTB Bank"), titles(store.getElements("a", 10)));
            assertEquals(List.of("Sberbank", "VTB Bank", "Alfa-Bank"), titles(store.getElements("", 10)));
        }
    }

    @Test
    void firstColumnByNameWithMaxItems() throws Exception {
        // the file is named by the data; without the filter the first column is offered, once per value
        PlainDataStore store = new PlainDataStore("source", null, new NoneDataPartial(), new String[]{"region"});
        store.init(env("source", "cities.txt"));
        assertEquals(List.of("Moscow oblast", "Moscow region"), titles(store.getElements("mos", 2)));
        // Two first-column values match "mos", more than the limit of 1, so nothing is returned;
        // "oblast" matches one and fits.
        assertEquals(List.of(), store.getElements("mos", 1));
        assertEquals(List.of("Moscow oblast"), titles(store.getElements("oblast", 1)));
    }

    @Test
    void missingFileOrFolderFails() {
        PlainDataStore store = new PlainDataStore("none.txt", null, new NoneDataPartial(), null);
        assertThrows(InitException.class, () -> store.init(env()));
        RuntimeConfiguration.getInstance().setDsPath(null);
        // A missing file, and an unset data-source folder, both make init throw.
        assertThrows(InitException.class, () -> store.init(env()));
    }
}
