/*
 * Shows a list of recommended manga that the launching screen passes in through its intent. The
 * base activity's hooks read the list, wire the back button and bind a vertical list to the
 * adapter. initView gives data to the adapter, so init must have set it first.
 */
package com.soltetia.cartoon.activities

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.soltetia.cartoon.adapter.RecommendMangaAdapter
import com.soltetia.cartoon.base.BaseActivity
import com.soltetia.cartoon.bean.MangaRecommendBean
import com.soltetia.cartoon.databinding.ActivityRecommendMangaBinding

class RecommendMangaActivity : BaseActivity() {
    lateinit var binding: ActivityRecommendMangaBinding
    var data: ArrayList<MangaRecommendBean>? = null

    override fun getLayoutView(): View {
        binding = ActivityRecommendMangaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int = 0

    override fun appStyleVersion(): Int = 2

    override fun init(savedInstanceState: Bundle?) {
        // The extra must be an ArrayList of these beans; the non-null cast throws if it is
        // missing.
        this.data =
            intent.getSerializableExtra("obj_manga_recommend") as ArrayList<MangaRecommendBean>
    }

    override fun initListener() {
        binding.rlTitle.ivLeft.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        binding.rlTitle.tvTitle.text = "同类作品推荐"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = RecommendMangaAdapter(data)
    }
}
