/*
 * Plain holder with public fields, no getters and no StatusBean parent, unlike the response beans.
 */
package com.norvitro.weshare.bean;

public class LoginBean {
    public String appId;
    public String userId;
    public String mobile;
    public String timestamp;
    public String sign;
}
