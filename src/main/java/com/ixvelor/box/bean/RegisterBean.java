/*
 * Holds user_id, account and token as strings. It has LoginBean's fields minus is_register but is
 * a separate type, so one cannot stand in for the other.
 */
package com.ixvelor.box.bean;

public class RegisterBean {
    private String user_id;
    private String account;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
