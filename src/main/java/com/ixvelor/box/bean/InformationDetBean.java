package com.ixvelor.box.bean;

import java.util.List;

public class InformationDetBean {
    /**
     * game_id : 882
     * game_name : ﻿贪吃蛇大作战
     * features : 简单休闲刺激对战，在丛林里，体验进化增长，寻找猎物，争当丛林之主。易上手难精通。
     * game_type_name : 休闲竞技
     * tag_name : ["休闲竞技","最新"]
     * dow_num : 8781
     * game_size : 120MB
     * game_score : 9.1
     * down_status : 0
     * down_url :
     * screenshot : []
     */

    private String game_id;
    private String game_name;
    private String features;
    private String icon;
    private String game_type_name;
    private int dow_num;
    private String game_size;
    private float game_score;
    private int down_status;
    private String down_url;
    private String article_url;
    private List<?> tag_name;
    private List<?> screenshot;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public void setGame_type_name(String game_type_name) {
        this.game_type_name = game_type_name;
    }

    public int getDow_num() {
        return dow_num;
    }

    public void setDow_num(int dow_num) {
        this.dow_num = dow_num;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public float getGame_score() {
        return game_score;
    }

    public void setGame_score(float game_score) {
        this.game_score = game_score;
    }

    public int getDown_status() {
        return down_status;
    }

    public void setDown_status(int down_status) {
        this.down_status = down_status;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public List<?> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<?> tag_name) {
        this.tag_name = tag_name;
    }

    public List<?> getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(List<?> screenshot) {
        this.screenshot = screenshot;
    }
}
