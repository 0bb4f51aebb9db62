package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.AboutUsBean;
import com.ixvelor.box.bean.UpIconBean;
import com.ixvelor.box.bean.UserInfoBean;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.CleanDataUtils;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.LQRPhotoSelectUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.tools.PopupWindow_Paizhao;
import com.ixvelor.box.tools.permissions.PermissionUtils;
import com.ixvelor.box.tools.permissions.RxPermissions;
import com.ixvelor.box.ui.dialog.BindQQDialog;
import com.ixvelor.box.ui.dialog.GoOtherAPPDialog;
import com.ixvelor.box.ui.dialog.TipsDialog;
import com.ixvelor.box.ui.dialog.UpdateDialog;
import com.ixvelor.box.ui.view.NiceImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 个人资料
 */
public class UserInfoActivity extends BaseActivity {

    private String TAG = "UserInfoActivity";
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_icon)
    NiceImageView imgIcon;
    @BindView(R.id.btn_head_icon)
    RelativeLayout btnHeadIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.btn_nick_name)
    RelativeLayout btnNickName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.btn_authentication)
    RelativeLayout btnAuthentication;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_bind_phone)
    RelativeLayout btnBindPhone;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.btn_bind_mail)
    RelativeLayout btnBindMail;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.btn_user_qq)
    RelativeLayout btnUserQq;
    @BindView(R.id.btn_account_destroy)
    RelativeLayout btn_account_destroy;
    @BindView(R.id.btn_addrese)
    RelativeLayout btnAddress; //个人收货地址
    @BindView(R.id.tv_no_addrese)
    TextView tvNoAddress;
    @BindView(R.id.btn_change_password)
    RelativeLayout btnChangePassword;
    @BindView(R.id.btn_change_pay_password)
    RelativeLayout btnChangePayPass;
    @BindView(R.id.tv_updata)
    TextView tvUpdata;
    @BindView(R.id.btn_updata)
    RelativeLayout btnUpdata;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.btn_clean_data)
    RelativeLayout btnCleanData;
    @BindView(R.id.btn_loginout)
    TextView btnLoginout;
    @BindView(R.id.btn_tv_agreement)
    TextView btnAgreement;
    @BindView(R.id.btn_tv_yinsi)
    TextView btnYinsi;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.layout_user)
    LinearLayout layoutUser;

    /**
     * Latest profile from getUserInfo. It is null until the first successful reply and is replaced
     * on every later success, so click handlers that read it see the newest data.
     */
    private UserInfoBean bean;
    private boolean isBindQQ; //是否是绑定QQ回调来的
    private boolean isChangeHeadImg; //是否是选择头像回调来的
    /**
     * Set in onCreate and cleared in onDestroy, but only while it still points at this instance.
     */
    public static UserInfoActivity instance;
    private TipsDialog tipsDialog;
    /**
     * Popup that offers camera or gallery; itemsOnClick dismisses it before acting on the choice.
     */
    private PopupWindow_Paizhao menuWindow;
    /**
     * Rebuilt on every ChooseAvatar call. itemsOnClick and onActivityResult both use it, so it
     * must exist before the popup items can work.
     */
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;


    /**
     * Binds the views, fills the rows that need no network data, then acts on the two launch
     * flags. Profile data arrives later from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_info);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        tvNoAddress.setVisibility(View.GONE);
        imgIcon.setCornerRadius(100);
        instance = this;

        MCUtils.setAgreement(this, btnAgreement, btnYinsi);
        if (!TextUtils.isEmpty(Constant.COPYRIGHT)) {
            tvCopyright.setText(Constant.COPYRIGHT);
        }

        // Shows the local version name here; checkUP compares the version code instead.
        tvUpdata.setText(MCUtils.getVersionName(this));
        // Reading the cache size can throw; a failure is only logged and leaves the row's layout
        // text in place.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            tvData.setText(totalCacheSize);
        } catch (Exception e) {
            MCLog.e("获取缓存大小异常", e.toString());
        }

        isBindQQ = getIntent().getBooleanExtra("isBindQQ", false);
        if (isBindQQ) {
            // Posted with a 100 ms delay so the dialog opens after onCreate has returned, not
            // while the activity is still being set up.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    new BindQQDialog(UserInfoActivity.this, R.style.MyDialogStyle).show();
                }
            }, 100);
        }

        isChangeHeadImg = getIntent().getBooleanExtra("isChangeHeadImg", false);
        if (isChangeHeadImg) {
            // Delayed the same way, because ChooseAvatar shows a popup anchored to layoutUser,
            // which needs the activity window in place.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ChooseAvatar();
                }
            }, 100);
        }
    }

    /**
     * Handles taps on the listed rows. The nickname and address cases read bean, so they do nothing
     * until getUserInfo has succeeded at least once.
     */
    @OnClick({R.id.btn_back, R.id.btn_head_icon, R.id.btn_nick_name, R.id.btn_change_password, R.id.btn_loginout,
            R.id.btn_change_pay_password, R.id.btn_addrese, R.id.btn_tv_agreement, R.id.btn_tv_yinsi,
            R.id.btn_clean_data, R.id.btn_updata, R.id.btn_account_destroy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back: { //返回
                finish();
                break;
            }
            case R.id.btn_head_icon: //设置头像
                ChooseAvatar();
                break;
            case R.id.btn_nick_name: { //设置昵称
                if (bean == null) {
                    break;
                }
                Intent it = new Intent(this, SettingNickname.class);
                it.putExtra("nickname", bean.getNickname());
                startActivity(it);
                break;
            }
            case R.id.btn_account_destroy: { //注销账号
                // The dialog only gets a title and a warning message here; the handler starts no
                // request of its own.
                GoOtherAPPDialog goOtherAPPDialog = new GoOtherAPPDialog(this, "账号注销", "账号注销后所有信息将无法恢复\n您是否确认注销");
                goOtherAPPDialog.show();
                break;
            }
            case R.id.btn_addrese: //个人收货地址
                if (bean != null && bean.getReceive_address() != null){
                    Intent it = new Intent(this, MyAddressActivity.class);
                    it.putExtra("address_bean", bean.getReceive_address());
                    startActivity(it);

                }
                break;
            case R.id.btn_change_password: { //账号登录密码修改
                Intent it = new Intent(this, ChangePasswordActivity.class);
                startActivity(it);
                break;
            }
            case R.id.btn_updata: //检查更新，检测客户端版本更新
                checkUP();
                break;
            case R.id.btn_clean_data: //清除缓存
                // Clears the cache, then reads the size again so the row shows what is left. Any
                // exception skips the success toast and is only logged.
                try {
                    // 清除缓存
                    CleanDataUtils.clearAllCache(this);
                    String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
                    tvData.setText(totalCacheSize);
                    MCUtils.TS("清除成功");
                } catch (Exception e) {
                    MCLog.e("清除缓存异常", e.toString());
                }
                break;
            case R.id.btn_loginout: //退出登录
                // Order matters: the stored login is deleted first, so observers notified below
                // already see a logged-out state. The loop walks the bus list by index and calls
                // LogOutNotice on each entry.
                SQLiteDbHelper.deleteLoginUser();
                //通知所有观察者退出登录
                ArrayList<LoginNotice> list = BusManager.getInstance().getBus();
                for (int i = 0; i < list.size(); i++) {
                    LoginNotice loginNotice = list.get(i);
                    loginNotice.LogOutNotice();
                }
                startActivity(new Intent(this, LoginAccountActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    //检查更新，检测客户端版本更新
    private void checkUP() {
        // Fetches the about-us data, tagged with this activity. One reply both refreshes global
        // app info and drives the update prompt.
        PostRequest<McResponse<AboutUsBean>> post = OkGo.<McResponse<AboutUsBean>>post(HttpCom.ABOUT_US).tag(this);
        post.execute(new JsonCallback<McResponse<AboutUsBean>>() {

            @Override
            public void onSuccess(Response<McResponse<AboutUsBean>> response) {
                AboutUsBean data = response.body().data;
                Constant.serverQQ = data.getQq();
                Constant.appName = data.getApp_name();
                Constant.COPYRIGHT = data.getApp_copyright() + "\n" + data.getApp_copyright_en();
                if (TextUtils.isEmpty(data.getVersion())) {
                    MCUtils.TS("请在后台设置app版本号");
                } else {
                    // Server version is parsed as an integer and compared with the local version
                    // code. For example, "12" against local 11 opens UpdateDialog, and "12"
                    // against 12 shows the up-to-date toast. A value like "1.2" throws
                    // NumberFormatException and lands in the format-error toast.
                    try {
                        //后端返回的版本号
                        if (Integer.valueOf(data.getVersion()) > MCUtils.getVersionCode(UserInfoActivity.this)) {
                            new UpdateDialog(UserInfoActivity.this, R.style.MyDialogStyle, data).show();
                        } else {
                            MCUtils.TS("已是最新版本");
                        }
                        // Logs both numbers after a successful parse. It is skipped if parsing
                        // fails, because the exception jumps to the catch first.
                        MCLog.w("后端配置的版本号：" + data.getVersion(), "本地的版本号：" + MCUtils.getVersionCode(UserInfoActivity.this));
                    } catch (Exception e) {
                        MCUtils.TS("后台设置app版本号格式错误");
                    }
                }
            }
            @Override
            public void onError(Response<McResponse<AboutUsBean>> response) {
                // Only failures that carry an exception are logged and shown; an error response
                // without one is silently ignored.
                if (response.getException() != null) {
                    MCLog.e("检查更新失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }


    /**
     * Public so other code can trigger a refresh. onResume calls it each time the screen returns,
     * so edits made in child screens show up here.
     */
    public void getUserInfo() {
        PostRequest<McResponse<UserInfoBean>> post = OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO).tag(this);
        post.execute(new JsonCallback<McResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                // Stores the reply before the UI is filled, so the listeners wired below and the
                // click cases in onViewClicked use this object.
                bean = response.body().data;
                //设置昵称
                if (!TextUtils.isEmpty(bean.getNickname()) && bean.getNickname().length() > 18) {
                    // Nicknames longer than 18 characters are cut. A 20-character name shows its
                    // first 18 characters plus "...", giving 21 on screen, while bean keeps the
                    // full name.
                    tvNickname.setText(bean.getNickname().substring(0, 18) + "...");
                } else {
                    tvNickname.setText(bean.getNickname());
                }
                tvAccount.setText(bean.getAccount());
                // Mail and phone are shown through MCUtils masking helpers; the unmasked values
                // stay in bean for the bind and unbind screens.
                tvMail.setText(MCUtils.hiddenMail(bean.getEmail()));
                tvPhone.setText(MCUtils.hiddenPhone(bean.getPhone()));
                tvQq.setText(bean.getQq());
                //设置真实姓名和身份证号码
                if (!TextUtils.isEmpty(bean.getReal_name()) && !TextUtils.isEmpty(bean.getIdcard())) {
                    // Only written when both name and ID number are present; otherwise the row
                    // keeps whatever text it already had.
                    tvRealname.setText(MCUtils.hiddenName(bean.getReal_name()) + "，" + MCUtils.hiddenIdCard(bean.getIdcard()));
                }
                //头像
                if (!TextUtils.isEmpty(bean.getHead_img())) {
                    Glide.with(MCUtils.con).load(bean.getHead_img()).into(imgIcon);
                }
                //设置个人收货地址
                if (bean.getReceive_address() == null || TextUtils.isEmpty(bean.getReceive_address().getAddress_name())) {
                    // The no-address hint is hidden in onCreate and shown only when the address
                    // object is missing or its name is empty.
                    tvNoAddress.setVisibility(View.VISIBLE);
                } else {
                    tvNoAddress.setVisibility(View.GONE);
                }
                //绑定手机号
                btnBindPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads bean when tapped, not when wired, so a later refresh changes where
                        // the row leads. An empty phone opens binding; otherwise the unbind screen
                        // gets the raw number.
                        if (TextUtils.isEmpty(bean.getPhone())) {
                            startActivity(new Intent(UserInfoActivity.this, BindPhoneActivity.class));
                        } else {
                            Intent it = new Intent(UserInfoActivity.this, UnBindPhoneActivity.class);
                            it.putExtra("bind_phone", bean.getPhone());
                            startActivity(it);
                        }
                    }
                });
                // 绑定邮箱
                btnBindMail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same choice as the phone row: an empty email opens binding, otherwise
                        // unbinding receives the address.
                        if (TextUtils.isEmpty(bean.getEmail())) {
                            startActivity(new Intent(UserInfoActivity.this, BindMailActivity.class));
                        } else {
                            Intent it = new Intent(UserInfoActivity.this, UnBindMailActivity.class);
                            it.putExtra("bind_mail", bean.getEmail());
                            startActivity(it);
                        }
                    }
                });
                //实名认证
                btnAuthentication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole bean object to the real-name screen as an extra.
                        Intent it = new Intent(UserInfoActivity.this, AuthenticationActivity.class);
                        it.putExtra("bean", bean);
                        startActivity(it);
                    }
                });
                //绑定QQ
                btnUserQq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new BindQQDialog(UserInfoActivity.this, R.style.MyDialogStyle).show();
                    }
                });
                //修改支付密码
                btnChangePayPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A pay password needs a bound phone. Without one, a tips dialog whose
                        // button runs tipsDialogListener is shown instead of the change screen.
                        if (TextUtils.isEmpty(bean.getPhone())) { //未绑定手机号
                            tipsDialog = new TipsDialog(UserInfoActivity.this, R.style.MyDialogStyle,
                                    tipsDialogListener, "您还未绑定手机号，需先绑定手机号",
                                    "去绑定");
                            tipsDialog.show();
                        } else {
                            Intent it = new Intent(UserInfoActivity.this, ChangePayPasswordActivity.class);
                            it.putExtra("user_phone", bean.getPhone());
                            startActivity(it);
                        }

                    }
                });
            }
            @Override
            public void onError(Response<McResponse<UserInfoBean>> response) {
                if (response.getException() != null) {
                    MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });

    }


    //去绑定手机号提示弹框回调
    View.OnClickListener tipsDialogListener = (v) -> {
        // Acts only while the tips dialog is showing, so a stray call after dismissal does
        // nothing. It opens phone binding and then closes the dialog.
        if (tipsDialog != null && tipsDialog.isShowing()) {
            startActivity(new Intent(this, BindPhoneActivity.class));
            tipsDialog.dismiss();
        }
    };

    //选择头像
    private void ChooseAvatar() {
        // Passing the callback here sets what happens once a photo is taken or picked. The helper
        // must exist before the popup can start either action.
        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                MCLog.e(TAG, "fun#ChooseAvatar 图片路径Uri：" + outputUri.toString());
                MCLog.e(TAG, "fun#ChooseAvatar图片文件路径：" + outputFile.getAbsolutePath());

                //此处是拿到了头像图片和图片的路径
                //根据图片文件生成头像并展示到imgIcon，保存到本地后上传
                Bitmap bitmap = mLqrPhotoSelectUtils.toRoundBitmap(outputFile, imgIcon, UserInfoActivity.this, false);
                // The round bitmap is shown in imgIcon first, then saved locally. The saved path
                // is handed to Upload, so the new avatar appears before the server confirms it.
                String imagepath = mLqrPhotoSelectUtils.Savetolocal(bitmap);
                Upload(imagepath);
            }
        },true);

        // Uses itemsOnClick for the popup's items, which is what starts the camera or gallery.
        menuWindow = new PopupWindow_Paizhao(UserInfoActivity.this, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation(layoutUser, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * Uploads the saved avatar as a multipart POST. Nothing is sent if the file does not exist,
     * and no message is shown in that case.
     */
    private void Upload(String imgpath) {
        File imgFile = new File(imgpath);
        if (imgFile.exists()) {
            PostRequest<McResponse<UpIconBean>> post = OkGo.<McResponse<UpIconBean>>post(HttpCom.USER_uploadHeadIcon).tag(this);
            // The file goes in the "head_imag" form field.
            post.headers("Content-Type", "multipart/form-data")
                    .params("head_imag", imgFile)
                    .execute(new JsonCallback<McResponse<UpIconBean>>() {
                        @Override
                        public void onSuccess(Response<McResponse<UpIconBean>> response) {
                            UpIconBean data = response.body().data;
                            // On success, the server's returned icon URL replaces the locally
                            // rendered bitmap.
                            Glide.with(MCUtils.con).load(data.getHead_icon()).into(imgIcon);
                            MCUtils.TS("上传成功");
                        }

                        @Override
                        public void onError(Response<McResponse<UpIconBean>> response) {
                            if (response.getException() != null) {
                                MCLog.e("头像上传失败", MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        }
                    });
        }
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is closed before any branch runs, so tapping an item other than camera or
            // gallery just dismisses it.
            menuWindow.dismiss();
            if (R.id.mch_paizhao == v.getId()) {

                // On API 23 and above, camera permission is requested at runtime before the helper
                // opens the camera. Older versions call it directly. A denial only shows a toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    final RxPermissions rxPermissions = new RxPermissions(UserInfoActivity.this);
                    PermissionUtils.requestLaunchCamera(rxPermissions, new PermissionUtils.RequestPermission() {
                        @Override
                        public void onSuccess() {
                            //打开相机拍照
                            mLqrPhotoSelectUtils.takePhoto();
                        }

                        @Override
                        public void onFailure(List<String> permissionsGranted, List<String> permissionsDenied) {
                            MCUtils.TS("限制后无法使用拍照功能");
                        }
                    });
                } else {
                    //打开相机拍照
                    mLqrPhotoSelectUtils.takePhoto();
                }

            } else if (R.id.mch_xiangce == v.getId()) {


                // Same pattern for the gallery, but it asks for storage permission before
                // selectPhoto runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    final RxPermissions rxPermissions = new RxPermissions(UserInfoActivity.this);
                    //获取读取存储权限
                    PermissionUtils.requestExternalStorage(rxPermissions, new PermissionUtils.RequestPermission() {
                        @Override
                        public void onSuccess() {
                            //从相册选取一张照片
                            mLqrPhotoSelectUtils.selectPhoto();
                        }

                        @Override
                        public void onFailure(List<String> permissionsGranted, List<String> permissionsDenied) {
                            MCUtils.TS("限制后无法使用上传头像功能");
                        }
                    });
                } else {
                    //从相册选取一张照片
                    mLqrPhotoSelectUtils.selectPhoto();
                }

            }

        }
    };

    //拍照或相册选图的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper is null until ChooseAvatar has run at least once. Results that arrive before
        // then are not forwarded.
        if (mLqrPhotoSelectUtils != null) {
            //交给工具类处理，处理完成后回调上面的onFinish拿到图片文件和Uri
            mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the profile on every resume, including the first one after onCreate.
        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer instance's reference if this older activity is destroyed after
        // being replaced.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
