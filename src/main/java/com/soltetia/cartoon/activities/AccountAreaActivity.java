/*
 * Lets the user pick a phone dialing code and hands it back to the caller as the "area_code" extra
 * with RESULT_CODE. The list is parsed from the bundled countrycode raw JSON, grouped under the
 * titles in AzStr, and shown through AreaCodeAdapter below a header row. The header shows the
 * user's current country. That country is read from the cached "my_area_config" object, or looked
 * up from the device's local IP through MangaApi. The header's text doubles as a state flag
 * (positioning, error or ready), and its tag holds the dialing code to return. initView finds the
 * views and calls initData, whose adapter and header row initListener later dereferences.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.AreaCodeAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.IpTaoBaoBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.CharacterParser;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.SlideBar;
import com.soltetia.cartoon.entity.PhoneAreaCodeEntity;
import com.soltetia.cartoon.module.http.callback.ThirdPartyCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.brinotor.http.exception.HttpException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选取手机区号
 */
public class AccountAreaActivity extends BaseActivity {


    /**
     * Passed to setResult by both selection paths in initListener, so the caller must check for
     * this value rather than RESULT_OK.
     */
    public static final int RESULT_CODE = 0x56;
    private ListView mAreaLv;
    private TextView mTitleTv, mGroupPositionTv, mCurrentPositionTv;
    private ImageView mLeftIv, mCurrentPositionIv;
    private SlideBar mSlideBar;

    private View header;

    /**
     * Used only by getData to turn an area name into a string whose first letter picks the group.
     */
    private CharacterParser mCharacterParser;
    private GroupTitleComparator mPinyinComparator;
    private AreaCodeAdapter mAreaAdapter;
    private PhoneAreaEventListener mPhoneAreaEventListener;

    /**
     * Reassigned by getCountryCodeContent, getPhoneAreaCodes and getData, so it always holds
     * whichever list was built last.
     */
    private List<PhoneAreaCodeEntity> mListDataBeans;

    /**
     * Group titles in the order the raw JSON stores its groups: one leading title, then 21 letters
     * with I, O, Q, U and V absent. The i-th JSON object is looked up by the i-th title here.
     */
    private final String[] AzStr = new String[]{"常用", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "R", "S", "T", "W", "X", "Y", "Z"};

    // Looks up the dialing code for the given country in the bundled table, falling back to "+86".
    private String getCountryCode(String countryCode) {
        // The raw file is read and parsed again on every call, and the success path calls this
        // twice per lookup.
        String json = getStringFromInputStream(getResources().openRawResource(R.raw.countrycode));
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // A group object keyed by anything other than AzStr[i] yields null here and its
                // entries are skipped.
                JSONArray innerArray = object.optJSONArray(AzStr[i]);
                if (innerArray != null) {
                    for (int j = 0; j < innerArray.length(); j++) {
                        JSONArray jsonArray2 = innerArray.getJSONArray(j);
                        List<String> list = new ArrayList<String>();
                        for (int k = 0; k < jsonArray2.length(); k++) {
                            list.add(jsonArray2.optString(k));
                        }
                        PhoneAreaCodeEntity model = new PhoneAreaCodeEntity();
                        model.setGroupTitle("" + AzStr[i]);
                        // Each entry is a string array read as [name, country code, dialing code].
                        // For example, an entry whose second element equals countryCode returns
                        // its third element, and arrays with fewer than three strings never match.
                        if (list.size() > 2 && list.get(1).equals(countryCode)) {
                            return list.get(2);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed table ends the search early and falls through to the default below.
            AppLogger.errorException(e);
        }
        return "+86";
    }

    /**
     * Builds one entity per entry in every group whose key matches AzStr, tagging each with that
     * group's title. Entries with three or fewer strings are still added, but without a name or
     * code.
     */
    private List<PhoneAreaCodeEntity> getCountryCodeContent() {
        List<PhoneAreaCodeEntity> list = new ArrayList<PhoneAreaCodeEntity>();
        String json = getStringFromInputStream(getResources().openRawResource(R.raw.countrycode));
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                JSONArray innerArray = object.optJSONArray(AzStr[i]);
                if (innerArray != null) {
                    for (int j = 0; j < innerArray.length(); j++) {
                        JSONArray jsonArray2 = innerArray.getJSONArray(j);
                        List<String> innerJsonList = new ArrayList<String>();
                        for (int k = 0; k < jsonArray2.length(); k++) {
                            innerJsonList.add(jsonArray2.optString(k));
                        }
                        PhoneAreaCodeEntity model = new PhoneAreaCodeEntity();
                        model.setGroupTitle("" + AzStr[i]);
                        if (innerJsonList.size() > 2) {
                            if (innerJsonList.get(0) != null)
                                model.setAreaName(innerJsonList.get(0));
                            if (innerJsonList.get(2) != null)
                                model.setAreaCode(innerJsonList.get(2));
                        }
                        list.add(model);
                    }
                }
            }
        } catch (JSONException e) {
            AppLogger.errorException(e);
        }
        // Side effect: the field is replaced here as well as by the caller.
        mListDataBeans = list;
        return list;
    }

