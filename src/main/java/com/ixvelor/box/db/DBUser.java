/*
 * Its public fields map one to one onto the user table's three columns.
 */
package com.ixvelor.box.db;

/**
 * 当前登录的用户（本地只保存一个）。
 */
public class DBUser {
    public String id;
    public String account;
    public String token;
}
