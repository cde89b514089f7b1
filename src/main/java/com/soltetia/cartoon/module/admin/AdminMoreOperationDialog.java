/*
 * A bottom-sheet dialog for acting on one user's account. bindData must run first to store the
 * user id, the shown name, a callback and an object to hand back. Each of six links opens a shared
 * confirmation dialog with an operation code from 1 to 6. On confirm, sendOperate sends that code,
 * the push toggle, the typed text and the user id through MangaApi.managerOperate. A successful
 * reply closes the dialog, and for code 1 it also returns the stored object to the stored
 * callback. Three more links close the dialog, toggle push, or open the audited-comment list.
 */
package com.soltetia.cartoon.module.admin;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.admin.bean.ManagerOperateBean;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

/**
 * 管理员操作
 */
public class AdminMoreOperationDialog extends BaseDialog {
    private ImageView ivClose;
    private TextView tvId, tvUsername, tvPhone, tvEmail, tvPush, tvCheckSuccessComment, tvDelAllComment, tvDelNickname, tvDelHead,
            tvStopAccountComment, tvStopAccountUse, tvStopDeviceComment;

    private EditText etContent;
    /**
     * Set only by bindData; it stays 0 if the dialog is confirmed before binding.
     */
    private int opUserId;
    /**
     * Created on first use and reused for every later confirmation.
     */
    private SimpleDialog confirmDialog;
    /**
     * Invoked only after a successful code-1 operation, and passed delObject.
     */
    private ResultCallback2 delCallback;
    private Object delObject;//删除评论成功后tag

