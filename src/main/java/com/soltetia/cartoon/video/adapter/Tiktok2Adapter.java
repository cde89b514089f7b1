/*
 * Pages are recycled. destroyItem parks a page's view, and instantiateItem reuses it before
 * inflating a new one. Because of this, bind resets text, visibility and listeners every time, so
 * nothing stays from the previous video. The list only grows through addVideoData. formType and
 * the bullet-comment flag are read at bind time, so changes to them reach only pages bound
 * afterwards.
 */
package com.soltetia.cartoon.video.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.video.CacheVideoBean;
import com.soltetia.cartoon.cache.VideoCacheManager;
import com.soltetia.cartoon.databinding.ItemTikTokBinding;
import com.soltetia.cartoon.databinding.LayoutTiktokControllerBinding;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.video.component.MultiClickListener;
import com.soltetia.cartoon.video.component.TikTokView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the vertical short-video pager (layout item_tik_tok), one per video. Each page's view
 * carries its VideoViewHolder as tag, so the screen can find the page of a position, put the
 * shared player in its container and update its like count. A single tap pauses or plays, a
 * double tap likes; the like button, bullet-comment switch and comment box go to the listener.
 */
public class Tiktok2Adapter extends PagerAdapter {

    /**
     * Callbacks to the screen. Positions passed are the holder's itemPosition at click time, which
     * changes when a recycled view is rebound.
     */
    public interface OnItemActionListener {
        void onPraiseClick(int position, CacheVideoBean tiktokBean);

        /**
         * Gets the prompt text view, the comment box and its field, and the field's text at click
         * time, which may be empty. Hiding the box or clearing the text is left to the
         * implementer.
         */
        void onSendBarrage(TextView mMakeComplaintsAboutTv, RelativeLayout mSendBarrageLayoutRl, EditText mSendBarrageEt, String editStr);

        void onDoubleClickPraise(int mPosition, CacheVideoBean tiktokBean);

        void onBarrageSwitch();
    }

    /**
     * Views of one page.
     */
    public static class VideoViewHolder {
        /**
         * The position the view is bound to now. It is rewritten on every instantiateItem, so
         * click listeners read it from here instead of capturing a position.
         */
        public int itemPosition;
        public TikTokView controlView;
        public FrameLayout videoContainer;
        public ImageView barrageSwitchIcon;
        /**
         * The guide views are built in code by createHolder, not taken from the layout binding.
         */
        public View guideLayout;
        public ImageView guideImageView;
        /**
         * Package-private. These are set in createHolder and used by bind and showPraise.
         */
        TextView praiseCount;
        ImageView praiseIcon;
        RelativeLayout sendBarrageLayout;
        EditText sendBarrageEdit;
    }

    private final List<CacheVideoBean> videos = new ArrayList<>();
    /**
     * Views the pager dropped, taken back oldest first. Each still carries its VideoViewHolder as
     * tag.
     */
    private final List<View> recycledViews = new ArrayList<>();
    /**
     * 0 for the launch flow, where the first-use guide is not shown; anything else shows it.
     */
    private int formType;
    private VideoCacheManager cacheManager;
    private OnItemActionListener itemClickListener;

    public Tiktok2Adapter(int formType) {
        this.formType = formType;
    }

    /**
     * Pages already on screen keep their guide visibility until they are bound again.
     */
    public void setFormType(int formType) {
        this.formType = formType;
    }

    public void setM3u8CacheConfig(VideoCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public void setItemClickListener(OnItemActionListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Null or empty lists are ignored, and new items are appended. getItemPosition is not
     * overridden, so notifyDataSetChanged makes the pager recount without rebuilding existing
     * pages.
     */
    public void addVideoData(List<CacheVideoBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        videos.addAll(data);
        notifyDataSetChanged();
    }

    public CacheVideoBean getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= videos.size()) {
            return null;
        }
        return videos.get(position);
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        Context context = container.getContext();
        View view;
        VideoViewHolder holder;
        if (!recycledViews.isEmpty()) {
            // A reused view keeps the holder and the createHolder listeners made with it, so only
            // bind has to run again.
            view = recycledViews.remove(0);
            holder = (VideoViewHolder) view.getTag();
        } else {
            ItemTikTokBinding binding = ItemTikTokBinding.inflate(LayoutInflater.from(context), container, false);
            view = binding.getRoot();
            holder = createHolder(context, binding);
            view.setTag(holder);
        }
        // Set before bind and before any click, since the listeners read it.
        holder.itemPosition = position;
        bind(holder, position);
        // PagerAdapter expects instantiateItem to add the page to the container itself.
        container.addView(view);
        return view;
    }

