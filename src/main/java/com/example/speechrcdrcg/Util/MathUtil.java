package com.example.speechrcdrcg.Util;

public class MathUtil {

    /**
     * Mean absolute deviation using truncating integer division. An empty array throws
     * ArithmeticException.
     */
    public static int Variance(short[] b) {
        int m=b.length ;
        int dSum=0;
        for(int i=0;i<m;i++){
            dSum+=b[i];
        }
        int dAve=dSum/m ;//求平均值
        int dVar=0;
        for(int i=0;i<m;i++){//求平均绝对偏差
            dVar+=Math.abs(b[i]-dAve);
        }
        return dVar/m;
    }
}
