/*
 * Holds the input fields of a user registration: areaCode, telephone, userMailbox, userName,
 * userPassword, verificationCode, a key and two ints, mode and phoneCodeVerify. Every setter
 * stores its argument exactly as given, with no format or length checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class RegisterUserBean implements Serializable {

    /**
     * areaCode is kept apart from telephone; this class never joins or checks them against each
     * other.
     */
    private String areaCode;
    private String key;
    /**
     * mode and phoneCodeVerify are ints with no constants declared here; both read 0 until set.
     */
    private int mode;
    private int phoneCodeVerify;
    private String telephone;
    private String userMailbox;
    private String userName;
    /**
     * userPassword is held as a plain string field, so it is written out with the rest of the
     * object if the bean is serialized.
     */
    private String userPassword;
    private String verificationCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPhoneCodeVerify() {
        return phoneCodeVerify;
    }

    public void setPhoneCodeVerify(int phoneCodeVerify) {
        this.phoneCodeVerify = phoneCodeVerify;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUserMailbox() {
        return userMailbox;
    }

    public void setUserMailbox(String userMailbox) {
        this.userMailbox = userMailbox;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
