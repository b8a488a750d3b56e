/*
 * Wraps train search results. getTrainSeachVoList returns an empty list, kept on the object, when
 * none were sent.
 */
package com.pribelio.youziyou.entity;

import java.util.ArrayList;
import java.util.List;

public class TrainNumberListDataBean {
    private List<TrainNumberDataBean> trainSeachVoList;

    public List<TrainNumberDataBean> getTrainSeachVoList() {
        if (trainSeachVoList == null) {
            trainSeachVoList = new ArrayList<>();
        }
        return trainSeachVoList;
    }
}
