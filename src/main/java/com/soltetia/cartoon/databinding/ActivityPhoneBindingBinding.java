/*
 * Binds the activity_phone_binding layout, holding ten required views: two buttons, two edit
 * fields, an image, two linear layouts, a phone-number container, the title include and a text
 * view. inflate builds the tree and passes it to bind. bind checks each ID in the order listed,
 * then either constructs the binding through the private constructor or throws naming the first
 * missing ID. Unlike the other bindings here, the title view is wrapped with
 * IncludeTitleBinding.bind rather than LayoutTitleBinding.bind, so rlTitle has that type.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;

public final class ActivityPhoneBindingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets the parent supply layout params. The explicit addView
        // that follows is the only attach, and it needs parent non-null.
        View root = inflater.inflate(R.layout.activity_phone_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneBindingBinding bind(@NonNull View rootView) {
        // ID of the first required view that was not found
        int missingId = R.id.btn_send_child;
        // Casts throughout throw ClassCastException when a view exists under the ID but is a
        // different widget, which bypasses the missing-view message.
        Button btnSendChild = (Button) rootView.findViewById(R.id.btn_send_child);
        if (btnSendChild != null) {
            missingId = R.id.btn_verification;
            Button btnVerification = (Button) rootView.findViewById(R.id.btn_verification);
            if (btnVerification != null) {
                missingId = R.id.et_content_child;
                EditText etContentChild = (EditText) rootView.findViewById(R.id.et_content_child);
                if (etContentChild != null) {
                    missingId = R.id.et_phone_number_input;
                    EditText etPhoneNumberInput = (EditText) rootView.findViewById(R.id.et_phone_number_input);
                    if (etPhoneNumberInput != null) {
                        missingId = R.id.iv_position;
                        ImageView ivPosition = (ImageView) rootView.findViewById(R.id.iv_position);
                        if (ivPosition != null) {
                            missingId = R.id.ll_position;
                            LinearLayout llPosition = (LinearLayout) rootView.findViewById(R.id.ll_position);
                            if (llPosition != null) {
                                missingId = R.id.ll_verification_code;
                                LinearLayout llVerificationCode = (LinearLayout) rootView.findViewById(R.id.ll_verification_code);
                                if (llVerificationCode != null) {
                                    missingId = R.id.rl_phone_number_input;
                                    RelativeLayout rlPhoneNumberInput = (RelativeLayout) rootView.findViewById(R.id.rl_phone_number_input);
                                    if (rlPhoneNumberInput != null) {
                                        missingId = R.id.rl_title;
                                        // The title is fetched as a plain View and only then
                                        // wrapped, so this null check covers the include root.
                                        // Whatever IncludeTitleBinding.bind does with its children
                                        // is decided there.
                                        View titleView = rootView.findViewById(R.id.rl_title);
                                        if (titleView != null) {
                                            IncludeTitleBinding rlTitle = IncludeTitleBinding.bind(titleView);
                                            missingId = R.id.tv_position;
                                            TextView tvPosition = (TextView) rootView.findViewById(R.id.tv_position);
                                            if (tvPosition != null) {
                                                // Arguments follow the constructor's parameter
                                                // order. Swapping two of the same type, such as the
                                                // two Buttons, two EditTexts or two LinearLayouts,
                                                // would still compile but bind the wrong views.
                                                return new ActivityPhoneBindingBinding((RelativeLayout) rootView, btnSendChild, btnVerification, etContentChild, etPhoneNumberInput, ivPosition, llPosition, llVerificationCode, rlPhoneNumberInput, rlTitle, tvPosition);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its package:type/entry resource name. For example, a layout
        // lacking tv_position yields a message ending in id/tv_position.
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
    public final EditText etPhoneNumberInput;
    @NonNull
    public final ImageView ivPosition;
    @NonNull
    public final LinearLayout llPosition;
    @NonNull
    public final LinearLayout llVerificationCode;
    @NonNull
    public final RelativeLayout rlPhoneNumberInput;
    @NonNull
    public final IncludeTitleBinding rlTitle;
    @NonNull
    public final TextView tvPosition;

    /**
     * Private, so bind, which has already null-checked every view, is the only way to get an
     * instance; each field is assigned once here.
     */
    private ActivityPhoneBindingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendChild, @NonNull Button btnVerification, @NonNull EditText etContentChild, @NonNull EditText etPhoneNumberInput, @NonNull ImageView ivPosition, @NonNull LinearLayout llPosition, @NonNull LinearLayout llVerificationCode, @NonNull RelativeLayout rlPhoneNumberInput, @NonNull IncludeTitleBinding rlTitle, @NonNull TextView tvPosition) {
        this.rootView = rootView;
        this.btnSendChild = btnSendChild;
        this.btnVerification = btnVerification;
        this.etContentChild = etContentChild;
        this.etPhoneNumberInput = etPhoneNumberInput;
        this.ivPosition = ivPosition;
        this.llPosition = llPosition;
        this.llVerificationCode = llVerificationCode;
        this.rlPhoneNumberInput = rlPhoneNumberInput;
        this.rlTitle = rlTitle;
        this.tvPosition = tvPosition;
    }
}