    private VideoViewHolder createHolder(Context context, ItemTikTokBinding binding) {
        VideoViewHolder holder = new VideoViewHolder();
        holder.videoContainer = binding.container;
        holder.controlView = binding.tiktokView;
        LayoutTiktokControllerBinding controls = holder.controlView.getBinding();
        holder.barrageSwitchIcon = controls.imgSwitch;
        holder.praiseIcon = controls.imgPraise;
        holder.praiseCount = controls.tvPraise;

        // First-use guide over the page: a dimmed layer with a hint image, closed by a tap.
        FrameLayout guide = new FrameLayout(context);
        // The layer fills the container over the video. Tapping anywhere hides it, and bind shows
        // it again on rebind whenever formType is not 0.
        guide.setBackgroundColor(0x99000000);
        ImageView guideImage = new ImageView(context);
        guideImage.setImageResource(R.mipmap.icon_praise_on);
        guide.addView(guideImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        guide.setVisibility(View.GONE);
        guide.setOnClickListener(v -> v.setVisibility(View.GONE));
        binding.container.addView(guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        holder.guideLayout = guide;
        holder.guideImageView = guideImage;

        // Comment box, opened from the "make complaints" text.
        RelativeLayout sendLayout = new RelativeLayout(context);
        sendLayout.setBackgroundColor(0xCC000000);
        // 8dp converted with the context's metrics and truncated. For example, density 2.0 gives
        // 16px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        sendLayout.setPadding(padding, padding, padding, padding);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Width 0 with weight 1 makes the field take all the row width the button leaves.
        row.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(context);
        sendButton.setText(android.R.string.ok);
        row.addView(sendButton);
        sendLayout.addView(row, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        sendLayout.setVisibility(View.GONE);
        binding.container.addView(sendLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        holder.sendBarrageLayout = sendLayout;
        holder.sendBarrageEdit = editText;
        final TextView complaintsView = controls.tvMakeComplaintsAbout;
        // Tapping the prompt hides it and shows the comment box. bind reverses both when the view
        // is rebound.
        complaintsView.setOnClickListener(v -> {
            complaintsView.setVisibility(View.GONE);
            sendLayout.setVisibility(View.VISIBLE);
            editText.requestFocus();
        });
        // Send only reports to the listener, passing the views and the current text.
        sendButton.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onSendBarrage(complaintsView, sendLayout, editText, editText.getText().toString());
            }
        });
        return holder;
    }

    private void bind(final VideoViewHolder holder, final int position) {
        // position comes from the pager, within 0 to getCount()-1.
        final CacheVideoBean bean = videos.get(position);
        LayoutTiktokControllerBinding controls = holder.controlView.getBinding();
        controls.tvTitle.setText(bean.getVideoName() == null ? "" : bean.getVideoName());
        controls.tvAuthor.setText(bean.getVideoAuthor() == null ? "" : bean.getVideoAuthor());
        if (!TextUtils.isEmpty(bean.getVideoAuthorPortrait())) {
            controls.imgHead.setImageURI(Uri.parse(bean.getVideoAuthorPortrait()));
        }
        // Resets the cover, play button, comment box and prompt to their starting state, since a
        // recycled view may carry another video's state.
        controls.ivThumb.setVisibility(View.VISIBLE);
        controls.playBtn.setVisibility(View.GONE);
        holder.sendBarrageLayout.setVisibility(View.GONE);
        controls.tvMakeComplaintsAbout.setVisibility(View.VISIBLE);
        holder.guideLayout.setVisibility(formType != 0 ? View.VISIBLE : View.GONE);
        // Read from user settings on every bind. It defaults to open when the key is unset.
        boolean barrageOpen = UserSettings.getFlag("is_video_barrage_open_config", true);
        holder.barrageSwitchIcon.setImageResource(barrageOpen ? R.mipmap.bullet_open : R.mipmap.bullet_close);
        showPraise(holder, bean);

        // A new listener replaces the old one on each bind. The callbacks capture this bind's bean
        // but read the position from the holder when the tap arrives.
        holder.controlView.setOnClickListener(new MultiClickListener(new MultiClickListener.MultiClickCallback() {
            @Override
            public void onSingleClick(View v) {
                holder.controlView.togglePlay();
            }

            @Override
            public void onMultiClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onDoubleClickPraise(holder.itemPosition, bean);
                }
            }
        }));
        controls.rootPraise.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onPraiseClick(holder.itemPosition, bean);
            }
        });
        controls.rootSwitch.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onBarrageSwitch();
            }
        });
    }

    private void showPraise(VideoViewHolder holder, CacheVideoBean bean) {
        // Both values are read from the bean. The screen must change the bean first, then call
        // clickPraise to redraw.
        holder.praiseIcon.setImageResource(bean.getThumbed() ? R.mipmap.icon_praise_on : R.mipmap.icon_praise_off);
        holder.praiseCount.setText(String.valueOf(bean.getThumbCount()));
    }

    /**
     * Shows the bean's like state and count after the screen changed them.
     */
    public void clickPraise(VideoViewHolder holder, CacheVideoBean bean) {
        if (holder == null || bean == null) {
            return;
        }
        showPraise(holder, bean);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The detached view is parked for reuse by the next instantiateItem.
        recycledViews.add(view);
    }
}
