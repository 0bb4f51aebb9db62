package com.ixvelor.box.bean;

import java.io.Serializable;
import java.util.List;

public class GameDetBean {
    /**
     * game_id : 1624
     * game_name : 九妖
     * features : 原画首发！热血玄幻飞升，全民追捧角色扮演。狐仙诱惑，虚幻仙途追寻，热血升级斩妖，装备强化，洞府修仙成就无双！
     * game_type_name : 角色扮演
     * tag_name : ["飞升仙途","洞府修仙","全民追捧"]
     * dow_num : 50000
     * game_size : 6.9GB
     * game_score : 8.5
     * down_port : 0
     * down_url :
     * down_status : 0
     * article_count : 1
     * server_count : 2
     * gift_count : 2
     * is_collect : 0
     * sdk_version : 1
     * screen_type : 1
     * video_url :
     * introduction : 九妖 游戏﻿特色介绍：

     ￼经典日式回合制卡牌，今日盛装归来。
     ￼五星原画，十万特效，服务器匹配战斗。
     ￼竞魔怪羞花闭月，赛百妖反骨五星。
     ￼狐仙诱惑，虚幻仙途追寻，热血升级斩妖，装备强化，洞府修仙成就无双。
     ￼
     ￼游戏﻿内容：
     ￼以打怪为基础，以神兽为核心玩法
     ￼要想命儿好，就好好培养灵兽宝宝吧
     ￼各种绝佳阵法等你来驾驭，无敌pk场擂台，在乱世中活命才是硬道理
     ￼九尾狐妖一直盯着你，她的装备一直配不上
     ￼灵兽培养及全球组队冒险论坛
     ￼阵法精通，反杀游戏
     ￼心法技能，强化被动
     ￼
     ￼彩蛋﻿介绍：
     ￼6个新服，只待你的光临！
     ￼BOSS来袭，翻手为云覆手为雨，多人组队，翻手为云覆手为雨
     ￼妖，远离凡尘，会玩的才是闪耀
     ￼组队来打怪，无惧魔神经，手下技能来种突变，尽享恐怖视觉盛宴
     ￼圣宠出，最牛逼，唯一一个属性阵法万人迷，唯一一个臭屁还是个美少女。
     */

    private int game_id;
    private String game_name;
    private String features;
    private String icon;
    private String game_type_name;
    private int dow_num;
    private String game_size;
    private float game_score;
    private int down_port;
    private String down_url;
    private int down_status;
    private int article_count;
    private int server_count;
    private int gift_count;
    private int is_collect;
    private int sdk_version;
    private int screen_type;
    private String video_cover;
    private String video_url;
    private String video;
    private String introduction;
    private List<String> tag_name;
    private List<ScreenshotBean> screenshot;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getVideo_picture_url() {
        return video_cover;
    }

    public void setVideo_picture_url(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getScreen_type() {
        return screen_type;
    }

    public void setScreen_type(int screen_type) {
        this.screen_type = screen_type;
    }

    public int getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(int sdk_version) {
        this.sdk_version = sdk_version;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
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

    public int getDown_port() {
        return down_port;
    }

    public void setDown_port(int down_port) {
        this.down_port = down_port;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public int getDown_status() {
        return down_status;
    }

    public void setDown_status(int down_status) {
        this.down_status = down_status;
    }

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public int getServer_count() {
        return server_count;
    }

    public void setServer_count(int server_count) {
        this.server_count = server_count;
    }

    public int getGift_count() {
        return gift_count;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public List<String> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<String> tag_name) {
        this.tag_name = tag_name;
    }

    public List<ScreenshotBean> getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(List<ScreenshotBean> screenshot) {
        this.screenshot = screenshot;
    }

    public static class ScreenshotBean implements Serializable {
        /**
         * type : 1
         */

        private int type;
        private String url = "";

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
