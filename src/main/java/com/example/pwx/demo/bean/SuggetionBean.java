package com.example.pwx.demo.bean;

/**
 * 输入联想的应答（内容未被读取）
 */
public class SuggetionBean {
}
