/*
 * Holds one parsed response payload: a banner list of unspecified element type, the current round
 * as text, a started flag kept as an int, and a list of DdqNewListBean entries. The getters and
 * setters only read and write these fields, and the list setters keep the caller's list reference
 * as given.
 */
package com.melmebex.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {
    private List<?> banner;

    private String current_round;

    private int is_started;

    private List<DdqNewListBean> list;

    public List<?> getBanner() {
        return banner;
    }

    public String getCurrent_round() {
        return current_round;
    }

    public int getIs_started() {
        return is_started;
    }

    public List<DdqNewListBean> getList() {
        return list;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }

    public void setCurrent_round(String current_round) {
        this.current_round = current_round;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public void setList(List<DdqNewListBean> list) {
        this.list = list;
    }
}
