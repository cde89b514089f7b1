/*
 * Renders one row of the circle editor or detail page: a label with an optional icon, followed by
 * content chosen by the descriptor's item type. That content can be plain text, an inline edit
 * field, tag chips, a linked-article row, placeholder avatars or placeholder stickers. updateView
 * takes one branch per item type and shows, hides and fills the same child views; editText and
 * normalTextView end up sharing one LayoutParams object, which adjustEditTextLayout resizes from
 * the text length. Taps go through listeners built by createItemClickListener, which either switch
 * between showEditText and showNormalText or start another activity. setDescriptor must come
 * before updateView, and updateView can be called again to rebind.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.CircleDetailLabelledActivity;
import com.soltetia.cartoon.activities.RelevanceSearchActivity;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.ImageHelper;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;

/**
 * 圈子编辑贴item
 */
public class CircleCreateView extends BaseCustomRlView {
    /**
     * Changed only through setDescriptor, which ignores null, so once a descriptor is set it can
     * be replaced but not cleared.
     */
    private CircleCreateViewDescriptor descriptor;

    private TextView labelView;
    private ImageView moreIcon;
    private TextView normalTextView;
    private EditText editText;
    private LinearLayout contentLayout;
    private RelativeLayout itemLayout;
    /**
     * Inflates the linked-article row in both the create variant and the detail variant.
     */
    private LayoutInflater inflater;
    /**
     * Hidden only for EDITTEXT rows whose label id is 3.
     */
    private View divider;

    public CircleCreateView(Context context) {
        super(context);
    }

