/*
 * Lists a manga's chapters in one of two layouts, chosen from detail.showListType (2 gives
 * cover-image cards, anything else gives text rows), and marks each chapter with lock badges. A
 * tap goes through MangaSectionClickController.openSection with sectionClickListener. When the
 * controller reports the chapter as available, sectionClick opens the reader, a web page or an app
 * according to sectionType. setLock decides the badges from the authority bits and the
 * controller's purchased-section map.
 */
package com.soltetia.cartoon.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.ReadActivity
import com.soltetia.cartoon.base.BaseActivity
import com.soltetia.cartoon.base.ManhuarenApplication
import com.soltetia.cartoon.common.read.ReadJumpHelper
import com.soltetia.cartoon.common.utils.MustPayUtils
import com.soltetia.cartoon.entity.GetDetailEntity
import com.soltetia.cartoon.entity.MangaSectionEntity
import com.soltetia.cartoon.module.manga.MangaSectionClickController
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils

class DetailSectionAdapter(val detail: GetDetailEntity) :
    BaseQuickAdapter<MangaSectionEntity, BaseViewHolder>(
        if (detail.showListType == 2) {
            R.layout.item_detail_section_with_image
        } else {
            R.layout.item_detail_section_no_image
        },
        null
    ), OnItemClickListener {

    // This callback is handed to the controller on every tap. Both of its paths set the
    // controller's shared clicking flag back to false.
    var sectionClickListener: MangaSectionClickController.SectionClickListener

    init {
        setOnItemClickListener(this)
        sectionClickListener = object : MangaSectionClickController.SectionClickListener {
            override fun onSectionAvailable(entity: MangaSectionEntity) {
                sectionClick(entity)
                MangaSectionClickController.clicking = false
            }

            override fun onDismiss() {
                MangaSectionClickController.clicking = false
            }
        }
    }

    //章节-点击
    private fun sectionClick(section: MangaSectionEntity) {
        //如果是敏感漫画，并且满足弹窗条件，就不要响应下面的逻辑了
        if (detail.mangaIsVulgar == 1 && ReadJumpHelper.showSectionLockDialog(context,
                detail.mangaId,
                section.sectionId,
                detail.mangaName,
                detail.mangaSectionType,
                section.sectionUrl,
                0,
                0,
                detail.isFrameApp == 1,
                detail.frameAppUrl,
                detail.mangaIsOver,
                detail.mangaVulgarDescription,
                detail.mangaVulgarImage,
                detail.mangaVulgarTitle,
                detail.appDiversion)
        ) {
            // When the manga is flagged vulgar (1) and showSectionLockDialog returns true, the
            // dialog takes the place of navigation and nothing below runs.
            return
        }
        // Types 0 and 1 open ReadActivity. Type 4 goes through openWebOrFrameApp and type 5
        // through openUrlOrFrameApp. Any other type does nothing.
        when (section.sectionType) {
            0, 1 -> {
                val intent = Intent(context, ReadActivity::class.java)
                intent.putExtra("mangaId", detail.mangaId)
                intent.putExtra("mangaName", detail.mangaName)
                intent.putExtra("appReadPage", 0)
                intent.putExtra("remoteReadPage", 0)
                intent.putExtra("sectionId", section.sectionId)
                // Saved pages are sent only for chapters with isRead 0 that have a history record.
                // Any other chapter keeps both pages at 0, as set above.
                if (section.isRead == 0) { //未读取过的章节（包含无记录）
                    //章节还无记录的点章默认从首页开始
                    if (null != section.readHistoryEntity) {
                        //章节部分读取过的
                        intent.putExtra("appReadPage", section.readHistoryEntity!!.sectionApppage)
                        intent.putExtra("remoteReadPage", section.readHistoryEntity!!.sectionPage)
                    }
                }
                //在详情内阅读，是必须购买漫画
                intent.putExtra("isMustPay", MustPayUtils.getMangaMustPay(detail.mangaId))
                context.startActivity(intent)
                // This is set only after the reader is started for types 0 and 1.
                detail.isGoToReadActivity = true
            }
            4 -> {
                //跳转到WEB
                ReadJumpHelper.openWebOrFrameApp(
                    context, detail.mangaName, section.sectionUrl,
                    detail.isFrameApp == 1,
                    detail.frameAppUrl
                )
            }
            5 ->//跳转到APP
                ReadJumpHelper
                    .openUrlOrFrameApp(
                        context, section.sectionUrl,
                        detail.isFrameApp == 1,
                        detail.frameAppUrl
                    )
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The context is cast to BaseActivity, so the cast throws if the adapter is hosted by any
        // other context. The login toast text is passed along to the controller.
        MangaSectionClickController.openSection(
            context as BaseActivity,
            detail.mangaId,
            getItem(position),
            sectionClickListener,
            ManhuarenApplication.getInstance().getString(R.string.str_pay_go_login_toast1)
        )
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val detail = detail
        // Only the image layout gets a fixed width of 33% of the screen. For example, 1080 px
        // gives 356 px (356.4 truncated). The text layout keeps its inflated width.
        if (detail.showListType == 2) {
            val itemView = viewHolder.itemView
            val lp = itemView.layoutParams
            lp.width = (ScreenUtils.getScreenWidth() * 0.33f).toInt()
        }
    }

    fun setLock(item: MangaSectionEntity, viewLock: View, viewAdLock: View) {
        // Bits 2 and 1 of authority each mark a chapter that needs payment. For example, authority
        // 1, 2 or 3 enters this branch, while 0 or 4 hides both badges.
        if ((item.authority and 2) == 2
            || (item.authority and 1) == 1
        ) {//需要付费(包括可看广告章节，和付费章节)
            val purchasedSections = MangaSectionClickController.getPurchasedSections()
            if (purchasedSections == null) {
                //未购买
                if (item.sectionSign == 1) {
                    //可看广告-显示可看广告
                    viewAdLock.visibility = View.VISIBLE
                    viewLock.visibility = View.GONE
                } else {
                    viewAdLock.visibility = View.GONE
                    viewLock.visibility = View.VISIBLE
                }
            } else {
                var purchaseSections: HashMap<String, Int>? = null
                try {
                    // The manga's entry is cast to a map from section id strings to status. A
                    // missing entry or a failed cast leaves it null, and the chapter is then
                    // treated as unpurchased.
                    purchaseSections = purchasedSections[detail.mangaId] as HashMap<String, Int>
                } catch (e: Exception) {
                }
                // A chapter counts as purchased only when its id, as a string, maps to 1. A
                // missing key becomes 0.
                val year = purchaseSections?.get("" + item.sectionId) ?: 0
                if (1 == year) {
                    // 已购买
                    viewLock.visibility = View.GONE
                    viewAdLock.visibility = View.GONE
                } else {
                    //未购买
                    if (item.sectionSign == 1) {
                        //可看广告-显示可看广告
                        viewAdLock.visibility = View.VISIBLE
                        viewLock.visibility = View.GONE
                    } else {
                        viewAdLock.visibility = View.GONE
                        viewLock.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            viewAdLock.visibility = View.GONE
            viewLock.visibility = View.GONE
        }
    }

    override fun convert(holder: BaseViewHolder, item: MangaSectionEntity) {
        if (detail.showListType == 2) {
            //显示图片
            val imageView = holder.getView<SimpleDraweeView>(R.id.sdv_cover)
            imageView.setImageURI(item.imageUrl)
            holder.setText(R.id.tv_section, item.sectionName + " " + item.sectionTitle)
            val dateText = if (item.releaseTime == null) "" else item.releaseTime!!
            holder.setText(R.id.tv_date_time, dateText)
            setLock(
                item, holder.getView<ImageView>(R.id.iv_lock),
                holder.getView<SuperTextView>(R.id.stv_ad_lock)
            )
            holder.setVisible(R.id.tv_new, item.sectionIsNewest == 1)
        } else {
            // The text layout shows sectionSubName (empty when null) and uses an ImageView as the
            // ad badge, while the image layout uses a SuperTextView. setLock takes plain Views, so
            // it works for both.
            holder.setText(R.id.tv_section, item.sectionSubName ?: "")
            setLock(item, holder.getView<ImageView>(R.id.iv_lock), holder.getView<ImageView>(R.id.iv_ad_lock))
            holder.setVisible(R.id.tv_new, item.sectionIsNewest == 1)
        }
    }

}
