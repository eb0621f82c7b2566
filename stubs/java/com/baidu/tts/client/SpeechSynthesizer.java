// Stand-in for Baidu TTS's SpeechSynthesizer (speech SDK with native engine and cloud; not served
// here): takes the app's context, credentials and voice parameters, and after initTts "speaks" a
// text by recording it. getSpokenTexts() lists what was spoken, in order, for whoever runs the
// app to read. Results follow the SDK's convention: 0 is success, a non-zero code an error
// (ERROR_NOT_INITIALIZED when speak comes before a successful initTts, ERROR_BAD_ARGUMENT for a
// missing credential or text).
package com.baidu.tts.client;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";

    public static final int ERROR_BAD_ARGUMENT = -1;
    public static final int ERROR_NOT_INITIALIZED = -2;

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private static final String TAG = "SpeechSynthesizer";

    private Context context;
    private String appId;
    private String apiKey;
    private String secretKey;
    private TtsMode mode;
    private final Map<String, String> params = new HashMap<>();
    private final List<String> spokenTexts = new ArrayList<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public synchronized void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized int setAppId(String appId) {
        if (appId == null || appId.isEmpty()) {
            return ERROR_BAD_ARGUMENT;
        }
        this.appId = appId;
        return 0;
    }

    public synchronized int setApiKey(String apiKey, String secretKey) {
        if (apiKey == null || apiKey.isEmpty() || secretKey == null || secretKey.isEmpty()) {
            return ERROR_BAD_ARGUMENT;
        }
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public synchronized int setParam(String key, String value) {
        if (key == null || value == null) {
            return ERROR_BAD_ARGUMENT;
        }
        params.put(key, value);
        return 0;
    }

    public synchronized int initTts(TtsMode ttsMode) {
        if (context == null || appId == null || apiKey == null || secretKey == null || ttsMode == null) {
            return ERROR_BAD_ARGUMENT;
        }
        mode = ttsMode;
        return 0;
    }

    public synchronized int speak(String text) {
        if (mode == null) {
            return ERROR_NOT_INITIALIZED;
        }
        if (text == null || text.isEmpty()) {
            return ERROR_BAD_ARGUMENT;
        }
        spokenTexts.add(text);
        if (LoggerProxy.isPrintable()) {
            Log.i(TAG, "speak " + params + ": " + text);
        }
        return 0;
    }

    /** The texts spoken so far, oldest first. */
    public synchronized List<String> getSpokenTexts() {
        return Collections.unmodifiableList(new ArrayList<>(spokenTexts));
    }

    /** The voice parameters set (PARAM_* keys). */
    public synchronized Map<String, String> getParams() {
        return new HashMap<>(params);
    }
}
