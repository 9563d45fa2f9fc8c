/*
 * Converts DataBlobType values to and from a GWT RPC stream. Each value is written as a field
 * count, then a null slot for the superclass, then content URL, timestamp, validity start,
 * validity end, MIME type and content length, in that order. The instance methods delegate to the
 * static serialize and deserialize, which must agree on count and order. Reading accepts streams
 * with more fields than it knows and discards the extras.
 */
package com.landetia.xml.schema.jx.common.v3;

import com.google.gwt.user.client.rpc.CustomFieldSerializer;
import com.google.gwt.user.client.rpc.SerializationException;
import com.google.gwt.user.client.rpc.SerializationStreamReader;
import com.google.gwt.user.client.rpc.SerializationStreamWriter;
import com.landetia.jx.core.time.JxDateTime;

public class DataBlobType_CustomFieldSerializer extends CustomFieldSerializer<DataBlobType> {
    /**
     * Counts the null superclass slot plus the six field objects, so 1 + 6 = 7.
     */
    public static final int NUM_SER_FIELDS = 7;
    public static void deserialize(SerializationStreamReader streamReader, DataBlobType instance)
            throws SerializationException {
        int nFields = streamReader.readInt();
        // A count below 7 means the stream lacks fields this reader needs, so it fails before
        // reading any object.
        if (nFields < NUM_SER_FIELDS) {
            throw new SerializationException("ERROR: need at least " + NUM_SER_FIELDS + ", stream has " + nFields);
        }
        
        // call to super
        Object ignoreObj = streamReader.readObject();
        // Serialize always writes null in this slot, so any other value means the stream is not in
        // this layout.
        if (ignoreObj != null) {
            throw new SerializationException("ERROR: expected first object null, found: " + ignoreObj);
        }
        nFields--;
        
        // types objects
        instance.setContentUrl((String)streamReader.readObject());
        nFields--;
        instance.setTimestamp((JxDateTime)streamReader.readObject());
        nFields--;
        instance.setValidFrom((JxDateTime)streamReader.readObject());
        nFields--;
        instance.setValidUntil((JxDateTime)streamReader.readObject());
        nFields--;
        instance.setMimeType((String)streamReader.readObject());
        nFields--;
        instance.setContentLength((Integer)streamReader.readObject());
        nFields--;
        
        // Reads and drops objects beyond the known six so the whole record is taken off the
        // stream; for example a count of 9 drops to 8 after the superclass slot and to 2 after the
        // fields, so two extra objects are skipped.
        for(; nFields > 0; nFields--) {
            streamReader.readObject();
        }
    }

    @Override
    public void deserializeInstance(SerializationStreamReader streamReader, DataBlobType instance)
            throws SerializationException {
        deserialize(streamReader, instance);
    }

    public static void serialize(SerializationStreamWriter streamWriter, DataBlobType instance) throws SerializationException {
        streamWriter.writeInt(NUM_SER_FIELDS);
        streamWriter.writeObject(null); // super
        // types objects
        streamWriter.writeObject(instance.getContentUrl());
        streamWriter.writeObject(instance.getTimestamp());
        streamWriter.writeObject(instance.getValidFrom());
        streamWriter.writeObject(instance.getValidUntil());
        streamWriter.writeObject(instance.getMimeType());
        streamWriter.writeObject(instance.getContentLength());
    }

    @Override
    public void serializeInstance(SerializationStreamWriter streamWriter, DataBlobType instance)
            throws SerializationException {
        serialize(streamWriter, instance);
    }
}
