/*
 * Keeps a fixed list of selector items from the "items" property and fills in each item's help
 * text during init. The template is chosen from the item by the software type in
 * RuntimeConfiguration, and StoreHelper expands it against the environment data. Help text
 * therefore reflects the data only after init has run.
 */
package ru.torteza.input.model.field.selector;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.StoreHelper;
import ru.torteza.input.model.advanced.configuration.RuntimeConfiguration;
import ru.torteza.input.model.field.InitException;

/**
 * Статическое хранилище с захардкоженными значениями.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ExtendedStaticStore implements ItemsStore {

    static final long serialVersionUID = 0L;

    private List<SelectorItem> items;

    @JsonCreator
    public ExtendedStaticStore(@JsonProperty("items") List<SelectorItem> items) {
        this.items = items;
    }

    @Override
    public List<SelectorItem> getItems() {
        return items;
    }

    public void setItems(List<SelectorItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "StaticStore{" +
                "items=" + items +
                '}';
    }

    @Override
    public void init(ModelEnvironment environment) throws InitException {
        // With no items configured, there is no help text to fill in.
        if (this.items == null) {
            return;
        }
        for (SelectorItem si: this.items) {
            String tpl = si.getHelpTplBySoftwateType().get(RuntimeConfiguration.getInstance().getSoftwareType());
            // A missing or blank template leaves that item's current help unchanged.
            if (tpl != null && !tpl.trim().isEmpty()) {
                si.setHelpBySoftwareType(StoreHelper.processHelpTemplate(tpl, environment.getData()));
            }
        }
    }
}