    /**
     * Resolves the user's country from the local IP address. The header text moves from the
     * positioning string to either "country +code" or the error string. The header click handler
     * compares against those exact strings to decide what a tap does.
     */
    private void getCurrentPosition() {
        String ipAddress = AppUtils.getLocalIpAddress();
        MangaApi.getIpInfo(ipAddress, new ThirdPartyCallbackListener<IpTaoBaoBean>() {
            @Override
            public void onPreExecute() {
                mCurrentPositionTv.setText(StringUtils.toNonNullString(getString(R.string.str_positioning)));
            }

            @Override
            public void onSuccess(IpTaoBaoBean bean) {
                if (bean != null) {
                    mCurrentPositionTv.setText(StringUtils.toNonNullString(bean.getCountry()) + " " + getCountryCode(StringUtils.toNonNullString(bean.getCountryCode())));
                    // The tag, not the visible text, is what the header click returns as the area
                    // code. It is set only on success, so an error leaves any earlier tag in
                    // place.
                    mCurrentPositionTv.setTag(getCountryCode(StringUtils.toNonNullString(bean.getCountryCode())));
                }
            }

            @Override
            public void onCustomException(String statusCode, String message) {
                mCurrentPositionTv.setText(StringUtils.toNonNullString(getString(R.string.str_location_error)));
                ToastUtils.showShortToast(StringUtils.toNonNullString(message));
            }

            @Override
            public void onFailure(HttpException result) {
                mCurrentPositionTv.setText(StringUtils.toNonNullString(getString(R.string.str_location_error)));
                if (result != null) {
                    // A null exception still sets the error text, just without a toast.
                    ToastUtils.showShortToast(StringUtils.toNonNullString(result.getErrorMessage()));
                }
            }
        });
    }

