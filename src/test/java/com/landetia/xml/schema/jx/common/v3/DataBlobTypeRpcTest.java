/*
 * Round-trips DataBlobType through GWT's server-side RPC stream classes. One test checks the
 * writer's token output. Two feed hand-built token strings to a reader whose header and string
 * table are fixed by read.
 */
package com.landetia.xml.schema.jx.common.v3;

import static org.junit.Assert.*;

import com.google.gwt.user.client.rpc.SerializationException;
import com.google.gwt.user.server.rpc.RPC;
import com.google.gwt.user.server.rpc.impl.SerializabilityUtil;
import com.google.gwt.user.server.rpc.impl.ServerSerializationStreamReader;
import com.google.gwt.user.server.rpc.impl.ServerSerializationStreamWriter;
import com.landetia.jx.core.time.JxDateTime;
import org.junit.Test;

public class DataBlobTypeRpcTest {
    /**
     * Builds the class-name/signature string that RPC uses to identify a type, taking the
     * signature from the default serialization policy.
     */
    private static String type(Class<?> type) {
        return type.getName() + "/" + SerializabilityUtil.getSerializationSignature(type, RPC.getDefaultSerializationPolicy());
    }

    private static ServerSerializationStreamReader read(String tokens) throws Exception {
        ServerSerializationStreamReader reader = new ServerSerializationStreamReader(DataBlobType.class.getClassLoader(), null);
        // The string table is 1-based: 1 DataBlobType, 2 String, 3 "/blob", 4 JxDateTime, 5
        // "text/xml", 6 Integer. So in the tokens, 2|3 means a String whose value is "/blob".
        reader.prepareToRead("7|0|6|" + type(DataBlobType.class) + "|" + type(String.class) + "|/blob|"
                + type(JxDateTime.class) + "|text/xml|" + type(Integer.class) + "|0|0|" + tokens + "|");
        return reader;
    }

    @Test
    public void serialize() throws Exception {
        DataBlobType blob = new DataBlobType();
        blob.setContentUrl("/blob");
        blob.setTimestamp(new JxDateTime(1000));
        blob.setMimeType("text/xml");
        blob.setContentLength(42);
        ServerSerializationStreamWriter writer = new ServerSerializationStreamWriter(RPC.getDefaultSerializationPolicy());
        writer.prepareToWrite();
        writer.writeObject(blob);
        // The writer emits tokens in reverse. Read backwards, this prefix is
        // 1,7,0,2,3,4,"Po",0,0,2,5,6,42, which is the deserialize layout with both validity dates
        // null.
        assertTrue(writer.toString(), writer.toString().startsWith("[42,6,5,2,0,0,\"Po\",4,3,2,0,7,1,"));
    }

    @Test
    public void deserialize() throws Exception {
        // Tokens in field order: type 1, then 7|0, then contentUrl, three JxDateTime values,
        // mimeType and the Integer 42.
        DataBlobType blob = (DataBlobType) read("1|7|0|2|3|4|Po|4|Pp|4|Pq|2|5|6|42").readObject();
        assertEquals("/blob", blob.getContentUrl());
        assertEquals(1000, blob.getTimestamp().getMillis());
        assertEquals(1001, blob.getValidFrom().getMillis());
        assertEquals(1002, blob.getValidUntil().getMillis());
        assertEquals("text/xml", blob.getMimeType());
        assertEquals(Integer.valueOf(42), blob.getContentLength());
    }

    @Test
    public void deserializeRefusesBadStreamsAndSkipsExtraFields() throws Exception {
        // A second token below 7, or a nonzero third token after 7, must make readObject throw.
        for (String tokens : new String[] {"1|6|0|0|0|0|0|0|0", "1|7|2|3|0|0|0|0|0|0"}) {
            try {
                read(tokens).readObject();
                fail(tokens);
            } catch (SerializationException expected) {
            }
        }
        // With 8, the six null fields are followed by one extra value, 2|5, which must be skipped
        // so that the next readObject gets 2|3.
        ServerSerializationStreamReader reader = read("1|8|0|0|0|0|0|0|0|2|5|2|3");
        reader.readObject();
        assertEquals("/blob", reader.readObject());
    }
}
