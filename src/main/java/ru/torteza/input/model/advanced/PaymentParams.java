/*
 * Mutable bean carrying the payment settings of a scenario: how a sum is split across payments,
 * which nested-data key supplies them, whether one receipt is printed, which parameter source wins
 * on conflict, and whether leaving the payment screen is allowed. Jackson fills it through the
 * public no-argument constructor and the setters.
 */
package ru.torteza.input.model.advanced;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import ru.torteza.keeper.annotation.documentation.FieldDoc;
import ru.torteza.keeper.annotation.documentation.TypeDoc;

/**
 * Only distributionType and key can be null and thus omitted; the three boolean flags are always
 * written, as true or false.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@TypeDoc("Параметры оплаты")
public class PaymentParams implements Serializable{
    public static final long serialVersionUID = 0L;
    @FieldDoc("Определяет тип распределения суммы: 'uniform'- равными частями на все платежи,  остаток добавится к первому платежу," +
            " 'default' - сумма распределяется по порядку согласно заданной в корзине, остаток в сдачу пойдет (на карту сдачи)," +
            " 'consistent' - сумма распределяется по порядку согласно заданной в корзине, остаток к первому платежу")
    private String distributionType;
    @FieldDoc("Ключ nested data из которой брать информацию по платежам")
    private String key;
    @FieldDoc("одним чеком или нет. ")
    private boolean singleCheck;
    @FieldDoc("true - параметры контекста при необходимости будут заменяться параметрами из nested data; false - наоборот" +
            " параметры из nested data будут заменяться параметрами из контекста")
    private boolean firstParamsContext;
    @FieldDoc("true - разрешить выход с экрана оплаты, когда средства уже внесены")
    private boolean allowReturn;


    /**
     * Needed so Jackson can create an empty instance before calling the setters; until then both
     * strings are null and every flag is false.
     */
    public PaymentParams(){

    }

    public String getDistributionType() {
        return distributionType;
    }

    public String getKey() {
        return key;
    }

    public boolean isSingleCheck() {
        return singleCheck;
    }

    /**
     * When true, context parameters give way to nested-data parameters; when false, nested-data
     * parameters give way to context ones.
     */
    public boolean isFirstParamsContext() {
        return firstParamsContext;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSingleCheck(boolean singleCheck) {
        this.singleCheck = singleCheck;
    }

    public void setFirstParamsContext(boolean firstParamsContext) {
        this.firstParamsContext = firstParamsContext;
    }

    public boolean isAllowReturn() {
        return allowReturn;
    }

    public void setAllowReturn(boolean allowReturn) {
        this.allowReturn = allowReturn;
    }

    /**
     * Prints the settings for logging; the strings appear as "null" when unset.
     */
    @Override
    public String toString() {
        return "PaymentParams{" +
                "distributionType=" + distributionType +
                ", key=" + key +
                ", singleCheck=" + singleCheck +
                ", firstParamsContext=" + firstParamsContext +
                '}';
    }
}
