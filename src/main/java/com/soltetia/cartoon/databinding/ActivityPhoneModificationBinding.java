/*
 * Binds the activity_phone_modification layout to seven required views: two buttons, a code-entry
 * field, a verification-code row, the title include wrapped by LayoutTitleBinding.bind, a hint
 * text view and a plain view. inflate builds the tree and hands it to bind. bind looks the IDs up
 * in a fixed order and either returns a filled binding or throws with the first ID not found.
 * Callers then use the public final fields rather than searching the tree themselves.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityPhoneModificationBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneModificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneModificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only provides layout params. When attachToParent is
        // true the root is added explicitly, and parent must not be null.
        View root = inflater.inflate(R.layout.activity_phone_modification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneModificationBinding bind(@NonNull View rootView) {
        // ID of the first required view that was not found
        int missingId = R.id.btn_send_child;
        // Lookups search rootView's subtree. A view under the right ID but of another class fails
        // the cast with ClassCastException rather than the missing-view error.
        Button btnSendChild = (Button) rootView.findViewById(R.id.btn_send_child);
        if (btnSendChild != null) {
            missingId = R.id.btn_verification;
            Button btnVerification = (Button) rootView.findViewById(R.id.btn_verification);
            if (btnVerification != null) {
                missingId = R.id.et_content_child;
                EditText etContentChild = (EditText) rootView.findViewById(R.id.et_content_child);
                if (etContentChild != null) {
                    missingId = R.id.ll_verification_code;
                    LinearLayout llVerificationCode = (LinearLayout) rootView.findViewById(R.id.ll_verification_code);
                    if (llVerificationCode != null) {
                        missingId = R.id.rl_title;
                        View titleView = rootView.findViewById(R.id.rl_title);
                        if (titleView != null) {
                            LayoutTitleBinding rlTitle = LayoutTitleBinding.bind(titleView);
                            missingId = R.id.tv_phone_remind;
                            TextView tvPhoneRemind = (TextView) rootView.findViewById(R.id.tv_phone_remind);
                            if (tvPhoneRemind != null) {
                                missingId = R.id.view_code_input;
                                // Kept as a plain View with no cast, so view_code_input may be any
                                // widget type and only its presence is checked.
                                View viewCodeInput = rootView.findViewById(R.id.view_code_input);
                                if (viewCodeInput != null) {
                                    // The root cast requires the layout's top element to be a
                                    // RelativeLayout. The arguments must match the constructor's
                                    // order, where the two Buttons could be swapped without a
                                    // compile error.
                                    return new ActivityPhoneModificationBinding((RelativeLayout) rootView, btnSendChild, btnVerification, etContentChild, llVerificationCode, rlTitle, tvPhoneRemind, viewCodeInput);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports only the first absent ID in lookup order. If btn_send_child and view_code_input
        // are both absent, the message names btn_send_child.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public final Button btnSendChild;
    @NonNull
    public final Button btnVerification;
    @NonNull
    public final EditText etContentChild;
    @NonNull
    public final LinearLayout llVerificationCode;
    @NonNull
    public final LayoutTitleBinding rlTitle;
    @NonNull
    public final TextView tvPhoneRemind;
    @NonNull
    public final View viewCodeInput;

    private ActivityPhoneModificationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendChild, @NonNull Button btnVerification, @NonNull EditText etContentChild, @NonNull LinearLayout llVerificationCode, @NonNull LayoutTitleBinding rlTitle, @NonNull TextView tvPhoneRemind, @NonNull View viewCodeInput) {
        this.rootView = rootView;
        this.btnSendChild = btnSendChild;
        this.btnVerification = btnVerification;
        this.etContentChild = etContentChild;
        this.llVerificationCode = llVerificationCode;
        this.rlTitle = rlTitle;
        this.tvPhoneRemind = tvPhoneRemind;
        this.viewCodeInput = viewCodeInput;
    }
}
