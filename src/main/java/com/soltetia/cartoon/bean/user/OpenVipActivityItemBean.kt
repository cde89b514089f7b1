/*
 * Mutable holder for one activity entry; activityId defaults to zero and every other field to
 * null.
 */
package com.soltetia.cartoon.bean.user

class OpenVipActivityItemBean {
    var activityId = 0
    var imageUrl: String? = null
    var activityName: String? = null
    var routeUrl: String? = null
    var routeParams: String? = null
    var staId: String? = null
}
