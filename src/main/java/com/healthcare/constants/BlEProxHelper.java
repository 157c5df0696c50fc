package com.healthcare.constants;

public class BlEProxHelper {


}
