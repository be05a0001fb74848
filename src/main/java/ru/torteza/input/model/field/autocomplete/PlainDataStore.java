/*
 * Autocomplete source read from a text file in the runtime data-source directory. Each non-empty
 * line is a chain of ';'-separated blocks, and each block has the form
 * value[rate]:title:alternatives. init must run before the getters, because it finds the file,
 * collects the values of dependent fields from the environment into filterList, and reloads lines
 * only when the file path or those values change. A query uses the block at depth
 * filterList.size() from each line whose earlier blocks equal the filter values in order. It then
 * removes duplicates, sorts and passes the result to the DataPartial for capping.
 */
package ru.torteza.input.model.field.autocomplete;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.torteza.input.model.InputElement;
import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.input.model.advanced.configuration.RuntimeConfiguration;
import ru.torteza.input.model.field.InitException;
import ru.torteza.input.model.utils.FileUtil;

public class PlainDataStore implements DataStore {

    private final String fileName;
    private final String defaultElement;
    private final DataPartial partial;
    private final String[] filters;
    /**
     * Values of the dependent fields found during the last init. Its size is the block depth that
     * queries read.
     */
    private List<InputElement> filterList;
    /**
     * One list per file line, in file order, holding that line's parsed blocks.
     */
    private List<List<InputElementRateWrapper>> elements;
    /**
     * Hash of the file path and filter values from the previous init. It stays 0 until the first
     * init finishes.
     */
    private int hash;
    private boolean change;
    private final AutoCompleteOrderType orderType;
    /**
     * Picks up a bracketed rate of 1 to 3 digits, optionally negative. For example, "77[5]" gives
     * value "77" and rate 5.
     */
    private final Pattern valuePattern = Pattern.compile("(.*)\\[(-?\\d{1,3})\\]");

    /**
     * @param fileName       Имя файла с данными
     * @param defaultElement Значение по умолчанию
     * @param partial        Фильтрация
     * @param filters        Зависимые поля ввода
     */
    public PlainDataStore(String fileName,
                          String defaultElement,
                          DataPartial partial,
                          String[] filters) {
        this.fileName = fileName;
        this.defaultElement = defaultElement;
        this.partial = partial;
        this.filters = filters;
        this.orderType = AutoCompleteOrderType.NAME;
    }

    /**
     * @param fileName       Имя файла с данными
     * @param defaultElement Значение по умолчанию
     * @param partial        Фильтрация
     * @param filters        Зависимые поля ввода
     * @param orderType      Тип сортировки данных
     */
    public PlainDataStore(String fileName,
                          String defaultElement,
                          DataPartial partial,
                          String[] filters,
                          AutoCompleteOrderType orderType) {
        this.fileName = fileName;
        this.defaultElement = defaultElement;
        this.partial = partial;
        this.filters = filters;
        this.orderType = orderType;
    }

    public String getFileName() {
        return fileName;
    }

    public DataPartial getPartial() {
        return partial;
    }

    public String[] getFilters() {
        return filters;
    }

    @Override
    public boolean elementsIsChange() {
        return change;
    }

    @Override
    public InputElement getDefaultElement() {
        // Looks only at the block at the current depth. Lines too short to have it are skipped,
        // and earlier blocks are not compared with the filters. The first block whose value equals
        // defaultElement is returned.
        if (defaultElement != null && !defaultElement.isEmpty()) {
            for (List<InputElementRateWrapper> element : elements) {
                if (filterList.size() >= element.size()) {
                    continue;
                }
                InputElement ie = element.get(filterList.size());
                if (defaultElement.equals(ie.getValue())) {
                    return ie;
                }
            }
        }
        return null;
    }

    @Override
    public List<InputElement> getElements(String phrase, int maxItems) {
        int size = filterList.size();
        List<InputElementRateWrapper> result = new ArrayList<InputElementRateWrapper>();
        for (List<InputElementRateWrapper> list : elements) {
            if (size < list.size()) {
                InputElementRateWrapper ie = list.get(size);
                // A block is kept only if the phrase matches it and every block before it equals
                // the matching filter value.
                if (partial.isMatch(phrase, ie) && filter(list, filterList)) {
                    result.add(ie);
                }
            }
        }

        // Duplicates are removed before sorting, so the first occurrence in file order stays. The
        // DataPartial then applies maxItems.
        List<InputElementRateWrapper> list = uniqueList(result);
        Collections.sort(list, new InputElementComparator(phrase, orderType));
        return partial.filter(list, phrase, maxItems);
    }

