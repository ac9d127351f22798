// Stand-in for pocketsphinx-android's edu.cmu.pocketsphinx.Decoder: a plain keyphrase spotter with no
// acoustic model. The keyphrase of the active search is hypothesised once the utterance holds
// 0.4 s of loud audio (blocks whose mean absolute deviation is at least 2000); quiet audio gives
// no hypothesis. Grammar, n-gram, keyword-file and allphone searches are kept by name but never
// hypothesise.
package edu.cmu.pocketsphinx;

import java.util.HashMap;
import java.util.Map;

public class Decoder {
    private static final int LOUD = 2000;
    private final Config config;
    private final Map<String, String> keyphrases = new HashMap<String, String>();
    private final Map<String, Object> searches = new HashMap<String, Object>();
    private String search;
    private long loudSamples;
    private Hypothesis hyp;

    public Decoder(Config config) {
        this.config = config;
    }

    /**
     * Holds no defaults here, unlike pocketsphinx, so an unset -samprate reads 0.
     */
    public static Config defaultConfig() {
        return new Config();
    }

    public Config getConfig() {
        return config;
    }

    public void setSearch(String name) {
        if (!searches.containsKey(name)) {
            throw new RuntimeException("Decoder_setSearch returned -1: no search " + name);
        }
        search = name;
    }

    public String getSearch() {
        return search;
    }

    public void setKeyphrase(String name, String keyphrase) {
        keyphrases.put(name, keyphrase);
        searches.put(name, keyphrase);
    }

    public void setFsg(String name, FsgModel fsg) {
        searches.put(name, fsg);
    }

    public void setJsgfFile(String name, String path) {
        searches.put(name, path);
    }

    public void setLmFile(String name, String path) {
        searches.put(name, path);
    }

    public void setKws(String name, String path) {
        searches.put(name, path);
    }

    public void setAllphoneFile(String name, String path) {
        searches.put(name, path);
    }

    public void startUtt() {
        loudSamples = 0;
        hyp = null;
    }

    public void endUtt() {
    }

    /**
     * noSearch and fullUtt are ignored here, unlike pocketsphinx.
     */
    public int processRaw(short[] data, long size, boolean noSearch, boolean fullUtt) {
        int n = (int) size;
        long sum = 0;
        for (int i = 0; i < n; i++) {
            sum += data[i];
        }
        long mean = n == 0 ? 0 : sum / n;
        long deviation = 0;
        for (int i = 0; i < n; i++) {
            deviation += Math.abs(data[i] - mean);
        }
        if (n > 0 && deviation / n >= LOUD) {
            loudSamples += n;
        }
        String keyphrase = keyphrases.get(search);
        if (keyphrase != null && loudSamples >= config.getFloat("-samprate") * 0.4) {
            hyp = new Hypothesis(keyphrase);
        }
        return n;
    }

    public Hypothesis hyp() {
        return hyp;
    }
}
