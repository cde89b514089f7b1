/*
 * Binds each row of a game packet list. The row has a game header, which opens a game detail or
 * web page, the game's type labels, and a vertical list of packet rows built by createPacketView.
 * Only the first three packets are shown inline until the item is expanded. The rest are kept
 * aside and added when the look-more view is tapped, which also sets the item's expanded flag so
 * later binds show every packet inline. Each packet row shows a progress bar and a text taken from
 * the packet's intensity string, and it opens the packet detail screen when tapped.
 */
package com.soltetia.cartoon.adapter.game;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.game.GameDetailActivity;
import com.soltetia.cartoon.activities.game.GamePacketDetailActivity;
import com.soltetia.cartoon.adapter.BaseItemAdapter;
import com.soltetia.cartoon.adapter.CommonViewHolder;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.BaseLabelledLayout;
import com.soltetia.cartoon.entity.GameCenterErectionItemEntity;
import com.soltetia.cartoon.entity.GamePacketEntity;
import com.soltetia.cartoon.analytics.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

public class GamePacketItemAdapter extends BaseItemAdapter<GameCenterErectionItemEntity> {

    /**
     * Builds one packet row. With more_size 0, it shows the packet at position. With a positive
     * more_size, it is one of the rows added after expanding and shows the packet at position + 3,
     * so hidden row 0 maps to the fourth packet. p is the last index of the group being built
     * (packet count - 1, or more_size - 1); rows at or past p show the bottom spacer line.
     */
    @NonNull
    private View createPacketView(final CommonViewHolder viewHolder, GameCenterErectionItemEntity entity, int position, int more_size) {
        GamePacketEntity packetEntity = null;
        View view = LayoutInflater.from(viewHolder.getContext()).inflate(R.layout.lv_item_self, null);
        // 小图标
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        // 红色未显示
        TextView tv_red_point = view.findViewById(R.id.tv_red_point);
        ImageView iv_arrow = view.findViewById(R.id.iv_arrow);
        // 内容
        TextView tv_content = view.findViewById(R.id.tv_content);
        // 子内容
        TextView tv_sub_content = view.findViewById(R.id.tv_sub_content);
        // 红包剩余
        TextView tv_context_right = view.findViewById(R.id.tv_context_right);
        ProgressBar pb_game_packs = view.findViewById(R.id.pb_game_packs);
        View line_space = view.findViewById(R.id.line_space);
        RelativeLayout rl_self = view.findViewById(R.id.rl_self);
        RelativeLayout rl_layout = view.findViewById(R.id.rl_layout);
        LinearLayout ll_content = view.findViewById(R.id.ll_content);

        iv_icon.setVisibility(View.GONE);
        tv_red_point.setVisibility(View.GONE);
        int p = entity.getPacketList().size() - 1;
        if (more_size > 0) {
            p = more_size - 1;
            // With three or fewer packets, packetEntity stays null and the row is returned with
            // empty texts and no click handler.
            if (entity.getPacketList().size() > 3) {
                packetEntity = entity.getPacketList().get(position + 3);
            }
        } else {
            packetEntity = entity.getPacketList().get(position);
        }
        // Example: 5 packets collapsed gives p = 4, so inline rows 0 to 2 all hide the line. After
        // expanding, more_size 2 gives p = 1, so hidden row 0 (packet 3) hides the line and row 1
        // (packet 4) shows it.
        if (position < p) {
            rl_self.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            rl_layout.setPadding(0, 0, 0, 0);
            line_space.setVisibility(View.GONE);
        } else {
            rl_self.setPadding(0, 0, 0, 0);
            rl_layout.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
            line_space.setVisibility(View.VISIBLE);
        }
        iv_arrow.setVisibility(View.INVISIBLE);
        tv_content.setVisibility(View.VISIBLE);
        tv_sub_content.setVisibility(View.VISIBLE);
        tv_context_right.setVisibility(View.VISIBLE);
        tv_content.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_2));
        tv_context_right.setTextColor(viewHolder.getContext().getResources().getColor(R.color.color_8));
        ll_content.setPadding(0, 0, (int) viewHolder.getContext().getResources().getDimension(R.dimen.space_5), 0);
        tv_context_right.setPadding(0, 0, 0, (int) viewHolder.getContext().getResources().getDimension(R.dimen.space_5));
        if (packetEntity != null) {
            // Copied into finals so the click listener below can use them after this method
            // returns.
            final String packetId = packetEntity.getPacketId();
            final String packetName = packetEntity.getPacketName();
            tv_content.setText(StringUtils.toNonNullString(packetEntity.getPacketName()));
            tv_sub_content.setText(StringUtils.toNonNullString(packetEntity.getPacketContent()));
            tv_context_right.setText(StringUtils.toNonNullString(packetEntity.getPacketIntensity()));
            pb_game_packs.setVisibility(View.VISIBLE);

            // Intensity text containing the localized marker string or a percent sign is shown as
            // is, with the bar fixed at 50. Otherwise a plain integer such as "30" sets the bar to
            // 30 and is shown as "30%". Text that is neither leaves the bar at its layout value
            // and is shown unchanged.
            if (packetEntity.getPacketIntensity().contains(StringUtils.toNonNullString(viewHolder.getContext().getResources().getString(R.string.str_read_dialog_download_last))) || packetEntity.getPacketIntensity().contains("%")) {
                pb_game_packs.setProgress(50);
                tv_context_right.setText(packetEntity.getPacketIntensity());
            } else {
                try {
                    pb_game_packs.setProgress((Integer.parseInt(packetEntity.getPacketIntensity())));
                    tv_context_right.setText(packetEntity.getPacketIntensity() + "%");
                } catch (NumberFormatException e) {
                    tv_context_right.setText(packetEntity.getPacketIntensity());
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen receives the packet id under the "giftId" extra, and the
                    // tap is tracked with the packet name.
                    Intent intent = new Intent(viewHolder.getContext(), GamePacketDetailActivity.class);
                    intent.putExtra("giftId", packetId);
                    viewHolder.getContext().startActivity(intent);
                    AnalyticsEvents.trackGiftCenterGiftDetailClick(viewHolder.getContext(), packetName);

                }
            });
        }
        return view;
    }

    @Override
    protected void bindItem(final CommonViewHolder viewHolder, final GameCenterErectionItemEntity entity, int position) {

        View gameItem = viewHolder.findView(R.id.include_game_item);
        SimpleDraweeView ivHead = viewHolder.findView(R.id.iv_left_head);
        TextView tvTitle = viewHolder.findView(R.id.tv_game_title);
        TextView tvContent = viewHolder.findView(R.id.tv_game_content);
        LinearLayout gameContent = viewHolder.findView(R.id.layout_game_ll);
        BaseLabelledLayout gameLabelLayout = viewHolder.findView(R.id.layout_game_label);
        gameLabelLayout.setIsLineFeed(true);
        //固定最大宽度
        gameLabelLayout.setOccupyWidth(ManhuarenApplication.getScreenWidth() - ((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_100)));
        Button gameErection = viewHolder.findView(R.id.btn_game_erection);
        TextView tvAddPeopleNum = viewHolder.findView(R.id.add_people_num);
        View line = viewHolder.findView(R.id.v_line);
        ImageView ivDot = viewHolder.findView(R.id.iv_dotted);
        LinearLayout llPackets = viewHolder.findView(R.id.ll_packet_center);
        ImageView iv_arrow = viewHolder.findView(R.id.iv_arrow);

        // Reset on every bind, before the null-entity check, so even an empty row shows the dot
        // and arrow and hides the player count and the action button.
        ivDot.setVisibility(View.VISIBLE);
        iv_arrow.setVisibility(View.VISIBLE);
        tvAddPeopleNum.setVisibility(View.GONE);
        gameErection.setVisibility(View.INVISIBLE);

        tvTitle.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
        tvContent.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);
        gameContent.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10), 0, 0, 0);


        if (entity == null) {
            return;
        }
        ivHead.setImageURI(Uri.parse(entity.getGameHeadIcon()));
        tvTitle.setText(entity.getGameName());
        tvTitle.setSelected(true);
        tvContent.setText(entity.getGameIntroduction());
        // Old labels are cleared only when the new item has types, and a null or blank type name
        // is skipped.
        if (!StringUtils.isListEmpty(entity.getGameType())) {
            gameLabelLayout.removeAllViews();
            for (int i = 0; i < entity.getGameType().size(); i++) {
                if (entity.getGameType().get(i) != null && !StringUtils.isBlank(entity.getGameType().get(i))) {
                    TextView textView = (TextView) LayoutInflater.from(viewHolder.getContext()).inflate(R.layout.view_game_center_text, null);
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    if (margin == null) {
                        margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    margin.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    margin.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    margin.setMargins(0, 0, (int) viewHolder.getContext().getResources().getDimension(R.dimen.space_5), 0);
                    textView.setLayoutParams(margin);
                    textView.setPadding((int) viewHolder.getContext().getResources().getDimension(R.dimen.space_2), 0, (int) viewHolder.getContext().getResources().getDimension(R.dimen.space_2), 0);
                    textView.setText(entity.getGameType().get(i));
                    gameLabelLayout.addView(textView);
                }
            }
        }

        // Jump type 0 opens the game detail screen for the game id. Any other value opens the web
        // screen in its AD mode, with the item's jump URL and the game name as title. Either way,
        // the tap is tracked with the game name.
        gameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                if (entity.getJumpType() == 0) {
                    intent = new Intent(viewHolder.getContext(), GameDetailActivity.class);
                    intent.putExtra("gameId", entity.getGameId());
                } else {
                    intent = new Intent(viewHolder.getContext(), MHRWebActivity.class);
                    intent.putExtra("webType", MHRWebActivity.AD);
                    intent.putExtra("webAdUrl", entity.getJumpUrl());
                    intent.putExtra("webTitle", entity.getGameName());
                }
                viewHolder.getContext().startActivity(intent);
                AnalyticsEvents.trackGiftCenterGameDetailClick(viewHolder.getContext(), entity.getGameName());

            }
        });


        // Emptied on every bind, so a recycled row never keeps another item's packets or its
        // look-more view.
        llPackets.removeAllViews();
        if (!StringUtils.isListEmpty(entity.getPacketList())) {
            // showMore is the last index shown inline. With the default 2, indexes 0 to 2 are
            // added and every later packet goes to integers; for example, 5 packets put packets 0
            // to 2 inline and packets 3 and 4 in integers. Once the item is expanded, showMore
            // becomes the list size, so every packet is inline and integers stays empty.
            int showMore = 2;
            final List<GamePacketEntity> integers = new ArrayList<>();
            if(entity.isItemMore()){
               showMore = entity.getPacketList().size();
            }
            for (int i = 0; i < entity.getPacketList().size(); i++) {
                if (i > showMore) {
                    integers.add(entity.getPacketList().get(i));
                } else {
                    llPackets.addView(createPacketView(viewHolder, entity, i, 0));
                }
            }
            // The look-more view is added only when there are more than three packets and the item
            // is not yet expanded, which is exactly when integers is non-empty.
            if (entity.getPacketList().size() > 3 && !entity.isItemMore()) {
                final View moreView = LayoutInflater.from(viewHolder.getContext()).inflate(R.layout.view_game_packet_more, null);
                TextView tv_look_more = moreView.findViewById(R.id.tv_look_more);
                tv_look_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expands in place. The flag makes later binds show every packet inline,
                        // and the look-more view is removed. One row per hidden packet is then
                        // appended, passing integers.size() so createPacketView offsets each index
                        // by three.
                        entity.setIsItemMore(true);
                        llPackets.removeView(moreView);
                        for (int i = 0; i < integers.size(); i++) {
                            View view = createPacketView(viewHolder, entity, i, integers.size());
                            llPackets.addView(view);
                        }
                    }
                });
                llPackets.addView(moreView);
            }

        }

    }

    @Override
    protected int getLayoutId() {
        // Layout used for every row of this adapter.
        return R.layout.lv_game_packet_item;
    }
}
