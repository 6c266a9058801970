/*
 * Provides PictureSelector's image loading through Glide: plain loads, preview loads that send
 * long pictures to a tiled view, album folder covers and grid thumbnails. One engine is created
 * lazily by createGlideEngine and shared; it keeps no other state. Each method builds a Glide
 * request from the given context and url and delivers the picture into the given views, and only
 * the preview load reports progress through a callback.
 */
package com.lantalin.emma_common.xutils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, backed by Glide. One shared instance.
 */
public class GlideEngine implements ImageEngine {

    /**
     * The shared engine, null until createGlideEngine first runs.
     */
    private static GlideEngine instance;

    /**
     * Private, so createGlideEngine is the only way to get an engine.
     */
    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The outer test skips the lock once the engine exists; the inner test stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No override or placeholder is set, so Glide sizes the decoded picture to the ImageView.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载预览图片。长图交给 longImageView 分块显示，其余图片放进 imageView；加载期间由 callback 显示/隐藏进度。
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url,
                          @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView,
                          final OnImageCompleteCallback callback) {
        // Loads into a CustomTarget instead of a view, because the picture's width and height
        // decide which of the two views shows it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    // Runs when the request starts, so the loading indicator is visible for the
                    // whole load.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    // On failure only the indicator is hidden; neither view is changed.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // MediaUtils.isLongImg decides from the decoded width and height whether
                        // the picture counts as long.
                        boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                        if (longImageView != null) {
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                        }
                        // imageView is hidden only when the picture is long and a longImageView
                        // exists to take it; with no longImageView, even a long picture goes into
                        // imageView.
                        imageView.setVisibility(eqLongImage && longImageView != null ? View.GONE : View.VISIBLE);
                        if (eqLongImage && longImageView != null) {
                            // 长图：从顶部开始，按宽度铺满
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            // Double-tap zoom animates over 100 ms.
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                            longImageView.setImage(ImageSource.bitmap(resource),
                                    new ImageViewState(0, new PointF(0, 0), 0));
                        } else {
                            imageView.setImageBitmap(resource);
                        }
                    }

                    // Nothing to release here, because the bitmap was handed to one of the views
                    // and the target keeps no field of its own.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * 加载相册目录封面：180x180 圆角缩略图
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes at 180x180 px. CenterCrop first fills that square and RoundedCorners then rounds
        // its corners with an 8 px radius; in the other order the crop would cut the rounded
        // corners away.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片列表缩略图：200x200 居中裁剪
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Each thumbnail decodes at 200x200 px and is centre-cropped to fill its square cell, so a
        // grid of large photos stays small in memory.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
