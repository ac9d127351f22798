// Stand-in for the speech-recognition server (POST /asr/recognize, used by com.example.speechrcdrcg.Http.HttpUtil).
// No recogniser is served: it "recognises" the 16 kHz mono 16-bit PCM it is sent by describing it,
// its length in seconds and its peak level in dB, and answers in the JSON the app reads:
// {"err_no":0,"result":"...","type":"partial"|"final"} (type 1 partial, 2 final). Audio with no
// sound (no 200 ms window with a mean absolute deviation of 350, the app's silence rule) gets err_no 3301.
package localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.Locale;

public final class SpeechServer implements LocalServer.Handler {
    @Override
    public LocalServer.Response handle(LocalServer.Request request) {
        if (!"POST".equals(request.method) || request.headers.get("authorization") == null) {
            return LocalServer.Response.text(401, "text/plain", "signed POST expected");
        }
        JsonObject body = JsonParser.parseString(request.bodyText()).getAsJsonObject();
        byte[] pcm = Base64.getDecoder().decode(body.get("speech").getAsString());
        int samples = pcm.length / 2;
        short[] pcmSamples = new short[samples];
        int peak = 1;
        for (int i = 0; i < samples; i++) {
            pcmSamples[i] = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            peak = Math.max(peak, Math.abs(pcmSamples[i]));
        }
        // The loudest 200 ms window decides whether there was any sound at all.
        long loudest = 0;
        for (int start = 0; start < samples; start += 3200) {
            int end = Math.min(samples, start + 3200);
            long sum = 0;
            for (int i = start; i < end; i++) {
                sum += pcmSamples[i];
            }
            long mean = sum / (end - start);
            long deviation = 0;
            for (int i = start; i < end; i++) {
                deviation += Math.abs(pcmSamples[i] - mean);
            }
            loudest = Math.max(loudest, deviation / (end - start));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("sn", body.get("sn").getAsString());
        answer.addProperty("type", body.get("type").getAsInt() == 1 ? "partial" : "final");
        if (loudest < 350) {
            answer.addProperty("err_no", 3301);
            answer.addProperty("err_msg", "speech quality error");
            answer.addProperty("result", "");
        } else {
            answer.addProperty("err_no", 0);
            answer.addProperty("result", String.format(Locale.ROOT, "听到%.1f秒语音峰值%d",
                    samples / 16000.0, (int) (20 * Math.log10(peak))));
        }
        return LocalServer.Response.json(answer.toString());
    }
}
