/*
 * Holds one user's account profile: contact details, money and point figures, VIP and member
 * state, and a nested receive address. The outer class and the nested address class both implement
 * Serializable with a fixed serialVersionUID, so an instance can be written with Java
 * serialization and read back while the fields stay compatible. Every field is set and read
 * through plain accessors with no checks.
 */
package com.ixvelor.box.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    /**
     * Fixed at 1L so serialized forms stay readable while field changes remain compatible;
     * changing it makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String account;
    private String nickname;
    private String head_img;
    private String phone;
    private String email;
    private String qq;
    private String real_name;
    /**
     * Kept as a String, as given; no format checks are made here.
     */
    private String idcard;
    /**
     * balance, bind_balance and point are Strings, so they keep whatever text was set; any
     * arithmetic on them needs parsing first.
     */
    private String balance;
    private String bind_balance;
    private String point;
    /**
     * vip_level, member_status and tip_status are ints and read 0 until set.
     */
    private int vip_level;
    private int member_status;
    private String mcard_name;
    /**
     * end_time and member_days are also raw Strings; nothing here converts them to dates or
     * numbers.
     */
    private String end_time;
    private String member_days;
    private int tip_status;
    /**
     * Null until set; the getter returns the nested object itself, so changes to it show up in
     * this bean.
     */
    private ReceiveAddressBean receive_address;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBind_balance() {
        return bind_balance;
    }

    public void setBind_balance(String bind_balance) {
        this.bind_balance = bind_balance;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getMember_status() {
        return member_status;
    }

    public void setMember_status(int member_status) {
        this.member_status = member_status;
    }

    public String getMcard_name() {
        return mcard_name;
    }

    public void setMcard_name(String mcard_name) {
        this.mcard_name = mcard_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMember_days() {
        return member_days;
    }

    public void setMember_days(String member_days) {
        this.member_days = member_days;
    }

    public int getTip_status() {
        return tip_status;
    }

    public void setTip_status(int tip_status) {
        this.tip_status = tip_status;
    }

    public ReceiveAddressBean getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(ReceiveAddressBean receive_address) {
        this.receive_address = receive_address;
    }

    /**
     * Must implement Serializable itself: the outer bean holds it in a non-transient field, and
     * writing the outer bean would throw NotSerializableException if this value were not
     * serializable.
     */
    public static class ReceiveAddressBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String address_name;
        private String address_phone;
        private String consignee_address;
        private String address_detail;

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getAddress_phone() {
            return address_phone;
        }

        public void setAddress_phone(String address_phone) {
            this.address_phone = address_phone;
        }

        public String getConsignee_address() {
            return consignee_address;
        }

        public void setConsignee_address(String consignee_address) {
            this.consignee_address = consignee_address;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }
    }
}
