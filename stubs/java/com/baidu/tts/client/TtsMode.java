// Stand-in for Baidu TTS's TtsMode (speech SDK with native engine and cloud; not served here):
// where synthesis runs. The app uses ONLINE.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
