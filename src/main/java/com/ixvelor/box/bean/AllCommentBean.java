/*
 * Holds one top-level comment: the author's id, account and avatar, the text and time, several
 * counters and a follow status. It also holds a list of replies as nested CommentBean objects.
 * Both classes only store values through getters and setters.
 */
package com.ixvelor.box.bean;

import java.util.List;

public class AllCommentBean {
    private int user_id;
    private String user_account;
    private String head_img;
    private String content;
    private String create_time;
    /**
     * A String, while the other counters below are ints, so callers must parse it if they need a
     * number.
     */
    private String comment_count;
    /**
     * Int fields read as 0 when never set, while String fields read as null.
     */
    private int total_num;
    private int follow_num;
    private int follow_status;
    private int top_id;
    /**
     * May be null if never set. Callers iterating the replies should check it first.
     */
    private List<CommentBean> comment;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public int getTop_id() {
        return top_id;
    }

    public void setTop_id(int top_id) {
        this.top_id = top_id;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * Static, so a reply can be created without an enclosing AllCommentBean. It keeps its own
     * user_account, separate from the outer one, next to comment_account.
     */
    public static class CommentBean {
        private int comment_id;
        /**
         * Used as it stands. Like comment_id, it defaults to 0 when unset.
         */
        private int zi_id;
        private String user_account;
        private String comment_account;
        private String content;

        public int getComment_id() {
            return comment_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

        public int getZi_id() {
            return zi_id;
        }

        public void setZi_id(int zi_id) {
            this.zi_id = zi_id;
        }

        public String getUser_account() {
            return user_account;
        }

        public void setUser_account(String user_account) {
            this.user_account = user_account;
        }

        public String getComment_account() {
            return comment_account;
        }

        public void setComment_account(String comment_account) {
            this.comment_account = comment_account;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
