/*
 * Shows an update prompt built from a JSON string in the "updateInfo" argument, then downloads and
 * installs the package once the user confirms. convertView parses the JSON, binds the views and
 * decides whether cancelling is offered. The confirm button deletes any earlier download, and
 * requestLoadAllPermissions asks for storage access. Only on a grant does the OkGo download start,
 * swapping the button row for a progress row. The folder in savePath and the name apkName are
 * shared by the click handler and the download callback.
 */
package com.torverio.lamj.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseDialog;
import com.torverio.lamj.bean.UpdateReturnInfo;
import com.torverio.lamj.exception.CustomException;
import com.torverio.lamj.manager.FileManager;
import com.torverio.lamj.utils.InstallApkUtil;
import com.torverio.lamj.utils.JsonUtil;
import com.torverio.lamj.utils.ToastUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;

public class UpdateDialog extends CommonDialog {
    /**
     * One fixed name used by the delete step, the download and the install call, which must all
     * point at the same file.
     */
    public static final String apkName = "lovetalk.apk";
    /**
     * Read from the JSON in convertView and checked for emptiness again when confirm is tapped.
     */
    private String updateUrl;
    private TextView tv_ok;
    private TextView tv_cancel;
    private TextView tv_desc;
    private ProgressBar progressBar;
    private TextView tv_progress;
    private TextView tv_title;
    private LinearLayout ll_buttom;
    private RelativeLayout rl_progress;

    public static UpdateDialog newInstance() {
        return new UpdateDialog();
    }

    @Override
    public void convertView(ViewHolder viewHolder, BaseDialog dialog) {
        // The caller must attach arguments; with a missing or empty updateInfo string the dialog
        // closes at once without binding anything.
        String updateInfo = getArguments().getString("updateInfo");
        if (TextUtils.isEmpty(updateInfo)) {
            dismiss();
            return;
        }
        UpdateReturnInfo updateReturnInfo = JsonUtil.fromJsonString(updateInfo, UpdateReturnInfo.class);
        updateUrl = updateReturnInfo.getUrl();
        tv_ok = viewHolder.getView(R.id.tv_ok);
        tv_cancel = viewHolder.getView(R.id.tv_cancel);
        tv_desc = viewHolder.getView(R.id.tv_desc);
        progressBar = viewHolder.getView(R.id.progress);
        tv_progress = viewHolder.getView(R.id.tv_progress);
        ll_buttom = viewHolder.getView(R.id.ll_buttom);
        rl_progress = viewHolder.getView(R.id.rl_progress);
        tv_title = viewHolder.getView(R.id.tv_title);
        // Cancel is shown only when forceupdate is "N" or empty. Any other value, such as "Y",
        // hides it and leaves confirm as the only button.
        if ("N".equals(updateReturnInfo.getForceupdate()) || TextUtils.isEmpty(updateReturnInfo.getForceupdate()) ){
            tv_cancel.setVisibility(View.VISIBLE);
        }else {
            tv_cancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(updateReturnInfo.getTitle())) {
            // Without a title the layout's default text stays.
            tv_title.setText("升级到" + updateReturnInfo.getTitle());
        }
        tv_desc.setText(updateReturnInfo.getMessage());
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a URL nothing can be downloaded, so confirming just closes the dialog.
                if (TextUtils.isEmpty(updateUrl)) {
                    dismiss();
                    return;
                }
                try {
                    // getApkDolder throws CustomException when storage cannot be used; the catch
                    // below shows a toast and no download starts.
                    savePath = FileManager.getInstance().getApkDolder();
                    // The path is built by plain concatenation. It names the file FileCallback
                    // writes only if the folder string ends in a separator.
                    File apkFile = new File(savePath + apkName);
                    // Removing a leftover file first keeps an earlier package from being the one
                    // that gets installed.
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }
                    requestLoadAllPermissions();
                } catch (CustomException e) {
                    e.printStackTrace();
                    ToastUtil.showLong("存储不可用,无法下载更新");
                }


            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_update;
    }

    /**
     * Set on each confirm tap before the permission request, and read by the download callback to
     * build the install path.
     */
    private String savePath;

    @SuppressLint("CheckResult")
    private void requestLoadAllPermissions() {
        // RxPermissions binds to the hosting activity, so the dialog must still be attached when
        // confirm is tapped.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        // request emits a single Boolean that is true only if both permissions are granted; one
        // refusal gives false and the toast in the else branch.
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean granted) throws Exception {
                                if (granted) {
                                    ll_buttom.setVisibility(View.GONE);
                                    rl_progress.setVisibility(View.VISIBLE);
                                    // The tag labels the request with this dialog so OkGo can find
                                    // or cancel it by that tag. FileCallback writes the response
                                    // body into savePath under apkName.
                                    OkGo.<File>get(updateUrl).tag(UpdateDialog.this).execute(new FileCallback(savePath, apkName) {
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            // The install starts from the same path the file was
                                            // written to, and the dialog closes afterwards.
                                            InstallApkUtil.installApk(savePath + apkName, getActivity());
                                            dismiss();
                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {

                                            String currentSize = Formatter.formatFileSize(getContext(), progress.currentSize);
                                            String totalSize = Formatter.formatFileSize(getContext(), progress.totalSize);
                                            // The sizes are cast to int, which holds byte counts
                                            // up to Integer.MAX_VALUE, about 2 GB. For example, 5
                                            // MiB of 20 MiB sets max to 20971520 and progress to
                                            // 5242880, and the label shows the two formatted sizes
                                            // joined by a slash.
                                            progressBar.setMax((int) progress.totalSize);
                                            progressBar.setProgress((int) progress.currentSize);
                                            tv_progress.setText(currentSize + "/" + totalSize);
                                        }

                                        @Override
                                        public void onError(Response<File> response) {
                                            // The buttons come back so the user can retry or cancel.
                                            rl_progress.setVisibility(View.GONE);
                                            ll_buttom.setVisibility(View.VISIBLE);
                                            ToastUtil.showLong("下载失败,请检查网络后重试");
                                        }

                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                        }
                                    });
                                } else {
                                    ToastUtil.showLong("权限被拒绝,无法下载更新,请到手机设置中打开相关权限");
                                }
                            }
                        });
    }
}
