package com.pribelio.youziyou.entity;

/**
 * Answer of user/explore/hotcity. A HotCityBean, because ExploreModel hands it on as one.
 */
public class CityBean extends HotCityBean {
}
