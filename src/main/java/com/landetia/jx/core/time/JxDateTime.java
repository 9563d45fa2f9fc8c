/*
 * Holds one long millisecond value as a GWT RPC serializable type; RPC instantiates it through the
 * empty constructor.
 */
package com.landetia.jx.core.time;

import com.google.gwt.user.client.rpc.IsSerializable;

public class JxDateTime implements IsSerializable {
    private long millis;

    public JxDateTime() {
    }

    public JxDateTime(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }
}
