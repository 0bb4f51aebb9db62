/*
 * Holds user_id, account and token as strings plus an is_register int; RegisterBean has the same
 * first three fields without the int.
 */
package com.ixvelor.box.bean;

public class LoginBean {
    private String user_id;
    private String account;
    private String token;
    /**
     * An int, not a boolean; it reads 0 when unset, and no values are defined for it here.
     */
    private int is_register;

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

    public int getIs_register() {
        return is_register;
    }

    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }
}
