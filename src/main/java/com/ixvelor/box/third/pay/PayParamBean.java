/*
 * Plain holder of three public string fields for a pay request: a game id, a code and a price.
 */
package com.ixvelor.box.third.pay;

public class PayParamBean {

    public String game_id;

    public String code;

    public String price;

}
