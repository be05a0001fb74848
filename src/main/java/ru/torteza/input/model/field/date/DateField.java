package ru.torteza.input.model.field.date;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.torteza.input.model.InputElement;
import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.field.FieldType;
import ru.torteza.input.model.field.IdentityField;
import ru.torteza.input.model.field.InitException;

/**
 * Этот класс представляет поле ввода даты.
 *
 * Value выдаюся в формате JSON_FORMAT, т.е. "yyyy-MM-dd".
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DateField extends IdentityField {

    public static final long serialVersionUID = 0L;

    /**
     * Формат даты для сериализации в JSON.
     */
    public final static String JSON_FORMAT = "yyyy-MM-dd";

    /**
     * Форматная строка для парсинга поля ввода.
     */
    @JsonProperty("format")
    private String format;

	/**
	 * Форматная строка для представления поля ввода пользователю.
	 * Если не задан, используется format.
	 */
    @JsonProperty("formatTitle")
	private String formatTitle;

    @JsonProperty("from")
    @JsonFormat(pattern = JSON_FORMAT)
    private Date from;

    @JsonProperty("to")
    @JsonFormat(pattern = JSON_FORMAT)
    private Date to;

    @JsonProperty("curr")
    @JsonFormat(pattern = JSON_FORMAT)
    private Date curr;

    @JsonProperty("value")
    @JsonFormat(pattern = JSON_FORMAT)
    private Date value;

    /**
     * Парсер даты.
     */
    private SimpleDateFormat formater;

	/**
	 * Парсер даты для отображения.
	 */
	private SimpleDateFormat formaterTitle;

    @JsonProperty("dateRange")
    private DateRange dateRange;

    /**
     * Shared by all instances and used by init whenever no dateRange has been set.
     */
    private static final DateRange defaultDateRange =
            new RelativeDateRange(0, 90, 0);

    /**
     * Конструктор.
     */
    public DateField() {
        setType(FieldType.Date);
    }

    /**
     * Устанавливает объект для вычисления диапазона допустимых значений.
     * @param dateRange объект, вычисляющий диапазон
     */
    public void setDateRange(DateRange dateRange) {
        // Null is rejected, so once a range is set it cannot be cleared back to the default.
        if (dateRange == null) {
            throw new NullPointerException("DateRange is null");
        }
        this.dateRange = dateRange;
    }

	/**
	 * Заполняет форматную строку для парсинга поля ввода.
	 * @param format Форматная строка.
	 */
	public void setFormat(String format) {
		this.format = format;
        // The parser is rebuilt on every format change. Init parses incoming data with it, so
        // setFormat must run before init whenever the data holds an InputElement for this id.
        this.formater = new SimpleDateFormat(format);
	}

	/**
	 * Заполняет форматную строку для представления даты пользователю.
	 *
	 * Если параметр равен null, то используется format.
	 *
	 * @param format форматная строка
	 */
	public void setFormatTitle(String format) {
		// A null argument copies the current format, so setFormat must be called first. Otherwise
		// formatTitle stays null and building the formatter fails.
		if (format == null) {
			formatTitle = this.format;
		} else {
			formatTitle = format;
		}
		this.formaterTitle = new SimpleDateFormat(formatTitle);
	}

	/**
	 * Возвращает парсер строки в дату.
	 * @return Парсер строки в дату.
	 */
	@JsonIgnore
	public SimpleDateFormat getFormater() {
		return formater;
	}

	/**
	 * Возвращает парсер строки в дату для отображения.
	 *
	 * @return Парсер строки в дату для отображения.
	 */
	@JsonIgnore
	public SimpleDateFormat getFormaterTitle() {
		return formaterTitle;
	}

	/**
	 * Возвращает шаблон для парсера поля ввода.
	 * @return Форматная строка для парсинга поля ввода.
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * Возвращает шаблон для меток пользователю.
	 * @return Шаблон для меток пользователю.
	 */
	public String getFormatTitle() {
		return formatTitle;
	}

    /**
     * Проверяет, является ли дата допустимой.
     *
     * Проверка идет на диапазон. Формат не проверяестя.
     * @param d проверяемая дата
     * @return истина - дата допустимая, т.е. не выходит за диапазон
     */
	public boolean isValid(Date d) {
        // Both bounds are inclusive, and a null bound leaves that side open. from and to are
        // filled only by init, so before init every date passes. d must not be null.
        if (from != null && d.compareTo(from) < 0) {
            return false;
        }
        if (to != null && d.compareTo(to) > 0) {
            return false;
        }
        return true;
	}

	/**
	 * Устанавливает текущее значение.
     *
	 * @param value Текущее значение.
	 */
	public void setValue(Date value) {
		this.value = value;
	}

	/**
	 * Возвращает текущее значение.
     *
	 * @return Текущее значение.
	 */
	public Date getValue() {
		return value;
	}

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }

    /**
     * Устанавливает значение в true - обязательно к заполнению.
     *
     * @param check true - обязательно к заполнению
     */
    public void setRequired(boolean check) {
        this.required = check;
    }

    @Override
    public void init(ModelEnvironment environment) throws InitException {
        // The range is recomputed on every init, so from, to and curr follow the moment of the
        // last init.
        Range r;
        if (dateRange != null) {
            r = dateRange.getRange();
        } else {
            r = defaultDateRange.getRange();
        }
        from = r.getFrom();
        to = r.getTo();
        curr = r.getCurrent();

        // A value from the data takes priority over curr. It is parsed but not checked against
        // from and to.
        Object obj = environment.getData().get(getId());
        try {
            if (obj instanceof InputElement) {
                InputElement ie = (InputElement) obj;
                // SimpleDateFormat is lenient by default and parses from the start of the text, so
                // some malformed strings still yield a date. A parse error becomes an
                // InitException.
                this.value = formater.parse(ie.getValue());
            } else {
                value = curr;
            }
        } catch (ParseException ex) {
            throw new InitException("Error on parsing " + obj, ex);
        }
    }

    @Override
    public String toString() {
        // from, to, curr and value are not printed.
        return "DateField{" +
                "format=" + format +
                ", formatTitle=" + formatTitle +
                ", dateRange=" + dateRange +
                ", formater=" + formater +
                ", formaterTitle=" + formaterTitle +
                '}';
    }
}
