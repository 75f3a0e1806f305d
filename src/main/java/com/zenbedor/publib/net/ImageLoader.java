/*
 * Loads images into ImageViews through Glide, either from a resource, a URL or another source, or
 * from an image id turned into a URL on baseUrl that carries custId and token. init must run
 * before any id-based call, because loadById does nothing while custId or token is empty. Every
 * overload except loadCircle funnels into the four-argument load.
 */
package com.zenbedor.publib.net;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageLoader {

    public static String custId;
    public static String token;
    public static String baseUrl;

    public static void init(String baseUrl, String custId, String token) {
        ImageLoader.custId = custId;
        ImageLoader.token = token;
        ImageLoader.baseUrl = baseUrl;
    }

    /**
     * 加载本地资源: 非 url 路径资源 需要强转 int 如 R.mipmap.name 类似参数   (ImageLoader.load(view, int))
     * url 路径资源 则直接写路径即可 (ImageLoader.load(view, String))
     */
    public static void load(ImageView imageView, Object obj) {
        load(imageView, obj, -1, -1);
    }

    /** @param defaultRes 加载失败时显示的图片 */
    public static void load(ImageView imageView, Object obj, int defaultRes) {
        load(imageView, obj, -1, defaultRes);
    }

    /** @param loadingRes 加载中的占位图  @param defaultRes 加载失败时显示的图片 */
    public static void load(ImageView imageView, Object obj, int loadingRes, int defaultRes) {
        // Fades in over 300 ms and caches the final transformed image on disk rather than the
        // source.
        Glide.with(imageView.getContext())
                .load(obj)
                .placeholder(loadingRes)
                .error(defaultRes)
                .crossFade(300)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /** 同 load: 地址或资源 */
    public static void display(ImageView imageView, Object obj, int defaultRes) {
        load(imageView, obj, defaultRes);
    }

    /** 同 loadById: 图片编号 */
    public static void display(ImageView imageView, String objId, int defaultRes) {
        // A String argument of static type String picks this overload over the Object one, so
        // display(view, url, res) treats the URL as an image id.
        loadById(imageView, objId, defaultRes);
    }

    /** 同 loadById */
    public static void loadImage(ImageView imageView, String objId, int defaultRes) {
        loadById(imageView, objId, defaultRes);
    }

    /** 加载本地资源图片 */
    public static void loadResource(ImageView imageView, int resId) {
        load(imageView, resId);
    }

    /** 通过 图片编号 加载图片 */
    public static void loadById(ImageView imageView, String objId, int defaultRes) {
        if (TextUtils.isEmpty(custId) || TextUtils.isEmpty(token)) {
            return;
        }
        // An empty or "0" id shows defaultRes, or leaves the view untouched when defaultRes is -1.
        if (TextUtils.isEmpty(objId) || "0".equals(objId)) {
            if (defaultRes != -1)
                load(imageView, defaultRes);
            return;
        }
        // Example: objId "12" gives
        // baseUrl?params={"custInfo":{"custId":...,"token":...},"content":{"objId":"12"}}, with
        // each value inserted as-is.
        String url = baseUrl + "?params={\"custInfo\":{\"custId\":\"" + custId
                + "\",\"token\":\"" + token + "\"},\"content\":{\"objId\":\"" + objId + "\"}}";
        load(imageView, url, defaultRes);
    }

    /** 加载圆形图片 */
    public static void loadCircle(ImageView imageView, Object obj) {
        // Sets no placeholder, error image or disk cache strategy, unlike load.
        Glide.with(imageView.getContext())
                .load(obj)
                .transform(new BitmapTransformation[]{new CircleTransformation(imageView.getContext())})
                .into(imageView);
    }
}
