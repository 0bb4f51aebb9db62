/*
 * Exercises the profile screen reached from the "my" tab against the test server. The first test
 * edits the nickname, QQ and address, each in its own screen or dialog, and after each waits for
 * the profile to show the new value. The second test uploads an avatar from the album and then
 * from the camera, clears the cache, opens the agreement, starts account cancellation and logs
 * out. Screens that return a result are driven by passing receiveResult the intent the profile
 * started.
 */
package com.ixvelor.box.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.ixvelor.box.R;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.tools.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The profile reached from the "my" tab: show and edit, avatar, cache, agreements, cancel, log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountFlow {

    /**
     * Fills one field of the dialog and presses its OK; a rejected value leaves the dialog open,
     * so the same dialog can be typed into again.
     */
    private static void typeIn(Dialog d, int id, String s) {
        ((TextView) d.findViewById(id)).setText(s);
        d.findViewById(R.id.btn_ok).performClick();
        idle();
    }

    @Test
    public void showsAndEditsNicknameQqAndAddress() {
        DBUser u = loggedInUser("abc123");
        UserInfoActivity info = profile();
        // With no nickname set, the profile shows the account name in its place.
        assertEquals(u.account, text(info, R.id.tv_nickname));
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_no_addrese).getVisibility());

        tap(info, R.id.btn_nick_name);
        SettingNickname nick = open(SettingNickname.class, next(info));
        assertEquals(u.account, text(nick, R.id.edt_nickname));
        type(nick, R.id.edt_nickname, "小盒子");
        tap(nick, R.id.btn_save);
        waitFor(nick::isFinishing);
        comeBack(info);
        waitFor(() -> "小盒子".equals(text(info, R.id.tv_nickname)));

        tap(info, R.id.btn_user_qq);
        Dialog qq = ShadowDialog.getLatestDialog();
        typeIn(qq, R.id.edt_qq, "12a");
        assertEquals("QQ号格式不正确", toast());
        // Nine digits pass; the dialog closes and the profile shows the value once the server has
        // answered.
        typeIn(qq, R.id.edt_qq, "123456789");
        waitFor(() -> "123456789".equals(text(info, R.id.tv_qq)));
        assertFalse(qq.isShowing());

        tap(info, R.id.btn_addrese);
        MyAddressActivity addr = open(MyAddressActivity.class, next(info));
        assertEquals(View.VISIBLE, addr.findViewById(R.id.layout_no_data).getVisibility());
        tap(addr, R.id.btn_add_address);
        EditAddressActivity edit = open(EditAddressActivity.class, next(addr));
        type(edit, R.id.edt_name, "李四");
        // Ten digits, so the save is refused on the device before any request.
        type(edit, R.id.edt_phone, "1380013800");
        type(edit, R.id.edt_address, "广东省深圳市");
        type(edit, R.id.edt_address_det, "科技园路1号");
        tap(edit, R.id.btn_save);
        assertEquals("请输入11位手机号码", toast());
        type(edit, R.id.edt_phone, "13800138000");
        tap(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        comeBack(addr);
        waitFor(() -> "李四".equals(text(addr, R.id.tv_name)));
        // The list shows the region and the detail joined with no separator.
        assertEquals("广东省深圳市科技园路1号", text(addr, R.id.tv_address));
        // Once an address exists, the add button is hidden.
        assertEquals(View.GONE, addr.findViewById(R.id.btn_add_address).getVisibility());
        comeBack(info);
        // The profile picks up the new address only when it is resumed.
        waitFor(() -> info.findViewById(R.id.tv_no_addrese).getVisibility() == View.GONE);
    }

    @Test
    public void avatarCacheAgreementCancelAndLogOut() throws Exception {
        DBUser u = loggedInUser("abc123");
        UserInfoActivity info = profile();

        tap(info, R.id.btn_head_icon);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.mch_xiangce).performClick();
        Intent pick = next(info);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 64 by 64 black PNG written to the cache dir; the cache-clear step later must delete
        // this very file.
        File png = new File(info.getCacheDir(), "pick.png");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
        // Feeds the pick result back as if the gallery had returned this file.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        awaitToast("上传成功");
        String album = api("GET_USER_INFO", u.token).getAsJsonObject("data").get("head_img").getAsString();
        // The server stores the upload under an /oss/upload/ path, which head_img must now
        // contain.
        assertTrue(album.contains("/oss/upload/"));

        // From the camera, once allowed: the picture goes where the camera is told to write it, then up.
        shadowOf(info.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(info, R.id.btn_head_icon);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.mch_paizhao).performClick();
        Intent shot = next(info);
        // Left open: closing a descriptor here needs java.io opened to Robolectric.
        FileDescriptor out = info.getContentResolver().openFileDescriptor(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), "w").getFileDescriptor();
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", new FileOutputStream(out));
        // Without the reset, the album's earlier toast would satisfy awaitToast at once.
        ShadowToast.reset(); // the album's 上传成功 is not the camera's answer
        // No data intent is passed: the camera path must read the picture from the output location
        // it chose.
        shadowOf(info).receiveResult(shot, Activity.RESULT_OK, null);
        awaitToast("上传成功");
        // A head_img different from the album upload proves the second upload reached the server.
        assertNotEquals(album, api("GET_USER_INFO", u.token).getAsJsonObject("data").get("head_img").getAsString());

        tap(info, R.id.btn_clean_data);
        assertEquals("清除成功", toast());
        assertFalse(png.exists());
        // After clearing, the cache size label reads 0K.
        assertEquals("0K", text(info, R.id.tv_data));

        tap(info, R.id.btn_tv_agreement);
        assertEquals(Constant.AGREEMENT_URL, next(info).getStringExtra("url"));

        // Cancelling the account is done by the service QQ.
        PackageInfo qqApp = new PackageInfo();
        qqApp.packageName = "com.tencent.mobileqq";
        // Registers the QQ package with the shadow package manager before the cancel button is
        // tapped.
        shadowOf(info.getPackageManager()).installPackage(qqApp);
        tap(info, R.id.btn_account_destroy);
        Dialog cancel = ShadowDialog.getLatestDialog();
        assertEquals("账号注销", ((TextView) cancel.findViewById(R.id.tv_title)).getText().toString());
        cancel.findViewById(R.id.btn_ok).performClick();
        // The started intent's data must carry the service QQ number as its uin parameter.
        assertTrue(next(info).getData().toString().contains("uin=" + Constant.serverQQ));

        tap(info, R.id.btn_loginout);
        // Logging out clears the stored user, sends one logout notice, starts LoginAccountActivity
        // and finishes the profile.
        assertNull(SQLiteDbHelper.getUser());
        assertEquals(1, logouts);
        assertEquals(LoginAccountActivity.class.getName(), next(info).getComponent().getClassName());
        assertTrue(info.isFinishing());
    }
}
