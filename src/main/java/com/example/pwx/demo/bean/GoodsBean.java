package com.example.pwx.demo.bean;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class GoodsBean {
    @Id
    private Long id;

    private String CPU;
    private String price;
    @SerializedName(value = "后置摄像头")
    private String backCamera;
    @SerializedName(value = "前置摄像头")
    private String beforCamera;

    @SerializedName(value = "屏幕分辨率")
    private String screenResolution;
    @SerializedName(value = "屏幕大小")
    private String screenSize;
    @SerializedName(value = "机身容量")
    private String frameBody;
    @SerializedName(value = "电池容量")
    private String batteryCapacity;
    @SerializedName(value = "系统")
    private String system;
    @SerializedName(value = "运行内存")
    private String runningMemory;
    @SerializedName(value = "showtype")
    private String show;
    private String brief_name;

    public String getBrief_name() {
        return brief_name;
    }

    public void setBrief_name(String brief_name) {
        this.brief_name = brief_name;
    }


    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    @Generated(hash = 1734403866)
    public GoodsBean() {
    }

    @Generated(hash = 595531488)
    public GoodsBean(Long id, String CPU, String price, String backCamera, String beforCamera, String screenResolution, String screenSize, String frameBody, String batteryCapacity, String system, String runningMemory, String show, String brief_name) {
        this.id = id;
        this.CPU = CPU;
        this.price = price;
        this.backCamera = backCamera;
        this.beforCamera = beforCamera;
        this.screenResolution = screenResolution;
        this.screenSize = screenSize;
        this.frameBody = frameBody;
        this.batteryCapacity = batteryCapacity;
        this.system = system;
        this.runningMemory = runningMemory;
        this.show = show;
        this.brief_name = brief_name;
    }


    public String getBeforCamera() {
        return beforCamera;
    }

    public void setBeforCamera(String beforCamera) {
        this.beforCamera = beforCamera;
    }


    public String getCPU() {
        return CPU;
    }

    public void setCPU(String CPU) {
        this.CPU = CPU;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBackCamera() {
        return backCamera;
    }

    public void setBackCamera(String backCamera) {
        this.backCamera = backCamera;
    }

    public String getScreenResolution() {
        return screenResolution;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public String getFrameBody() {
        return frameBody;
    }

    public void setFrameBody(String frameBody) {
        this.frameBody = frameBody;
    }

    public String getBatteryCapacity() {
        return batteryCapacity;
    }

    public void setBatteryCapacity(String batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getRunningMemory() {
        return runningMemory;
    }

    public void setRunningMemory(String runningMemory) {
        this.runningMemory = runningMemory;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
