/*
 * A bottom dialog where the user enters the text to push with a deletion, then asks the server to
 * delete a comment or reply. The caller supplies target ids, a result callback and an opaque
 * object through setDeleteParams before showing it, and show() clears the text box each time. The
 * delete button sends those ids with the entered text. A successful response hands the opaque
 * object back through the callback, and every response path except a null success result closes
 * the dialog.
 */
package com.soltetia.cartoon.module.admin;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.admin.bean.DeleteCommentAndPushBean;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

/*
 * 删除留言或者回复时输入随送内容的弹框
 */
public class AdminDelAndPushDialog extends BaseDialog {
    private TextView cancelView;        // 取消按钮
    private TextView deleteView;        // 删除按钮
    private EditText contentEdit;        //随送内容编辑框
    /**
     * All six target ids stay at 0 or null until setDeleteParams runs, and are sent exactly as
     * stored.
     */
    private int bookCommentId;             // 书籍留言Id
    private int bookTopicId;               // 书籍话题Id
    private int mangaCommentId;            // 漫画评论Id
    private int mangaTopicId;              // 漫画话题Id
    private String clubPostId;              //俱乐部留言id
    private String clubReplyId;             //俱乐部回复留言id

    private ResultCallback2 delCallback;          //删除回调
    private Object delObject;      //删除留言对象,回传给外部统一删除

    public AdminDelAndPushDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutRes(int id) {
        return R.layout.admin_dialog_del_push;
    }

    @Override
    protected void initViews() {
        contentEdit = (EditText) findViewById(R.id.et_content);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        deleteView = (TextView) findViewById(R.id.tv_del);

        // Window setup is wrapped so that any exception here is swallowed and the dialog still
        // opens with its default window attributes.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
            // The layout width is set to the application's width value before the attributes are
            // written back, so the dialog spans that width.
            layoutParams.width = ManhuarenApplication.getWidth();
            getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

    @Override
    protected void bindListeners() {
        cancelView.setOnClickListener(createClickListener());
        deleteView.setOnClickListener(createClickListener());

    }

    @Override
    public void show(){
        super.show();
        // Clearing after super.show means each showing starts with an empty box, even when the
        // dialog is reused for another target.
        contentEdit.setText("");
    }
    /**
     * A fresh listener is created for each button; both dispatch on the clicked view's id.
     */
    public View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:// 取消按钮
                        dismiss();
                        break;
                    case R.id.tv_del:// 删除按钮
                        String blockReason = contentEdit.getText().toString();
                        // Blank input only shows a toast and keeps the dialog open; no request is
                        // made.
                        if (StringUtils.isBlank(blockReason)) {
                            ToastUtils.showShortToast("请输入随送内容");
                            return;
                        } else {
                            deleteCommentAndPush(bookCommentId, bookTopicId, mangaCommentId, mangaTopicId, clubPostId, clubReplyId, blockReason);
                        }
                        break;
                }
            }
        };
    }

    /*
     * *************************************************************
     * 函数名：setDeleteParams
     * 功能:设置删除评论参数
     * 参数：bookCommentId  int  书籍留言Id
     * bookTopicId  int  书籍话题Id
     * mangaCommentId  int 漫画评论Id
     * mangaTopicId  int 漫画话题Id
     * 返回值：void
     * *************************************************************
     */
    public void setDeleteParams(int commentId, int bookTopicId, int mangaCommentId, int mangaTopicId, final String clubPostId, String clubReplyId, ResultCallback2 callback, Object object) {
        // The first parameter is stored as bookCommentId. callback and object are kept for the
        // success path, where only a response with isSuccess true calls callback.onResult(object).
        this.bookCommentId = commentId;
        this.bookTopicId = bookTopicId;
        this.mangaCommentId = mangaCommentId;
        this.mangaTopicId = mangaTopicId;
        this.clubPostId = clubPostId;
        this.clubReplyId = clubReplyId;
        this.delCallback = callback;
        this.delObject = object;
    }

    private void deleteCommentAndPush(int bookCommentId, int bookTopicId, int mangaCommentId, int mangaTopicId, String clubPostId, String clubReplyId, String pushContent) {
        // The ids set by setDeleteParams are forwarded unchanged, together with pushContent as the
        // pushed text.
        MangaApi.deleteComment(bookCommentId, bookTopicId, mangaCommentId, mangaTopicId, clubPostId, clubReplyId, "", pushContent, new MHRCallbackListener<DeleteCommentAndPushBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // Errors show the message and code in a toast, then close the dialog only if it is
                // still showing, so a dialog already dismissed is not dismissed again.
                ToastUtils.showShortToast("删除评论 onCustomException errorMessage:" + StringUtils.toNonNullString(errorMessage) + " errorCode:" + StringUtils.toNonNullString(errorCode));
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onFailure(HttpException exception) {
                ToastUtils.showShortToast("删除评论 onFailure errorMessage:" + StringUtils.toNonNullString(exception.getErrorMessage()) + " errorCode:" + StringUtils.toNonNullString(exception.getErrorCode()));
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onSuccess(DeleteCommentAndPushBean result) {
                // A null result returns early, so the dialog stays open and no toast appears.
                if (result == null) {
                    return;
                }
                // The callback fires only when the server reports success. A failed deletion still
                // shows a toast and closes the dialog, but never calls it.
                if (delCallback != null && result.isSuccess()) {
                    delCallback.onResult(delObject);
                }
                ToastUtils.showShortToast(result.isSuccess() ? "删除成功" : "删除失败");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }
}
