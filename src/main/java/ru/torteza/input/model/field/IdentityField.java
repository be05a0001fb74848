/*
 * Abstract field that adds the texts shown to a user: a title, a message, help and an error
 * message, each paired with an id field, plus an onTop value, a group id and free-form extra
 * attributes. Help is held in two linked forms, a single string and a map from software type to
 * text, and each help setter updates both. getHelpBySoftwareType chooses the text for a given
 * type, using fallbacks when that type has no entry. The HELP_ constants are single-bit masks.
 */
package ru.torteza.input.model.field;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

import ru.torteza.input.model.advanced.configuration.SoftwareType;
import ru.torteza.keeper.annotation.documentation.FieldDoc;

/**
 * NON_EMPTY leaves null values and empty strings, maps and collections out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public abstract class IdentityField extends Field
{
    /**
     * Each constant is a distinct bit, so they combine with the bitwise or operator. For example,
     * HELP_TERMINAL | HELP_KEEPER is 0x05, and for flags 0x05, Field.hasFlag(HELP_KEEPER) is true
     * while hasFlag(HELP_RMA) is false.
     */
    public static final int HELP_TERMINAL = 0x01;
    public static final int HELP_RMA = 0x02;
    public static final int HELP_KEEPER = 0x04;
    public static final int HELP_KEEPER_ANDROID = 0x08;
    public static final int HELP_KEEPER_IOS = 0x10;
    public static final int HELP_KEEPER_WEB = 0x20;
    public static final int HELP_MOBILE_ANDROID = 0x40;
    public static final int HELP_MOBILE_IOS = 0x80;

    @FieldDoc("Название вводимого параметра")
    protected String title;

    @FieldDoc("id ресурса локализации титла")
    protected String titleId;

    @FieldDoc("Сообщение. Что то среднее между title и help")
    protected String message;

    @FieldDoc("Id ресурса локализации сообщения")
    protected String messageId;

    @FieldDoc("Подсказка")
    protected String help;

    @FieldDoc("id Подсказки")
    protected String helpId;

    @FieldDoc("Текстовка, показываемая в случае неверного ввода")
    protected String errorMessage;

    @FieldDoc("Идентификатор, текста ошибки в случае неверного ввода")
    protected String errorMessageId;

    @FieldDoc("Разрешить редактирование данного атрибута во всплывающем окне указанного типа")
    protected String onTop;

    @FieldDoc("Идентификатор группы")
    protected int groupId;

    @FieldDoc("Список подсказок для различных типов точек")
    protected Map<SoftwareType, String> helpBySoftwareType;

    @FieldDoc(key = "Название дополнительного атрибута", value = "Значение дополнительного атрибута")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    protected Map<String, String> attrs;


    protected IdentityField()
    {
    }

    /**
     * Replaces any per-type map with a new one that holds only this text under SoftwareType.Any.
     * Earlier per-type entries are therefore dropped, and every lookup through
     * getHelpBySoftwareType resolves to this text, including a null one.
     */
    public void setHelp(String help)
    {
        this.help = help;
        Map<SoftwareType, String> helpMap = new HashMap<SoftwareType, String>();
        helpMap.put(SoftwareType.Any, help);
        helpBySoftwareType = helpMap;
    }

    public String getHelp()
    {
        return help;
    }

    /**
     * Tries the exact type first. For Keeper_Android, Keeper_Ios and Keeper_Web it next tries the
     * Keeper entry, and then it falls back to the Any entry. With the map Keeper to k and Any to
     * a, Keeper_Web and Keeper give k, while a type outside that group with no entry of its own
     * gives a. A missing map gives null.
     */
    public String getHelpBySoftwareType(SoftwareType type)
    {
        if (helpBySoftwareType == null)
            return null;
        String helpValue = helpBySoftwareType.get(type);
        if (helpValue == null && (type == SoftwareType.Keeper_Android || type == SoftwareType.Keeper_Ios || type == SoftwareType.Keeper_Web)) {
            helpValue = helpBySoftwareType.get(SoftwareType.Keeper);
        }
        return helpValue != null ? helpValue : helpBySoftwareType.get(SoftwareType.Any);
    }

    public Map<SoftwareType, String> getHelpBySoftwareType()
    {
        // Returns the stored map itself, so a caller's changes to it affect later lookups.
        return helpBySoftwareType;
    }

    /**
     * Keeps the given map as it is, without copying, and copies its Any entry into help. A null
     * map clears the per-type help but leaves the single help string as it was.
     */
    public void setHelpSoftwareTypeMap(Map<SoftwareType, String> helpMap)
    {
        if (helpMap != null) {
            this.help = helpMap.get(SoftwareType.Any);
        }
        this.helpBySoftwareType = helpMap;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public String getTitleId()
    {
        return titleId;
    }

    public void setTitleId(String titleId)
    {
        this.titleId = titleId;
    }

    public String getHelpId()
    {
        return helpId;
    }

    public void setHelpId(String helpId)
    {
        this.helpId = helpId;
    }

    public String getErrorMessageId()
    {
        return errorMessageId;
    }

    public void setErrorMessageId(String errorMessageId)
    {
        this.errorMessageId = errorMessageId;
    }

    public String getOnTop()
    {
        return onTop;
    }

    public void setOnTop(String onTop)
    {
        this.onTop = onTop;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public Map<String, String> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, String> attrs) {
        this.attrs = attrs;
    }

    @Override
    public String toString()
    {
        // Prints the texts, their ids, the flags, onTop, the group id and attrs, but not the
        // per-type help map or the id and type held by Field.
        return "IdentityField{" +
                "title='" + title + '\'' +
                ", titleId='" + titleId + '\'' +
                ", message='" + message + '\'' +
                ", messageId='" + messageId + '\'' +
                ", help='" + help + '\'' +
                ", helpId='" + helpId + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", errorMessageId='" + errorMessageId + '\'' +
                ", flags=" + flags +
                ", onTop='" + onTop + '\'' +
                ", groupId=" + groupId +
                ", attrs=" + attrs +
                '}';
    }
}
