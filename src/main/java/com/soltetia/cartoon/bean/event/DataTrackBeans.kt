/*
 * Defines integer codes for tracked events, from start, exit and view through recharge, payment
 * and the manga screen, chapter, comment, collect and search events.
 */
package com.soltetia.cartoon.bean.event

const val YQ_TRACK_START = 1
const val YQ_TRACK_EXIT = 2
const val YQ_TRACK_VIEW = 3
const val YQ_TRACK_ELEMENT_CLICK = 7
const val YQ_TRACK_SHIELD = 13
/**
 * Codes are not contiguous: they jump from 13 to 131, then run upward to 140.
 */
const val YQ_TRACK_RECHARGE = 131
const val YQ_TRACK_PAY = 132
const val YQ_TRACK_ACTIVITY_SHOW = 133 //界面曝光
const val YQ_TRACK_ACTIVITY_ENTER = 134 //界面进入
const val YQ_TRACK_ACTIVITY_BEHAVIOUR = 135 //界面行为
const val YQ_TRACK_CLICK_MANGA_CHAPTER = 136 //点击章节进入
const val YQ_TRACK_MANGA_COMMENT = 137 //漫画评论
const val YQ_TRACK_MANGA_COLLECT = 138 //漫画收藏
const val YQ_TRACK_MANGA_SEARCH = 139 //漫画搜索
const val YQ_TRACK_RECHARGE_VIP = 140
