/*
 * Bean for one selector choice; NON_EMPTY makes Jackson leave out null or empty strings, a null
 * data and an empty help map when writing. The help map holds one template per client kind, and
 * helpBySoftwareType holds a finished help text.
 */
package ru.torteza.input.model.field.selector;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import ru.torteza.input.model.Data;
import ru.torteza.input.model.advanced.configuration.SoftwareType;

/**
 * One choice of a selector: its title, value, image and nested data, and its help, built from the
 * template for the client kind.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SelectorItem implements Serializable {
    /**
     * Package-private, but serialization still reads it because it is static, final and long.
     */
    static final long serialVersionUID = 0L;
    private String title;
    private String value;
    private String image;
    private Data data;
    /**
     * Starts as an empty map, so a new item has no templates and Jackson writes none.
     */
    private Map<SoftwareType, String> helpTplBySoftwateType = new HashMap<SoftwareType, String>();
    private String helpBySoftwareType;

    /**
     * Needed by Jackson to build items from JSON.
     */
    public SelectorItem() {
    }

    /**
     * Sets only title and value; image, data and help stay unset.
     */
    public SelectorItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Map<SoftwareType, String> getHelpTplBySoftwateType() {
        return helpTplBySoftwateType;
    }

    public void setHelpTplBySoftwateType(Map<SoftwareType, String> helpTplBySoftwateType) {
        this.helpTplBySoftwateType = helpTplBySoftwateType;
    }

    public String getHelpBySoftwareType() {
        return helpBySoftwareType;
    }

    public void setHelpBySoftwareType(String helpBySoftwareType) {
        this.helpBySoftwareType = helpBySoftwareType;
    }
}
