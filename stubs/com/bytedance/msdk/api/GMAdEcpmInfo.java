// Stand-in for the GroMore ad mediation SDK (an ad service, not rebuilt here): the price of a shown ad;
// no ad is shown, so nothing hands one out.
package com.bytedance.msdk.api;

public interface GMAdEcpmInfo {
    String getAdNetworkRitId();

    String getAdnName();

    String getPreEcpm();
}
