/*
 * Holds shared string keys for intent categories and actions, page events and app events, so
 * senders and receivers match on the same value.
 */
package com.soltetia.cartoon.config

object AppKeys {

    /**
     * Intent category and action keys tied to the home page.
     */
    const val intentCategoryHomePage = "intent_category_home_page"

    const val intentActionHomeTabSelect = "intent_action_home_tab_select"

    const val intentActionHomeSelectReadHistory = "intent_action_home_select_read_history"

    // 开通VIP
    const val pageEventOpenVip = "page_event_open_vip"
    // 我的tab
    const val pageEventUserCenter = "page_event_user_center"
    // 首页tab
    const val pageEventHome = "page_event_home"


    const val pageMigrateDialog = "page_migrate_dialog"

    // 登录成功
    const val eventLoginSuccess = "event_login_success"

    // 滚动到头部
    const val eventVipScrollTop = "event_vip_scroll_top"

    // 开通VIP成功
    const val eventOpenVipSuccess = "event_open_vip_success"
}
