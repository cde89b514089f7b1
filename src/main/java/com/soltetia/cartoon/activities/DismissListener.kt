/*
 * Click listener that closes its dialog, whichever view is clicked.
 */
package com.soltetia.cartoon.activities

import android.view.View

import com.soltetia.cartoon.common.dialog.SimpleDialog

class DismissListener(private val dialog: SimpleDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
