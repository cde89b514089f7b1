package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.soltetia.cartoon.module.save.UserSettings;

/**
 * Welcome screen shown once, on the first start after install (flag "firstuse_intro"). Its button
 * clears the flag and opens the home screen the way the start screen does.
 */
public class IntroActivity extends AppCompatActivity {

    public static final String FIRST_USE_INTRO = "firstuse_intro";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView welcome = new TextView(this);
        welcome.setText("欢迎使用");
        welcome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        welcome.setGravity(Gravity.CENTER);
        welcome.setTextColor(Color.BLACK);
        root.addView(welcome, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView intro = new TextView(this);
        intro.setText("海量漫画与小说，随时随地阅读");
        intro.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        intro.setGravity(Gravity.CENTER);
        intro.setPadding(0, padding / 2, 0, padding);
        root.addView(intro, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button start = new Button(this);
        start.setText("立即体验");
        start.setOnClickListener(v -> enterHome());
        root.addView(start, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private void enterHome() {
        UserSettings.putFlag(FIRST_USE_INTRO, false);
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.putExtra("str_fromType", 1);
        startActivity(homeIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        enterHome();
    }
}
