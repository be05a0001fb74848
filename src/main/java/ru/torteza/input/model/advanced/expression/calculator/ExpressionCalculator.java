/*
 * Evaluates script expressions with the JavaScript engine from javax.script, binding variables
 * taken from a map of named input elements. calculate rejects a null or blank expression and a
 * null map, builds a context with createContext and evaluates in it with one engine shared by all
 * callers and looked up on first use. Script errors are rethrown as CalculateException with the
 * same message.
 */
package ru.torteza.input.model.advanced.expression.calculator;

import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;
import javax.script.SimpleScriptContext;

import ru.torteza.input.model.InputElement;

public final class ExpressionCalculator
{
    private volatile static ScriptEngine engine;

    private ExpressionCalculator()
    {
    }

    public static Object calculate(String expr, Map<String, Object> data) throws CalculateException
    {
        if (expr == null || expr.trim().isEmpty())
            throw new IllegalArgumentException("Need expression");
        if (data == null)
            throw new IllegalArgumentException("Need data");
        try {
            // The shared engine evaluates in a fresh context on every call, so variables from an
            // earlier or a parallel evaluation are not visible here.
            return getEngine().eval(expr, createContext(data));
        } catch (ScriptException ex) {
            throw new CalculateException(ex.getMessage(), ex);
        }
    }

    private static SimpleScriptContext createContext(Map<String, Object> data)
    {
        SimpleScriptContext engineContext = new SimpleScriptContext();
        // Only InputElement values become variables, and all other entries are skipped. A text
        // such as 12.5 parses and is bound as the number 12.5, so arithmetic on it works. The text
        // abc fails to parse and is bound as that string. A null text binds nothing, so the name
        // is undefined in the script.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof InputElement) {
                String text = ((InputElement) value).getValue();
                try {
                    if (text != null) {
                        engineContext.setAttribute(entry.getKey(), Double.parseDouble(text), SimpleScriptContext.ENGINE_SCOPE);
                    }
                } catch (NumberFormatException ex) {
                    engineContext.setAttribute(entry.getKey(), text, SimpleScriptContext.ENGINE_SCOPE);
                }
            }
        }
        return engineContext;
    }

    /**
     * Returns the engine registered under the name js, creating it only when none is held yet.
     */
    private static ScriptEngine getEngine()
    {
        if (engine == null) {
            synchronized (ExpressionCalculator.class) {
                ScriptEngineManager manager = new ScriptEngineManager();
                engine = manager.getEngineByName("js");
            }
        }
        return engine;

    }
}
