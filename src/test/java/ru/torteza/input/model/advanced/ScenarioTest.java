/*
 * Tests scenario reading and screen lookup, expression evaluation over field data, and sequences
 * kept in files. Scenarios are read from JSON or built around a lambda slave parser whose calls
 * are counted. Expressions run against maps of InputElement values, also from four threads at
 * once. Sequences live under the home path set on the shared RuntimeConfiguration singleton, so
 * that setting outlasts the test that makes it.
 */
package ru.torteza.input.model.advanced;

import static org.junit.jupiter.api.Assertions.*;
import static ru.torteza.input.model.TestData.MAPPER;
import static ru.torteza.input.model.TestData.element;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.torteza.input.model.advanced.actions.validator.sequence.util.FileSequence;
import ru.torteza.input.model.advanced.actions.validator.sequence.util.Sequence;
import ru.torteza.input.model.advanced.actions.validator.sequence.util.SequenceManager;
import ru.torteza.input.model.advanced.configuration.RuntimeConfiguration;
import ru.torteza.input.model.advanced.expression.calculator.CalculateException;
import ru.torteza.input.model.advanced.expression.calculator.ExpressionCalculator;
import ru.torteza.input.model.screen.description.ScreenDescription;

class ScenarioTest {

    /**
     * Wraps a bare ScreenDescription carrying only the id; the two other constructor arguments
     * stay null.
     */
    static AdvancedScreenDescription screen(String id) {
        ScreenDescription description = new ScreenDescription();
        description.setId(id);
        return new AdvancedScreenDescription(description, null, null);
    }

    static Scenario withParser(SlaveScenarioParser parser) {
        // Only the name "main" and the slave parser are given, and every other argument is null or
        // 0, so the scenario starts with no screens of its own.
        return new Scenario("main", null, null, null, null, null, null, null, 0, 0, parser);
    }

    @Test
    void scenarioIsReadFromJson() throws Exception {
        Scenario scenario = MAPPER.readValue("{\"begin\":\"s1\",\"features\":9,"
                + "\"screens\":{\"s1\":{\"description\":{\"id\":\"s1\"},\"actionMap\":{\"next\":\"s2\"}}},"
                + "\"paymentParams\":{\"key\":\"cart\",\"singleCheck\":true},"
                + "\"prefillItem\":{\"account\":{\"value\":\"42\"}}}", Scenario.class);
        assertEquals("s2", scenario.getScreenById("s1").getActionMap().get("next"));
        assertEquals("cart", scenario.getPaymentParams().getKey());
        assertTrue(scenario.getPaymentParams().isSingleCheck());
        assertEquals("42", scenario.getPrefillItem().get("account").getValue());
        assertEquals(9, scenario.getFeatures());
        // A screen added after reading is found by its description id.
        scenario.addScreen(screen("s3"));
        assertEquals("s3", scenario.getScreenById("s3").getDescription().getId());
    }

    @Test
    void slaveScreensAreMergedOnce() {
        AtomicInteger calls = new AtomicInteger();
        Scenario scenario = withParser(() -> {
            calls.incrementAndGet();
            return new HashMap<>(Map.of("slave", screen("slave")));
        });
        // Slave screens are absent from getScreens until a lookup pulls them in, and two lookups
        // must call the parser just once.
        assertTrue(scenario.getScreens().isEmpty());
        assertNotNull(scenario.getScreenById("slave"));
        assertNotNull(scenario.getScreenById("slave"));
        assertEquals(1, calls.get());
    }

    @Test
    void failingParserIsSwallowedAndNotRetried() {
        AtomicInteger calls = new AtomicInteger();
        Scenario scenario = withParser(() -> {
            calls.incrementAndGet();
            throw new SlaveScenarioException("broken");
        });
        // The parser exception does not reach the caller: the lookup returns null, and the second
        // lookup does not call the parser again.
        assertNull(scenario.getScreenById("slave"));
        assertNull(scenario.getScreenById("slave"));
        assertEquals(1, calls.get());
    }

    @Test
    void expressionsSeeNumbersAndText() throws Exception {
        Map<String, Object> data = Map.of("a", element("20"), "b", element("2.5"), "name", element("Bob"),
                "other", 7);
        // "20" and "2.5" are taken as numbers, so the product is 50.0.
        assertEquals(50.0, ((Number) ExpressionCalculator.calculate("a * b", data)).doubleValue());
        // With text on one side, + joins strings and a shows as 20, giving "Bob20".
        assertEquals("Bob20", ExpressionCalculator.calculate("name + a", data));
        // The plain Integer under "other" is not bound as a variable, unlike the InputElement
        // entries, so typeof gives "undefined".
        assertEquals("undefined", ExpressionCalculator.calculate("typeof other", data));
    }

    @Test
    void parallelExpressionsKeepTheirOwnData() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            List<Future<Boolean>> results = new ArrayList<>();
            for (int t = 0; t < 4; t++) {
                // Each task gets its own map with a = t, and all 1000 of its evaluations must give
                // t, so data leaking between concurrent calls fails the test.
                Map<String, Object> data = Map.of("a", element(String.valueOf(t)));
                double expected = t;
                results.add(pool.submit(() -> {
                    for (int i = 0; i < 1000; i++) {
                        if (((Number) ExpressionCalculator.calculate("a * 1", data)).doubleValue() != expected) {
                            return false;
                        }
                    }
                    return true;
                }));
            }
            for (Future<Boolean> result : results) {
                assertTrue(result.get());
            }
        } finally {
            pool.shutdown();
        }
    }

    @Test
    void expressionErrors() {
        Map<String, Object> data = Map.of("a", element("1"));
        // A syntax error raises CalculateException, while a blank expression or a null data map
        // raises IllegalArgumentException.
        assertThrows(CalculateException.class, () -> ExpressionCalculator.calculate("a +", data));
        assertThrows(IllegalArgumentException.class, () -> ExpressionCalculator.calculate(" ", data));
        assertThrows(IllegalArgumentException.class, () -> ExpressionCalculator.calculate("a", null));
    }

    @Test
    void sequencesCountOnFromTheirFile(@TempDir Path home) throws Exception {
        // Points the singleton configuration at the temporary folder; sequences are kept in files
        // under resources/sequences there.
        RuntimeConfiguration.getInstance().setHomePath(home.toString());
        Sequence orders = SequenceManager.getInstance().getSequence("orders");
        assertEquals(1, orders.next());
        assertEquals(2, orders.next());
        // The manager caches sequences by name and returns the same instance.
        assertSame(orders, SequenceManager.getInstance().getSequence("orders"));
        Path file = home.resolve("resources/sequences/orders");
        // A fresh FileSequence on the same file goes on from 2 to 3, so each next stores its
        // count, and the file holds just the number as text.
        assertEquals(3, new FileSequence(file.toString()).next());
        assertEquals("3", Files.readString(file));
        Files.writeString(file, "41");
        // After the file is rewritten to 41, the cached sequence gives 42, so it reads the file on
        // each call instead of counting in memory.
        assertEquals(42, orders.next());
    }
}
