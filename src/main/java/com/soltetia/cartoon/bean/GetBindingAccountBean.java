/*
 * Holds a list of bound accounts, each reduced to one integer bind type; the accessors store and
 * return values with no checks.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetBindingAccountBean implements Serializable {

    private List<HadBind> bindingAccounts;

    public List<HadBind> getBindingAccounts() {
        return bindingAccounts;
    }

    public void setBindingAccounts(List<HadBind> bindingAccounts) {
        this.bindingAccounts = bindingAccounts;
    }

    /**
     * Static nested, so an entry can be created and serialized without an enclosing bean.
     */
    public static class HadBind implements Serializable {
        private int bindType;

        public int getBindType() {
            return bindType;
        }

        public void setBindType(int bindType) {
            this.bindType = bindType;
        }
    }
}
