/*
 * Getters only; both values stay null unless the reply supplies them.
 */
package com.solvetix.qing.bean;

/**
 * The content of the wx/login reply.
 */
public class LoginInfo {
    private String authorization;
    private String userId;

    public String getAuthorization() {
        return authorization;
    }

    public String getUserId() {
        return userId;
    }
}
