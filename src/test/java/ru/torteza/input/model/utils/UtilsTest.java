/*
 * Checks the PIN code helper and the file helper. Generated PINs must validate and must fail once
 * one digit changes, and twelve-digit PINs are tied to a series code. FileUtil is expected to
 * create missing directories and files, write and read text and streams, and report misuse as
 * IOException. All file work happens inside a JUnit temporary directory.
 */
package ru.torteza.input.model.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilsTest {

    @Test
    void generatedPinValidatesUntilADigitChanges() {
        for (int i = 0; i < 20; i++) {
            String pin = PinCodeGenerator.generate();
            assertEquals(16, pin.length());
            assertTrue(PinCodeGenerator.validate(pin), pin);
            // position 5 holds a check digit
            char other = pin.charAt(5) == '9' ? '0' : (char) (pin.charAt(5) + 1);
            assertFalse(PinCodeGenerator.validate(pin.substring(0, 5) + other + pin.substring(6)), pin);
        }
        // Input of the wrong length fails.
        assertFalse(PinCodeGenerator.validate("123"));
    }

    @Test
    void twelveDigitPinWithSeria() {
        String valid = null;
        // Tries every value of the two digits at positions 3 and 7 until one validates with series
        // "01"; that PIN must then fail with another series and with an extra digit.
        for (int i = 0; i < 100 && valid == null; i++) {
            String crc = String.format("%02d", i);
            String pin = "123" + crc.charAt(0) + "456" + crc.charAt(1) + "7890";
            if (PinCodeGenerator.validate(pin, "01")) {
                valid = pin;
            }
        }
        assertNotNull(valid);
        assertFalse(PinCodeGenerator.validate(valid, "02"));
        assertFalse(PinCodeGenerator.validate(valid + "0", "01"));
    }

    @Test
    void filesAreCheckedWrittenAndRead(@TempDir Path dir) throws Exception {
        // checkDir and checkFile create missing parent directories, and each throws IOException
        // when the path already exists as the other kind.
        File nested = FileUtil.checkDir(dir.resolve("a/b").toString());
        assertTrue(nested.isDirectory());
        File text = FileUtil.checkFile(dir.resolve("c/d/text.txt").toString());
        assertTrue(text.isFile());
        assertThrows(IOException.class, () -> FileUtil.checkDir(text.getPath()));
        assertThrows(IOException.class, () -> FileUtil.checkFile(nested.getPath()));

        // Non-ASCII text is expected to round-trip unchanged, including the line break.
        FileUtil.writeFile(text, "первая\nвторая");
        assertEquals("первая\nвторая", FileUtil.readFile(text));
        File copy = dir.resolve("e/copy.txt").toFile();
        // Writing from a stream also creates the missing "e" directory.
        FileUtil.writeFile(copy, new ByteArrayInputStream("data".getBytes(StandardCharsets.UTF_8)));
        try (BufferedReader reader = FileUtil.createReader(copy.getPath(), "UTF-8")) {
            assertEquals("data", reader.readLine());
        }
        File deep = dir.resolve("f/g/h.txt").toFile();
        assertTrue(FileUtil.mkParentDirs(deep));
        assertTrue(deep.getParentFile().isDirectory());
        // A missing file makes createReader throw IOException.
        assertThrows(IOException.class, () -> FileUtil.createReader(dir.resolve("none").toString(), "UTF-8"));

        // close is expected to skip null entries and swallow the IOException from a failing
        // Closeable; reaching the end of the test is the check.
        Closeable failing = () -> {
            throw new IOException("ignored");
        };
        FileUtil.close(null, failing);
    }
}
