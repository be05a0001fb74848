/*
 * Validator that runs a user-supplied JavaScript snippet on the input through an engine loaded by
 * reflection. One engine is shared by all instances and is created on the first validate call. The
 * StdJsValidator class is tried first and the RhinoJsValidator class second. Each validation runs
 * under a lock on the class, so scripts from different instances never run at the same time. Any
 * error from the engine goes to the optional listener and counts as a failed validation.
 */
package ru.torteza.input.model.field.text;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * JsValidator:
 *
 * Валидирующий скрипт должен быть написан таким образом, чтобы результат его
 * работы был логическим значением: true/false
 *
 * Валидируемые данные доступны в скрипте через специальную переменную
 * VARIABLE_NAME (см. ниже)
 *
 * Например, скрипт проверки на четность: <code> "return number % 2 == 0" </code>
 *
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class JsValidator implements Validator {

    /**
     * Имя переменной, по которой в выполняемом скрипте доступны валидируемые
     * данные.
     *
     * Например, скрипт проверки на четность: <code> "return number % 2 == 0"
     * </code>
     */
    public static final String VARIABLE_NAME = "number";
    private static final long serialVersionUID = 1L;
    /**
     * Shared by every instance and null until the first validate call creates it.
     */
    private static transient JsValidateEngine jsEngine;
    private final String script;
    /**
     * Transient, so a validator restored by Java serialization has no listener until setListener
     * is called.
     */
    private transient JsExceptionListener listener;

    @JsonCreator
    public JsValidator(@JsonProperty("script") String script) {
        // A null or empty script is refused with NullPointerException at construction, not at
        // validation.
        if (script == null || script.isEmpty()) {
            throw new NullPointerException("Script is empty");
        }
        this.script = script;
    }

    public JsValidator(String script, JsExceptionListener listener) {
        this(script);
        this.listener = listener;
    }

    public void setListener(JsExceptionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean validate(String data) {
        synchronized (JsValidator.class) {
            if (jsEngine == null) {
                try {
                    // Catching Throwable means a missing class, a failed instantiation or a failed
                    // cast all fall through to the Rhino engine.
                    jsEngine = createValidatorEngine();
                } catch (Throwable ex) {
                    // If this also fails, the field stays null and the next call tries the lookup
                    // again. Meanwhile the call below throws, which the catch reports to the
                    // listener before returning false.
                    jsEngine = createRhinoValidator();
                }
            }
            try {
                return jsEngine.validate(script, data);
            } catch (Throwable ex) {
                notifyListener(ex);
                return false;
            }
        }
    }

    private void notifyListener(Throwable ex) {
        if (listener != null) {
            listener.onError(ex);
        }
    }

    private JsValidateEngine createValidatorEngine() throws Throwable {
        return (JsValidateEngine) Class
                .forName("ru.torteza.validators.js.StdJsValidator")
                .newInstance();
    }

    private JsValidateEngine createRhinoValidator() {
        try {
            return (JsValidateEngine) Class
                    .forName("ru.torteza.validators.js.RhinoJsValidator")
                    .newInstance();
        } catch (Throwable ex) {
            return null;
        }
    }

    public interface JsExceptionListener extends Serializable {
        void onError(Throwable ex);
    }
    /**
     * Implemented by the reflectively loaded engine classes, which need a public no-argument
     * constructor for newInstance to create them.
     */
    public interface JsValidateEngine {
        boolean validate(String script, String data) throws Exception;
    }
}
