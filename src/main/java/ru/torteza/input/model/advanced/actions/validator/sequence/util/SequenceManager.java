/*
 * Keeps one lazily created manager that caches sequences by name: the first request for a name
 * builds a FileSequence and stores it, and later requests return that same object.
 */
package ru.torteza.input.model.advanced.actions.validator.sequence.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import ru.torteza.input.model.advanced.configuration.RuntimeConfiguration;

public class SequenceManager
{
    private static SequenceManager instance;
    private final Map<String, Sequence> sequences = new HashMap<String, Sequence>();

    public static synchronized SequenceManager getInstance() throws Exception
    {
        if (instance == null) {
            instance = new SequenceManager();
        }
        return instance;
    }

    public synchronized Sequence getSequence(String name) throws Exception
    {
        if (sequences.containsKey(name)) {
            return sequences.get(name);
        } else {
            // For the name rates, the path is the home path, resources, sequences and rates joined
            // by the platform separator, so the home path must be set before this runs.
            Sequence seq = new FileSequence(RuntimeConfiguration.getInstance().getHomePath() + File.separator + "resources" + File.separator + "sequences" + File.separator + name);
            sequences.put(name, seq);
            return seq;
        }
    }
}
