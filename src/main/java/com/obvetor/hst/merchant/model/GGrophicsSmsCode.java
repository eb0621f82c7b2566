package com.obvetor.hst.merchant.model;

import java.io.Serializable;

/**
 * A graphic captcha: the picture (base64 text) and the key the typed answer is sent back with.
 */
public class GGrophicsSmsCode implements Serializable {

    private String captcha;
    /**
     * Send this key back unchanged with the typed answer. The answer alone cannot be matched to
     * its picture.
     */
    private String captchaKey;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCaptchaKey() {
        return captchaKey;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }
}
