package ru.torteza.input.model.field.selector;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.InitException;

/**
 * Хранилище возможных/допустимых даты за прошлое или будущее.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DateStore implements ItemsStore {

    static final long serialVersionUID = 0L;

    /**
     * Тип хранилища.
     *
     * Если день — количество варьируется относительно сегоднящнего числа.
     * Если месяц — варьируется относительно текущего месяца.
     * Если год — варьируется относительно текущего года.
     */
    private DateStoreType type;

    /**
     * Шаблон формата даты в результате.
     */
    private String keyFormat;

    /**
     * Шаблон формата даты, отображаемой пользователю.
     */
    private String titleFormat;

    /**
     * Смещение до первой ячейки (начальная дата).
     * Положительное значение — будущее, отрицательное — прошлое,
     * 0 — текущий, начиная с которого будут строиться дальнейшие ячейки.
     */
    private int offset;

    /**
     * Количество дат, раbным образом распределенных в прошлое, если число
     * отрицательное, или в будущее, если число положительное.
     */
    private int count;

    /**
     * Результат вычисления.
     */
    private List<SelectorItem> result;

    /**
     * @param type тип хранилища
     * @param keyFormat шаблон формата даты в результате
     * @param titleFormat шаблон формата даты, отображаемой пользователю
     * @param offset смещение до первой ячейки (начальная дата)
     * @param count количество дат
     */
    @JsonCreator
    public DateStore(
            @JsonProperty("type") DateStoreType type,
            @JsonProperty("keyFormat") String keyFormat,
            @JsonProperty("titleFormat") String titleFormat,
            @JsonProperty("offset") int offset,
            @JsonProperty("count")int count
    ) {
        this.type = type;
        this.keyFormat = keyFormat;
        this.titleFormat = titleFormat;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public List<SelectorItem> getItems() {
        // The list is built once on first call and reused until init or setResult clears it.
        if (result == null) {
            List<SelectorItem> items = new ArrayList<>();

            // The calendar starts at the current time in the default zone, so dates follow when
            // getItems first runs after init.
            Calendar cal = new GregorianCalendar();
            // A null keyFormat or titleFormat fails here, on first use, not in the constructor.
            SimpleDateFormat key = new SimpleDateFormat(keyFormat);
            SimpleDateFormat title = new SimpleDateFormat(titleFormat);

            // The first date is now shifted by offset units of type.getPeriod(). A negative offset
            // moves into the past.
            cal.add(type.getPeriod(), offset);
            int step = 1;
            int cnt = count;
            // A negative count walks backward. For example, a day type with offset 0 and count -3
            // gives today, yesterday and the day before. A count of 0 gives an empty list.
            if (cnt < 0) {
                step = -1;
                // For Integer.MIN_VALUE the negation overflows and stays negative, so the loop
                // runs zero times.
                cnt = -cnt;
            }
            for (int i = 0; i < cnt; i++) {
                // Title and key are formatted from the same instant, so they always describe the
                // same date.
                items.add(new SelectorItem(
                        title.format(cal.getTime()),
                        key.format(cal.getTime())
                ));
                cal.add(type.getPeriod(), step);
            }
            result = items;
        }
        return result;
    }

    @Override
    public String toString() {
        return "DateStore{" +
                "type=" + type +
                ", keyFormat=" + keyFormat +
                ", titleFormat=" + titleFormat +
                ", offset=" + offset +
                ", count=" + count +
                '}';
    }

    @Override
    public void init(ModelEnvironment environment) throws InitException {
        // Only the cache is dropped, so the next getItems recomputes from the current date.
        result = null;
    }

    public void setType(DateStoreType type) {
        this.type = type;
    }

    public void setKeyFormat(String keyFormat) {
        this.keyFormat = keyFormat;
    }

    public void setTitleFormat(String titleFormat) {
        this.titleFormat = titleFormat;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Setters do not clear result. Changes take effect only after init or setResult(null).
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setResult(List<SelectorItem> result) {
        this.result = result;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public DateStoreType getType() {
        return type;
    }

    public String getKeyFormat() {
        return keyFormat;
    }

    public String getTitleFormat() {
        return titleFormat;
    }

    public int getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }

    public List<SelectorItem> getResult() {
        return result;
    }
}
