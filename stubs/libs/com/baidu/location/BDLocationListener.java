// Stand-in for the Baidu location SDK, which no registry here serves: the listener the app
// registers with LocationClient. onConnectHotSpotMessage is never called by the stand-in.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
