/*
 * A fragment that shows one image for a path or URL passed in its arguments. onCreate reads the
 * arguments and onCreateView inflates the layout and binds the views. init wraps the image in a
 * PhotoViewAttacher whose photo tap finishes the host activity. onActivityCreated then picks how
 * to load the picture, either by decoding a local file directly or by requesting it through Glide,
 * and the two boolean arguments choose between these loaders.
 */
package com.ixsanex.ui.commen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.R;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends BaseFragment {
    private String imageUrl;
    @Bind(R.id.image)
    ImageView imageView;
    @Bind(R.id.loading)
    ProgressBar progressBar;
    private PhotoViewAttacher attacher;
    private boolean isLocal = false,isTwoType = false;
    private RequestManager glideRequestManager;

    /**
     * The factories store their values in a Bundle so they survive fragment re-creation. Flags
     * left out read back as false.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    public static ImageDetailFragment newInstance(String imageUrl, boolean isLoca) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putBoolean("local", isLoca);
        f.setArguments(args);
        return f;
    }

    public static ImageDetailFragment newInstance(String imageUrl, boolean isLoca, boolean isTwoType) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putBoolean("local", isLoca);
        args.putBoolean("two_type", isTwoType);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the url is null and both flags are false.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
        isLocal = getArguments() != null ? getArguments().getBoolean("local") : false;
        isTwoType = getArguments() != null ? getArguments().getBoolean("two_type") : false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mLayout = inflater.inflate(R.layout.image_detail_fragment, container, false);
        ButterKnife.bind(this,mLayout);
        return mLayout;
    }

    @Override
    public void init() {
        attacher = new PhotoViewAttacher(imageView);
        attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A tap on the picture closes the whole activity, while taps outside it do
                // nothing.
                getActivity().finish();
            }

            @Override
            public void onOutsidePhotoTap() {

            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Glide.with(this) ties the requests to this fragment's lifecycle.
        glideRequestManager = Glide.with(this);
        if(isTwoType) {
            //本地路径直接解码，其余通过网络加载
            if(!imageUrl.contains("://")&&(imageUrl.contains("storage")||imageUrl.contains("emulated")||imageUrl.contains("UmeiShop"))){
                if (!TextUtils.isEmpty(imageUrl)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The whole file is decoded at full size on the calling thread. If decoding
                    // fails, the bitmap is null and the view is cleared.
                    Bitmap bm = BitmapFactory.decodeFile(imageUrl, options);
                    imageView.setImageBitmap(bm);
                }
            }else{
                // For remote or unrecognised paths, Glide shows a half-size thumbnail first, then
                // the centre-cropped image, with no fade.
                glideRequestManager.load(imageUrl).centerCrop().dontAnimate().thumbnail(0.5f)
                        .into(imageView);

            }
        } else {
            if (!isLocal) {
                // The default mode requests a 300x300 centre-cropped image and shows default_pic2
                // while loading and on failure.
                glideRequestManager.load(imageUrl).centerCrop().dontAnimate().override(300,300)
                        .thumbnail(0.5f).placeholder(R.drawable.default_pic2).error(R.drawable.default_pic2).into(imageView);
            } else {
                // An empty local path leaves the view unchanged.
                if (!TextUtils.isEmpty(imageUrl)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bm = BitmapFactory.decodeFile(imageUrl, options);
                    imageView.setImageBitmap(bm);
                }
            }
        }
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }
}
