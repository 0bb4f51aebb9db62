/*
 * Holds one process-wide list of LoginNotice listeners. Callers register and unregister through
 * addBus and RemoveBus. getBus returns the live list itself rather than a copy, so anything a
 * caller adds to or removes from it changes the registry.
 */
package com.ixvelor.box.tools;

import com.ixvelor.box.interfaces.LoginNotice;

import java.util.ArrayList;

public class BusManager {


    private static BusManager instance;

    ArrayList<LoginNotice>  list =new ArrayList<>();

    public static BusManager getInstance() {
        if (instance == null) {
            instance = new BusManager();

        }
        return instance;
    }

    /**
     * Duplicates are kept: adding the same listener twice stores it twice, and each RemoveBus call
     * drops only its first occurrence.
     */
    public void addBus(LoginNotice loginNotic) {
        list.add(loginNotic);
    }
    public void RemoveBus(LoginNotice loginNotic){
        list.remove(loginNotic);
    }

    public ArrayList<LoginNotice> getBus() {
        return list;

    }
}
