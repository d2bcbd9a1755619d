// Stand-in for the Sobot customer-service SDK (com.sobot.chat): the visitor details handed to openZCChat.
package com.sobot.chat.api.model;

public class Information {

    private String app_key;
    private String partnerid;
    private String user_nick;
    private String user_name;
    private String user_tels;
    private String user_emails;
    private String face;
    private String qq;
    private String remark;
    private String visit_title;
    private String visit_url;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_tels(String user_tels) {
        this.user_tels = user_tels;
    }

    public void setUser_emails(String user_emails) {
        this.user_emails = user_emails;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVisit_title(String visit_title) {
        this.visit_title = visit_title;
    }

    public void setVisit_url(String visit_url) {
        this.visit_url = visit_url;
    }
}
