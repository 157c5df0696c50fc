package com.healthcare.bluetooth.ble;

public class BlEProxHelper {


}
