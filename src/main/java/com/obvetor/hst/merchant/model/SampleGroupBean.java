/*
 * One group of an expandable list: the day's summary fields sit beside mList, and the two
 * BaseGroupBean overrides expose mList as the group's children. Both the adapter's child count and
 * its child lookup go through that one list.
 */
package com.obvetor.hst.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * One ledger day: totals, counts, its time span and its payment rows (mList); select is the
 * open state.
 */
public class SampleGroupBean implements Serializable, expandable.BaseExpandableAdapter.BaseGroupBean<SampleChildBean> {

    private String time;
    private String account;
    private String refindAccount;
    /**
     * num, inCount and outCount are stored as given; nothing here checks that inCount + outCount
     * equals num, or that either matches the size of mList.
     */
    private int num;
    private int inCount;
    private int outCount;
    private String startTime;
    private String endTime;
    private boolean select;
    /**
     * setmList stores the list by reference, so later changes to the caller's list show up in
     * getChildCount and getChildAt.
     */
    private List<SampleChildBean> mList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRefindAccount() {
        return refindAccount;
    }

    public void setRefindAccount(String refindAccount) {
        this.refindAccount = refindAccount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getInCount() {
        return inCount;
    }

    public void setInCount(int inCount) {
        this.inCount = inCount;
    }

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<SampleChildBean> getmList() {
        return mList;
    }

    public void setmList(List<SampleChildBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getChildCount() {
        // A null list counts as zero children, so a group whose list was never set reports 0
        // instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public SampleChildBean getChildAt(int childIndex) {
        // Needs mList set and 0 <= childIndex < getChildCount(). With a null list getChildCount
        // returns 0, so no index is valid and a call throws NullPointerException; an index at or
        // past size throws IndexOutOfBoundsException.
        return mList.get(childIndex);
    }
}
