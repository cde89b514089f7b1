/*
 * Mutable holder for one privilege entry's image URL, two icon URLs, title and content, all
 * nullable.
 */
package com.soltetia.cartoon.bean.user

class VipPrivilegeItemBean {
    var imageUrl: String? = null
    var iconUrl: String? = null
    var darkIconUrl: String? = null
    var title: String? = null
    var content: String? = null
}
