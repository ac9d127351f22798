// Stand-in for pocketsphinx-android's edu.cmu.pocketsphinx.Config (decoder settings by "-name"); no JVM binding is served.
package edu.cmu.pocketsphinx;

import java.util.HashMap;
import java.util.Map;

public class Config {
    private final Map<String, Double> values = new HashMap<String, Double>();

    public void setFloat(String key, double value) {
        values.put(key, value);
    }

    public double getFloat(String key) {
        Double value = values.get(key);
        return value == null ? 0 : value;
    }
}
