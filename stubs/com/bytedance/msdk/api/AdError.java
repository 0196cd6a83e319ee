// Stand-in for the GroMore (Pangle mediation) SDK's ad error (not served): an error message.
package com.bytedance.msdk.api;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