    public CircleCreateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleCreateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_circle_create_item;
    }

    @Override
    protected void initViews(Context context) {
        inflater = LayoutInflater.from(context);
        labelView = (TextView) findViewById(R.id.tv_label);
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        normalTextView = (TextView) findViewById(R.id.tv_normal);
        editText = (EditText) findViewById(R.id.et_normal);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        itemLayout = (RelativeLayout) findViewById(R.id.rl_circle_item_layout);
        divider = findViewById(R.id.v_name_line_up);
    }

    @Override
    public boolean updateView() {
        // With no descriptor, false is returned and the views are left untouched.
        if (descriptor == null) {
            return false;
        }
        // A blank name keeps whatever text the label already shows, such as the layout default or
        // the previous binding.
        if (!StringUtils.isBlankObject(descriptor.getLabelName())) {
            labelView.setText(descriptor.getLabelName());
        }
        // A value of -1 means no icon. Any other value is loaded as a drawable resource id and
        // drawn at its minimum size.
        if (descriptor.getLabelIcon() != -1) {
            Drawable icon = getResources().getDrawable(descriptor.getLabelIcon());
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            labelView.setCompoundDrawables(icon, null, null, null);
        }
        //更改edittext的布局高度
        RelativeLayout.LayoutParams normalParam = (RelativeLayout.LayoutParams) editText.getLayoutParams();
        normalParam.height = (int) context.getResources().getDimension(R.dimen.space_50);
        editText.setLayoutParams(normalParam);
        // The same params object is now set on both views, so any later change to its height or
        // margins applies to editText and normalTextView alike.
        normalTextView.setLayoutParams(normalParam);
        /**普通的文字显示*/
        if (descriptor.getItemType() == CircleCreateViewDescriptor.CircleCreateItem.NORMAL) {
            // Read-only text: the more arrow is hidden and no click listener is set.
            normalTextView.setText(StringUtils.toNonNullString(descriptor.getNormalText()));
            normalTextView.setVisibility(VISIBLE);
            moreIcon.setVisibility(GONE);
        }
        /**点击文字变成输入框*/
        else if (descriptor.getItemType() == CircleCreateViewDescriptor.CircleCreateItem.EDITTEXT) {
            // Opens in edit mode with the stored text, and adjustEditTextLayout then picks the
            // height from the text's length.
            editText.setText(StringUtils.toNonNullString(descriptor.getNormalText()));
            editText.setHint(StringUtils.toNonNullString(descriptor.getHintText()));
            editText.setVisibility(VISIBLE);
            editText.setBackgroundColor(Color.WHITE);
            editText.setLayoutParams(adjustEditTextLayout(editText.getText().toString()));
            moreIcon.setVisibility(GONE);
            if (descriptor.getLabelId() == 3) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            //设置软键盘的完成按钮，点击完成消失软键盘，同时更改页面
            final InputMethodManager imm_EditText = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // On Done the keyboard closes, and the row switches to read-only text only if
            // something was typed, so blank input keeps the field open. Other actions return
            // false, which leaves them to the default handling.
            editText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        imm_EditText.hideSoftInputFromWindow(v.getWindowToken(), 0);//隐藏键盘
                        if (!StringUtils.isBlankObject(editText.getText())) {
                            showNormalText();
                        }
                        return true;
                    }
                    return false;
                }
            });

        }

        /** 似交圈子标签 */
        else if (descriptor.getItemType() == CircleCreateViewDescriptor.CircleCreateItem.LABEL_CREATE) {
            editText.setText(StringUtils.toNonNullString(descriptor.getNormalText()));
            editText.setHint(StringUtils.toNonNullString(descriptor.getHintText()));
            editText.setVisibility(VISIBLE);
            editText.setBackgroundColor(Color.WHITE);
            // Turning focus off makes a tap fire the click listener below, which starts
            // CircleDetailLabelledActivity, instead of opening the keyboard.
            editText.setFocusable(false);

            editText.setOnClickListener(createItemClickListener(CircleCreateViewDescriptor.CircleCreateItem.LABEL_CREATE));
            // With the circleLabel tag, the descriptor's labels are overwritten with two fixed
            // entries, which are shown as chips in place of the field.
            if (descriptor.getLabelTag() != null && descriptor.getLabelTag().equals("circleLabel")) {
                ArrayList<String> list = new ArrayList<>();
                list.add("原创");
                list.add("百合");
                descriptor.setLabels(list);
                editText.setVisibility(View.GONE);
                contentLayout.setVisibility(VISIBLE);
                addPraiseTags();
            }
        }
         /**似交圈子，关联文章*/
        else if (descriptor.getItemType() == CircleCreateViewDescriptor.CircleCreateItem.MANGECONTENT_CREATE) {
            editText.setText(StringUtils.toNonNullString(descriptor.getNormalText()));
            editText.setHint(StringUtils.toNonNullString(descriptor.getHintText()));
            editText.setVisibility(VISIBLE);
            editText.setBackgroundColor(Color.WHITE);
            // As with labels, the field serves only as a tap target, and the tap opens
            // RelevanceSearchActivity.
            editText.setFocusable(false);
            editText.setOnClickListener(createItemClickListener(CircleCreateViewDescriptor.CircleCreateItem.MANGECONTENT_CREATE));
            //单行关联文章，tag
            if (descriptor.getRelevanceTag() != null && descriptor.getRelevanceTag().equals("circleRelevance")) {
                // Cleared first so that a rebind does not stack a second article row.
                contentLayout.removeAllViews();
                editText.setVisibility(View.GONE);
                contentLayout.setVisibility(VISIBLE);
                // Inflated with a null parent, so the layout_ attributes on the XML root are not
                // applied. The row's down arrow is hidden.
                RelativeLayout itemView = (RelativeLayout) inflater.inflate(R.layout.view_relevance_manga, null);
                View downView = itemView.findViewById(R.id.iv_down_more);
                downView.setVisibility(GONE);
                contentLayout.addView(itemView);
                // The whole content area opens the same search as the field.
                contentLayout.setOnClickListener(createItemClickListener(CircleCreateViewDescriptor.CircleCreateItem.MANGECONTENT_CREATE));
            }
        }

        /**圈子成员*/
        else if (descriptor.getItemType() == CircleCreateViewDescriptor.CircleCreateItem.MEMBER_INTRODUCED) {

            // INVISIBLE, unlike GONE, keeps the text view taking up its space in the layout.
            normalTextView.setText(" ");
            normalTextView.setVisibility(INVISIBLE);
            // Only the arrow's image is set here; its visibility stays as it was before.
            moreIcon.setImageResource(R.mipmap.icon_circle_members_more);
            //获取屏幕宽度，有多少appicon
            int screenw = context.getResources().getDisplayMetrics().widthPixels;//屏幕宽度
            // One params object is shared by every placeholder avatar, and each avatar is a
            // space_40 square.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.space_40), (int) getResources().getDimension(R.dimen.space_40));
            // Slots are screen width / avatar size - 4. At 1080 px with space_40 at 120 px that
            // gives 9 - 4 = 5 avatars; a result of 0 or less adds none. The layout is cleared
            // first, so a rebind does not append more.
            contentLayout.removeAllViews();
            int j = screenw / (int) getResources().getDimension(R.dimen.space_40) - 4;
            for (int i = 0; i < j; i++) {
                ImageView iv = new ImageView(context);
                iv.setLayoutParams(params);
                // Each slot decodes the default loading image again and shows it.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_loading_default);
                iv.setImageBitmap(ImageHelper.toRoundBitmap(bitmap));
                contentLayout.addView(iv);
            }
            contentLayout.setPadding((int) getResources().getDimension(R.dimen.space_5), 0, 0, 0);
            contentLayout.setVisibility(VISIBLE);
        }

        /**似交圈子表情包*/
        else if (descriptor.getItemType() == CircleCreateViewDescriptor.CircleCreateItem.EXPRESSION_INTRODUCED) {
            // Cleared first so that a rebind does not add more placeholders.
            contentLayout.removeAllViews();
            normalTextView.setText(" ");
            normalTextView.setVisibility(INVISIBLE);
            moreIcon.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.space_40), (int) getResources().getDimension(R.dimen.space_40));
            // Always shows three placeholder images, whatever the screen width.
            for (int i = 0; i < 3; i++) {
                ImageView iv = new ImageView(context);
                iv.setLayoutParams(params);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_loading_default);
                iv.setImageBitmap(bitmap);
                contentLayout.addView(iv);
            }
            contentLayout.setPadding((int) getResources().getDimension(R.dimen.space_5), 0, 0, 0);
            contentLayout.setVisibility(VISIBLE);

            // A non-empty expression tag shows the more arrow and sets a listener on the content
            // area. A null or empty tag hides the arrow and removes any listener.
            if (descriptor.getExpressionTag() != null && !descriptor.getExpressionTag().equals("")) {
                moreIcon.setVisibility(View.VISIBLE);
                contentLayout.setOnClickListener(createItemClickListener(CircleCreateViewDescriptor.CircleCreateItem.EXPRESSION_INTRODUCED));
            } else {
                moreIcon.setVisibility(View.GONE);
                contentLayout.setOnClickListener(null);
            }
        }
         /**关联文章*/
        else if (descriptor.getItemType() == CircleCreateViewDescriptor.CircleCreateItem.MANGECONTENT_INTRODUCED) {
            contentLayout.removeAllViews();
            contentLayout.setVisibility(VISIBLE);
            // The same single article row as in the create variant, with its arrow hidden.
            RelativeLayout itemView = (RelativeLayout) inflater.inflate(R.layout.view_relevance_manga, null);
            View downView = itemView.findViewById(R.id.iv_down_more);
            downView.setVisibility(GONE);
            contentLayout.addView(itemView);
            //更多,设置点击事件
            moreIcon.setVisibility(View.GONE);
            // The listener is built with MANGECONTENT_CREATE, and that type together with the
            // ll_content id is the pairing that makes createItemClickListener start
            // RelevanceSearchActivity.
            if (descriptor.getRelevanceTag() != null && !descriptor.getRelevanceTag().equals("")) {
                moreIcon.setVisibility(View.VISIBLE);
                contentLayout.setOnClickListener(createItemClickListener(CircleCreateViewDescriptor.CircleCreateItem.MANGECONTENT_CREATE));
            } else {
                moreIcon.setVisibility(View.GONE);
                contentLayout.setOnClickListener(null);
            }

        }
        /**似交圈子简介*/
        else if (descriptor.getItemType() == CircleCreateViewDescriptor.CircleCreateItem.INTRO_INTRODUCED) {
            moreIcon.setVisibility(GONE);
            // This WRAP_CONTENT and the space_5 margins go into the shared params.
            // adjustEditTextLayout below rewrites the height from the text length, so only intros
            // over 36 characters keep WRAP_CONTENT; a 20-character intro ends up at space_50.
            normalParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            normalParam.setMargins((int) getResources().getDimension(R.dimen.space_5), (int) getResources().getDimension(R.dimen.space_5),
                    (int) getResources().getDimension(R.dimen.space_5), (int) getResources().getDimension(R.dimen.space_5));
            normalTextView.setLayoutParams(adjustEditTextLayout(StringUtils.toNonNullString(descriptor.getNormalText())));
            normalTextView.setTextSize(13);
            normalTextView.setVisibility(VISIBLE);
            // The intro is also stored in editText, so showEditText and showNormalText can copy it
            // back and forth. normalTextView shows the same text.
            editText.setText(descriptor.getNormalText());

            //点击可编辑
            if (descriptor.getIntroTag() != null && !descriptor.getIntroTag().equals("")) {
                normalTextView.setText(editText.getText());
                normalTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_circle_introduced_et));
                normalTextView.setOnClickListener(createItemClickListener(CircleCreateViewDescriptor.CircleCreateItem.INTRO_INTRODUCED));
            }
            //展示内容，直接展示内容
            else {
                normalTextView.setText(editText.getText());
                editText.setVisibility(GONE);
                normalTextView.setBackgroundDrawable(null);
                normalTextView.setOnClickListener(null);
            }

        }

        // Every bound item type reaches this return and gets false.
        return false;
    }

    /**
     * 显示普通文字
     */
    public void showNormalText() {
        // Runs after Done: it copies the edited text into the text view and sizes it. The new
        // listener uses EDITTEXT, so the next tap reopens the editor through showEditText, and
        // this holds for intro rows too.
        editText.setCursorVisible(false);
        editText.setVisibility(GONE);
        normalTextView.setVisibility(VISIBLE);
        normalTextView.setText(editText.getText());
        normalTextView.setLayoutParams(adjustEditTextLayout(normalTextView.getText().toString()));
        normalTextView.setOnClickListener(createItemClickListener(CircleCreateViewDescriptor.CircleCreateItem.EDITTEXT));
    }

    /**
     * 显示输入框
     */
    public void showEditText() {
        // Copies the shown text back into the editor, puts the cursor at the end, then turns focus
        // on and requests it so the keyboard can come up.
        editText.setCursorVisible(true);
        normalTextView.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
        editText.setText(normalTextView.getText());
        editText.setLayoutParams(adjustEditTextLayout(editText.getText().toString()));
        // The selection is set to the text length, so for "abc" the cursor goes to index 3, after
        // the last character.
        int editSize = editText.getEditableText().toString().length();
        editText.setSelection(editSize);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }


    /**
     * 添加圈子标签
     */
    private void addPraiseTags() {

        // The chips are rebuilt from scratch on each call.
        contentLayout.removeAllViews();
        ArrayList<String> labels = new ArrayList<>();
        // Copying into a local list turns a null label list into an empty one, which shows no
        // chips.
        if (descriptor.getLabels() != null) {
            labels.addAll(descriptor.getLabels());
        }
        for (String label :
                labels) {
            // Each chip is a fixed space_50 by space_20 text view showing the praise icon, white
            // 12sp centered text and space_3 of left padding.
            TextView item = new TextView(context);
            item.setText(label);
            item.setHeight((int) getResources().getDimension(R.dimen.space_20));
            item.setWidth((int) getResources().getDimension(R.dimen.space_50));
            item.setBackgroundResource(R.drawable.bg_praise_btn);
            Drawable iconOn = getResources().getDrawable(R.mipmap.icon_praise_on);
            iconOn.setBounds(0, 0, iconOn.getMinimumWidth(), iconOn.getMinimumHeight());
            item.setCompoundDrawables(iconOn, null, null, null);
            item.setPadding((int) getResources().getDimension(R.dimen.space_3), 0, 0, 0);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.WHITE);
            item.setTextSize(12);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Chips are spaced by space_10 on the left and by space_15 above and below.
            params.setMargins((int) getResources().getDimension(R.dimen.space_10), (int) getResources().getDimension(R.dimen.space_15),
                    0, (int) getResources().getDimension(R.dimen.space_15));
            item.setLayoutParams(params);

            contentLayout.addView(item);
        }
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // A null is ignored, so the previous descriptor stays. A descriptor of any other type
        // fails the cast with ClassCastException.
        if (descriptor != null) {
            this.descriptor = (CircleCreateViewDescriptor) descriptor;
        }
    }


    @Override
    public CircleCreateViewDescriptor getDescriptor() {
        // When no descriptor has been set, returns a new empty one without storing it.
        if (descriptor == null) {
            return new CircleCreateViewDescriptor();
        }
        return descriptor;
    }


    /**
     * The action is picked from the captured item type together with the tapped view's id, and any
     * other combination does nothing. Activities are started from this view's context with no
     * extras.
     */
    private View.OnClickListener createItemClickListener(final CircleCreateViewDescriptor.CircleCreateItem itemType) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_normal && itemType == CircleCreateViewDescriptor.CircleCreateItem.EDITTEXT) {
                    showEditText();
                } else if (v.getId() == R.id.et_normal && itemType == CircleCreateViewDescriptor.CircleCreateItem.LABEL_CREATE) {
                    Intent intent = new Intent(context, CircleDetailLabelledActivity.class);
                    context.startActivity(intent);
                } else if ((v.getId() == R.id.et_normal && itemType == CircleCreateViewDescriptor.CircleCreateItem.MANGECONTENT_CREATE) ||
                        (v.getId() == R.id.ll_content && itemType == CircleCreateViewDescriptor.CircleCreateItem.MANGECONTENT_CREATE)) {
                    Intent intent = new Intent(context, RelevanceSearchActivity.class);
                    context.startActivity(intent);
                } else if (v.getId() == R.id.tv_normal && itemType == CircleCreateViewDescriptor.CircleCreateItem.INTRO_INTRODUCED) {
                    showEditText();
                    final InputMethodManager imm_EditText = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    editText.setBackgroundColor(Color.WHITE);
                    editText.setTextSize(13);
                    editText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_circle_introduced_et));
                    // A multi-line display combined with a raw TYPE_CLASS_TEXT input type, which
                    // lacks the multi-line flag, and IME_ACTION_DONE gives the keyboard a Done key
                    // rather than a newline key.
                    editText.setSingleLine(false);
                    editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editText.setLayoutParams(adjustEditTextLayout(editText.getText().toString()));
                    // Done is handled as in the EDITTEXT branch, so blank text keeps the editor
                    // open.
                    editText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, final int actionId, final KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                imm_EditText.hideSoftInputFromWindow(v.getWindowToken(), 0);//隐藏键盘
                                if (!StringUtils.isBlankObject(editText.getText()))
                                    showNormalText();
                                return true;
                            }
                            return false;
                        }
                    });

                }

            }
        };
    }

    /**
     * 根据文本长度调整高度
     */
    private ViewGroup.LayoutParams adjustEditTextLayout(String edittextstr) {
        ViewGroup.LayoutParams normalParam;
        // Text over 36 characters gets a wrapping height, and 36 or fewer gets a fixed space_50;
        // so 37 characters wrap while 36 do not.
        if (edittextstr.length() > 36) {
            // Changes editText's own params object and returns it. updateView has set that same
            // object on normalTextView, so the change applies to both views.
            normalParam = editText.getLayoutParams();
            normalParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            normalParam = editText.getLayoutParams();
            normalParam.height = (int) context.getResources().getDimension(R.dimen.space_50);
        }
        return normalParam;
    }

}
