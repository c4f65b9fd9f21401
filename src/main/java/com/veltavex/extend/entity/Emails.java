/*
 * Holds one entry of five text fields plus a primitive check flag, with accessors that store and
 * return values unchanged.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class Emails implements Serializable {
    private String email;
    private String name;
    /**
     * Primitive boolean, read through isIscheck and false on a new instance.
     */
    private boolean ischeck;
    /**
     * isAuth and isPrimary are Strings, not booleans, so callers must compare their text, and null
     * means the value was never set.
     */
    private String isAuth;
    private String mailId;
    private String isPrimary;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }
}
