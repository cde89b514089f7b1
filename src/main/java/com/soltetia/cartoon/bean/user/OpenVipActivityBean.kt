/*
 * Wraps a nullable list of activity items; it stays null until assigned.
 */
package com.soltetia.cartoon.bean.user

class OpenVipActivityBean {
    var vipActivitys: List<OpenVipActivityItemBean>? = null
}
