package com.pribelio.youziyou.entity;

/**
 * Payload of app/app_hotel/get_hotel_list (NetApis.getHotelList; no caller reads it).
 */
public class HotelListDataBean {
}
