package com.soltetia.cartoon.migrate

import androidx.fragment.app.FragmentManager

/**
 * 显示数据迁移弹框（module.migrate 中的实现）。
 */
fun showDataMigrateDialog(fm: FragmentManager) {
    com.soltetia.cartoon.module.migrate.showDataMigrateDialog(fm)
}
