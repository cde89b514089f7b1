/*
 * Shows a new DataMigrateDialog on the given manager, tagged with that class's simple name.
 */
package com.soltetia.cartoon.module.migrate

import androidx.fragment.app.FragmentManager

import com.soltetia.cartoon.common.dialog.DataMigrateDialog

fun showDataMigrateDialog(manager: FragmentManager) {
        DataMigrateDialog.newInstance().show(manager, DataMigrateDialog::class.simpleName)
}
