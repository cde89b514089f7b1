/*
 * Binds each settings row through the LvItemReadSettingBinding stored as the row's tag, then sets
 * the heading, dividers and trailing widget from the entity and the row after it. Clicks on the
 * switch or on the whole row share one listener built during binding. For switch rows it flips the
 * entity's flag, writes it through saveSetting and rebinds the list; then both listener callbacks
 * fire with the row's content id and flag.
 */
package com.soltetia.cartoon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.databinding.LvItemReadSettingBinding;
import com.soltetia.cartoon.entity.ReadSettingEntity;

/**
 * Rows of the reading settings screens (layout lv_item_read_setting). A row with moreType 1 has a
 * switch: a tap flips it, stores the new value in ReadConfig under the row's content string id
 * and tells the listener. A row with moreType 2 shows an arrow and only tells the listener. A row
 * with a label starts a new group under that heading.
 */
public class ReadSettingAdapter extends BaseListAdapter<ReadSettingEntity> {

    /**
     * The screens implement the one method they need.
     */
    public interface ReadSettingListener {
        default void onSettingClick(int contentType, boolean isCheck) {
        }

        default void onSettingChanged(int strId, boolean isSwitch) {
        }
    }

    private ReadSettingListener listener;

    public void setReadSettingListener(ReadSettingListener listener) {
        this.listener = listener;
    }

    public void setSettingListener(ReadSettingListener listener) {
        this.listener = listener;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        LvItemReadSettingBinding binding;
        // Reuse needs the binding tag set below; a recycled view without it is not reused and a
        // fresh row is inflated.
        if (convertView != null && convertView.getTag() instanceof LvItemReadSettingBinding) {
            binding = (LvItemReadSettingBinding) convertView.getTag();
        } else {
            binding = LvItemReadSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.getRoot().setTag(binding);
        }
        final ReadSettingEntity entity = getItem(position);
        if (entity == null) {
            return binding.getRoot();
        }
        // A label of -1 means no heading; any other value is a string resource id passed to
        // setText(int).
        boolean groupStart = entity.getLabel() != -1;
        binding.tvLabel.setVisibility(groupStart ? View.VISIBLE : View.GONE);
        binding.lineHead.setVisibility(groupStart ? View.VISIBLE : View.GONE);
        if (groupStart) {
            binding.tvLabel.setText(entity.getLabel());
        }
        if (entity.getContent() != 0) {
            binding.tvContent.setText(entity.getContent());
        }
        // The last row of a group (or of the list) gets the full divider, the others a half one.
        ReadSettingEntity next = getItem(position + 1);
        // For rows A (labelled), B, C (labelled), B's next row C starts a group, so B gets lineEnd
        // while A gets lineHalf.
        boolean groupEnd = next == null || next.getLabel() != -1;
        binding.lineHalf.setVisibility(groupEnd ? View.GONE : View.VISIBLE);
        binding.lineEnd.setVisibility(groupEnd ? View.VISIBLE : View.GONE);
        binding.lineAll.setVisibility(View.GONE);

        // Every moreType other than 1, not only 2, shows the arrow and has no stored value.
        final boolean isSwitchRow = entity.getMoreType() == 1;
        binding.ibtnSwitch.setVisibility(isSwitchRow ? View.VISIBLE : View.GONE);
        binding.ivMore.setVisibility(isSwitchRow ? View.GONE : View.VISIBLE);
        if (isSwitchRow) {
            binding.ibtnSwitch.setImageResource(entity.isSwitch() ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSwitchRow) {
                    // The flag is flipped before saveSetting so the stored value is the new state;
                    // notifyDataSetChanged then rebinds, redrawing the switch icon from it.
                    entity.setIsSwitch(!entity.isSwitch());
                    saveSetting(entity.getContent(), entity.isSwitch());
                    notifyDataSetChanged();
                }
                // For arrow rows isSwitch is passed unchanged; both callbacks get the same two
                // values, so a screen may implement either one.
                if (listener != null) {
                    listener.onSettingClick(entity.getContent(), entity.isSwitch());
                    listener.onSettingChanged(entity.getContent(), entity.isSwitch());
                }
            }
        };
        // The row and the switch share one listener, so a tap on either has the same effect.
        binding.ibtnSwitch.setOnClickListener(clickListener);
        binding.rlLayout.setOnClickListener(clickListener);
        return binding.getRoot();
    }

    /**
     * Stores a switch row's value in ReadConfig; rows without a stored value are left alone.
     */
    private static void saveSetting(int content, boolean value) {
        // Matching is by string resource id, so a row's content must be exactly one of these ids
        // for its switch to be stored; each id maps to one ReadConfig setter.
        if (content == R.string.str_setting_wifi) {
            ReadConfig.setDownloadWifi(value);
        } else if (content == R.string.str_setting_update_remind) {
            ReadConfig.setUpdateAlertEnabled(value);
        } else if (content == R.string.str_read_setting_night_mode) {
            ReadConfig.setNightModeVisible(value);
        } else if (content == R.string.str_read_setting_status_bar) {
            ReadConfig.setStatusBarVisible(value);
        } else if (content == R.string.str_read_setting_time_power) {
            ReadConfig.setTimePowerVisible(value);
        } else if (content == R.string.str_read_setting_bottom_info) {
            ReadConfig.setSectionVisible(value);
        } else if (content == R.string.str_read_setting_virtual_keyboard) {
            ReadConfig.setSteepModeEnabled(value);
        } else if (content == R.string.str_read_setting_scrawl_function) {
            ReadConfig.setScrawlVisible(value);
        } else if (content == R.string.str_read_setting_section_remind) {
            ReadConfig.setChapterAlertEnabled(value);
        } else if (content == R.string.str_read_setting_volume_page) {
            ReadConfig.setVolumePageEnabled(value);
        } else if (content == R.string.str_read_setting_filter_episode) {
            ReadConfig.setFilterEpisodeEnabled(value);
        } else if (content == R.string.str_read_setting_remove_animations) {
            ReadConfig.setRemoveAnimations(value);
        }
    }
}
