// Stand-in for the Tencent Beacon (TMS build) SDK network controller (obfuscated name c, not served); the Beacon network stack is not part of
// this build, so its calls answer with an exception.
package com.tencent.tmsbeacon.base.net;

public final class c_2 {
    private static final c_2 instance = new c_2();

    /** The response decoders: f for event responses, e_4 for command responses. */
    public final Codec f = new Codec();
    public final Codec e_4 = new Codec();

    public static c_2 d() {
        return instance;
    }

    public void a(int value) {
        throw new UnsupportedOperationException("Beacon network stack is not part of this build");
    }

    public static final class Codec {
        public Decoder b() {
            throw new UnsupportedOperationException("Beacon network stack is not part of this build");
        }
    }

    public interface Decoder {
        Object a(byte[] data);
    }
}
