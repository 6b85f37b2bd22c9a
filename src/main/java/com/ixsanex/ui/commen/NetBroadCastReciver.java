/*
 * A broadcast receiver that, on a connectivity change reporting a connected network, posts a
 * MsgBean with flag "4" to the EventBus passed to its constructor. Disconnected states are only
 * logged, and Wi-Fi state changes are ignored.
 */
package com.ixsanex.ui.commen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.ixsanex.frame.model.MsgBean;

import de.greenrobot.event.EventBus;

public class NetBroadCastReciver extends BroadcastReceiver{

	private EventBus eventBus;


	public NetBroadCastReciver(EventBus eventBus){
		this.eventBus = eventBus;
	}

     @Override
    public void onReceive(Context context, Intent intent) {
		if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())){
			int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,0);
			switch (wifiState){
				default:
					break;
			}
		}
		if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// The network state is read from the broadcast's EXTRA_NETWORK_INFO extra, not queried
			// from the ConnectivityManager.
			NetworkInfo networkInfo = (NetworkInfo)intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			if(NetworkInfo.State.CONNECTED == networkInfo.getState()){
				// With a null bus, nothing is posted or logged for a connection.
				if(eventBus != null){
					Log.e("netdebug", "有网络连接");
					MsgBean msgBean = new MsgBean();
					msgBean.setFlag("4");
					eventBus.post(msgBean);
				}
			}else{
				Log.e("netdebug","无网络连接");
			}
		}
	}
}
