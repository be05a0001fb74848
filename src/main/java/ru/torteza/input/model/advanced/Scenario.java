/*
 * Payment scenario model: start screen names, a map of screens keyed by screen id, payment
 * parameters, prefill values and two int feature fields. Screens come from the constructor, from
 * addScreen, and lazily from an optional SlaveScenarioParser, whose result is merged into the same
 * map the first time getScreenById is called. The loaded flag, guarded by the synchronized
 * getScreenById and loadSlave, makes sure that merge happens only once on that path.
 */
package ru.torteza.input.model.advanced;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.torteza.input.model.PrefillItem;
import ru.torteza.input.model.RowParams;
import ru.torteza.keeper.annotation.documentation.FieldDoc;
import ru.torteza.keeper.annotation.documentation.TypeDoc;

@TypeDoc("Сценарий оплаты")
public class Scenario implements Serializable{
    @FieldDoc("Название первого экрана")
    private final String begin;
    @FieldDoc("")
    private final String beginProcess;
    @FieldDoc("")
    private final String beginEdit;
    private final String cardHandler;
    private final String changeNumber;
    @FieldDoc(key = "Код экрана", value = "Экраны логики оплаты")
    private final Map<String, AdvancedScreenDescription> screens;
    @FieldDoc("Параметры оплаты")
    private final PaymentParams paymentParams;
    @FieldDoc(key = "Название параметра", value = "Значение параметра")
    private final Map<String, PrefillItem> prefillItem;
    private final int features;
    private final int checkFeatures;
    /**
     * Optional source of extra screens; when null, loadSlave does nothing but mark the scenario as
     * loaded.
     */
    private final SlaveScenarioParser screenParser;
    /**
     * Volatile and set in a finally block, so it becomes true even when parsing throws; after that
     * getScreenById never retries the parser.
     */
    private volatile boolean loaded;
    @FieldDoc("Название первого экрана в случае использования шаблона")
    private String beginTemplate;
    @FieldDoc("Название первого экрана в случае изменения данных из шаблона")
    private String beginTemplateEdit;
    /**
     * Not a creator parameter, so it is filled only by the longer constructors or by setRowParams
     * and may stay null.
     */
    private Map<String, RowParams> rowParams;
    public final static long serialVersionUID = 0L;

    /**
     * Jackson passes 0 for an absent int property, so features and checkFeatures default to 0;
     * beginTemplate, beginTemplateEdit and rowParams are not read here.
     */
    @JsonCreator
    public Scenario(@JsonProperty("begin") String begin,
                    @JsonProperty("beginProcess") String beginProcess,
                    @JsonProperty("beginEdit")String beginEdit,
                    @JsonProperty("cardHandler")String cardHandler,
                    @JsonProperty("changeNumber")String changeNumber,
                    @JsonProperty("screens") Map<String, AdvancedScreenDescription> screens,
                    @JsonProperty("paymentParams") PaymentParams paymentParams,
                    @JsonProperty("prefillItem") Map<String, PrefillItem> prefillItem,
                    @JsonProperty("features") int features,
                    @JsonProperty("checkFeatures") int checkFeatures,
                    @JsonProperty("screenParser") SlaveScenarioParser screenParser){
        this.begin = begin;
        this.beginProcess = beginProcess;
        this.beginEdit = beginEdit;
        this.cardHandler = cardHandler;
        this.changeNumber = changeNumber;
        this.paymentParams = paymentParams;
        this.prefillItem = prefillItem;
        this.features = features;
        this.checkFeatures = checkFeatures;
        this.screenParser = screenParser;
        // A null map is replaced by an empty HashMap so addScreen and loadSlave can always write.
        // A non-null map is stored as given, so those writes also change the caller's map.
        if(screens != null){
            this.screens = screens;
        }else{
            this.screens = new HashMap<String, AdvancedScreenDescription>();
        }
    }

    /**
     * Each longer constructor chains to the previous one and sets one more field, so all overloads
     * share the same screens handling.
     */
    public Scenario(String begin, String beginProcess, String beginEdit, String cardHandler, String changeNumber,
                    Map<String, AdvancedScreenDescription> screens, PaymentParams paymentParams,
                    Map<String, PrefillItem> prefillItem, int features, int checkFeatures, SlaveScenarioParser screenParser,
                    String beginTemplate){
        this(begin, beginProcess, beginEdit, cardHandler, changeNumber, screens, paymentParams, prefillItem, features,
                checkFeatures, screenParser);
        this.beginTemplate = beginTemplate;
    }

