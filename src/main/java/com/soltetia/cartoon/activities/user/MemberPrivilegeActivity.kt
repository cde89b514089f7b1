/*
 * Shows membership privilege cards in a ViewPager with a coloured "current/total" counter beneath
 * it, optionally opening on the card whose title matches the target_text extra. init stores that
 * extra, initView creates the adapter and configures the pager, and initListener starts the
 * network fetch. The fetch callback reads both targetText and mAdapter, so it depends on those
 * steps having run. The bottom renewal bar is hidden for logged-in users whose VIP flag is 1 and
 * vipStatus is 0. Its button posts a bus event and closes the screen.
 */
package com.soltetia.cartoon.activities.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.soltetia.cartoon.R
import com.soltetia.cartoon.adapter.user.VipPrivilegePagerAdapter
import com.soltetia.cartoon.api.MangaApi
import com.soltetia.cartoon.base.BaseVMActivity
import com.soltetia.cartoon.bean.user.VipPrivilegeBean
import com.soltetia.cartoon.common.image.loadImage
import com.soltetia.cartoon.common.transformer.PagerCardTransformer
import com.soltetia.cartoon.databinding.ActivityMemberPrivilegeBinding
import com.soltetia.cartoon.extensions.dimension.dpToPxInt
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener
import com.soltetia.cartoon.module.save.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 会员特权说明
 */
class MemberPrivilegeActivity : BaseVMActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, targetText: String? = null) {
            val intent = Intent(context, MemberPrivilegeActivity::class.java).putExtra(TARGET_TEXT, targetText)
            context.startActivity(intent)
        }

        const val TARGET_TEXT = "target_text"
    }

    // Inflates the binding through its generated static inflate(LayoutInflater)
    override val mViewBinding: ActivityMemberPrivilegeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMemberPrivilegeBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMemberPrivilegeBinding
    }

    /**
     * 目标标题
     */
    private var targetText: String? = null

    private var mAdapter: VipPrivilegePagerAdapter? = null

    /**
     * On success the adapter's list is replaced and redrawn, then the pager jumps to the computed
     * start position and the counter is refreshed to match. No page-change callback is relied on
     * for that first counter update.
     */
    private fun getVipPrivilegeData(){
        MangaApi.getVipPrivilege(object : MHRCallbackListener<VipPrivilegeBean>() {
            override fun onSuccess(
                vipPrivilege: VipPrivilegeBean?
            ) {
                mAdapter?.list = vipPrivilege?.vipPrivilegeItems
                mAdapter?.notifyDataSetChanged()
                // The start position is the list size times ten plus the target's index. For
                // example, 5 items with the target at index 2 gives 50 + 2 = 52. A null adapter or
                // list gives 0.
                val pagerPos = mAdapter?.list?.size?.times(10) ?: 0
                var mTargetIndex = 0
                // With no target text, or no response body, the offset stays 0, so the pager opens
                // on position pagerPos.
                if (!targetText.isNullOrEmpty() && vipPrivilege != null) {
                    vipPrivilege.vipPrivilegeItems?.forEachIndexed { index, vipPrivilegeIndexBean ->
                        if (vipPrivilegeIndexBean?.title == targetText) {
                            mTargetIndex += index
                        }
                    }
                }
                val mCurrentItem = pagerPos + mTargetIndex
                mViewBinding.viewPager.currentItem = mCurrentItem
                resetBottomIndex(mCurrentItem)
            }
        })
    }

    private fun resetBottomIndex(index: Int){
        // The numerator is the adapter's getRealIndex of the pager position plus one. A null
        // adapter turns the whole chain into the string "null".
        val pagerPos = mAdapter?.getRealIndex(index)?.plus(1).toString()
        var pagerSize = "1"
        // The denominator defaults to "1" when the adapter is missing, and the list size falls
        // back to 1 when the list is null.
        mAdapter?.let {
            pagerSize = (it.list?.size ?: 1).toString()
        }
        val spanStr = pagerPos +"/" + pagerSize
        val spannableString = SpannableString(spanStr)
        // Only the numerator is coloured, since the span runs from 0 to pagerPos.length. For
        // "3/5", just "3" gets the colour.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_333333_bcbbbd)),
            0,
            pagerPos.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        mViewBinding.tvIndex.text=spannableString
    }

    override fun init(savedInstanceState: Bundle?) {
        targetText = intent.getStringExtra(TARGET_TEXT)
    }

    override fun initListener() {
        mViewBinding.tvRenewal.setOnClickListener {
            // The event is posted on the "page_event_open_vip" channel before the activity closes
            // itself.
            LiveEventBus.get<Any>("page_event_open_vip").post("event_vip_scroll_top")
            onBackPressed()
        }
        getVipPrivilegeData()
    }

    override fun initView() {
        mAdapter = VipPrivilegePagerAdapter()
        mViewBinding.includeTitle.ivLeft.setOnClickListener {
            onBackPressed()
        }
        mViewBinding.includeTitle.tvTitle.text="会员权益说明"
        mViewBinding.viewPager.apply {
            adapter = mAdapter
            pageMargin = dpToPxInt(20)
            // Keeping three pages on each side alive lets the card transformer draw the
            // neighbouring cards while scrolling.
            offscreenPageLimit = 3
            setPageTransformer(true, PagerCardTransformer(0.3f,0.2f))
            addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener(){
                override fun onPageSelected(position: Int) {
                    resetBottomIndex(position)
                }
            })
        }

        val user = UserSession.getUser()
        // The bar is visible for logged-out users and for any other VIP flag or status
        // combination.
        mViewBinding.clBottom.visibility = if (user != null && user.vip?.getIsVip() == 1
            && user.vip?.vipStatus == 0){
            View.GONE
        }else{
            View.VISIBLE
        }
        mViewBinding.userAvatar.loadImage(
            user?.userHeadimageUrl,
            mViewBinding.userAvatar,
            1,
            0,
            0f,
            0,
            null,
            0,
            0,
            R.drawable.icon_user_default,
        )
    }
}
