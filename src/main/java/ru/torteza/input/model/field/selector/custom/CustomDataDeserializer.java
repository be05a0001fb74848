/*
 * Jackson deserializer that builds a CustomData from a JSON object by reading its "@cls" tag.
 * "cd-redirect" yields a RedirectCustomData from a short "service" number and an optional "params"
 * string list. "cd-sequence" yields a SequenceCustomData wrapping a ScreenSequence. A missing or
 * unrecognised tag returns null rather than throwing. Nested values are written back to JSON text
 * and read again by a fresh ObjectMapper, not by the parser's own codec.
 */
package ru.torteza.input.model.field.selector.custom;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import ru.torteza.input.model.field.ScreenSequence;

class CustomDataDeserializer extends JsonDeserializer<CustomData> {

    @Override
    public CustomData deserialize(JsonParser jp, DeserializationContext dc) throws IOException, JsonProcessingException {
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectCodec oc = jp.getCodec();
        JsonNode node = oc.readTree(jp);
        // The tag decides which subtype is built, so it is read before any other property.
        JsonNode classTag = node.get("@cls");
        if (classTag == null) {
            return null;
        }
        if ("cd-redirect".equals(classTag.asText())) {
            // The int is narrowed to short, which keeps only the low 16 bits, so 70000 becomes
            // 4464.
            short service = (short) node.get("service").asInt();
            JsonNode paramsNode = node.get("params");
            if (paramsNode != null) {
                // Raw List.class types the elements only by their JSON values, so a JSON array of
                // strings gives the String list the constructor expects.
                List<String> params = objectMapper.readValue(paramsNode.toString(), List.class);

                return new RedirectCustomData(service, params);

            } else {
                return new RedirectCustomData(service);
            }
        } else if ("cd-sequence".equals(classTag.asText())) {
            String sequenceStr = node.get("screenSequence").toString();
            ScreenSequence screenSequence = objectMapper.readValue(sequenceStr, ScreenSequence.class);
            return new SequenceCustomData(screenSequence);
        }
        // A tag that is present but has another value also ends here with null.
        return null;
    }
}
