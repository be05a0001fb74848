/*
 * Holds an ordered list of identity fields and splits it into rows for layout. getFieldsByRows
 * walks the list once, grouping consecutive fields that share a row id into one sub-sequence and
 * giving each field without a row id a sub-sequence of its own. getRowId reports the row id of
 * such a group. initFields passes the model environment to the init of each non-null field.
 */
package ru.torteza.input.model.field;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.torteza.input.model.ModelEnvironment;
import ru.torteza.keeper.annotation.documentation.TypeDoc;

@JsonInclude(JsonInclude.Include.NON_NULL)
@TypeDoc("Последовательность полей ввода")
public class FieldSequence implements Serializable
{
    public static final long serialVersionUID = 0L;

    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private List<IdentityField> fields;

    public FieldSequence()
    {
    }

    public FieldSequence(List<IdentityField> fields)
    {
        this.fields = fields;
    }

    public List<IdentityField> getFields()
    {
        return fields;
    }

    @JsonIgnore
    public List<FieldSequence> getFieldsByRows()
    {
        // With row ids A, A, null, B, the result is [A, A], [null], [B]. The null-id field first
        // closes the open A group and then adds its own one-field group, and the trailing B group
        // is added after the loop. Null entries are skipped without ending a group, and A, B, A
        // yields three groups because only adjacent ids are compared.
        ArrayList<FieldSequence> result = new ArrayList<FieldSequence>();
        String prevRowId = null;
        FieldSequence currFields = null;

        for (int j = 0; j < fields.size(); j++) {
            IdentityField field = fields.get(j);
            if (field != null) {
                if (field.getRowId() == null) {
                    if (prevRowId != null) {
                        result.add(currFields);
                    }
                    currFields = new FieldSequence();
                    currFields.addField(field);
                    result.add(currFields);
                } else if (prevRowId == null) {
                    currFields = new FieldSequence();
                    currFields.addField(field);
                } else if (prevRowId.equals(field.getRowId())) {
                    currFields.addField(field);
                } else {
                    result.add(currFields);
                    currFields = new FieldSequence();
                    currFields.addField(field);
                }
                prevRowId = field.getRowId();
            }
        }
        // the last row group is still open if the last field had a row id
        if (prevRowId != null) {
            result.add(currFields);
        }

        return result;
    }

    @JsonIgnore
    public String getRowId()
    {
        // For a null list, or a list of exactly one field, this returns null, so a one-field group
        // reports no row id even if its field has one. Otherwise the first field's row id stands
        // for the whole group.
        if (fields == null || fields.size() == 1)
            return null;
        IdentityField firstField = fields.get(0);
        if (firstField == null)
            return null;
        else
            return firstField.getRowId();
    }

    /**
     * Returns the very list it initialised, or null when there is none. An InitException from a
     * field ends the loop, leaving the later fields uninitialised.
     */
    public List<IdentityField> initFields(ModelEnvironment environment) throws InitException
    {
        if (fields != null) {
            for (Field f : fields) {
                if (f != null) {
                    f.init(environment);
                }
            }
        }
        return fields;
    }

    public void setFields(List<IdentityField> fields)
    {
        this.fields = fields;
    }

    /**
     * Creates the list on the first add, which lets getFieldsByRows build each group from the
     * no-argument constructor.
     */
    private void addField(IdentityField field)
    {
        if (this.fields == null)
            this.fields = new ArrayList<IdentityField>();
        this.fields.add(field);
    }

    @Override
    public String toString()
    {
        return "FieldSequence[" +
                "fields=" + fields +
                ']';
    }
}
