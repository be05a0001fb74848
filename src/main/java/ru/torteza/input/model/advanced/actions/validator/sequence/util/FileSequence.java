package ru.torteza.input.model.advanced.actions.validator.sequence.util;

import java.io.File;
import java.io.IOException;

import ru.torteza.input.model.utils.FileUtil;

/**
 * Sequence whose last number is kept in a file, so counting goes on across instances and runs.
 */
public class FileSequence implements Sequence {
    private final String path;

    public FileSequence(String path) {
        this.path = path;
    }

    /**
     * A new or empty file counts as 0, so the first number is 1.
     */
    @Override
    public synchronized long next() throws IOException {
        File file = FileUtil.checkFile(path);
        String text = FileUtil.readFile(file).trim();
        long value = (text.isEmpty() ? 0 : Long.parseLong(text)) + 1;
        FileUtil.writeFile(file, String.valueOf(value));
        return value;
    }
}
