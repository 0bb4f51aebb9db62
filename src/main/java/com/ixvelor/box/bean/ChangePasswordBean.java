/*
 * Carries a single token string, which is set and read back unchanged with no checking.
 */
package com.ixvelor.box.bean;

public class ChangePasswordBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
