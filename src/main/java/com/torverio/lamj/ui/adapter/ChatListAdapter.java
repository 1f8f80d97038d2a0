/*
 * Lists dialog detail entries, each holding a vertical nested list of chat lines shown by
 * ChatListDetailAdapter. A tap on a line's copy button copies that line's text and opens a small
 * dialog offering to launch one of two messaging apps, each checked by package name first.
 * setFragmentManager has to be called before any copy tap, because the dialog is shown through
 * that manager.
 */
package com.torverio.lamj.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseDialog;
import com.torverio.lamj.bean.LaDialogDetailInfoResult;
import com.torverio.lamj.dialog.CommonDialog;
import com.torverio.lamj.utils.CopyUtil;
import com.torverio.lamj.utils.MisUtil;
import com.torverio.lamj.utils.ToastUtil;

import java.util.List;

public class ChatListAdapter extends BaseQuickAdapter<LaDialogDetailInfoResult, BaseViewHolder> {

    private FragmentManager fragmentManager;

    public ChatListAdapter(int layoutResId, @Nullable List<LaDialogDetailInfoResult> data) {
        super(layoutResId, data);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LaDialogDetailInfoResult item) {
        RecyclerView ry = helper.getView(R.id.ry);
        // A new nested adapter is built per bind from item.getData(), so the listener below
        // captures this item, and position maps into its data list.
        ChatListDetailAdapter chatListDetailAdapter = new ChatListDetailAdapter(R.layout.item_search_detail, item.getData());
        ry.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        ry.setAdapter(chatListDetailAdapter);
        chatListDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_copy reaches here, since ChatListDetailAdapter registers just that
                // child. The text is copied before the dialog is shown.
                if (view.getId() == R.id.tv_copy) {
                    CopyUtil.setCopyText(mContext, item.getData().get(position).getText());
                    CommonDialog.newInstance()
                            .setLatoutId(R.layout.dialog_chat_copy)
                            .setViewConvertListener(new CommonDialog.ViewConvertListener() {
                                @Override
                                public void convertView(BaseDialog.ViewHolder viewHolder, BaseDialog dialog) {
                                    viewHolder.getView(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // If the package is installed it is launched;
                                            // otherwise a long toast says it is missing. Either
                                            // way the dialog closes.
                                            if (MisUtil.isAvailable(mContext, "com.tencent.mm")) {
                                                MisUtil.openApp(mContext, "com.tencent.mm");
                                            } else {
                                                ToastUtil.showLong(R.string.uinstall_WX);
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                                    viewHolder.getView(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Same flow as the first button, with a second package
                                            // and its own toast message.
                                            if (MisUtil.isAvailable(mContext, "com.tencent.mobileqq")) {
                                                MisUtil.openApp(mContext, "com.tencent.mobileqq");
                                            } else {
                                                ToastUtil.showLong(R.string.uinstall_QQ);
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setmWidth(235)
                            .show(fragmentManager, "ChatListAdapter");
                }
            }
        });

    }

}
