// Stand-in for the GroMore ad mediation SDK (an ad service, not rebuilt here): per-network options of a
// request, which the stand-in ignores.
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static Option getGMAdSlotBaiduOption() {
        return new Option();
    }

    public static Option getGMAdSlotGDTOption() {
        return new Option();
    }

    public static class Option {
        public Option build() {
            return this;
        }
    }
}
