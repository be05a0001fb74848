package ru.torteza.validators.js;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import ru.torteza.input.model.field.text.JsValidator;

/**
 * Engine of JsValidator on the standard "js" script engine. The script is the body of a function
 * whose one parameter, JsValidator.VARIABLE_NAME, holds the data; only a Boolean true passes.
 * JsValidator creates one instance and runs every script under its lock.
 */
public class StdJsValidator implements JsValidator.JsValidateEngine {

    private static final String FUNCTION_NAME = "validate";
    private final ScriptEngine engine;

    public StdJsValidator() {
        engine = new ScriptEngineManager().getEngineByName("js");
        if (engine == null) {
            throw new IllegalStateException("No js script engine");
        }
    }

    @Override
    public boolean validate(String script, String data) throws Exception {
        engine.eval("function " + FUNCTION_NAME + "(" + JsValidator.VARIABLE_NAME + ") {\n"
                + script + "\n}");
        return Boolean.TRUE.equals(((Invocable) engine).invokeFunction(FUNCTION_NAME, data));
    }
}
