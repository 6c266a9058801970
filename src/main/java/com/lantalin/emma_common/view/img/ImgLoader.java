/*
 * Wraps Glide to load images from URLs, files and resource ids into ImageViews, with mipmap
 * placeholders and error images, optional rounded corners or blur, and a callback path that hands
 * back the loaded Drawable. Instance methods use the Context given to the constructor, while
 * static methods take a Context, use MyCommonAppliction.conmmsInstance, or use the shared
 * sManager. Methods that take a Context first check it and return without loading if it is null or
 * a destroyed Activity. The static sManager is set only by the constructor, so an ImgLoader must
 * be built before the static methods that use it.
 */
package com.lantalin.emma_common.view.img;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.xutils.DisplayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImgLoader {

    private static BlurTransformation sBlurTransformation;
    /**
     * Both static fields are reassigned by every constructor, and sManager is always tied to the
     * application context. display(int, ImageView) and displayVideoThumb throw
     * NullPointerException if no ImgLoader has been constructed yet.
     */
    private static RequestManager sManager;

    /**
     * Held for the loader's whole life and may be an Activity, so each instance method's request
     * follows that Activity's lifecycle through Glide.with(context).
     */
    Context context;
    public ImgLoader(Context context) {
        this.context=context;
        // Built from the application context, so requests made through sManager are not paused or
        // cleared when any one Activity stops or is destroyed.
        sManager = Glide.with(context.getApplicationContext());
        sBlurTransformation = new BlurTransformation(10);
    }

    public void display(String url, ImageView imageView) {
        // Glide.with throws IllegalArgumentException for a destroyed Activity, so this check
        // returns early and leaves the ImageView unchanged; other Context types are not checked
        // further.
        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }


        RequestOptions options = new RequestOptions();
        options.error(com.lantalin.emma_common.R.mipmap.app_icon);
        options.placeholder(com.lantalin.emma_common.R.mipmap.app_icon);


        // The same app_icon mipmap is shown while loading and again if the load fails or the url
        // is null.
        Glide.with(context).load(url).apply(options).into(imageView);

    }


    public void displayPlaceholder(String url, ImageView imageView) {
        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }


        RequestOptions options = new RequestOptions();
        options.error(com.lantalin.emma_common.R.mipmap.app_icon);
        options.placeholder(com.lantalin.emma_common.R.mipmap.app_icon);


        Glide.with(context).load(url).apply(options).into(imageView);

    }


    /**
     * The int is a drawable resource id, and no placeholder or error image is set.
     */
    public void displayRes(int url, ImageView imageView) {
        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        Glide.with(context)
                .load(url)
                .into(imageView);

    }


    /**
     * type is the resource id of the image shown on failure; no placeholder is set.
     */
    public void displayWithError(String url, ImageView imageView,int type) {
        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().error(type))
                .into(imageView);

    }


    public void displayAvatar(String url, ImageView imageView) {
        displayWithError(url,imageView,com.lantalin.emma_common.R.mipmap.app_icon);
    }

    /**
     * Uses the application-wide instance instead of a Context argument, so it works without a
     * constructed ImgLoader and has no destroyed-Activity check.
     */
    public static  void display(File file, ImageView imageView) {

        Glide.with(MyCommonAppliction.conmmsInstance)
                .load(file)
                .into(imageView);

    }

    public static void display(int url, ImageView imageView) {
        sManager.load(url).into(imageView);
    }

    public static void displayVideoThumb(String videoPath, ImageView imageView) {
        File videoFile = new File(videoPath);
        // The path is wrapped as a file Uri and loaded through sManager, so this call depends on a
        // prior constructor call.
        sManager.load(Uri.fromFile(videoFile)).into(imageView);
    }

    /**
     * Receives the Drawable once a displayDrawable load has finished.
     */
    public interface DrawableCallback {
        void callback(Drawable drawable);
    }

    public static void displayDrawable(String url, final DrawableCallback callback) {
        // With no view to measure, the target is sized by SimpleTarget's defaults; onResourceReady
        // runs only on success, so a failed load never reaches the callback.
        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (callback != null) {
                    callback.callback(resource);
                }
            }
        };
        Glide.with(MyCommonAppliction.conmmsInstance).load(url).into(simpleTarget);

    }

    public static void displayDrawable(File file, final DrawableCallback callback) {
        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (callback != null) {
                    callback.callback(resource);
                }
            }
        };
        Glide.with(MyCommonAppliction.conmmsInstance).load(file).into(simpleTarget);

    }


    /**
     * Same guard and flow as display(Context, String, ImageView), but with the item_3img mipmap as
     * placeholder and error image.
     */
    public static void disno_3play(Context context, String img, ImageView v) {
        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        RequestOptions options = new RequestOptions();

        options.error(com.lantalin.emma_common.R.mipmap.item_3img);

        options.placeholder(com.lantalin.emma_common.R.mipmap.item_3img);
        Glide.with(context).load(img).apply(options).into(v);

    }


    public static void disno_3playGif(Context context, String img, ImageView ivCover) {
        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        // img must be non-null because endsWith is called on it, and the test is case-sensitive,
        // so "a.GIF" is not treated as a GIF.
        boolean isGif = img.endsWith(".gif");


        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(com.lantalin.emma_common.R.mipmap.item_1img);
        // DATA caches only the retrieved source bytes on disk, so the rounded-corner result is
        // recomputed from the cached source on each load.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        // RoundedCorners takes a pixel radius, so the dp value is converted by DisplayUtil.dip2px:
        // 3 dp for a GIF, 6 dp otherwise.
        RequestOptions requestOptions2 = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dip2px(context, isGif ? 3 : 6)))
        .placeholder(com.lantalin.emma_common.R.mipmap.item_1img);
        RequestManager rm = Glide.with(context);
        if (isGif) {
            rm.asGif();
        }
        // The second apply merges over the first, so the error image and disk strategy from
        // requestOptions stay, and requestOptions2 adds the corner transform and placeholder.
        rm.load(img).apply(requestOptions).apply(requestOptions2).into(ivCover);
    }


    public static void disnoplay(Context context, String img, ImageView v) {
        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        RequestOptions options = new RequestOptions();

        options.error(com.lantalin.emma_common.R.mipmap.item_1img);

        options.placeholder(com.lantalin.emma_common.R.mipmap.item_1img);


        Glide.with(context).load(img).apply(options).into(v);

    }


    /**
     * Picks the corner radius before delegating, for example "a.gif" gives 3 dp and "a.jpg" gives
     * 6 dp; img must be non-null here too.
     */
    public static void disnoplayGif(Context context, String img, ImageView ivCover) {
        int corner=6;
        boolean isGif = img.endsWith(".gif");
        if(isGif){
            corner=3;
        }
        disnoplayGif(context, img, ivCover,corner);
    }


    /**
     * Same pipeline as disno_3playGif, except the caller supplies the corner radius in dp.
     */
    public static void disnoplayGif(Context context, String img, ImageView ivCover,int corner) {
        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        boolean isGif = img.endsWith(".gif");


        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(com.lantalin.emma_common.R.mipmap.item_1img);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        RequestOptions requestOptions2 = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dip2px(context, corner)))
        .placeholder(com.lantalin.emma_common.R.mipmap.item_1img);
        RequestManager rm = Glide.with(context);

        if (isGif) {
            rm.asGif();
        }
        rm.load(img).apply(requestOptions).apply(requestOptions2).into(ivCover);
    }


    public static void display(Context context, String img, ImageView v) {
        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        RequestOptions options = new RequestOptions();
        options.error(com.lantalin.emma_common.R.mipmap.app_icon);
        options.placeholder(com.lantalin.emma_common.R.mipmap.app_icon);
        Glide.with(context).load(img).apply(options).into(v);

    }


    /**
     * Shows the morentouxiang mipmap while loading and on failure.
     */
    public static void displayhead(Context context, String img, ImageView v) {
        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        RequestOptions options = new RequestOptions();
        options.error(com.lantalin.emma_common.R.mipmap.morentouxiang);

        options.placeholder(com.lantalin.emma_common.R.mipmap.morentouxiang);
        Glide.with(context).load(img).apply(options).into(v);

    }


    public static void displayShowImg(Context context, String img, ImageView v) {
        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        RequestOptions options = new RequestOptions();
        options.error(com.lantalin.emma_common.R.mipmap.app_icon);
        options.placeholder(com.lantalin.emma_common.R.mipmap.app_icon);
        Glide.with(context).load(img).apply(options).into(v);

    }

    /**
     * Each call builds a new BlurTransformation with radius 10, and no placeholder or error image
     * is set.
     */
    public static void displayBlur(Context context, String img, ImageView v) {
        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        Glide.with(context).load(img)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10)))
                .into(v);

    }



    /**
     * Does no loading itself: it posts a Runnable to the main looper that copies placeHolderView's
     * drawable into imageView, so it may be called from any thread.
     */
    public   static void downloadImageOnBackground(final String imageUrl, final ImageView imageView, final ImageView placeHolderView) {
        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        // The drawable is read when the Runnable runs on the main thread, not at call time, so
        // later changes to placeHolderView before then are what gets copied.
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // 在主线程中设置 ImageView 的图片
                imageView.setImageDrawable(placeHolderView.getDrawable());
            }
        });
    }


}