    public Scenario(String begin, String beginProcess, String beginEdit, String cardHandler, String changeNumber,
                    Map<String, AdvancedScreenDescription> screens, PaymentParams paymentParams,
                    Map<String, PrefillItem> prefillItem, int features, int checkFeatures, SlaveScenarioParser screenParser,
                    String beginTemplate, Map<String, RowParams> rowParams){
        this(begin, beginProcess, beginEdit, cardHandler, changeNumber, screens, paymentParams, prefillItem, features,
                checkFeatures, screenParser, beginTemplate);
        this.rowParams = rowParams;
    }

    public Scenario(String begin, String beginProcess, String beginEdit, String cardHandler, String changeNumber,
                    Map<String, AdvancedScreenDescription> screens, PaymentParams paymentParams,
                    Map<String, PrefillItem> prefillItem, int features, int checkFeatures, SlaveScenarioParser screenParser,
                    String beginTemplate, Map<String, RowParams> rowParams, String beginTemplateEdit){
        this(begin, beginProcess, beginEdit, cardHandler, changeNumber, screens, paymentParams, prefillItem, features,
                checkFeatures, screenParser, beginTemplate, rowParams);
        this.beginTemplateEdit = beginTemplateEdit;
    }


    /**
     * Stores the screen under its description id, so the description must be non-null; a second
     * screen with the same id replaces the first, and a null screen is ignored.
     */
    public void addScreen(AdvancedScreenDescription screen){
        if(screen != null){
            screens.put(screen.getDescription().getId(), screen);
        }
    }

    /**
     * The first call loads parser screens before the lookup. For example, if screens holds "A" and
     * the parser returns "B", getScreenById("B") loads and returns B. An unknown id yields null.
     */
    public synchronized AdvancedScreenDescription getScreenById(String id){
        if(!loaded){
            loadSlave();
        }
        return screens.get(id);
    }

    public String getBegin() {
        return begin;
    }

    public String getBeginEdit() {
        return beginEdit;
    }

    public String getBeginProcess() {
        return beginProcess;
    }

    /**
     * Read-only view of the live map; it does not trigger loadSlave, so before the first
     * getScreenById it lacks the parser screens.
     */
    public Map<String, AdvancedScreenDescription> getScreens() {
        return Collections.unmodifiableMap(screens);
    }


    public PaymentParams getPaymentParams() {
        return paymentParams;
    }

    public Map<String, PrefillItem> getPrefillItem() {
        return prefillItem;
    }

    public String getCardHandler() { return cardHandler; }

    public String getChangeNumber() {
        return changeNumber;
    }

    public int getFeatures() { return features; }

    public int getCheckFeatures() { return checkFeatures; }

    public String getBeginTemplate() {
        return beginTemplate;
    }

    public String getBeginTemplateEdit() {
        return beginTemplateEdit;
    }

    public void setBeginTemplateEdit(String beginTemplateEdit) {
        this.beginTemplateEdit = beginTemplateEdit;
    }

    public void setBeginTemplate(String beginTemplate) {
        this.beginTemplate = beginTemplate;
    }

    /**
     * Merges the parser's screens into the map with putAll, so a parsed screen replaces any
     * existing one with the same id. Calling it directly parses again even when loaded is already
     * true.
     */
    public synchronized void loadSlave(){
        try {
            if(screenParser != null){
                Map<String, AdvancedScreenDescription> screensMap = screenParser.parse();
                if(screensMap != null)
                    screens.putAll(screensMap);
            }
        }catch (SlaveScenarioException e){
            return;
        }finally {
            // Runs on success, on the caught exception and on any other exception that escapes, so
            // the lazy load in getScreenById is attempted at most once.
            loaded = true;
        }
    }

    public Map<String, RowParams> getRowParams() {
        return rowParams;
    }

    public void setRowParams(Map<String, RowParams> rowParams) {
        this.rowParams = rowParams;
    }

    @Override
    public String toString() {
        return "Scenario{" +
                "begin=" + begin +
                ", beginProcess=" + beginProcess +
                ", beginEdit=" + beginEdit +
                ", screens=" + screens +
                ", paymentParams=" + paymentParams +
                '}';
    }



}
