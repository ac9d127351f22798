package com.example.pwx.demo.bean;

/**
 * 意见反馈、位置上报的应答（内容未被读取）
 */
public class ReturnMsgBean {
}
