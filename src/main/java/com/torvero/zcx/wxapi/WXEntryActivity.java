package com.torvero.zcx.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 登录
 */
public class WXEntryActivity extends WXCallbackActivity{


}
