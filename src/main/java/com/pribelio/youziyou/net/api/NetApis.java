/*
 * Declares the Retrofit service for the app's backend. Each abstract method describes one POST
 * request: the path is resolved against the client's base URL, and the method's annotations choose
 * how arguments travel. @Field values go as form-encoded body entries, @Query and @QueryMap values
 * are appended to the URL, and @PartMap entries become multipart parts. Retrofit builds the
 * implementation at runtime and hands back an RxJava 1 Observable that makes the call when
 * subscribed. Several paths are declared more than once, so the same server reply can be parsed
 * into different response classes depending on which method the caller picks.
 */
package com.pribelio.youziyou.net.api;

import com.pribelio.youziyou.entity.AccommodationSimpleBean;
import com.pribelio.youziyou.entity.AlipayInfoDataBean;
import com.pribelio.youziyou.entity.BannerBean;
import com.pribelio.youziyou.entity.BannerDataBean;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.ChoiceHotelListBean;
import com.pribelio.youziyou.entity.CityBean;
import com.pribelio.youziyou.entity.CityIdAndNameBean;
import com.pribelio.youziyou.entity.CommentListBean;
import com.pribelio.youziyou.entity.ConditionDataBean;
import com.pribelio.youziyou.entity.DeleteShouCang;
import com.pribelio.youziyou.entity.FangYuanIdBean;
import com.pribelio.youziyou.entity.FangYuanShanChuBean;
import com.pribelio.youziyou.entity.FileImportBean;
import com.pribelio.youziyou.entity.HotelDetailDataBean;
import com.pribelio.youziyou.entity.HotelListDataBean;
import com.pribelio.youziyou.entity.HouseListBean;
import com.pribelio.youziyou.entity.HouseOutBean;
import com.pribelio.youziyou.entity.HouseSourceListBean;
import com.pribelio.youziyou.entity.HouseStatusBean;
import com.pribelio.youziyou.entity.IntroductionDataBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.entity.NewUserToken;
import com.pribelio.youziyou.entity.NoticeBean;
import com.pribelio.youziyou.entity.OrderDataBean;
import com.pribelio.youziyou.entity.OrderDetailDataBean;
import com.pribelio.youziyou.entity.OrderListBean;
import com.pribelio.youziyou.entity.PersonalBean;
import com.pribelio.youziyou.entity.QQBean;
import com.pribelio.youziyou.entity.QuXiaoXinYuanBean;
import com.pribelio.youziyou.entity.RecommendHouseBean;
import com.pribelio.youziyou.entity.RecommendationDataBean;
import com.pribelio.youziyou.entity.RongUserBean;
import com.pribelio.youziyou.entity.SanFangBangDingBean;
import com.pribelio.youziyou.entity.ScenicDetailDataBean;
import com.pribelio.youziyou.entity.ScenicListDataBean;
import com.pribelio.youziyou.entity.LandListBean;
import com.pribelio.youziyou.entity.ScenicPriceDataBean;
import com.pribelio.youziyou.entity.SelStoreBean;
import com.pribelio.youziyou.entity.SelTypeBan;
import com.pribelio.youziyou.entity.StTypeBean;
import com.pribelio.youziyou.entity.SurroundingCityBean;
import com.pribelio.youziyou.entity.SystemMessageSum;
import com.pribelio.youziyou.entity.TrainNumberListDataBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;
import com.pribelio.youziyou.entity.TravelNoteListDataBean;
import com.pribelio.youziyou.entity.TuiJianFangYuangBean;
import com.pribelio.youziyou.entity.UserBean;
import com.pribelio.youziyou.entity.WeiXinBean;
import com.pribelio.youziyou.entity.WishListBean;
import com.pribelio.youziyou.entity.WxPayBean;
import com.pribelio.youziyou.entity.WxPayInfoDataBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NetApis {

    /**
     * Posts to the relative path xxxxx with no parameters. It declares ResponseBody as its result,
     * so the raw reply is handed over without being mapped onto any bean class. The caller then
     * reads the bytes or string itself and must close the body once it is done.
     */
    @FormUrlEncoded
    @POST("xxxxx")
    Observable<ResponseBody> xxx();

    /**
     * 找房游
     */
    @FormUrlEncoded
    @POST("user/explore/house_list")
    Observable<HouseListBean> getHouseListBean(@Field("token") String token,
                                               @Field("page") String page,
                                               @Field("size") String size,
                                               @Field("cy_id") String cy_id,
                                               @Field("date") String date,
                                               @Field("h_allpeos") String h_allpeos,
                                               @Field("h_rightoff") String h_rightoff,
                                               @Field("lprice") String lprice,
                                               @Field("sprice") String sprice,
                                               @Field("h_type1") String h_type1,
                                               @Field("bed_num") String bed_num,
                                               @Field("bedroom_num") String bedroom_num,
                                               @Field("toilet_num") String toilet_num,
                                               @Field("h_fac1") String h_fac1,
                                               @Field("h_fac2") String h_fac2,
                                               @Field("h_fac3") String h_fac3,
                                               @Field("lnt") String lnt,
                                               @Field("lat") String lat);

    /**
     * 推荐房源
     */
    @POST("user/explore/recommend")
    Observable<RecommendHouseBean> getTuiJianFangYuangBean();

    /**
     * Shares the user/explore/recommend path with the no-argument getTuiJianFangYuangBean just
     * above, and is kept apart from it only by its parameter list. This version is form-encoded
     * and sends the token field. The other sends no body parameters and parses the reply into
     * RecommendHouseBean, while this one parses into TuiJianFangYuangBean. A caller chooses the
     * bean type simply by passing a token or not. If the token is null, Retrofit leaves the field
     * out, so the request body carries no token at all.
     */
    @FormUrlEncoded
    @POST("user/explore/recommend")
    Observable<TuiJianFangYuangBean> getTuiJianFangYuangBean(@Field("token") String token);

    /**
     * 获取公告
     */
    @FormUrlEncoded
    @POST("user/explore/notice_list")
    Observable<NoticeBean> getNotice(@Field("page") String page,
                                     @Field("size") String size);

    /**
     * 获取融云用户信息
     */
    @FormUrlEncoded
    @POST("user/user/rtGetUserinfo")
    Observable<RongUserBean> getRongUserInfo(@Field("uid") String uid);

    /**
     * 登录密码登录
     */
    @FormUrlEncoded
    @POST("user/login/logindoit")
    Observable<UserBean> Login(@Field("u_phone") String u_phone,
                               @Field("u_password") String u_password);

    /**
     * 自动登录验证
     */
    @FormUrlEncoded
    @POST("user/login/auto_login")
    Observable<UserBean> auto_Login(@Field("u_phone") String u_phone,
                                    @Field("u_password") String u_password);

    /**
     * 判断登录的Token
     */
    @FormUrlEncoded
    @POST("user/login/ifLogin")
    Observable<NewUserToken> getNewUserToken(@Field("token") String token);

    /**
     * 查看未读消息数量
     */
    @FormUrlEncoded
    @POST("user/user/noReadMsgCount")
    Observable<SystemMessageSum> noReadMsgCount(@Field("token") String token);

    /**
     * 用户信息更新
     */
    @FormUrlEncoded
    @POST("user/user/pro_update")
    Observable<PersonalBean> getPersonalBean(@Field("token") String token);

    /**
     * Posts the same token field to the same user/user/pro_update path as getPersonalBean above.
     * The only difference is that the reply is mapped onto UserBean instead of PersonalBean. Both
     * methods produce the same request, so either one triggers whatever the server does at that
     * path. The two differ only in which class receives the returned data.
     */
    @FormUrlEncoded
    @POST("user/user/pro_update")
    Observable<UserBean> getMineBean(@Field("token") String token);
    /**
     * 我的口袋列表
     */
    @FormUrlEncoded
    @POST("user/wish/wish_list")
    Observable<WishListBean> getWishListBean(@Field("token") String token);

    /**
     * Removes an entry by posting token and id to user/supplement/delWishList, and its result is
     * read as DeleteShouCang. This is a separate endpoint from wish_delete further down, which
     * identifies the entry by the w_cid and w_type pair instead of a single id. Callers must pass
     * the identifier that matches the endpoint they call. If id is null it is simply omitted from
     * the form.
     */
    @FormUrlEncoded
    @POST("user/supplement/delWishList")
    Observable<DeleteShouCang> delWishList(@Field("token") String token,
                                           @Field("id") String id);

    /**
     * QQ登录
     */
    @FormUrlEncoded
    @POST("user/login/auth_log")
    Observable<QQBean> getQQBean(@Field("openid") String openid,
                                 @Field("payload") String payload,
                                 @Field("type") String type);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("user/login/auth_log")
    Observable<WeiXinBean> getWeiXinBean(@Field("openid") String openid,
                                         @Field("payload") String payload,
                                         @Field("type") String type);

    /**
     * 三方绑定登录
     */
    @FormUrlEncoded
    @POST("user/login/auth_bound")
    Observable<SanFangBangDingBean> auth_bound(@Field("openid") String openid,
                                               @Field("payload") String payload,
                                               @Field("type") String type,
                                               @Field("token") String token);

    /**
     * 城市消息
     */
    @POST("user/explore/hotcity")
    Observable<CityBean> getHotCity(@Query("page") String page,
                                    @Query("size") String size);

    /**
     * 城市消息2
     */
    @FormUrlEncoded
    @POST("user/user/getCityIdAndName")
    Observable<CityIdAndNameBean> getCityIdAndName(@Field("lat") String lat,
                                                   @Field("lng") String lng);

    /**
     * 提交订单支付信息
     */
    @FormUrlEncoded
    @POST("user/aplipay/file_import")
    Observable<FileImportBean> getFileImportBean(@Field("order_on") String order_on,
                                                 @Field("money") String money,
                                                 @Field("explain") String explain);

    /**
     * 微信支付签名
     */
    @FormUrlEncoded
    @POST("user/WxPay/WxPays")
    Observable<WxPayBean> getWxPayBean(@Field("order_no") String order_no,
                                       @Field("money") String money);

    /**
     * 房东House房源
     */
    @FormUrlEncoded
    @POST("user/supplement/housestate")
    Observable<HouseStatusBean> getHouseStatusBean(@Field("token") String token);

    /**
     * 房东House房源
     */
    @FormUrlEncoded
    @POST("user/supplement/skipUrl")
    Observable<FangYuanIdBean> getFangYuanIdBean(@Field("h_id") String h_id);

    /**
     * 房东House房源
     */
    @FormUrlEncoded
    @POST("user/supplement/delHouse")
    Observable<FangYuanShanChuBean> getFangYuanShanChuBean(@Field("token") String token,
                                                           @Field("h_id") String h_id);

    /**
     * 房东House房源
     */
    @FormUrlEncoded
    @POST("user/supplement/houseSoldOut")
    Observable<HouseOutBean> houseSoldOut(@Field("token") String token,
                                          @Field("h_id") String h_id);

    /**
     * 取消心愿
     */
    @FormUrlEncoded
    @POST("user/wish/wish_delete")
    Observable<QuXiaoXinYuanBean> wish_delete(@Field("token") String token,
                                              @Field("w_cid") String w_cid,
                                              @Field("w_type") String w_type);

    /**
     * 房东House房源列表
     */
    @FormUrlEncoded
    @POST("user/house/houseList")
    Observable<HouseSourceListBean> getHouseSourceListBean(@Field("token") String token);

    /**
     * Banner 广告
     */
    @POST("user/explore/banner")
    Observable<BannerBean> getBanner(@Query("size") String size);


    /**
     * Calls the same user/explore/banner path as getBanner and sends size as a URL query parameter
     * with an empty POST body. A size of "5" therefore produces a POST to
     * user/explore/banner?size=5. The reply is read as a BaseBean envelope whose payload is a list
     * of BannerDataBean. getBanner reads the identical request into BannerBean instead.
     */
    @POST("user/explore/banner")
    Observable<BaseBean<List<BannerDataBean>>> getMainBanner(@Query("size") String size);

    /**
     * 开始地旅行
     */
    @FormUrlEncoded
    @POST("user/explore/land_list")
    Observable<LandListBean> getScenicList(@Field("cy_id") String cy_id,
                                                 @Field("size") String size);

    /**
     * 故事类型
     */
    @FormUrlEncoded
    @POST("user/story/stType")
    Observable<StTypeBean> getStType(@Field("size") String size);

    /**
     * 旅游类型
     */
    @FormUrlEncoded
    @POST("user/story/selTypeBan")
    Observable<SelTypeBan> getSelTypeBan(@Field("type") String type);

    /**
     * 旅游故事列表
     */
    @FormUrlEncoded
    @POST("user/story/selStory")
    Observable<SelStoreBean> getSelStoreBean(@Field("page") String page,
                                             @Field("size") String size,
                                             @Field("cy_id") String cy_id,
                                             @Field("st_sttyid") String st_sttyid,
                                             @Field("content") String content);


    /**
     * app 攻略推荐推荐
     */
    @FormUrlEncoded
    @POST("api.php?g=api&m=hotel&a=recommend")
    Observable<BaseBean<List<RecommendationDataBean>>> getRecommendationList(@Field("province") String country,
                                                                             @Field("city") String city);

    /**
     * app 攻略推介
     */
    @FormUrlEncoded
    @POST("api.php?g=api&m=hotel&a=strategy")
    Observable<BaseBean<List<IntroductionDataBean>>> getIntroductionList(@Field("province") String country,
                                                                         @Field("city") String city,
                                                                         @Field("hot") String hot);

    /**
     * app 酒店搜索列表
     */
    @FormUrlEncoded
    @POST("api.php?g=api&m=hotel&a=hotel")
    Observable<BaseBean<List<AccommodationSimpleBean>>> getAccommodationList(@Field("country") String country,
                                                                             @Field("city") String city,
                                                                             @Field("area") String area,
                                                                             @Field("keywords") String keywords,
                                                                             @Field("star") String star,
                                                                             @Field("start_price") int start_price,
                                                                             @Field("end_price") int end_price,
                                                                             @Field("service") String service,
                                                                             @Field("lng") String lng,
                                                                             @Field("lat") String lat,
                                                                             @Field("order_type") String order_type,
                                                                             @Field("start_date") String start_date,
                                                                             @Field("end_date") String end_date,
                                                                             @Field("distance") String distance,
                                                                             @Field("page") int page);

    /**
     * 游记列表
     */
    @POST("app/app_index/get_travels")
    Observable<BaseBean<TravelNoteListDataBean>> getTravelNoteList(@Query("page") int page);

    /**
     * 热门景点清单
     */
    @POST("app/app_scenic/get_hotscenic_list")
    Observable<BaseBean<ScenicListDataBean>> getHotScenic(@Query("country") String country,
                                                          @Query("city") String city);

    /**
     * 猜你喜欢
     */
    @POST("app/app_index/get_hotel")
    Observable<BaseBean<ChoiceHotelListBean>> getEverybodyStay(@Query("page") int page,
                                                               @Query("city") String city);

    /**
     * 景点列表
     */
    @POST("app/app_scenic/get_scenic_list")
    Observable<BaseBean<ScenicListDataBean>> getLMMScenicList(@Query("country") String country,
                                                              @Query("city") String city,
                                                              @Query("keyWord") String keyWord,
                                                              @Query("page") int page,
                                                              @Query("lon") String lon,
                                                              @Query("lat") String lat,
                                                              @Query("area") String area,
                                                              @Query("distance") String distance);

    /**
     * 景点热门城市
     */
    @FormUrlEncoded
    @POST("api.php?g=api&m=hotel&a=getHotAreaList")
    Observable<BaseBean<List<LocationBeanDataBean>>> getScenicHotCity(@Field("productType") String productType);

    /**
     * 酒店热门城市
     */
    @FormUrlEncoded
    @POST("api.php?g=api&m=hotel&a=getHotelAreaList")
    Observable<BaseBean<List<LocationBeanDataBean>>> getHotelHotCity(@Field("productType") String productType);

    /**
     * 景点筛选周边城市
     */
    @POST("app/app_scenic/get_around_city")
    Observable<BaseBean<SurroundingCityBean>> getSurroundingCity(@Query("city") String city,
                                                                 @Query("productType") String productType);

    /**
     * 景点区域列表数据
     */
    @POST("app/app_scenic/get_area_list")
    Observable<BaseBean<List<LocationBeanDataBean>>> getScenicAreaList(@Query("productType") String productType);

    /**
     * 景点浏览过的景点
     */
    @FormUrlEncoded
    @POST("app/app_scenic/get_scenic_history")
    Observable<BaseBean<ScenicListDataBean>> getScenicBrowseHistory(@Field("productIds[]") String[] productIds);

    /**
     * 景点详情评价列表数据
     */
    @POST("app/app_scenic/get_evaluate_list")
    Observable<BaseBean<CommentListBean>> getScenicCommentList(@Query("product_id") String product_id,
                                                               @Query("imgType") int imgType,
                                                               @Query("page") int page);

    /**
     * 景点详情数据
     */
    @POST("app/app_scenic/get_scenic_detail")
    Observable<BaseBean<ScenicDetailDataBean>> getScenicDetail(@Query("placeId") String placeId,
                                                               @Query("productId") String productId);

    /**
     * 景点详情价格详情
     */
    @POST("app/app_scenic/get_goods_m_price")
    Observable<BaseBean<ScenicPriceDataBean>> getScenicPriceList(@Query("goodsId") String goodsId);

    /**
     * 填写订单,确定订单信息
     */
    @FormUrlEncoded
    @POST("app/scenic_order/ins_order")
    Observable<BaseBean<OrderDataBean>> createScenicOrder(@Field("product_id") String product_id,
                                                          @Field("goods_id") String goods_id,
                                                          @Field("orderAmount") float orderAmount,
                                                          @Field("quantity") int quantity,
                                                          @Field("visitDate") String visitDate,
                                                          @Field("sellPrice") String sellPrice,
                                                          @Field("token") String token,
                                                          @Field("customer_name") String customer_name,
                                                          @Field("customer_mobile") String customer_mobile,
                                                          @Field("customer_email") String customer_email,
                                                          @Field("tra_name[]") String[] tra_name,
                                                          @Field("tra_enName[]") String[] tra_enName,
                                                          @Field("tra_mobile[]") String[] tra_mobile,
                                                          @Field("tra_email[]") String[] tra_email,
                                                          @Field("tra_credentialsType[]") String[] tra_credentialsType,
                                                          @Field("tra_credentials[]") String[] tra_credentials);


    /**
     * 根据订单ID获取订单详情
     */
    @FormUrlEncoded
    @POST("app/scenic_order/get_order_detail ")
    Observable<BaseBean<OrderDetailDataBean>> getScenicOrderDetail(@Field("order_id") String order_id, @Field("token") String token);

    /**
     * 根据订单状态获取订单列表
     */
    @FormUrlEncoded
    @POST("app/scenic_order/get_order_list")
    Observable<BaseBean<OrderListBean>> getScenicOrderList(@Field("page") int page,
                                                                           @Field("status") String status, @Field("token") String token);

    /**
     * 根据订单ID删除订单
     */
    @FormUrlEncoded
    @POST("app/scenic_order/del_order")
    Observable<BaseBean<Object>> deleteScenicOrder(@Field("order_id") String order_id,
                                                   @Field("order_code") String order_no, @Field("token") String token);

    /**
     * 根据订单ID取消订单
     */
    @FormUrlEncoded
    @POST("app/scenic_order/get_order_cancel")
    Observable<BaseBean<Object>> cancelScenicOrder(@Field("order_id") String order_id,
                                                   @Field("order_code") String order_no, @Field("token") String token);


    /**
     * 根据订单Id，发表评论
     */
    @Multipart
    @POST("app/scenic_order/creat_appraise")
    Observable<BaseBean<Object>> publishScenicComment(@PartMap Map<String, RequestBody> params);


    /**
     * 根据订单Id重发短信
     */
    @FormUrlEncoded
    @POST("app/scenic_order/get_resend_code")
    Observable<BaseBean<Object>> resentMsg(@Field("token") String token,
                                           @Field("order_id") String order_id,
                                           @Field("order_code") String order_no);

    /**
     * 根据条件获取筛选数据
     */
    @POST("app/app_hotel/get_hotel_seach_where")
    Observable<BaseBean<List<List<ConditionDataBean>>>> getHotelCondition();

    /**
     * 获取城市清单列表与城市相对应的区域分组数据
     *
     */
    @POST("app/app_hotel/get_area_list")
    Observable<BaseBean<List<LocationBeanDataBean>>> getHotelAreaList(@Query("productType") String productType);

    /**
     * 搜索酒店数据
     */
    @POST("app/app_hotel/get_hotel_list")
    Observable<BaseBean<HotelListDataBean>> getHotelList(@Query("country") String country,
                                                         @Query("city") String city,
                                                         @Query("area") String area,
                                                         @Query("beginDate") String beginDate,
                                                         @Query("endDate") String endDate,
                                                         @Query("lon") String lon,
                                                         @Query("lat") String lat,
                                                         @Query("keyWord") String keyWord,
                                                         @Query("price") String price,
                                                         @Query("hotelStar") String hotelStar,
                                                         @Query("facilitiesList") String facilitiesList,
                                                         @Query("productType") String productType,
                                                         @Query("orderStr") String orderStr,
                                                         @Query("page") int page,
                                                         @Query("distance") String distance);


    /**
     * 根据订单状态获取酒店订单列表
     */
    @FormUrlEncoded
    @POST("app/app_hotel_order/get_hotel_order_list")
    Observable<BaseBean<OrderListBean>> getHotelOrderList(@Field("page") int page,
                                                          @Field("status") String status, @Field("token") String token);

    /**
     * 根据id，发表酒店评论
     */
    @Multipart
    @POST("app/app_hotel_order/creat_appraise")
    Observable<BaseBean<Object>> publishHotelComment(@PartMap Map<String, RequestBody> params);

    /**
     * 获取酒店浏览历史数据
     */
    @FormUrlEncoded
    @POST("api.php?g=api&m=hotel&a=historical")
    Observable<BaseBean<List<AccommodationSimpleBean>>> getAccommodationBrowseHistory(@Field("page") int page,
                                                                                      @Field("productIds") String productIds);

    /**
     * 酒店详情数据
     */
    @POST("app/app_hotel/get_hotel_detail")
    Observable<BaseBean<HotelDetailDataBean>> getHotelDetailBean(@Query("product_id") String product_id,
                                                                 @Query("beginDate") String beginDate,
                                                                 @Query("endDate") String endDate,
                                                                 @QueryMap Map<String, String> params);

    /**
     * 酒店评价
     */
    @POST("app/app_hotel/get_evaluate_list")
    Observable<BaseBean<CommentListBean>> getHotelCommentList(@Query("product_id") String product_id,
                                                              @Query("imgType") int imgType,
                                                              @Query("page") int page);

    /**
     * 创建酒店订单
     */
    @FormUrlEncoded
    @POST("app/app_hotel/ins_order")
    Observable<BaseBean<OrderDataBean>> createHotelOrder(@Field("goods_id") String goods_id,
                                                         @Field("product_id") String product_id,
                                                         @Field("arrivalDate") String arrivalDate,
                                                         @Field("leavelDate") String leavelDate,
                                                         @Field("roomNum") String roomNum,
                                                         @Field("orderMoney") String orderMoney,
                                                         @Field("name[]") String[] name,
                                                         @Field("family_name[]") String[] familyName,
                                                         @Field("first_name[]") String[] firstName,
                                                         @Field("token") String token,
                                                         @Field("customer_name") String customer_name,
                                                         @Field("customer_mobile") String customer_mobile,
                                                         @Field("customer_email") String customer_email);


    /**
     * 根据订单ID获取订单详情
     */
    @FormUrlEncoded
    @POST("app/app_hotel_order/order_detail")
    Observable<BaseBean<OrderDetailDataBean>> getHotelOrderDetail(@Field("order_id") String order_id,
                                                               @Field("token") String token);

    /**
     * 根据订单ID删除酒店订单
     */
    @FormUrlEncoded
    @POST("app/app_hotel_order/del_hotel_order")
    Observable<BaseBean<Object>> deleteHotelOrder(@Field("order_id") String order_id, @Field("token") String token);

    /**
     * 根据id，取消订单
     */
    @FormUrlEncoded
    @POST("app/app_hotel/cancel_order")
    Observable<BaseBean<Object>> cancelHotelOrder(@Field("order_id") String order_id,
                                                  @Field("order_code") String order_no,
                                                  @Field("token") String token);
    /**
     * 支付成功后通知并更新订单
     */
    @FormUrlEncoded
    @POST("app/app_hotel/update_order")
    Observable<BaseBean<Object>> notifyPaySuccess(@Field("order_code") String order_code,
                                                           @Field("order_id") String order_id, @Field("token") String token);

    /**
     * 微信预支付订单
     */
    @FormUrlEncoded
    @POST("app/app_hotel/pay_order")
    Observable<BaseBean<WxPayInfoDataBean>> getWxPayInfo(@Field("order_code") String order_code,
                                                         @Field("order_id") String order_id,
                                                         @Field("pay_type") int pay_type,
                                                         @Field("token") String token);


    /**
     * 支付宝预支付订单
     */
    @FormUrlEncoded
    @POST("app/app_hotel/pay_order")
    Observable<BaseBean<AlipayInfoDataBean>> getAlipayInfo(@Field("order_code") String order_code,
                                                           @Field("order_id") String order_id,
                                                           @Field("pay_type") int pay_type,
                                                           @Field("token") String token);







    //火车票数据
    @Deprecated
    @POST("app/app_train/allStation")
    Observable<BaseBean<List<TrainStationDataBean>>> getAllTrainStationList();

    @Deprecated
    @POST("app/app_train/search")
    Observable<BaseBean<TrainNumberListDataBean>> getTrainNumberList(@Query("trainDate") String trainDate,
                                                                     @Query("fromStationName") String fromStationName,
                                                                     @Query("fromStationCode") String fromStationCode,
                                                                     @Query("toStationName") String toStationName,
                                                                     @Query("toStationCode") String toStationCode);




}
