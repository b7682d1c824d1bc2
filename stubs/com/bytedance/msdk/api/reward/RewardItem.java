// Stand-in for the GroMore ad mediation SDK (an ad service, not rebuilt here): a reward; never given.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
