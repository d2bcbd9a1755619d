/*
 * Holds a status reply with no data of its own; only status and msg apply.
 */
package com.norvitro.weshare.bean;

public class UserPayBean extends StatusBean {
}
