/*
 * Shows an app-update prompt. The text view, which can scroll, shows the remark from the given
 * AboutUsBean. There is a confirm button and a close button, and the close button is hidden when
 * Constant.MUST_UPDATA is 1. The layout is inflated in the constructor and bound in onCreate, so
 * the bound views exist only from onCreate on. On confirm, the dialog closes and checks the
 * download URL. It then requests external-storage permission through PermissionUtils and, once the
 * permission is granted, starts UpDataAppService with that URL. The dialog cannot be cancelled by
 * back or outside touches, so only its buttons close it.
 */
package com.ixvelor.box.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.bean.AboutUsBean;
import com.ixvelor.box.service.UpDataAppService;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.FileTools;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.permissions.PermissionUtils;
import com.ixvelor.box.tools.permissions.RxPermissions;

import java.util.List;

public class UpdateDialog extends Dialog {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.tv_updata_msg)
    TextView tvUpdataMsg;
    private AboutUsBean aboutUsBean;
    private View inflate;
    /**
     * Kept separately because RxPermissions is built from a FragmentActivity, which the dialog's
     * own context is not typed as.
     */
    private FragmentActivity activity;

    public UpdateDialog(FragmentActivity context, int themeResId, AboutUsBean aboutUsBean) {
        super(context, themeResId);
        this.aboutUsBean = aboutUsBean;
        this.activity = context;
        // Inflated with no parent so the view can be passed whole to setContentView in onCreate.
        inflate = LinearLayout.inflate(context, R.layout.dialog_updata, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // Must come after setContentView: binding looks the ids up in the window's decor view, and
        // a missing required view throws.
        ButterKnife.bind(this);
        if (Constant.MUST_UPDATA == 1) {//强制更新，不显示关闭按钮
            btnClose.setVisibility(View.GONE);
        }
        // Lets a long remark scroll inside the TextView instead of being cut off at its height.
        tvUpdataMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvUpdataMsg.setText(aboutUsBean.getRemark());
        // Any package file left at this path is deleted each time the dialog is created, before a
        // new download can be started.
        String filePath = FileTools.getInstance().getUpDataAppDir() + "/updata.apk";
        FileUtils.delete(filePath);
        // With cancel off and, under forced update, the close button hidden, btn_ok is the only
        // way out of the dialog.
        setCancelable(false);
    }

    @OnClick({R.id.btn_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_ok:
                dismiss();
                // An empty download URL ends the flow with a toast; no permission is requested and
                // no service is started.
                if (aboutUsBean != null && TextUtils.isEmpty(aboutUsBean.getApp_download())) {
                    MCUtils.TS("更新包下载链接为空！请稍候再试");
                    return;
                }
                // The service starts only in onSuccess; any denial, permanent or not, just shows a
                // toast.
                PermissionUtils.requestExternalStorage(new RxPermissions(activity), new PermissionUtils.RequestPermission() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(getContext(), UpDataAppService.class);
                        // The download URL travels to the service in the "url" extra.
                        intent.putExtra("url", aboutUsBean.getApp_download());
                        getContext().startService(intent);
                    }

                    @Override
                    public void onFailure(List<String> denied, List<String> deniedForever) {
                        MCUtils.TS("权限被拒绝，无法下载安装更新包");
                    }
                });
                break;
        }
    }
}
