/*
 * Runs a non-cancelable dialog that measures the data to migrate and then migrates it, asks the
 * user, or closes. initData asks the view model for the size, and the migrateDataSize observer
 * chooses the path. Progress reaches the bar from the migrateProgress LiveData or from received
 * Int events. Every exit goes through finishMigrate, which reports the result to DataMigrator
 * before dismissing. The migrate button hands the work to MigrateService instead, passing the path
 * and size as extras.
 */
package com.soltetia.cartoon.common.dialog

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.soltetia.cartoon.R
import com.soltetia.cartoon.app.extensions.showToastMessage
import com.soltetia.cartoon.common.utils.DataMigrator
import com.soltetia.cartoon.databinding.DialogDataMigrateBinding
import com.soltetia.cartoon.services.MigrateService
import com.soltetia.cartoon.viewmodel.DataMigrateVM
import java.io.Serializable

class DataMigrateDialog : BaseDialogFragment<DataMigrateVM, DialogDataMigrateBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): DataMigrateDialog = DataMigrateDialog().apply {}
    }

    var fileSize = 0L

    override fun createViewBinding(): DialogDataMigrateBinding {
        return DialogDataMigrateBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        mViewBinding?.run {
            btnMinimize.setOnClickListener {
                showToastMessage("数据迁移将在后台中进行")
                // Reports false to DataMigrator and closes, while MigrateService keeps running.
                finishMigrate(false)
            }
            btnGiveUp.setOnClickListener(View.OnClickListener {
                finishMigrate(false)
            })
            btnMigrate.setOnClickListener(MigrateStarter(this, this@DataMigrateDialog))
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // Back press and outside touches cannot close the dialog, so every close passes through
        // finishMigrate.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        mViewModel.computeMigrateDataSize()
    }

    override fun onReceiveEvent(byEvent: Any?) {
        // Any non-Int event counts as 0, so it resets the bar. Values of 100 or more finish with
        // success.
        val progress = byEvent as? Int ?: 0
        if (progress >= 100) {
            finishMigrate(true)
        } else {
            mViewBinding?.progressBar?.run {
                this.progress = progress
            }
        }
    }

    /**
     * 监听LiveData对象
     */
    override fun createObserver() {
        super.createObserver()
        // 100 MiB, i.e. 104,857,600 bytes.
        val maxSize = 100 * 1024 * 1024L
        mViewModel.migrateDataSize.observe(this, Observer {
            mViewBinding?.run {
                pbLoading.visibility = View.GONE
                tvLoading.visibility = View.GONE
            }
            // A size of 0 closes with false. Exactly 104,857,600 also closes with false, because
            // the inner check uses >. Larger sizes wait for the user's choice. Sizes from 1 to
            // 104,857,599 migrate at once in the view model.
            if (it < 1 || it >= maxSize) {
                if (it > maxSize) {
                    mViewBinding?.run {
                        tvTitle.text = getString(R.string.title_migrate_desc)
                        btnGiveUp.visibility = View.VISIBLE
                        btnMigrate.visibility = View.VISIBLE
                    }
                } else {
                    finishMigrate(false)
                }
            } else {
                mViewBinding?.run {
                    tvTitle.text = getString(R.string.title_data_migrate)
                    progressBar.visibility = View.VISIBLE
                }
                mViewModel.migrateData()
            }
        })
        mViewModel.migrateProgress.observe(this, Observer {
            mViewBinding?.progressBar?.run {
                this.progress = it
            }
        })
        // The view model's final result closes the dialog through the same path as the buttons.
        mViewModel.migrateFlag.observe(this, Observer {
            finishMigrate(it)
        })
    }

    /**
     * DataMigrator is notified before dismiss, even when no migration ran.
     */
    fun finishMigrate(migrateResult: Boolean) {
        DataMigrator.onMigrationDone(migrateResult)
        dismiss()
    }

    override fun onRegisterEvent(): String {
        return "page_migrate_dialog"
    }

    /**
     * Switches the layout to progress mode, then starts the background service.
     */
    private class MigrateStarter(
        private val binding: DialogDataMigrateBinding,
        private val dialog: DataMigrateDialog
    ): View.OnClickListener  {
        override fun onClick(v: View) {
            binding.run {
                tvTitle.text = dialog.getString(R.string.title_data_migrate)
                btnGiveUp.visibility = View.GONE
                btnMigrate.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                btnMinimize.visibility = View.VISIBLE
            }
            val intent = Intent(dialog.mActivity, MigrateService::class.java)
            intent.putExtra("key_path", dialog.mViewModel.oldDownloadPath)
            // The cast selects the Serializable overload of putExtra. A size not yet computed is
            // sent as null.
            intent.putExtra("key_size", dialog.mViewModel.migrateDataSize.value as Serializable?)
            // With no activity attached, the service is not started, but the layout has already
            // switched.
            dialog.mActivity?.startService(intent)
        }

    }
}
