/*
 * Binds the activity_password_modification layout to final fields: a button, a check box, a
 * password field, a phone-number container, the title include and two text views. inflate builds
 * the tree and hands it to bind. bind looks each required view up by ID in a fixed order, then
 * either constructs the binding or throws naming the first ID it could not find. The title view is
 * not stored directly; it is passed to LayoutTitleBinding.bind, and the object that call returns
 * is what rlTitle holds.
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

public final class ActivityPasswordModificationBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasswordModificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordModificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params are resolved, and attaching is done
        // separately below. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_password_modification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPasswordModificationBinding bind(@NonNull View rootView) {
        // ID of the first required view that was not found
        int missingId = R.id.btn_verification;
        // Each lookup searches rootView and its descendants. The cast throws ClassCastException if
        // the view with this ID is of another type, which is separate from the not-found case the
        // null checks handle.
        Button btnVerification = (Button) rootView.findViewById(R.id.btn_verification);
        if (btnVerification != null) {
            // missingId is advanced before each lookup, so when a lookup returns null the
            // fall-through below reports exactly that ID. For example, if cb_password_forget and
            // tv_verification are both absent, only cb_password_forget is named.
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
                            missingId = R.id.tv_password_remind;
                            TextView tvPasswordRemind = (TextView) rootView.findViewById(R.id.tv_password_remind);
                            if (tvPasswordRemind != null) {
                                missingId = R.id.tv_verification;
                                TextView tvVerification = (TextView) rootView.findViewById(R.id.tv_verification);
                                if (tvVerification != null) {
                                    // The root cast throws ClassCastException unless the layout's
                                    // top element is a RelativeLayout.
                                    return new ActivityPasswordModificationBinding((RelativeLayout) rootView, btnVerification, cbPasswordForget, etPasswordInput, rlPhoneNumberInput, rlTitle, tvPasswordRemind, tvVerification);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the integer ID to its full package:type/entry name so the
        // message identifies the view, for example ending in id/tv_verification.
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
    public final TextView tvPasswordRemind;
    @NonNull
    public final TextView tvVerification;

    private ActivityPasswordModificationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVerification, @NonNull CheckBox cbPasswordForget, @NonNull EditText etPasswordInput, @NonNull RelativeLayout rlPhoneNumberInput, @NonNull LayoutTitleBinding rlTitle, @NonNull TextView tvPasswordRemind, @NonNull TextView tvVerification) {
        this.rootView = rootView;
        this.btnVerification = btnVerification;
        this.cbPasswordForget = cbPasswordForget;
        this.etPasswordInput = etPasswordInput;
        this.rlPhoneNumberInput = rlPhoneNumberInput;
        this.rlTitle = rlTitle;
        this.tvPasswordRemind = tvPasswordRemind;
        this.tvVerification = tvVerification;
    }
}
