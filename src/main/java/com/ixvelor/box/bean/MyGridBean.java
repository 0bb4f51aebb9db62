/*
 * Grid item pairing a name with a Drawable object, written directly through public fields.
 */
package com.ixvelor.box.bean;

import android.graphics.drawable.Drawable;

public class MyGridBean {

    public String name;
    public Drawable img;
}
