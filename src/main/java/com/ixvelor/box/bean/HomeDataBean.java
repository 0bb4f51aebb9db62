/*
 * Models the home data payload as one object. It holds an AdvBean of slide, hot and new entries,
 * plus lists of gonggao, recommend, hot, new, article and recent_play items. Each nested static
 * class is a plain data holder: HotBean and NewBean reuse SlideBean's fields, and NewBeanX adds
 * video fields to HotBeanX. Gson's SerializedName annotation binds the JSON key new to the newX
 * fields, because new is a Java keyword and cannot be a field name. Lists and objects stay null
 * when absent, so callers must check them before iterating.
 */
package com.ixvelor.box.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HomeDataBean {
    /**
     * adv is a single object, not a list; its slide member is the only list inside it.
     */
    private AdvBean adv;
    /**
     * Each gonggao item carries only an article_id and a post_title.
     */
    private List<GonggaoBean> gonggao;
    /**
     * recommend and recent_play share RecommendBean, so the same code can handle items from either
     * list.
     */
    private List<RecommendBean> recommend;
    /**
     * hot uses HotBeanX, not AdvBean.HotBean; the X suffix keeps these list item types apart from
     * the single ad entries that share the name.
     */
    private List<HotBeanX> hot;
    /**
     * Without this annotation Gson would look for a JSON key named newX and leave the list null.
     */
    @SerializedName("new")
    private List<NewBeanX> newX;
    /**
     * ArticleBean has the same four fields as InformationBean but is a separate type, so one can
     * only stand in for the other by copying field by field.
     */
    private List<ArticleBean> article;
    private List<RecommendBean> recent_play;

    public AdvBean getAdv() {
        return adv;
    }

    public void setAdv(AdvBean adv) {
        this.adv = adv;
    }

    public List<GonggaoBean> getGonggao() {
        return gonggao;
    }

    public void setGonggao(List<GonggaoBean> gonggao) {
        this.gonggao = gonggao;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public List<HotBeanX> getHot() {
        return hot;
    }

    public void setHot(List<HotBeanX> hot) {
        this.hot = hot;
    }

    public List<NewBeanX> getNewX() {
        return newX;
    }

    public void setNewX(List<NewBeanX> newX) {
        this.newX = newX;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleBean> article) {
        this.article = article;
    }

    public List<RecommendBean> getRecent_play() {
        return recent_play;
    }

    public void setRecent_play(List<RecommendBean> recent_play) {
        this.recent_play = recent_play;
    }

    /**
     * Holds a list of slides plus one hot and one new entry, each shaped like a SlideBean.
     */
    public static class AdvBean {
        private List<SlideBean> slide;
        private HotBean hot;
        /**
         * Maps the JSON key new onto newX, for the same keyword reason as the outer list.
         */
        @SerializedName("new")
        private NewBean newX;

        public List<SlideBean> getSlide() {
            return slide;
        }

        public void setSlide(List<SlideBean> slide) {
            this.slide = slide;
        }

        public HotBean getHot() {
            return hot;
        }

        public void setHot(HotBean hot) {
            this.hot = hot;
        }

        public NewBean getNewX() {
            return newX;
        }

        public void setNewX(NewBean newX) {
            this.newX = newX;
        }

        /**
         * One ad entry with an int type, a url, a title, a data string and a game_id; nothing here
         * ties which fields matter to a given type value.
         */
        public static class SlideBean {
            /**
             * Reads 0 when unset; this class defines no set of allowed values.
             */
            private int type;
            private String url;
            private String title;
            private String data;
            /**
             * An int, so a missing game_id reads as 0.
             */
            private int game_id;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public int getGame_id() {
                return game_id;
            }

            public void setGame_id(int game_id) {
                this.game_id = game_id;
            }
        }

        /**
         * Adds no members, so it is a separate type with exactly SlideBean's fields and accessors.
         */
        public static class HotBean extends SlideBean {
        }

        /**
         * Also adds nothing to SlideBean, so a NewBean can be passed anywhere a SlideBean is
         * expected.
         */
        public static class NewBean extends SlideBean {
        }
    }

    /**
     * An announcement-list item reduced to an id and a title, with no time or thumbnail, unlike
     * ArticleBean.
     */
    public static class GonggaoBean {
        private int article_id;
        private String post_title;

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }
    }

    /**
     * A game card with an int game_id, a name, a type name, an icon and a tag list; it lacks
     * HotBeanX's size, download and server fields.
     */
    public static class RecommendBean {
        private int game_id;
        private String game_name;
        private String game_type_name;
        private String icon;
        /**
         * The setter keeps the caller's list itself, and the field is null until set, so check it
         * before iterating.
         */
        private List<String> tag_name;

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

        public String getGame_type_name() {
            return game_type_name;
        }

        public void setGame_type_name(String game_type_name) {
            this.game_type_name = game_type_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<String> getTag_name() {
            return tag_name;
        }

        public void setTag_name(List<String> tag_name) {
            this.tag_name = tag_name;
        }
    }

    /**
     * A fuller game entry than RecommendBean that adds game_size, dow_num, down_status and the
     * server fields.
     */
    public static class HotBeanX {
        private int game_id;
        private String game_name;
        private String icon;
        private String game_type_name;
        private String game_size;
        /**
         * dow_num is a String while down_status is an int; both are stored as received, with no
         * conversion.
         */
        private String dow_num;
        /**
         * An int with no values defined here; it reads 0 when unset.
         */
        private int down_status;
        private String server_name;
        /**
         * server_name and server_time are plain strings, with no time parsing.
         */
        private String server_time;
        private List<String> tag_name;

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

        public String getGame_size() {
            return game_size;
        }

        public void setGame_size(String game_size) {
            this.game_size = game_size;
        }

        public String getDow_num() {
            return dow_num;
        }

        public void setDow_num(String dow_num) {
            this.dow_num = dow_num;
        }

        public int getDown_status() {
            return down_status;
        }

        public void setDown_status(int down_status) {
            this.down_status = down_status;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public String getServer_time() {
            return server_time;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }

        public List<String> getTag_name() {
            return tag_name;
        }

        public void setTag_name(List<String> tag_name) {
            this.tag_name = tag_name;
        }
    }

    /**
     * Inherits every HotBeanX field and adds three video strings, so code that takes a HotBeanX
     * also accepts these items.
     */
    public static class NewBeanX extends HotBeanX {
        /**
         * video, video_cover and video_url are independent strings; nothing here requires any of
         * them to be set.
         */
        private String video;
        private String video_cover;
        private String video_url;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }

    /**
     * Has the same fields as InformationBean but is kept as a separate nested type.
     */
    public static class ArticleBean {
        private int article_id;
        private String post_title;
        private String create_time;
        private String thumbnail;

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
