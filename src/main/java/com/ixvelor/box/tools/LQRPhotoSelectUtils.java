/*
 * Drives the camera, gallery and optional crop screens through startActivityForResult, keeping the
 * files between steps in fields. outputFile holds the taken or copied image and cropFile holds the
 * crop target. attachToActivityForResult advances the flow by request code until finish passes a
 * non-empty file to the listener. The class also turns an image file into a downscaled round or
 * square bitmap and saves bitmaps as JPEG files in the same cache folder.
 */
package com.ixvelor.box.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选图（可裁剪），得到的图片文件经 PhotoSelectListener.onFinish 交回调用方。
 * 调用方在 onActivityResult 里转交 attachToActivityForResult。
 */
public class LQRPhotoSelectUtils {

    /**
     * Request codes routed back through attachToActivityForResult; the host must not use these
     * codes for other requests.
     */
    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_SELECT_PHOTO = 10002;
    public static final int REQ_ZOOM_PHOTO = 10003;

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }

    private Activity activity;
    private PhotoSelectListener listener;
    private boolean shouldCrop;
    private File outputFile;
    private File cropFile;

    public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        this.activity = activity;
        this.listener = listener;
        this.shouldCrop = shouldCrop;
    }

    private File newFile(String name) {
        // Files go to a photo folder under the external cache, or under the internal cache when
        // there is no external one.
        File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "photo");
        dir.mkdirs();
        //先建好文件：UriUtils.file2Uri 对不存在的文件返回 null
        File file = new File(dir, name + System.currentTimeMillis() + ".jpg");
        FileUtils.createOrExistsFile(file);
        return file;
    }

    /** 打开相机拍照 */
    public void takePhoto() {
        outputFile = newFile("photo_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes straight into outputFile, and the grant flags let it write through the
        // returned uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(outputFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    /** 从相册选取一张图片 */
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed screens are ignored, which leaves the flow at its previous step.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                cropOrFinish(outputFile);
                break;
            case REQ_SELECT_PHOTO:
                if (data == null || data.getData() == null) {
                    return;
                }
                // The picked image is first copied into a local file, so cropping and the listener
                // work on a file this class created.
                outputFile = newFile("select_");
                if (copy(data.getData(), outputFile)) {
                    cropOrFinish(outputFile);
                } else {
                    MCUtils.TS("读取图片失败");
                }
                break;
            case REQ_ZOOM_PHOTO:
                // cropFile was set in cropOrFinish before the crop screen started.
                finish(cropFile);
                break;
        }
    }

    private void cropOrFinish(File file) {
        if (!shouldCrop) {
            finish(file);
            return;
        }
        cropFile = newFile("crop_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(UriUtils.file2Uri(file), "image/*");
        // Asks for a square 1:1 crop scaled to 300×300, written to cropFile instead of being
        // returned in the Intent.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(cropFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            // 没有可裁剪的应用：直接用原图
            finish(file);
            return;
        }
        activity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
    }

    private void finish(File file) {
        // newFile creates an empty file up front, so a length of zero means the camera or cropper
        // never wrote it, and the listener is not called.
        if (file != null && file.length() > 0 && listener != null) {
            listener.onFinish(file, Uri.fromFile(file));
        }
    }

    private boolean copy(Uri uri, File to) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(to)) {
            // A null stream counts as a failed copy.
            if (in == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            MCLog.e("读取图片失败", e.toString());
            return false;
        }
    }

    /**
     * 把图片文件解码成圆形头像（square 为 true 时保持方形），显示到 imageView 并返回。
     */
    public Bitmap toRoundBitmap(File file, ImageView imageView, Context context, boolean square) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // The sample doubles until both sides fit within 600 pixels: a 2400×1800 image needs 4 and
        // decodes to 600×450.
        while (options.outWidth / sample > 600 || options.outHeight / sample > 600) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap src = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // If the bounds pass found no image, the sample stays 1 and this decode returns null.
        if (src == null) {
            return null;
        }
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Shifts the canvas so the centered square of the source lands on the output; for 600×450,
        // size is 450 and x shifts by -75.
        canvas.translate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
        if (square) {
            // Drawing the whole source is clipped by the square output, which gives a center crop.
            canvas.drawRect(0, 0, src.getWidth(), src.getHeight(), paint);
        } else {
            // A circle with diameter size, centered on the source, yields the round avatar.
            canvas.drawCircle(src.getWidth() / 2f, src.getHeight() / 2f, size / 2f, paint);
        }
        imageView.setImageBitmap(out);
        return out;
    }

    /**
     * 保存到本地缓存目录，返回文件路径（失败返回 ""）。
     */
    public String Savetolocal(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File file = newFile("head_icon_");
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes JPEG at quality 90 into a new head_icon_ file in the cache photo folder.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            MCLog.e("保存头像失败", e.toString());
            return "";
        }
    }
}
