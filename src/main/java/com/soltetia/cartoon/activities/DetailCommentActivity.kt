/*
 * Screen that shows the comments for one manga. init reads the detail object from the intent, and
 * initView relies on that having run first. initView copies the manga and club fields into the
 * comment view's descriptor, writes the descriptor back, then starts loading. The back arrow
 * finishes the screen.
 */
package com.soltetia.cartoon.activities

import android.os.Bundle
import android.view.View

import com.soltetia.cartoon.base.BaseActivity
import com.soltetia.cartoon.databinding.ActivityDetailCommentBinding
import com.soltetia.cartoon.entity.GetDetailEntity

class DetailCommentActivity : BaseActivity() {
    var detail: GetDetailEntity? = null
    lateinit var binding: ActivityDetailCommentBinding

    /**
     * Returns 0 because the content comes from view binding in getLayoutView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        binding = ActivityDetailCommentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        // The non-null cast throws if the extra is missing, so the null check in initView only
        // matters if init has not run.
        detail = intent.getSerializableExtra("obj_manga_detail") as GetDetailEntity
    }

    override fun initView() {
        binding.rlTitle.tvTitle.text = "评论"
        if (detail != null) {
            val descriptor = binding.viewComment.descriptor
            descriptor.mangaId = detail!!.mangaId
            descriptor.mangaName = detail!!.mangaName
            descriptor.isShowRelateClub = detail!!.isShowRelateClub
            descriptor.relateClubId = detail!!.relateClubId
            // The descriptor is set back on the view after it is changed, before loadData reads
            // it.
            binding.viewComment.setDescriptor(descriptor)
            binding.viewComment.loadData()
        }
    }

    override fun initListener() {
        binding.rlTitle.ivLeft.setOnClickListener { finish() }
    }

    override fun appStyleVersion(): Int {
        return 2
    }
}
