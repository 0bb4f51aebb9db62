package com.ixvelor.box.bean;

/**
 * Nothing validates or defaults these fields, so any value left unset stays null and readers must
 * allow for that.
 */
public class AboutUsBean {
    private String app_copyright;
    private String app_copyright_en;
    private String app_download;
    private String app_name;
    private String qq;
    private String remark;
    private String version;

    public String getApp_copyright() {
        return app_copyright;
    }

    public void setApp_copyright(String app_copyright) {
        this.app_copyright = app_copyright;
    }

    public String getApp_copyright_en() {
        return app_copyright_en;
    }

    public void setApp_copyright_en(String app_copyright_en) {
        this.app_copyright_en = app_copyright_en;
    }

    public String getApp_download() {
        return app_download;
    }

    public void setApp_download(String app_download) {
        this.app_download = app_download;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
