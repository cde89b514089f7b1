/*
 * Backs a phone area-code list in which each row shows the area name and code, and a group header
 * appears only on the first row of each group. getView asks getSectionForPosition for the
 * character code of the row's group title, then asks getPositionForSection for the first row with
 * that code; the header shows only when the two positions match. The list is held by reference and
 * is supplied through the two-argument constructor or setAreaCodes. Every mutator notifies the
 * list view so it rebinds.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.PhoneAreaCodeEntity;

import java.util.List;

public class AreaCodeAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    /**
     * Shared with the caller, not copied, so addAreaCodes and clear also change the caller's list;
     * it stays null after the one-argument constructor.
     */
    private List<PhoneAreaCodeEntity> areaCodes;

    /**
     * Leaves areaCodes null, so getCount reports 0 until setAreaCodes is called, and addAreaCodes
     * needs a list set first because it calls addAll on it.
     */
    public AreaCodeAdapter(Context context) {
        this.context = context;
    }

    public AreaCodeAdapter(Context context, List<PhoneAreaCodeEntity> areaCodes) {
        this.context = context;
        this.areaCodes = areaCodes;
    }

    public void addAreaCodes(List<PhoneAreaCodeEntity> areaCodes) {
        this.areaCodes.addAll(areaCodes);
        notifyDataSetChanged();
    }

    /**
     * Only notifies when something was actually removed, so clearing a null or empty list is a
     * no-op.
     */
    public void clear() {
        if (areaCodes != null && areaCodes.size() > 0) {
            areaCodes.clear();
            notifyDataSetChanged();
        }
    }

    public List<PhoneAreaCodeEntity> getAreaCodes() {
        return areaCodes;
    }

    public void setAreaCodes(List<PhoneAreaCodeEntity> areaCodes) {
        this.areaCodes = areaCodes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the view never calls getView on a missing
        // list.
        if (StringUtils.isListEmpty(areaCodes)) {
            return 0;
        }
        return areaCodes.size();
    }

    @Override
    public Object getItem(int position) {
        return areaCodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public Object[] getSections() {
        // Returning null gives no section labels, so fast-scroll shows no letter overlay; the
        // section methods are used only internally by getView.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the top, so the first matching row wins; for titles "A","A","B" and
        // sectionIndex 66 ('B') it returns 2, and it returns -1 when no title matches.
        for (int i = 0; i < getCount(); i++) {
            // Group titles must be non-empty, since charAt(0) on an empty string throws.
            char firstChar = areaCodes.get(i).getGroupTitle().toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character of the group title as its int code, for example "B" gives
        // 66, which getPositionForSection then compares against.
        return areaCodes.get(position).getGroupTitle().charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaCodeHolder holder;
        PhoneAreaCodeEntity areaCode = areaCodes.get(position);
        // A null entry hands back convertView unchanged, which may be null on first layout.
        if (areaCode == null) {
            return convertView;
        }
        // First use inflates the row and caches its child views in a holder tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            holder = new AreaCodeHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_account_area_item, null);
            holder.groupText = (TextView) convertView.findViewById(R.id.tv_group);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.subContentText = (TextView) convertView.findViewById(R.id.tv_sub_content);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.rightText = (TextView) convertView.findViewById(R.id.tv_context_right);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
            holder.halfLine = convertView.findViewById(R.id.line_half);
            holder.bottomLine = convertView.findViewById(R.id.line_bottom);
            holder.allLine = convertView.findViewById(R.id.line_all);
            convertView.setTag(holder);
        } else {
            holder = (AreaCodeHolder) convertView.getTag();
        }
        // Every visibility, size and padding is reset on each bind because a recycled row keeps
        // whatever state its previous position left behind.
        holder.halfLine.setVisibility(View.VISIBLE);
        holder.allLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.VISIBLE);
        holder.subContentText.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams bottomLineLayoutParams = (RelativeLayout.LayoutParams) holder.bottomLine.getLayoutParams();
        // Sets the divider to 1 dp converted to pixels, with no margins.
        bottomLineLayoutParams.height = ManhuarenApplication.dipConvertPx(1);
        bottomLineLayoutParams.setMargins(0, 0, 0, 0);
        holder.itemLayout.setPadding(0, 0, 0, 0);
        holder.subContentText.setVisibility(View.GONE);
        holder.arrowImage.setVisibility(View.INVISIBLE);
        holder.rightText.setVisibility(View.INVISIBLE);
        holder.contentText.setTextColor(context.getResources().getColor(R.color.color_front11));
        holder.contentText.setPadding((int) context.getResources().getDimension(R.dimen.space_10), (int) context.getResources().getDimension(R.dimen.space_10), 0, (int) context.getResources().getDimension(R.dimen.space_10));
        holder.contentText.setText(areaCode.getAreaName() + " " + areaCode.getAreaCode());
        int section = getSectionForPosition(position);
        // Shows the header only on the first row of its group; later rows of the same group hide
        // it.
        if (position == getPositionForSection(section)) {
            holder.groupText.setVisibility(View.VISIBLE);
            holder.groupText.setText(areaCode.getGroupTitle());
        } else {
            holder.groupText.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so they are looked up once per inflated row.
     */
    class AreaCodeHolder {
        TextView groupText;
        RelativeLayout itemLayout;
        TextView contentText;
        TextView subContentText;
        ImageView arrowImage;
        TextView rightText;
        View halfLine;
        View bottomLine;
        View allLine;
    }
}
