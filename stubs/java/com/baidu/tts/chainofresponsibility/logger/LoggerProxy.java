// Stand-in for Baidu TTS's LoggerProxy (speech SDK not served here): the switch for the SDK's
// logcat output, used by the SpeechSynthesizer stand-in.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {

    private static volatile boolean printable;

    public static void printable(boolean print) {
        printable = print;
    }

    public static boolean isPrintable() {
        return printable;
    }
}
