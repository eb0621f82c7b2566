package com.obvetor.hst.merchant.model;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One row of the indexed city list: the name shown (nick) and its second line (mobile). The list
 * is indexed by the name.
 */
public class UserEntity implements IndexableEntity, Serializable {

    private String nick;
    private String mobile;
    private String pinyin;

    public UserEntity() {
    }

    public UserEntity(String nick, String mobile) {
        this.nick = nick;
        this.mobile = mobile;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Null until the index library calls setFieldPinyinIndexBy.
     */
    public String getPinyin() {
        return pinyin;
    }

    /**
     * The index is built from nick, so rows sort and group by the shown name.
     */
    @Override
    public String getFieldIndexBy() {
        return nick;
    }

    /**
     * Writing the index field overwrites nick, the shown name.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.nick = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