    /** 删除发布内容处理 */
    private View.OnClickListener createDelClickListener() {
        // Maps the clicked link to its operation code. The push text is read now, so edits made
        // while the confirmation is open are not sent; the push toggle, by contrast, is read when
        // the user confirms.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                String tempContent = StringUtils.toNonNullString(etContent.getText());
                if (id == R.id.tv_del_all_comment) {
                    showConfirm("确定删除该账号全部评论？", 1, tempContent);
                } else if (id == R.id.tv_del_nickname) {
                    showConfirm("确定删除昵称？", 2, tempContent);
                } else if (id == R.id.tv_del_head) {
                    showConfirm("确定删除头像？", 3, tempContent);
                } else if (id == R.id.tv_stop_account_comment) {
                    showConfirm("确定账号禁言？", 4, tempContent);
                } else if (id == R.id.tv_stop_account_use) {
                    showConfirm("确定账号禁用？", 5, tempContent);
                } else if (id == R.id.tv_stop_device_comment) {
                    showConfirm("确定设备禁用？", 6, tempContent);
                }
            }
        };
    }

    /** 操作处理 */
    private View.OnClickListener createActionClickListener() {
        // The push link works as a toggle through its selected state, which showConfirm reads when
        // the user confirms.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_check_success_comment) {
                    mContext.startActivity(new Intent(mContext, AdminCheckSuccessCommentActivity.class));
                } else if (id == R.id.tv_push) {
                    tvPush.setSelected(!tvPush.isSelected());
                } else if (id == R.id.iv_close) {
                    dismiss();
                }
            }
        };
    }

    /**
     * 弹窗二次确定
     */
    private void showConfirm(String title, final int operateType, final String pushContent) {
        // Each call overwrites the text and both button listeners, so the reused dialog always
        // confirms the most recent operation.
        if (confirmDialog == null) {
            confirmDialog = new SimpleDialog(getContext());
        }
        confirmDialog.setContentText(StringUtils.toNonNullString(title));
        confirmDialog.setLeftButtonText("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setRightButtonText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // Maps the toggle to the 0/1 needPush value.
                sendOperate(operateType, tvPush.isSelected() ? 1 : 0, pushContent, opUserId);
            }
        });
        confirmDialog.show();
    }

    public AdminMoreOperationDialog(Context context) {
        super(context,R.style.dialogStyle);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.admin_more_operation;
    }

    @Override
    protected void initListener() {
        tvDelAllComment.setOnClickListener(createDelClickListener());
        tvDelNickname.setOnClickListener(createDelClickListener());
        tvDelHead.setOnClickListener(createDelClickListener());
        tvStopAccountComment.setOnClickListener(createDelClickListener());
        tvStopAccountUse.setOnClickListener(createDelClickListener());
        tvStopDeviceComment.setOnClickListener(createDelClickListener());
        ivClose.setOnClickListener(createActionClickListener());
        tvCheckSuccessComment.setOnClickListener(createActionClickListener());
        tvPush.setOnClickListener(createActionClickListener());
    }

    @Override
    protected void initView() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvId = (TextView) findViewById(R.id.tv_id);
        tvUsername = (TextView) findViewById(R.id.tv_username);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        tvPush = (TextView) findViewById(R.id.tv_push);
        etContent = (EditText) findViewById(R.id.et_content);
        tvCheckSuccessComment = (TextView) findViewById(R.id.tv_check_success_comment);
        tvDelAllComment = (TextView) findViewById(R.id.tv_del_all_comment);
        tvDelNickname = (TextView) findViewById(R.id.tv_del_nickname);
        tvDelHead = (TextView) findViewById(R.id.tv_del_head);
        tvStopAccountComment = (TextView) findViewById(R.id.tv_stop_account_comment);
        tvStopAccountUse = (TextView) findViewById(R.id.tv_stop_account_use);
        tvStopDeviceComment = (TextView) findViewById(R.id.tv_stop_device_comment);

        // Hides the entry that opens the audited-comment list when the dialog is already shown
        // from that screen.
        if (mContext instanceof AdminCheckSuccessCommentActivity) {
            tvCheckSuccessComment.setVisibility(View.GONE);
        }
        // Any exception during window setup is ignored, and the dialog keeps its default placement
        // and width.
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setWindowAnimations(R.style.dialogBottomAnimStyle);
            dialogWindow.setGravity(Gravity.BOTTOM);
            // The dialog spans the width reported by the application.
            lp.width = ManhuarenApplication.getWidth();
            getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
        tvPush.setSelected(false);
    }

    @Override
    public void show() {
        // Text is cleared on every show, but the push selection is not, so it carries over between
        // openings.
        super.show();
        etContent.setText("");
    }

    /**
     * 发送后台操作接口
     * @param needPush  0：关闭 1：开启
     */
    public void sendOperate(final int operateType, int needPush, String pushContent, int userId) {
        // Both error paths only show a toast with the code and message; the dialog stays open and
        // the text is kept.
        MangaApi.managerOperate(operateType, needPush, pushContent, userId, new MHRCallbackListener<ManagerOperateBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showToast("operateType:+" + operateType + " onCustomException errorMessage:" + StringUtils.toNonNullString(errorMessage) +
                        " errorCode:" + StringUtils.toNonNullString(errorCode));
            }

            @Override
            public void onFailure(HttpException result) {
                ToastUtils.showToast("operateType:+" + operateType + " onFailure errorMessage:" + StringUtils.toNonNullString(result.getErrorMessage()) +
                        " errorCode:" + StringUtils.toNonNullString(result.getErrorCode()));
            }

            @Override
            public void onSuccess(ManagerOperateBean result) {
                // A null reply leaves the dialog open and the text untouched.
                if (result == null) {
                    return;
                }
                //@operateType 操作类型：1 删除全部评论、2 删用户昵称、3 删用户图像、4 账号禁言、5 账号禁用、6 设备禁用
                if (isShowing()) {
                    dismiss();
                }
                // Only operation 1, and only with a successful result, hands delObject back; codes
                // 2 to 6 just toast.
                if (operateType == 1) {//删除话题评论成功后，删除当前项
                    if (delCallback != null && result.isSuccess()) {
                        delCallback.onResult(delObject);
                    }
                }
                ToastUtils.showToast("操作" + (result.isSuccess() ? " 成功" : " 失败"));
                // Cleared even after a failed result, so a retry needs the text typed again.
                etContent.setText("");
            }
        });
    }

    /**
     * 初始化信息
     */
    public void bindData(int userId,String userName,ResultCallback2 callback,Object delObject) {
        // Stores the target user and the callback pair; nothing checks the id, and a later call
        // replaces all of them.
        opUserId = userId;
        tvId.setText("ID:" + userId);
        tvUsername.setText("用户名:" + userName);
        this.delCallback = callback;
        this.delObject = delObject;
    }
}
