/*
 * A BaseDataRecorder that adds nothing of its own, passing the output file, audio config and pull
 * transport straight to its superclass.
 */
package com.example.speechrcdrcg.Audio;

import java.io.File;

public class PcmRecorder extends BaseDataRecorder {

    public PcmRecorder(File recordFile, AudioRecordConfig audioRecordConfig, PullTransport pullTransport) {
        super(recordFile, audioRecordConfig, pullTransport);
    }
}
