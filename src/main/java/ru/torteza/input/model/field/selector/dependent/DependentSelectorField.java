/*
 * Selector field of type DependentSelector that holds two lists, ids and HierarchySelectorItem
 * items. The list-taking constructor copies both arguments into lists created by the no-argument
 * constructor, so later changes to the caller's lists do not show here. init does nothing, because
 * the field takes no data from the environment. The getters return the internal lists themselves.
 */
package ru.torteza.input.model.field.selector.dependent;

import java.util.ArrayList;
import java.util.List;

import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.FieldType;
import ru.torteza.input.model.field.IdentityField;
import ru.torteza.input.model.field.InitException;
import ru.torteza.input.model.field.selector.SelectorItem;

public class DependentSelectorField extends IdentityField {

    public static final long serialVersionUID = 0l;
    private final List<String> ids;
    private final List<HierarchySelectorItem> items;

    public DependentSelectorField() {
        super();
        setType(FieldType.DependentSelector);
        items = new ArrayList<>();
        ids = new ArrayList<>();
    }

    public DependentSelectorField(List<String> ids, List<HierarchySelectorItem> items) {
        // this() must run first so that both lists exist before addAll is called on them.
        this();
        this.items.addAll(items);
        this.ids.addAll(ids);
    }

    @Override
    public void init(ModelEnvironment environment) throws InitException {
        //nothing
    }

    /**
     * The wildcard type lets callers read the items as SelectorItem but not add new items through
     * this reference.
     */
    public List<? extends SelectorItem> getItems() {
        return items;
    }

    public List<String> getIds() {
        return ids;
    }
}
