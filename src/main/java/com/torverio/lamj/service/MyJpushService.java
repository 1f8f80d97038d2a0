package com.torverio.lamj.service;

import cn.jpush.android.service.JCommonService;

/**
 * Description: --- 极光消息推送后台服务
 */
public class MyJpushService extends JCommonService {
}
