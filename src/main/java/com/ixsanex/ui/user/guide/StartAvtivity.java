/*
 * A splash screen that picks the next screen from values read through SPDBHelper. When the guide
 * value is "0" it opens the guide at once. When the "gologin" flag is true it fades the image in
 * and then opens login. Otherwise it parses the stored user info into UserInfo and, after the
 * fade, stores it globally and opens home. Missing or unusable user info goes to startLogin
 * instead. Every path finishes this activity after switching.
 */
package com.ixsanex.ui.user.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.home.HomeActivity;
import com.ixsanex.ui.user.LoginActivity;
import com.ixsanex.util.GsonUtils;
import com.ixsanex.util.SPDBHelper;

public class StartAvtivity extends BaseActivity {
    private SPDBHelper spdbHelper;
    @Bind(R.id.image)
    ImageView image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_start;
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        spdbHelper=new SPDBHelper();//sp
        // The key is "0" and the default is "0", so every launch goes to the guide until a
        // different value is stored under key "0".
        String guide = spdbHelper.getString("0", "0");
        boolean isLogin = spdbHelper.getBoolean("gologin", false);//是否登陆
        if(guide.equals("0")){
            // Finishing at once keeps the splash off the back stack; this path shows no fade.
            switchTo(this, GuideActivity.class);//引导页界面
            finish();
        }else {
            if(isLogin){//不自动登陆
                // AlphaAnimation(0,1) over 1500 ms fades the image from transparent to opaque, and
                // navigation waits for onAnimationEnd. setAnimation only attaches the animation,
                // so it runs when the view is next drawn.
                AlphaAnimation animation =new AlphaAnimation(0,1);
                animation.setDuration(1500);
                image.setAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // This route opens login through switchTo without the flag and token
                        // extras that startLogin adds.
                        switchTo(StartAvtivity.this,LoginActivity.class);//登陆界面
                        finish();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }else{
                // The empty default makes a missing key take the startLogin route.
                String userInfo = spdbHelper.getString("userinfo", "");
                if(TextUtils.isEmpty(userInfo)){
                    //没有信息进入登陆界面
                    startLogin();
                }else{
                    JSONObject jsonObject = JSON.parseObject(userInfo);
                    // parseObject can yield null, for example for the text "null", and that case
                    // also falls back to login.
                    if(jsonObject!=null){
                        // The parsed object is turned back into a JSON string and converted to
                        // UserInfo by GsonUtils. It is final so the animation listener can capture
                        // it.
                        final UserInfo bean = GsonUtils.getInstance().jsonToClass(jsonObject.toJSONString(), UserInfo.class);
                        if(bean!=null){
                            AlphaAnimation animation =new AlphaAnimation(0,1);
                            animation.setDuration(1500);
                            image.setAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The user is set globally only when the fade ends, just
                                    // before home opens.
                                    AppDroid.getInstance().setUserInfo(bean);
                                    switchTo(StartAvtivity.this,HomeActivity.class);//主页
                                    finish();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }else{
                            startLogin();
                        }
                    }else{
                        startLogin();
                    }

                }
            }
        }
    }

    @Override
    public void loadData() {

    }
    /**
     * 到登陆界面
     */
    public void startLogin(){
        //没有信息进入登陆界面
        AlphaAnimation animation =new AlphaAnimation(0,1);
        // startLogin uses the same 1500 ms fade-in as the other routes, so every path shows the
        // splash for the same time before switching.
        animation.setDuration(1500);
        image.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Intent intent = new Intent(StartAvtivity.this,LoginActivity.class);
                // The extras flag=0 and token=false go to LoginActivity. How they are read is
                // decided there, not in this class.
                intent.putExtra("flag",0);
                intent.putExtra("token",false);
                startActivity(intent);
                // Finishing after startActivity removes the splash, so back from login does not
                // return here.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
