/*
 * Builds selector choices from a list of Data records that the environment data holds under key.
 * init looks up that list and checks its type, and getItems turns each record into a SelectorItem
 * once and caches the result. init clears the cache, so the next getItems call rebuilds the items
 * from the new data. JsonAutoDetect exposes all private fields to Jackson.
 */
package ru.torteza.input.model.field.selector;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.torteza.input.model.Data;
import ru.torteza.input.model.InputElement;
import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.StoreHelper;
import ru.torteza.input.model.field.InitException;

/**
 * Хранилище, параметры/данные для которого лежат в данных.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class DataStore implements ItemsStore {

    static final long serialVersionUID = 0L;

    /**
     * Имя входного параметры, в котором лежат данные.
     */
    private String key;

    /**
     * Входные данные.
     */
    private List<Data> dataSource;

    /**
     * Вычисленные варианты выбора.
     */
    private List<SelectorItem> result;

    /**
     * @param key имя входного параметры, в котором лежат данные.
     */
    @JsonCreator
    public DataStore(@JsonProperty("key") String key) {
        this.key = key;
    }

    @Override
    public void init(ModelEnvironment environment) throws InitException {
        // The cache is cleared before any check. If init then throws, the next getItems rebuilds
        // from whatever dataSource still holds.
        result = null;
        Object obj = environment.getData().get(key);
        if (obj == null) {
            throw new InitException("DataStore " + key + " is not initialized. No data.");
        }

        // Only the List type is checked here. The elements are cast to Data only when getItems
        // iterates over them.
        if (!(obj instanceof List)) {
            throw new InitException("DataStore " + key + " is not initialized. Wrong type.");
        }

        this.dataSource = (List<Data>)obj;
    }
    /**
     * Заполняет список самих значений.
     *
     * @return список значений
     */
    @Override
    public List<SelectorItem> getItems() {
        // Before a successful init the method returns a new empty list, and nothing is cached.
        if (dataSource == null) {
            return new ArrayList<>();
        }
        if (result == null) {
            List<SelectorItem> itemList = new ArrayList<>();
            for (Data d: dataSource) {
                SelectorItem si = new SelectorItem();
                si.setData(d);
                // Elements are found by name. "title" is preferred and "#title" is the fallback,
                // so a record that has only "#title" still gets a title and a value.
                Map<String, InputElement> map = StoreHelper.convert(d.getElements());
                InputElement title = map.get("title");
                if (title == null) {
                    title = map.get("#title");
                }
                // A record with neither title element is still added with title, value and image
                // unset, so the item count equals the record count.
                if (title != null) {
                    si.setTitle(title.getValueTitle());
                    si.setValue(title.getValue());
                    // The image is read only for records that have a title element.
                    InputElement image = map.get("image");
                    if (image != null) {
                        si.setImage(image.getValue());
                    }
                }
                itemList.add(si);
            }
            result = itemList;
        }
        return result;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<Data> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<Data> dataSource) {
        this.dataSource = dataSource;
    }

    public List<SelectorItem> getResult() {
        return result;
    }

    /**
     * A result set here is returned as is by getItems until the next init clears it.
     */
    public void setResult(List<SelectorItem> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "DataStore [key='" + key + "'" +
                ", dataSource=" + dataSource +
                ", result=" + result + ']';
    }
}
