/*
 * Shows a list of images in a swipeable pager and lets the user remove them one at a time. The
 * static ActionTo methods put the list, start index and flags into an Intent, and init reads them
 * back. init prefers the page, list and removals restored in onCreate over the intent values.
 * ImagePagerAdapter builds one ImageDetailFragment per entry. On leaving, through the back button
 * or the back key, the removed entries are posted on the event bus with flag "24" and the activity
 * finishes.
 */
package com.ixsanex.ui.commen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.ui.commen.adapter.HackyViewPager;
import com.ixsanex.util.Constants;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {

	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String IS_LOCAL = "local";
	public static final String IS_TWO_TYPE = "two_type";
	public static final String FLAG = "flag";

	/**
	 * Adds Constants.IP_PORT_DEFAULT_PICTURE in front of each entry to make a remote address:
	 * "a.jpg" becomes that prefix followed by "a.jpg". With a null or empty list no activity is
	 * started.
	 */
	public static void ActionTo(Activity activity, int imageIndex,
			ArrayList<String> imageUrls) {
		ArrayList<String> list = new ArrayList<String>();
		if (imageUrls != null && imageUrls.size() > 0) {
			for (int i = 0; i < imageUrls.size(); i++) {
				list.add(Constants.IP_PORT_DEFAULT_PICTURE + imageUrls.get(i));
			}
			Intent intent = new Intent(activity, PhotoViewActivity.class);
			intent.putExtra(EXTRA_IMAGE_URLS, list);
			intent.putExtra(EXTRA_IMAGE_INDEX, imageIndex);
			activity.startActivity(intent);
		}
	}

	/**
	 * Local paths are passed through unchanged and remote ones get the picture prefix. IS_LOCAL
	 * makes getItem use the two-argument fragment factory. A null or empty list returns without
	 * starting anything.
	 */
	public static void ActionTo(Activity activity, int imageIndex,
			ArrayList<String> imageUrls, boolean isLocal) {
		ArrayList<String> list = new ArrayList<String>();
		if (!isLocal) {
			if (imageUrls != null && imageUrls.size() > 0) {
				for (int i = 0; i < imageUrls.size(); i++) {
					list.add(Constants.IP_PORT_DEFAULT_PICTURE
							+ imageUrls.get(i));
				}
			} else {
				return;
			}
		} else {
			if (imageUrls != null && imageUrls.size() > 0) {
				for (int i = 0; i < imageUrls.size(); i++) {
					list.add(imageUrls.get(i));
				}
			} else {
				return;
			}
		}
		Intent intent = new Intent(activity, PhotoViewActivity.class);
		intent.putExtra(EXTRA_IMAGE_URLS, list);
		intent.putExtra(EXTRA_IMAGE_INDEX, imageIndex);
		intent.putExtra(IS_LOCAL, isLocal);
		activity.startActivity(intent);
	}

	/**
	 * Works like the four-argument variant and also sends FLAG. In init, 1 (the default) shows the
	 * delete control, 2 hides it, and any other value leaves it as the layout has it.
	 */
	public static void ActionTo(Activity activity, int imageIndex,
			ArrayList<String> imageUrls, boolean isLocal, int flag) {
		ArrayList<String> list = new ArrayList<String>();
		if (!isLocal) {
			if (imageUrls != null && imageUrls.size() > 0) {
				for (int i = 0; i < imageUrls.size(); i++) {
					list.add(Constants.IP_PORT_DEFAULT_PICTURE
							+ imageUrls.get(i));
				}
			} else {
				return;
			}
		} else {
			if (imageUrls != null && imageUrls.size() > 0) {
				for (int i = 0; i < imageUrls.size(); i++) {
					list.add(imageUrls.get(i));
				}
			} else {
				return;
			}
		}
		Intent intent = new Intent(activity, PhotoViewActivity.class);
		intent.putExtra(EXTRA_IMAGE_URLS, list);
		intent.putExtra(EXTRA_IMAGE_INDEX, imageIndex);
		intent.putExtra(IS_LOCAL, isLocal);
		intent.putExtra(FLAG, flag);
		activity.startActivity(intent);
	}

	/**
	 * Each entry is copied as given, with no prefix added. IS_TWO_TYPE makes getItem use the
	 * three-argument fragment factory, and that choice wins over isLocal.
	 */
	public static void ActionToWithLocalAndNet(Activity activity,
			int imageIndex, ArrayList<String> imageUrls, boolean isLocal,
			boolean isTwoType) {
		ArrayList<String> list = new ArrayList<String>();
		if (imageUrls != null && imageUrls.size() > 0) {
			for (int i = 0; i < imageUrls.size(); i++) {
				if (imageUrls.get(i).contains("storage")
						|| imageUrls.get(i).contains("emulated")
						|| imageUrls.get(i).contains("UmeiShop")) {
					list.add(imageUrls.get(i));
				} else {
					list.add(imageUrls.get(i));
				}
			}
			Intent intent = new Intent(activity, PhotoViewActivity.class);
			intent.putExtra(EXTRA_IMAGE_URLS, list);
			intent.putExtra(EXTRA_IMAGE_INDEX, imageIndex);
			intent.putExtra(IS_LOCAL, isLocal);
			intent.putExtra(IS_TWO_TYPE, isTwoType);
			activity.startActivity(intent);
		}
	}

	private ReleaseBitmap releaseBitmap;

	/**
	 * Bundle keys for the page on screen, the remaining list and the removed entries.
	 * onSaveInstanceState writes them and onCreate reads them.
	 */
	private static final String STATE_POSITION = "STATE_POSITION";
	private static final String STATE_URLS = "STATE_URLS";
	private static final String STATE_DELETED = "STATE_DELETED";
	/**
	 * Set only after a restore; init then uses it in place of the intent list.
	 */
	private ArrayList<String> restoredUrls;
	private ArrayList<String> urls = new ArrayList<String>();
	@Bind(R.id.pager)
	HackyViewPager pager;
	private ImagePagerAdapter adapter;
	private boolean isLocal = false;
	private boolean isTwoType = false;
	/**
	 * -1 means nothing was restored, and only then does init take EXTRA_IMAGE_INDEX.
	 */
	private int pagerPosition = -1;
	@Bind(R.id.linear_back)
	LinearLayout linearBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_right)
	TextView tvRight;
	@Bind(R.id.linear_right)
	LinearLayout linearRight;
	/**
	 * The position of the page on screen. onPageSelected keeps it current, and delete removes the
	 * entry at this position.
	 */
	private int index = 0;
	/**
	 * Entries removed so far, in the order they were removed; sent to event bus subscribers on
	 * exit.
	 */
	private List<String> deletePhotos = new ArrayList<String>();
	private int flag = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// init assigns pagerPosition and urls from the intent only when no value was restored here.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
			restoredUrls = savedInstanceState.getStringArrayList(STATE_URLS);
			// Replaces the empty list from the field initializer, so removals made before a
			// restart are kept.
			deletePhotos = savedInstanceState.getStringArrayList(STATE_DELETED);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulls the bound view fields through the generated binder's unbind.
		ButterKnife.unbind(this);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_photo_view;
	}

	@Override
	public void init() {
		// Must run first: every bound view used below is null until then.
		ButterKnife.bind(this);
		linearRight.setVisibility(View.VISIBLE);
		linearBack.setVisibility(View.VISIBLE);
		tvRight.setBackgroundResource(R.drawable.__picker_ic_delete_p);
		isLocal = getIntent().getBooleanExtra(IS_LOCAL, false);
		isTwoType = getIntent().getBooleanExtra(IS_TWO_TYPE, false);
		if (pagerPosition < 0) {
			pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		}
		flag = getIntent().getIntExtra(FLAG, 1);
		if (flag == 1) {
			tvRight.setVisibility(View.VISIBLE);
		} else if (flag == 2) {
			tvRight.setVisibility(View.INVISIBLE);
		}
		// The adapter holds this same list object. A missing extra leaves it null, which gives
		// zero pages.
		urls = restoredUrls != null ? restoredUrls : getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
		adapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
		pager.setAdapter(adapter);
		index = pagerPosition;
		// The title is 1-based, so start index 2 of 5 images shows "3/5".
		tvTitle.setText((pagerPosition + 1) + "/" + pager.getAdapter().getCount());
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				index = position;
				tvTitle.setText((position + 1) + "/" + pager.getAdapter().getCount());

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The listener is attached before this call, so if the page changes here, onPageSelected
		// updates index and the title.
		pager.setCurrentItem(pagerPosition);
	}

	@Override
	public void loadData() {

	}

	@Override
	public void onSuccess(Message msg) {

	}

	@Override
	public void onFail(Message msg) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Only the first press counts; auto-repeat events go to the superclass. The removals are
		// posted with flag "24" as the back button does, and the event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			MsgBean msgBean = new MsgBean();
			msgBean.setFlag("24");
			msgBean.setObject(deletePhotos);
			getEventBus().post(msgBean);
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@OnClick({R.id.linear_back, R.id.linear_right })
	public void OnClick(View view) {
		switch (view.getId()) {
		case R.id.linear_back:
			MsgBean msgBean = new MsgBean();
			msgBean.setFlag("24");
			msgBean.setObject(deletePhotos);
			getEventBus().post(msgBean);
			finish();
			break;
		case R.id.linear_right:
			// Deleting the only remaining image closes the viewer instead of leaving an empty
			// pager. That entry is recorded and posted with the same flag.
			if (urls != null && urls.size() == 1) {
				MsgBean msgBean2 = new MsgBean();
				msgBean2.setFlag("24");
				deletePhotos.add(urls.get(0));
				msgBean2.setObject(deletePhotos);
				getEventBus().post(msgBean2);
				finish();
				break;
			}
			// Example: with 4 images and the second page shown (index 1), entry 1 is recorded and
			// removed, leaving 3.
			deletePhotos.add(urls.get(index));
			urls.remove(index);
			// A fresh adapter is set instead of reusing the old one, so the pager rebuilds its
			// pages from the shortened list.
			adapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
			pager.setAdapter(adapter);
			// With one image left, the title is fixed to "1/1" and the pager moves to the only
			// page.
			if (urls.size() == 1) {
				tvTitle.setText("1/" + urls.size());
				pager.setCurrentItem(0);
			}else{
				if (index == urls.size() - 1) {
					tvTitle.setText(index + "/" + urls.size());
					pager.setCurrentItem(index);
				} else {
					tvTitle.setText((index + 1) + "/" + urls.size());
					pager.setCurrentItem(index);
				}
			}
			
		default:
			break;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the page on screen, which onCreate restores ahead of the intent index.
		outState.putInt(STATE_POSITION, pager.getCurrentItem());
		outState.putStringArrayList(STATE_URLS, urls);
		// deletePhotos is declared as a List, so it is copied into an ArrayList to fit
		// putStringArrayList.
		outState.putStringArrayList(STATE_DELETED, new ArrayList<String>(deletePhotos));
	}

	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * Shares the activity's urls list rather than holding its own copy.
		 */
		public ArrayList<String> fileList;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
			super(fm);
			this.fileList = fileList;
		}

		@Override
		public int getCount() {
			return fileList == null ? 0 : fileList.size();
		}

		@Override
		public Fragment getItem(int position) {
			// isTwoType is checked before isLocal, and the flags pick which ImageDetailFragment
			// factory builds the page.
			String url = fileList.get(position);
			return isTwoType ? ImageDetailFragment.newInstance(url, false,
					true) : (isLocal ? ImageDetailFragment.newInstance(url,
					true) : ImageDetailFragment.newInstance(url));
		}

	}

	/**
	 * 设置imageloader的配置
	 *
	 */
	public void configImageLoader() {
		// Sets up the global ImageLoader only once; later calls find it already initialised and
		// change nothing.
		if (!ImageLoader.getInstance().isInited()) {
			// One placeholder drawable serves for an empty address, for loading and for failure.
			// RGB_565 stores two bytes per pixel, against four for ARGB_8888.
			DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.default_pic2)
					.showImageOnLoading(R.drawable.default_pic2)
					.showImageOnFail(R.drawable.default_pic2).delayBeforeLoading(0)
					.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
			// Uses four worker threads, a weak-reference memory cache and MD5-named disk cache
			// files. The newest request is served first (LIFO), and connect and read timeouts are
			// 30000 ms each.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					AppDroid.getInstance()).defaultDisplayImageOptions(mOptions)
					.threadPriority(Thread.NORM_PRIORITY).threadPoolSize(4)
					.denyCacheImageMultipleSizesInMemory()
					.memoryCache(new WeakMemoryCache())
					.discCacheFileNameGenerator(new Md5FileNameGenerator())
					.tasksProcessingOrder(QueueProcessingType.LIFO)
					.imageDownloader(new CustomImageDownloader(AppDroid.getInstance(), 30000, 30000))
					.build();
			ImageLoader.getInstance().setDefaultLoadingListener(releaseBitmap);
			ImageLoader.getInstance().init(config);
		}
	}


	/**
	 * Hands each connection to BaseImageDownloader unchanged; createConnection is the place to
	 * alter requests.
	 */
	public class CustomImageDownloader extends BaseImageDownloader {

		public CustomImageDownloader(Context context) {
			super(context);
		}

		public CustomImageDownloader(Context context, int connectTimeout,
				int readTimeout) {
			super(context, connectTimeout, readTimeout);
		}



		@Override
		protected HttpURLConnection createConnection(String url, Object extra)
				throws IOException {
			return super.createConnection(url, extra);
		}


	}

	/**
	 * All four loading callbacks are empty.
	 */
	public class ReleaseBitmap implements ImageLoadingListener {
		private List<Bitmap> bitmaps = new ArrayList<Bitmap>();

		@Override
		public void onLoadingCancelled(String imageUri, View view) {

		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {

		}

		/**
		 * Recycles each non-null bitmap that is not yet recycled. An empty list does nothing, and
		 * the list keeps its entries afterwards.
		 */
		public void cleanBitmapList() {
			if (bitmaps.size() > 0) {
				for (Bitmap bitmap : bitmaps) {
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}

		}
	}
}