    @Override
    public void init(ModelEnvironment environment) throws InitException {
        File dsDir = RuntimeConfiguration.getInstance().getDsPath();
        if (dsDir == null) {
            throw new InitException(
                    "RuntimeConfiguration is not inited, you must set-up data-source dir");
        }
        File source = new File(dsDir, fileName);
        if (!source.exists() || !source.canRead()) {
            // Fallback: an environment entry keyed by the file name that holds an InputElement
            // supplies the real file name as its value.
            Object element = environment.getData().get(fileName);
            if (element instanceof InputElement) {
                source = new File(dsDir, ((InputElement) element).getValue());
            }
            if (!source.exists() || !source.canRead()) {
                throw new InitException(
                        "Auto complete file does not exist or can not be read: "
                                + source.getAbsolutePath());
            }
        }
        // Rebuilt on every init. Filters missing from the data, or not holding an InputElement,
        // are skipped and reduce the depth. Example: with filters {region, city} and only region
        // set, depth is 1.
        filterList = new ArrayList<InputElement>();
        if (filters != null) {
            Map<String, Object> data = environment.getData();
            for (String filter : filters) {
                Object object = data.get(filter);
                if (object instanceof InputElement) {
                    filterList.add((InputElement) object);
                }
            }
        }
        // Reloads only when the new hash differs from the previous one. The same path and filter
        // values keep the lines already loaded.
        change = calculateHashCode(source.getAbsolutePath(), filterList) != hash;
        if (change) {
            elements = new ArrayList<List<InputElementRateWrapper>>();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(source));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty()) {
                        elements.add(createInputElement(
                                source.getAbsolutePath(), line));
                    }
                }
            } catch (IOException e) {
            } finally {
                FileUtil.close(reader);
            }
        }
        // The first init always reports no change, even though it loads the file.
        if (hash == 0) {
            change = false;
        }
        hash = calculateHashCode(source.getAbsolutePath(), filterList);
    }

    private List<InputElementRateWrapper> createInputElement(String fileName, String line) {
        // Example: "77[5]:Moscow:Msk" gives value "77", rate 5, title "Moscow" and alternative
        // "Msk". A block made only of colons splits into zero parts and throws.
        String[] blocks = line.split(";");
        List<InputElementRateWrapper> result = new ArrayList<InputElementRateWrapper>();
        for (String block : blocks) {
            String[] elems = block.split(":");
            InputElementRateWrapper ie = new InputElementRateWrapper();
            if (elems.length == 0) {
                throw new RuntimeException("Bad input element. File: "
                        + fileName + " line: " + line);
            }
            String value = elems[0];
            Matcher matcher = valuePattern.matcher(value);
            if (matcher.find()) {
                String strRate = matcher.group(2);
                ie.setRate(Integer.parseInt(strRate));
                value = matcher.group(1);
            }
            // With a single part, the value also serves as the original value and the title.
            if (elems.length == 1) {
                ie.setValue(value);
                ie.setOriginalValue(value);
                ie.setValueTitle(value);
            } else if (elems.length >= 2) {
                ie.setValue(value);
                ie.setOriginalValue(value);
                ie.setValueTitle(elems[1]);
                for (int n = 2; n < elems.length; n++) {
                    ie.getAlternatives().add(elems[n]);
                }
            }
            result.add(ie);
        }
        return result;
    }

    /**
     * Quadratic scan that keeps the first element with each value and drops later ones with the
     * same value.
     */
    private List<InputElementRateWrapper> uniqueList(List<InputElementRateWrapper> list) {
        List<InputElementRateWrapper> result = new LinkedList<InputElementRateWrapper>();
        for (InputElementRateWrapper element : list) {
            boolean unique = true;
            for (InputElement ie : result) {
                if (ie.getValue().equals(element.getValue())) {
                    unique = false;
                    break;
                }
            }
            if (unique) {
                result.add(element);
            }
        }
        return result;
    }


    /**
     * Compares the first filters.size() blocks by position. Callers check that the list is longer
     * than that, so get(i) stays in range.
     */
    private boolean filter(List<InputElementRateWrapper> list, List<InputElement> filters) {
        for (int i = 0; i < filters.size(); i++) {
            if (!list.get(i).getValue().equals(filters.get(i).getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The filter hashes are summed, so the result does not depend on their order. Swapping two
     * filter values gives the same hash.
     */
    private int calculateHashCode(String fileName, List<InputElement> list) {
        int hashCode = 0;
        for (InputElement ie : list) {
            hashCode += ie.getValue().hashCode();
        }
        return hashCode + fileName.hashCode();
    }

    /**
     * Adds a sort rate to an input element. The rate is 0 when the block has no bracketed number.
     */
    private class InputElementRateWrapper extends InputElement {
        private static final long serialVersionUID = 1;

        private int rate;

        public int getRate() {
            return rate;
        }


        public void setRate(int rate) {
            this.rate = rate;
        }
    }


    /**
     * Titles that start with the phrase come first. Under RATE ordering, among elements with the
     * same prefix status, the higher rate comes first. Everything else falls back to
     * case-insensitive title order. Example: under RATE with phrase "mo", "Moscow[2]" comes before
     * "Kolomna[9]", and "Mozhaysk[7]" comes before "Moscow[2]".
     */
    private static class InputElementComparator implements Comparator<InputElementRateWrapper>, Serializable {
        static final long serialVersionUID = 0;
        private final String phrase;
        private final AutoCompleteOrderType orderType;

        public InputElementComparator(String phrase, AutoCompleteOrderType orderType) {
            // Lowercased once here so compare can test prefixes without converting the phrase each
            // time.
            this.phrase = phrase.toLowerCase();
            this.orderType = orderType;
        }


        @Override
        public int compare(InputElementRateWrapper o1, InputElementRateWrapper o2) {
            boolean r1 = o1.getValueTitle().toLowerCase().startsWith(phrase);
            boolean r2 = o2.getValueTitle().toLowerCase().startsWith(phrase);
            if ((r1 && !r2) || (r1 == r2 && o1.getRate() > o2.getRate() && AutoCompleteOrderType.RATE.equals(orderType))) {
                return -1;
            } else if ((!r1 && r2) || (r1 == r2 && o1.getRate() < o2.getRate() && AutoCompleteOrderType.RATE.equals(orderType))) {
                return 1;
            } else {
                return o1.getValueTitle().toLowerCase().compareTo(o2.getValueTitle().toLowerCase());
            }
        }
    }
}
