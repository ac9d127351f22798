/*
 * Returns the integer mean absolute deviation of 16-bit samples around their truncated mean; an
 * empty array throws ArithmeticException from division by zero.
 */
package com.example.speechrcdrcg.Util;

public class MathUtil {

    public static int Variance(short[] samples) {
        int m=samples.length ;
        int dSum=0;
        for(int i=0;i<m;i++){
            dSum+=samples[i];
        }
        int dAve=dSum/m ;//求平均值
        int dVar=0;
        for(int i=0;i<m;i++){//求平均绝对偏差
            dVar+=Math.abs(samples[i]-dAve);
        }
        return dVar/m;
    }
}