    /**
     * An empty or unparseable table leaves the adapter with whatever data it already had, while
     * the slide bar is shown regardless.
     */
    private void getPhoneAreaCodes() {
        mSlideBar.setVisibility(View.VISIBLE);
        mListDataBeans = getCountryCodeContent();
        if (!StringUtils.isListEmpty(mListDataBeans)) {
            mAreaAdapter.setAreaCodes(mListDataBeans);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_packet_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Decodes the stream as UTF-8 and appends a newline after every line, including the last. An
     * IOException stops reading and returns the text gathered so far.
     */
    private String getStringFromInputStream(InputStream stream) {
        String str = "";
        InputStreamReader isReader = null;
        try {
            isReader = new InputStreamReader(stream, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader br = new BufferedReader(isReader);
        StringBuffer buffer = new StringBuffer("");
        try {
            while ((str = br.readLine()) != null) {
                buffer.append(str + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    @Override
    protected void initView() {
        // Every lookup here must succeed before initData runs, since it dereferences these views
        // without checks.
        mAreaLv = (ListView) findViewById(R.id.lv_game_packet_detail);
        mSlideBar = (SlideBar) findViewById(R.id.view_slidebar);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);

        // Inflated without a parent, the header reuses the list-item layout so the
        // current-location row looks like an ordinary entry.
        header = LayoutInflater.from(this).inflate(R.layout.lv_account_area_item, null);
        mGroupPositionTv = (TextView) header.findViewById(R.id.tv_group);
        mCurrentPositionTv = (TextView) header.findViewById(R.id.tv_name);
        mCurrentPositionIv = (ImageView) header.findViewById(R.id.iv_icon);
        mGroupPositionTv.setVisibility(View.VISIBLE);
        mCurrentPositionTv.setVisibility(View.VISIBLE);
        // Must come last: initData configures the header views found just above.
        initData();
    }

    private void initData() {
        mTitleTv.setText(getString(R.string.str_area_code));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mGroupPositionTv.setText(StringUtils.toNonNullString(getString(R.string.str_location_current)));


        // The header's name view is stretched to full width with no right padding, so the whole
        // row is the tap target for the current-location click.
        mCurrentPositionTv.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        int paddingLeft = (int) getResources().getDimension(R.dimen.space_10);
        int paddingTop = (int) getResources().getDimension(R.dimen.space_10);
        int paddingRight = 0;
        int paddingBottom = (int) getResources().getDimension(R.dimen.space_10);
        mCurrentPositionTv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        mCurrentPositionTv.setTextColor(getResources().getColor(R.color.color_front41));

        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = new GroupTitleComparator();

        mAreaAdapter = new AreaCodeAdapter(this);
        // Adding the header before setAdapter keeps this valid on older ListView versions, which
        // reject headers added afterwards. It also puts the header at list position 0.
        mAreaLv.addHeaderView(header);
        mAreaLv.setAdapter(mAreaAdapter);
        // A cached result skips the network lookup entirely; only a missing cache triggers
        // getCurrentPosition.
        IpTaoBaoBean bean = (IpTaoBaoBean) ChapterCacheStore.readCacheObject("my_area_config");
        if (bean != null) {
            mCurrentPositionTv.setText(StringUtils.toNonNullString(bean.getCountry()) + " " + getCountryCode(StringUtils.toNonNullString(bean.getCountryCode())));
            mCurrentPositionTv.setTag(getCountryCode(StringUtils.toNonNullString(bean.getCountryCode())));
        } else {
            getCurrentPosition();
        }
        getPhoneAreaCodes();
    }


    /**
     * Rebuilds the list from codes, deriving each group title from the first character of the
     * converted area name. For example, a converted name "aomen" gives "A", while one starting
     * with a digit gives "#". The result also replaces mListDataBeans.
     */
    public List<PhoneAreaCodeEntity> getData(List<PhoneAreaCodeEntity> codes) {
        mListDataBeans = new ArrayList<>();
        for (int i = 0; i < codes.size(); i++) {
            PhoneAreaCodeEntity model = new PhoneAreaCodeEntity();
            model.setAreaName(codes.get(i).getAreaName());
            model.setAreaCode(codes.get(i).getAreaCode());
            String pinyin = mCharacterParser.toPinyin(codes.get(i).getAreaName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                model.setGroupTitle(sortString.toUpperCase());
            } else {
                model.setGroupTitle("#");
            }
            mListDataBeans.add(model);
        }
        return mListDataBeans;
    }

    /**
     * Orders entities by group title. Any null entity or title compares equal, "@" goes before
     * everything, and "#" goes after everything. For example, lhs "A" with rhs "#" fails the first
     * test and returns -1, so "A" sorts first. Other titles use plain string order.
     */
    private class GroupTitleComparator implements Comparator<PhoneAreaCodeEntity> {
        @Override
        public int compare(PhoneAreaCodeEntity lhs, PhoneAreaCodeEntity rhs) {
            if (lhs == null || rhs == null || lhs.getGroupTitle() == null || rhs.getGroupTitle() == null) {
                return 0;
            }
            if (!lhs.getGroupTitle().equals("@") && !rhs.getGroupTitle().equals("#")) {
                if (!lhs.getGroupTitle().equals("#") && !rhs.getGroupTitle().equals("@")) {
                    return lhs.getGroupTitle().compareTo(rhs.getGroupTitle());
                }
                return 1;
            }
            return -1;
        }
    }

    @Override
    protected void initListener() {
        mAreaLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header row, so list positions are shifted by one to index the
                // adapter. Entries without a code are ignored rather than returned.
                if (position > 0) {
                    PhoneAreaCodeEntity entity = (PhoneAreaCodeEntity) mAreaAdapter.getItem(position - 1);
                    if (null != entity && !StringUtils.isBlank(entity.getAreaCode())) {
                        Intent intent = new Intent();
                        intent.putExtra("area_code", "" + entity.getAreaCode());
                        setResult(RESULT_CODE, intent);
                        finish();
                    }
                }
            }
        });
        mSlideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // "+" scrolls to the top, where the header sits. Letters jump to the first adapter
                // position of that group, and -1 means the group has no entries, so the list stays
                // put.
                if (s.equals("+")) {
                    mAreaLv.setSelection(0);
                } else {
                    int position = mAreaAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mAreaLv.setSelection(position);
                    }
                }
            }
        });
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCurrentPositionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentPositionTv != null) {
                    // While a lookup is pending the tap does nothing, after an error it retries,
                    // and otherwise it returns the tag's dialing code. A header that never got a
                    // tag also does nothing.
                    if (mCurrentPositionTv.getText().toString().equals(StringUtils.toNonNullString(getString(R.string.str_positioning)))) {
                        // doNothing.
                    } else if (mCurrentPositionTv.getText().toString().equals(StringUtils.toNonNullString(getString(R.string.str_location_error)))) {
                        getCurrentPosition();
                    } else if (mCurrentPositionTv.getTag() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("area_code", mCurrentPositionTv.getTag().toString());
                        setResult(RESULT_CODE, intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Callback with a selected area's name and dialing code.
     */
    public interface PhoneAreaEventListener {
        void onAreaSelected(String name, String code);
    }

    public void setResultListener(PhoneAreaEventListener listener) {
        // Replaces any previously stored listener; passing null clears it.
        mPhoneAreaEventListener = listener;
    }
}
