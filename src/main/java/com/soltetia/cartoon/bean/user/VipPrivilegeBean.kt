/*
 * Wraps a nullable list of privilege items; it stays null until assigned.
 */
package com.soltetia.cartoon.bean.user

class VipPrivilegeBean {
    var vipPrivilegeItems: List<VipPrivilegeItemBean>? = null
}
