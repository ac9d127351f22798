// Stand-in for pocketsphinx-android's edu.cmu.pocketsphinx.FsgModel (a finite-state grammar; only named by the app).
package edu.cmu.pocketsphinx;

public class FsgModel {
}
