/*
 * Holds the descriptive fields of an activity; each property is a nullable var defaulting to null,
 * so any subset may be set.
 */
package com.soltetia.cartoon.bean.event

data class ActivityEventBean(
    var activityId: String? = null,
    var activityName: String? = null,
    var activityDisplayType: Int? = null,
    var activityParticipateMode: Int? = null,
    var activityEnterType: Int? = null,
    var activityBehaviourType: Int? = null,
    var activityDesc: String? = null
)
