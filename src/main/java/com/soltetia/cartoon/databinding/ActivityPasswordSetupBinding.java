/*
 * Binds the activity_password_setup layout to six required views plus the root: a button, a check
 * box, a password field, a phone-number container, the title include wrapped by
 * LayoutTitleBinding.bind, and a text view. inflate produces the tree and delegates to bind. bind
 * checks the IDs in a fixed order and either builds the binding or throws with the first absent
 * ID. The lookup chain matches the one in ActivityPasswordModificationBinding except that it has
 * no tv_password_remind step.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityPasswordSetupBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout params apply without attaching. attachToParent
        // then adds the root explicitly and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_password_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPasswordSetupBinding bind(@NonNull View rootView) {
        // ID of the first required view that was not found
        int missingId = R.id.btn_verification;
        // A found view of the wrong widget type fails this cast with ClassCastException instead of
        // reaching the missing-view error.
        Button btnVerification = (Button) rootView.findViewById(R.id.btn_verification);
        if (btnVerification != null) {
            missingId = R.id.cb_password_forget;
            CheckBox cbPasswordForget = (CheckBox) rootView.findViewById(R.id.cb_password_forget);
            if (cbPasswordForget != null) {
                missingId = R.id.et_password_input;
                EditText etPasswordInput = (EditText) rootView.findViewById(R.id.et_password_input);
                if (etPasswordInput != null) {
                    missingId = R.id.rl_phone_number_input;
                    RelativeLayout rlPhoneNumberInput = (RelativeLayout) rootView.findViewById(R.id.rl_phone_number_input);
                    if (rlPhoneNumberInput != null) {
                        missingId = R.id.rl_title;
                        View titleView = rootView.findViewById(R.id.rl_title);
                        if (titleView != null) {
                            LayoutTitleBinding rlTitle = LayoutTitleBinding.bind(titleView);
                            // Setting missingId before the lookup makes a null tv_verification,
                            // the last check, the ID that is reported. If an earlier view was
                            // absent, its ID stays in missingId and this line is never reached.
                            missingId = R.id.tv_verification;
                            TextView tvVerification = (TextView) rootView.findViewById(R.id.tv_verification);
                            if (tvVerification != null) {
                                return new ActivityPasswordSetupBinding((RelativeLayout) rootView, btnVerification, cbPasswordForget, etPasswordInput, rlPhoneNumberInput, rlTitle, tvVerification);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the numeric ID to its resource name for the message, so the exception names the
        // view, such as one ending in id/rl_title.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public final Button btnVerification;
    @NonNull
    public final CheckBox cbPasswordForget;
    @NonNull
    public final EditText etPasswordInput;
    @NonNull
    public final RelativeLayout rlPhoneNumberInput;
    @NonNull
    public final LayoutTitleBinding rlTitle;
    @NonNull
    public final TextView tvVerification;

    private ActivityPasswordSetupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVerification, @NonNull CheckBox cbPasswordForget, @NonNull EditText etPasswordInput, @NonNull RelativeLayout rlPhoneNumberInput, @NonNull LayoutTitleBinding rlTitle, @NonNull TextView tvVerification) {
        this.rootView = rootView;
        this.btnVerification = btnVerification;
        this.cbPasswordForget = cbPasswordForget;
        this.etPasswordInput = etPasswordInput;
        this.rlPhoneNumberInput = rlPhoneNumberInput;
        this.rlTitle = rlTitle;
        this.tvVerification = tvVerification;
    }
}
