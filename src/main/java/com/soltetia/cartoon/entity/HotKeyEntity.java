/*
 * Carries a hot-key string list and its version from a HotKeyBean. The version passes through
 * StringUtils.toNonNullString, and hotkeys stores the list reference returned by getHotKeys.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.HotKeyBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class HotKeyEntity implements Serializable {
    private static final long serialVersionUID = -61318851226490413L;
    private String version;
    private List<String> hotkeys;

    public HotKeyEntity() {
    }

    public List<String> getHotkeys() {
        return hotkeys;
    }

    public String getVersion() {
        return version;
    }

    public void setHotkeys(List<String> hotkeys) {
        this.hotkeys = hotkeys;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public HotKeyEntity(HotKeyBean bean) {
        if (bean == null) {
            return;
        }
        this.version = StringUtils.toNonNullString(bean.getVersion());
        // An empty list from the bean is not stored, so callers see null rather than an empty
        // list.
        if(!StringUtils.isListEmpty(bean.getHotKeys())) {
            hotkeys=bean.getHotKeys();
        }
    }
}
