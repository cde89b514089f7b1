/*
 * Hosts TxtFragment in R.id.fragment_container. The fragment is added only when the container is
 * empty, so one restored by the fragment manager after the activity is recreated is not added a
 * second time.
 */
package com.soltetia.cartoon.activities.txt;

import android.os.Bundle;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.fragments.txt.TxtFragment;

public class TxtHomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new TxtFragment())
                    .commit();
        }
    }

    @Override
    protected void initListener() {

    }
}
