/*
 * Carries three integer registration settings through plain accessors. Each is 0 until set, and no
 * allowed values are checked here.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

/**
 * <b>功能描述：</b> 注册规则实体<br><br>
 */
public class RegistrationRuleBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps stored instances readable across compatible field changes.
     * It needs changing only when a change breaks compatibility.
     */
    private static final long serialVersionUID = -2879119985421419010L;
    private int defaultmode;
    private int phoneCodeVerify;
    private int registerControllMode;

    public int getDefaultmode() {
        return defaultmode;
    }

    public int getPhoneCodeVerify() {
        return phoneCodeVerify;
    }

    public int getRegisterControllMode() {
        return registerControllMode;
    }

    public void setDefaultmode(int defaultmode) {
        this.defaultmode = defaultmode;
    }

    public void setPhoneCodeVerify(int phoneCodeVerify) {
        this.phoneCodeVerify = phoneCodeVerify;
    }

    public void setRegisterControllMode(int registerControllMode) {
        this.registerControllMode = registerControllMode;
    }
}
