/*
 * Binds the detail list's item of view type 4. It shows a comment-count banner that opens the
 * comment screen, and a horizontal strip of the author's mangas that appears only when that list
 * is non-empty. The provider is also the item-click listener of the nested AuthorMangasAdapter.
 * Tapping a manga there finishes the current DetailActivity and starts a new one for the chosen
 * mangaId. The nested RecyclerView gets its layout manager, decoration and adapter only on a bind
 * that finds them missing.
 */
package com.soltetia.cartoon.adapter.provider.detail

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltetia.cartoon.R
import com.soltetia.cartoon.activities.DetailActivity
import com.soltetia.cartoon.activities.DetailCommentActivity
import com.soltetia.cartoon.adapter.AuthorMangasAdapter
import com.soltetia.cartoon.adapter.decoration.LinearSpacesItemDecoration
import com.soltetia.cartoon.analytics.AnalyticsEvents
import com.soltetia.cartoon.bean.AuthorManga
import com.soltetia.cartoon.entity.DetailProviderMultiEntity
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils

class AuthorMiddleProvider : BaseItemProvider<DetailProviderMultiEntity>(), OnItemClickListener {
    override val itemViewType = 4

    override val layoutId = R.layout.layout_detail_middle

    init {
        // Registering the banner as a child-click view is what routes its taps to onChildClick
        // below.
        addChildClickViewIds(R.id.stv_comment_total)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (context as DetailActivity?)?.finish()
        val item = adapter.getItem(position)
        // The screen is finished before this type check, so a click on a non-AuthorManga item
        // still closes it without opening anything.
        if (item is AuthorManga) {
            val mangaId = item.mangaId
            changeMangaDetail(mangaId)
            AnalyticsEvents.trackDetailRecommendButton(context)
        }
    }

    private fun changeMangaDetail(mangaId: Int?) {
        val intent = Intent(context, DetailActivity::class.java)
        // Because mangaId is an Int?, Kotlin picks the Serializable overload of putExtra and
        // stores a boxed value, or null.
        intent.putExtra("mangaId", mangaId)
        context.startActivity(intent)
    }

    override fun convert(helper: BaseViewHolder, item: DetailProviderMultiEntity) {
        // For example, commentCount 12 gives "12条评论等你参与～", while 0 or a negative count gives the
        // invitation text.
        helper.setText(R.id.stv_comment_total,
                if (item.commentCount > 0) {
                    "${item.commentCount}条评论等你参与～"
                } else {
                    "赶快来参与评论吧~"
                })
        val authorMangasEntity = item.authorMangasEntity
        if (authorMangasEntity != null) {
            val mangas = authorMangasEntity.mangas
            // A null or empty list falls through to the setGone calls at the end, hiding the
            // author section.
            if (mangas != null && mangas.isNotEmpty()) {
                helper.setVisible(R.id.cl_author_title, true)
                helper.setVisible(R.id.rv_author_mangas, true)
                val rvAuthorMangas = helper.getView<RecyclerView>(R.id.rv_author_mangas)
                rvAuthorMangas?.setHasFixedSize(true)
                // This runs only once per view, because each call to addItemDecoration would stack
                // another spacing on the items.
                if (rvAuthorMangas?.layoutManager == null) {
                    rvAuthorMangas?.layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
                    // The first argument is 16dp converted to pixels by ScreenUtils, and the other
                    // three are zero.
                    val itemDecoration =
                            LinearSpacesItemDecoration(ScreenUtils.dpToPx(16f), 0, 0, 0)
                    rvAuthorMangas?.addItemDecoration(itemDecoration)
                }
                // The adapter and its list are set only when the view has no adapter yet, so later
                // binds of this view do not call setList again.
                if (rvAuthorMangas?.adapter == null) {
                    val authorMangasAdapter = AuthorMangasAdapter()
                    authorMangasAdapter.setList(mangas)
                    authorMangasAdapter.setOnItemClickListener(this)
                    rvAuthorMangas?.adapter = authorMangasAdapter
                }
                // Returning here skips the setGone calls that apply to the empty case.
                return
            }
        }
        // setGone removes the views from layout entirely, so the hidden section takes no space.
        helper.setGone(R.id.cl_author_title, true)
        helper.setGone(R.id.rv_author_mangas, true)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: DetailProviderMultiEntity, position: Int) {
        when (view.id) {
            R.id.stv_comment_total -> {
                val intent = Intent(context, DetailCommentActivity::class.java)
                // The comment screen receives data.detail under the key "obj_manga_detail".
                intent.putExtra("obj_manga_detail", data.detail)
                context.startActivity(intent)
            }
        }
    }
}
