// Stand-in for the GroMore ad mediation SDK (an ad service, not rebuilt here): the Pangle network
// settings of a splash request; no ad is ever requested.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {
    /**
     * Ids dropped; the SDK keeps them for Pangle.
     */
    public PangleNetworkRequestInfo(String appId, String codeId) {
    }
}
