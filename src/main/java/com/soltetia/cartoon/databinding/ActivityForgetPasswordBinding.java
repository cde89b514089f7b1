/*
 * Wraps the activity_forget_password layout's six required views in one object of typed final
 * fields. inflate builds the tree from the layout and forwards it to bind, which can also be used
 * on a tree already inflated elsewhere. bind looks the ids up in order and builds the object only
 * when all are found. Otherwise it throws with the name of the first missing id.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

/**
 * 忘记密码
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
    /**
     * getRoot returns this, so the top element of the layout must be a RelativeLayout for the cast
     * in bind to succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnGetPassword;

    @NonNull
    public final EditText etMail;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final RelativeLayout rlRegister;

    /**
     * Stores the LayoutTitleBinding made from the view with id rl_title, not that view itself.
     */
    @NonNull
    public final LayoutTitleBinding rlTitle;

    @NonNull
    public final TextView tvLogin;

    /**
     * Private, so each instance comes from bind with every reference already checked.
     */
    private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnGetPassword, @NonNull EditText etMail, @NonNull ImageView ivLogo,
            @NonNull RelativeLayout rlRegister, @NonNull LayoutTitleBinding rlTitle,
            @NonNull TextView tvLogin) {
        this.rootView = rootView;
        this.btnGetPassword = btnGetPassword;
        this.etMail = etMail;
        this.ivLogo = ivLogo;
        this.rlRegister = rlRegister;
        this.rlTitle = rlTitle;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the root itself; attachToParent true then adds it, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each findViewById, so a break leaves it naming the failed lookup.
     * Example: if rl_register is missing, the button, text input and image are found, id is
     * R.id.rl_register, and the message names that id.
     */
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_get_password;
            Button btnGetPassword = rootView.findViewById(id);
            if (btnGetPassword == null) {
                break missingId;
            }

            id = R.id.et_mail;
            EditText etMail = rootView.findViewById(id);
            if (etMail == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.rl_register;
            RelativeLayout rlRegister = rootView.findViewById(id);
            if (rlRegister == null) {
                break missingId;
            }

            id = R.id.rl_title;
            View rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }
            // Runs before tv_login is looked up, so the nested title binding exists before the
            // last check.
            LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            return new ActivityForgetPasswordBinding((RelativeLayout) rootView, btnGetPassword,
                    etMail, ivLogo, rlRegister, binding_rlTitle, tvLogin);
        }
        // Turns the failed numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
