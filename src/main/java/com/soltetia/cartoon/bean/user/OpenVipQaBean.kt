/*
 * Mutable holder for a title, route URL and route parameters, all null by default.
 */
package com.soltetia.cartoon.bean.user

class OpenVipQaBean {
    var title: String? = null
    var routeUrl: String? = null
    var routeParams: String? = null
}
