/*
 * Callback pair notified on user login and on logout.
 */
package com.ixvelor.box.interfaces;

public interface LoginNotice {

    void LoginNotice();

    void LogOutNotice();
}
