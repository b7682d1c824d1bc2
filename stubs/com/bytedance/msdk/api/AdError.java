// Stand-in for the GroMore ad mediation SDK (an ad service, not rebuilt here): why a load failed.
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
