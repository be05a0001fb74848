package ru.torteza.input.model.field.selector.dependent;

import java.util.List;

import ru.torteza.input.model.field.selector.SelectorItem;

/**
 * A choice of a dependent selector, with the choices of the next level.
 */
public class HierarchySelectorItem extends SelectorItem {
    static final long serialVersionUID = 0L;
    private List<HierarchySelectorItem> items;

    public List<HierarchySelectorItem> getItems() {
        return items;
    }

    public void setItems(List<HierarchySelectorItem> items) {
        this.items = items;
    }
}
