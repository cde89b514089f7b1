/*
 * Collects the views of the activity_email_register layout into one object of typed final fields
 * for the code that drives that screen. inflate builds the view tree from the layout and forwards
 * it to bind; bind can also be called directly on a tree that already exists. bind checks ten
 * required ids one after another and returns an instance only if every one is present. Otherwise
 * it throws an exception naming the missing id.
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

/**
 * 邮箱注册
 */
public final class ActivityEmailRegisterBinding implements ViewBinding {
    /**
     * Returned by getRoot; its type comes from the cast in bind, so the layout's outermost element
     * has to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCode;

    @NonNull
    public final Button btnVerification;

    @NonNull
    public final CheckBox cbPasswordForget;

    @NonNull
    public final EditText etCodeInput;

    @NonNull
    public final EditText etEmailInput;

    @NonNull
    public final EditText etPwdInput;

    @NonNull
    public final RelativeLayout rlCodeInput;

    @NonNull
    public final RelativeLayout rlPwdInput;

    /**
     * A nested binding produced by LayoutTitleBinding.bind from the view with id rl_title, so
     * title children are reached through this object.
     */
    @NonNull
    public final LayoutTitleBinding rlTitle;

    @NonNull
    public final TextView tvVerification;

    private ActivityEmailRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCode,
            @NonNull Button btnVerification, @NonNull CheckBox cbPasswordForget,
            @NonNull EditText etCodeInput, @NonNull EditText etEmailInput,
            @NonNull EditText etPwdInput, @NonNull RelativeLayout rlCodeInput,
            @NonNull RelativeLayout rlPwdInput, @NonNull LayoutTitleBinding rlTitle,
            @NonNull TextView tvVerification) {
        this.rootView = rootView;
        this.btnCode = btnCode;
        this.btnVerification = btnVerification;
        this.cbPasswordForget = cbPasswordForget;
        this.etCodeInput = etCodeInput;
        this.etEmailInput = etEmailInput;
        this.etPwdInput = etPwdInput;
        this.rlCodeInput = rlCodeInput;
        this.rlPwdInput = rlPwdInput;
        this.rlTitle = rlTitle;
        this.tvVerification = tvVerification;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates with no parent, leaving the returned root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the root, so the root can be returned.
        // attachToParent then adds it by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_email_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns id first and breaks out of the labelled block on null. The code after
     * the block therefore always sees the id of the first missing view. Example: if et_pwd_input
     * is missing, btn_code through et_email_input are found, id is R.id.et_pwd_input, and the
     * exception names that id.
     */
    @NonNull
    public static ActivityEmailRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_code;
            Button btnCode = rootView.findViewById(id);
            if (btnCode == null) {
                break missingId;
            }

            id = R.id.btn_verification;
            Button btnVerification = rootView.findViewById(id);
            if (btnVerification == null) {
                break missingId;
            }

            id = R.id.cb_password_forget;
            CheckBox cbPasswordForget = rootView.findViewById(id);
            if (cbPasswordForget == null) {
                break missingId;
            }

            id = R.id.et_code_input;
            EditText etCodeInput = rootView.findViewById(id);
            if (etCodeInput == null) {
                break missingId;
            }

            id = R.id.et_email_input;
            EditText etEmailInput = rootView.findViewById(id);
            if (etEmailInput == null) {
                break missingId;
            }

            id = R.id.et_pwd_input;
            EditText etPwdInput = rootView.findViewById(id);
            if (etPwdInput == null) {
                break missingId;
            }

            id = R.id.rl_code_input;
            RelativeLayout rlCodeInput = rootView.findViewById(id);
            if (rlCodeInput == null) {
                break missingId;
            }

            id = R.id.rl_pwd_input;
            RelativeLayout rlPwdInput = rootView.findViewById(id);
            if (rlPwdInput == null) {
                break missingId;
            }

            id = R.id.rl_title;
            View rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }
            // Runs as soon as rl_title is found, before tv_verification is looked up.
            LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

            id = R.id.tv_verification;
            TextView tvVerification = rootView.findViewById(id);
            if (tvVerification == null) {
                break missingId;
            }

            return new ActivityEmailRegisterBinding((RelativeLayout) rootView, btnCode,
                    btnVerification, cbPasswordForget, etCodeInput, etEmailInput, etPwdInput,
                    rlCodeInput, rlPwdInput, binding_rlTitle, tvVerification);
        }
        // Only reachable through a break, so id is always assigned here; getResourceName gives the
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
