// Stand-in for pocketsphinx-android's edu.cmu.pocketsphinx.Hypothesis (the decoder's best text so far).
package edu.cmu.pocketsphinx;

public class Hypothesis {
    private final String hypstr;

    public Hypothesis(String hypstr) {
        this.hypstr = hypstr;
    }

    public String getHypstr() {
        return hypstr;
    }
}
