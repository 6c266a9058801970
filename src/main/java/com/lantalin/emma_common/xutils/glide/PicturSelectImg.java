/*
 * Launches the PictureSelector gallery or camera picker with fixed presets for avatars, ordinary
 * images and videos. Each static method builds one chained configuration with the Glide image
 * engine and ends in forResult. The selection then comes back to the given activity's result
 * callback under REQUEST_CODE_CHOOSE_PIC, REQUEST_CODE_CHOOSE_VIDEO or a code the caller supplies.
 * The singleton accessor holds no state, and each picker method stands alone.
 */
package com.lantalin.emma_common.xutils.glide;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.shuyu.gsyvideoplayer.utils.FileUtils;

public class PicturSelectImg {

    /**
     * Created lazily by getInstance, and the instance carries no fields.
     */
    private static PicturSelectImg sInstance = null;

    /**
     * The calling activity compares the returned request code with these values to tell which
     * picker answered; the three-argument overloads use the caller's code instead.
     */
    public static int REQUEST_CODE_CHOOSE_PIC = 99;
    public static int REQUEST_CODE_CHOOSE_VIDEO = 88;

    private PicturSelectImg() {
    }

    /**
     * The unsynchronized test skips locking once the instance exists. The second test inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static PicturSelectImg getInstance() {
        if (sInstance == null) {
            synchronized (PicturSelectImg.class) {
                if (sInstance == null) {
                    sInstance = new PicturSelectImg();
                }
            }
        }
        return sInstance;
    }


    /**
     * 从相册选择头像
     */
    public static void phoneHeadImg(final Activity context,int pnum) {
        //头像上传 1:1比例 pnum=1
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(pnum)
                .enableCrop(true)//是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例
                .cropCompressQuality(50)//裁剪压缩质量
                .imageFormat(".png")// 图片格式后缀
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .compress(true)//true压缩，false不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .compressSavePath(FileUtils.getPath())//压缩图片保存地址
                .forResult(REQUEST_CODE_CHOOSE_PIC);
    }


    /**
     * Same avatar preset as phoneHeadImg, plus single selection with direct return and a fixed 640
     * by 640 crop output. pnum is still passed to maxSelectNum alongside single-selection mode.
     */
    public static void phoneHeadImgOnlyOne(final Activity context,int pnum) {
        //头像上传 1:1比例 pnum=1
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(pnum)
                .enableCrop(true)//是否裁剪
                .selectionMode(1)// 单选
                .isSingleDirectReturn(true)//开启单选模式时是否直接返回
                .withAspectRatio(1, 1)// 裁剪比例
                .cropCompressQuality(50)//裁剪压缩质量
                .imageFormat(".png")// 图片格式后缀
                .cropImageWideHigh(640, 640)   // 裁剪输出宽高
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .compress(true)//true压缩，false不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .compressSavePath(FileUtils.getPath())//压缩图片保存地址
                .forResult(REQUEST_CODE_CHOOSE_PIC);
    }

    /**
     * 从相册选择普通图片
     */
    public static void phoneDocImg(final Activity context,int pnum) {
        //普通图片上传
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(pnum)
                .enableCrop(false)//是否裁剪
                .cropCompressQuality(50)//裁剪压缩质量
                .imageFormat(".png")// 图片格式后缀
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .compress(true)//true压缩，false不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .compressSavePath(FileUtils.getPath())//压缩图片保存地址
                .forResult(REQUEST_CODE_CHOOSE_PIC);
    }





    /**
     * Opens the camera instead of the gallery and takes no pnum. The shot is cropped 1:1 to 640 by
     * 640 and compressed, with no png format or compress save path set, unlike the gallery avatar
     * presets.
     */
    public static void openCamera(Activity activity){



        //调用相机
        PictureSelector.create(activity)
                .openCamera(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .enableCrop(true)//是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例
                .cropImageWideHigh(640, 640)   // 裁剪输出宽高
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .isDragFrame(false) // 是否可拖动裁剪框(固定)
                .compress(true)// 是否压缩
                .minimumCompressSize(100)//小于多少kb的图片不压缩
                .forResult(REQUEST_CODE_CHOOSE_PIC);
    }


    /**
     * 从相册选择头像，使用指定请求码
     */
    public static void phoneHeadImg(final Activity context,int pnum,int code) {
        // Unlike the two-argument overload, this one allows a free-style crop frame and sets no
        // png format, crop quality or compress save path. It reports back under the caller's code
        // instead of REQUEST_CODE_CHOOSE_PIC.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .enableCrop(true)//是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .compress(true)// 是否压缩
                .minimumCompressSize(100)//小于多少kb的图片不压缩
                .maxSelectNum(pnum)//可选择图片的数量
                .forResult(code);
    }

    /**
     * 本地相册选择视频
     */
    public static void phoneVideo(final Activity context,int pnum) {
        // Videos are picked with the 15-second limit and come back under
        // REQUEST_CODE_CHOOSE_VIDEO.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .videoMaxSecond(15)//选择视频时长
                .maxSelectNum(pnum)//可选择的数量
                .compress(true)// 是否压缩
                .forResult(REQUEST_CODE_CHOOSE_VIDEO);
    }

    /**
     * 本地相册选择视频
     */
    public static void phoneVideo(final Activity context,int pnum,int code) {
        // This overload sets no duration limit and returns under the code the caller supplies.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(pnum)//可选择的数量
                .compress(true)// 是否压缩
                .forResult(code);
    }

}
