/*
 * Holds one hotel's detail record. The outer object wraps a single DataBean under info. DataBean
 * groups the product, base information, images, surroundings, facilities, room types and filter
 * conditions, and each RoomType carries its own list of RoomtypeItemGoods offers with daily price,
 * stock and cancellation fields. Many object and list getters create and store an empty value when
 * their field is null, so callers can chain getters without null checks, and several string
 * getters do the same with an empty string. Every nested type is a non-static inner class, so
 * creating one in code needs an enclosing instance, as in outer.new BaseInfo().
 */
package com.pribelio.youziyou.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelDetailDataBean{

	/**
	 * Root payload. It stays null until set or filled from the info key, and unlike the getters
	 * inside DataBean, getInfo never creates a default.
	 */
	private DataBean info;

	public DataBean getInfo() {
		return info;
	}

	public void setInfo(DataBean info) {
		this.info = info;
	}

	/**
	 * Groups every section of a hotel's detail. Each getter here replaces a null field with an
	 * empty object or list and stores it, so a missing section in the input reads as empty rather
	 * than null.
	 */
	public class DataBean implements Serializable {
		private HotelSimpleBean product;
		/**
		 * The input key is baseinfo in lower case. Under Gson's default naming, dropping the
		 * annotation would leave this field null, and getBaseInfo would then hand out a fresh
		 * empty BaseInfo instead of the real data.
		 */
		@SerializedName("baseinfo")
		private BaseInfo baseInfo;
		private List<ImgBean> imgs;
		/**
		 * Binds the lower-case key aroundinformation; the same rule as baseInfo applies if the
		 * annotation is removed.
		 */
		@SerializedName("aroundinformation")
		private AroundInformation aroundInformation;
		private Provider provider;
		/**
		 * Binds the lower-case key roomtypes to the list of room types.
		 */
		@SerializedName("roomtypes")
		private List<RoomType> roomTypes;
		/**
		 * Has no annotation, so by default it is read from a key spelled exactly whereData.
		 */
		private List<ConditionDataBean> whereData;

		/**
		 * Lazy default: a null product becomes a new empty HotelSimpleBean kept in the field, so
		 * repeated calls return the same instance and edits made to it persist on this bean.
		 */
		public HotelSimpleBean getProduct() {
			if(product==null){
				product = new HotelSimpleBean();
			}
			return product;
		}

		/**
		 * Null is accepted here; the next getProduct call then builds a new empty instance, so a
		 * reset never makes the getter return null.
		 */
		public void setProduct(HotelSimpleBean product) {
			this.product = product;
		}


		public BaseInfo getBaseInfo() {
			if(baseInfo == null){
				baseInfo = new BaseInfo();
			}
			return baseInfo;
		}

		public void setBaseInfo(BaseInfo baseInfo) {
			this.baseInfo = baseInfo;
		}

		public AroundInformation getAroundInformation() {
			if(aroundInformation== null){
				aroundInformation = new AroundInformation();
			}
			return aroundInformation;
		}

		public void setAroundInformation(AroundInformation aroundInformation) {
			this.aroundInformation = aroundInformation;
		}

		public Provider getProvider() {
			if(provider == null){
				provider = new Provider();
			}
			return provider;
		}

		public void setProvider(Provider provider) {
			this.provider = provider;
		}

		/**
		 * Returns the stored list itself, so adding images through the result changes this bean.
		 * An absent list becomes an empty ArrayList that is kept, and later calls see the same
		 * list.
		 */
		public List<ImgBean> getImgs() {
			if(imgs == null){
				imgs = new ArrayList<>();
			}
			return imgs;
		}

		public void setImgs(List<ImgBean> imgs) {
			this.imgs = imgs;
		}

		/**
		 * An empty result means the input had no room types, or the list was set to null; both
		 * read the same to callers.
		 */
		public List<RoomType> getRoomTypes() {
			if(roomTypes == null){
				roomTypes = new ArrayList<>();
			}
			return roomTypes;
		}

		public void setRoomTypes(List<RoomType> roomTypes) {
			this.roomTypes = roomTypes;
		}

		/**
		 * Same lazy pattern as the other list getters, and the list it returns is the one held on
		 * this bean.
		 */
		public List<ConditionDataBean> getWhereData() {
			if(whereData == null){
				whereData = new ArrayList<>();
			}
			return whereData;
		}

		public void setWhereData(List<ConditionDataBean> whereData) {
			this.whereData = whereData;
		}

	}//dataBean


	/**
	 * Flat text details of the hotel. Every value, including totalRoom and hotelStar, is held as a
	 * String, so any numeric use needs parsing by the caller. Only getPet replaces null.
	 */
	public class BaseInfo implements Serializable{
		private String pingyin;
		private String enName;
		private String explain;
		private String cnAddress;
		private String enAddress;
		private String foreignGuest;
		private String pet;
		private String telephone;
		private String openingTimes;
		private String decorateTimes;
		private String hotelType;
		private String totalRoom;
		private String fax;
		private String postCode;
		private String hotelStar;
		private String recommend;
		/**
		 * Capitalised field name, so under Gson's default naming it is read from the key Email,
		 * not email.
		 */
		private String Email;
		private String arriveTime;
		private String leaveTime;
		private String hotelInfo;
		private String creditCard;
		private String breakfastType;

		public String getPingyin() {
			return pingyin;
		}

		public void setPingyin(String pingyin) {
			this.pingyin = pingyin;
		}

		public String getEnName() {
			return enName;
		}

		public void setEnName(String enName) {
			this.enName = enName;
		}

		public String getCnAddress() {
			return cnAddress;
		}

		public void setCnAddress(String cnAddress) {
			this.cnAddress = cnAddress;
		}

		public String getEnAddress() {
			return enAddress;
		}

		public void setEnAddress(String enAddress) {
			this.enAddress = enAddress;
		}

		public String getForeignGuest() {
			return foreignGuest;
		}

		public void setForeignGuest(String foreignGuest) {
			this.foreignGuest = foreignGuest;
		}

		/**
		 * The only getter in BaseInfo that normalises null. It turns null into an empty string and
		 * stores it; every other getter here can return null.
		 */
		public String getPet() {
			if(pet == null){
				pet = "";
			}
			return pet;
		}

		public void setPet(String pet) {
			this.pet = pet;
		}

		public String getTelephone() {
			return telephone;
		}

		public void setTelephone(String telephone) {
			this.telephone = telephone;
		}

		public String getFax() {
			return fax;
		}

		public void setFax(String fax) {
			this.fax = fax;
		}

		public String getPostCode() {
			return postCode;
		}

		public void setPostCode(String postCode) {
			this.postCode = postCode;
		}

		public String getOpeningTimes() {
			return openingTimes;
		}

		public void setOpeningTimes(String openingTimes) {
			this.openingTimes = openingTimes;
		}

		public String getDecorateTimes() {
			return decorateTimes;
		}

		public void setDecorateTimes(String decorateTimes) {
			this.decorateTimes = decorateTimes;
		}

		public String getHotelType() {
			return hotelType;
		}

		public void setHotelType(String hotelType) {
			this.hotelType = hotelType;
		}

		public String getHotelStar() {
			return hotelStar;
		}

		public void setHotelStar(String hotelStar) {
			this.hotelStar = hotelStar;
		}

		public String getBreakfastType() {
			return breakfastType;
		}

		public void setBreakfastType(String breakfastType) {
			this.breakfastType = breakfastType;
		}

		public String getCreditCard() {
			return creditCard;
		}

		public void setCreditCard(String creditCard) {
			this.creditCard = creditCard;
		}

		public String getRecommend() {
			return recommend;
		}

		public void setRecommend(String recommend) {
			this.recommend = recommend;
		}

		public String getArriveTime() {
			return arriveTime;
		}

		public void setArriveTime(String arriveTime) {
			this.arriveTime = arriveTime;
		}

		public String getLeaveTime() {
			return leaveTime;
		}

		public void setLeaveTime(String leaveTime) {
			this.leaveTime = leaveTime;
		}

		public String getHotelInfo() {
			return hotelInfo;
		}

		public void setHotelInfo(String hotelInfo) {
			this.hotelInfo = hotelInfo;
		}

		public String getEmail() {
			return Email;
		}

		public void setEmail(String email) {
			Email = email;
		}

		public String getTotalRoom() {
			return totalRoom;
		}

		public void setTotalRoom(String totalRoom) {
			this.totalRoom = totalRoom;
		}

		public String getExplain() {
			return explain;
		}

		public void setExplain(String explain) {
			this.explain = explain;
		}
	}//基本信息数据

	/**
	 * Surrounding-area text plus two separate pairs of coordinates named for Baidu and Google, all
	 * held as strings. The fields are declared after their accessors, which has no effect on Java
	 * or on Gson binding.
	 */
	public class AroundInformation implements Serializable{
		private String aroundTraffic;

		public String getAroundTraffic() {
			return aroundTraffic;
		}

		public void setAroundTraffic(String aroundTraffic) {
			this.aroundTraffic = aroundTraffic;
		}

		public String getAroundInfo() {
			return aroundInfo;
		}

		public void setAroundInfo(String aroundInfo) {
			this.aroundInfo = aroundInfo;
		}

		public String getDestId() {
			return destId;
		}

		public void setDestId(String destId) {
			this.destId = destId;
		}

		public String getDestination() {
			return destination;
		}

		public void setDestination(String destination) {
			this.destination = destination;
		}

		public String getBaiduLat() {
			return baiduLat;
		}

		public void setBaiduLat(String baiduLat) {
			this.baiduLat = baiduLat;
		}

		public String getBaiduLon() {
			return baiduLon;
		}

		public void setBaiduLon(String baiduLon) {
			this.baiduLon = baiduLon;
		}

		public String getGoogleLon() {
			return googleLon;
		}

		public void setGoogleLon(String googleLon) {
			this.googleLon = googleLon;
		}

		public String getGoogleLat() {
			return googleLat;
		}

		public void setGoogleLat(String googleLat) {
			this.googleLat = googleLat;
		}

		private String aroundInfo;
		private String destId;
		private String destination;
		private String baiduLat;
		private String baiduLon;
		private String googleLon;
		private String googleLat;
	}//环境数据

	/**
	 * Facility descriptions grouped by category, each a single String. facilitiesList is held
	 * apart from the five category fields, and none of the getters derives one value from another.
	 */
	public class Provider implements Serializable{
		private String serviceFacilities;//服务设施

		private String roomFacilities;//房间设施

		private String leisureFacilities;//休闲设施

		private String meetingFacilities;//适合会议

		private String caterersFacilities;//餐饮设施

		public String getFacilitiesList() {
			return facilitiesList;
		}

		public void setFacilitiesList(String facilitiesList) {
			this.facilitiesList = facilitiesList;
		}

		/**
		 * Declared after its accessors; the order of declaration does not affect how the value is
		 * read or returned.
		 */
		private String facilitiesList;

		public String getServiceFacilities() {
			return serviceFacilities;
		}

		public void setServiceFacilities(String serviceFacilities) {
			this.serviceFacilities = serviceFacilities;
		}

		public String getRoomFacilities() {
			return roomFacilities;
		}

		public void setRoomFacilities(String roomFacilities) {
			this.roomFacilities = roomFacilities;
		}

		public String getLeisureFacilities() {
			return leisureFacilities;
		}

		public void setLeisureFacilities(String leisureFacilities) {
			this.leisureFacilities = leisureFacilities;
		}

		public String getMeetingFacilities() {
			return meetingFacilities;
		}

		public void setMeetingFacilities(String meetingFacilities) {
			this.meetingFacilities = meetingFacilities;
		}

		public String getCaterersFacilities() {
			return caterersFacilities;
		}

		public void setCaterersFacilities(String caterersFacilities) {
			this.caterersFacilities = caterersFacilities;
		}
	}//设施数据


	/**
	 * One room type of the hotel, with its offers in goods. Here sellPrice is a float, while
	 * RoomtypeItemGoods keeps sellPrice as a String. A numeric string still parses into this
	 * field, but any other text makes Gson fail the whole read.
	 */
	public class RoomType implements Serializable{

		/**
		 * Bound to product_id. By contrast goodsId here has no annotation, while the goods entries
		 * read goodsId from goods_id, so the two classes expect different keys for the same name.
		 */
		@SerializedName("product_id")
		private String productId;
		private String goodsId;
		private String status;
		private String roomTypeID;
		private String roomTypeName;
		/**
		 * Left at 0.0 when the key is absent, which cannot be told apart from a real zero price.
		 */
		private float sellPrice;
		private String buyMinNum;
		private String buyMaxNum;
		private String minStayDays;
		private String maxStayDays;
		private String goodsStatus;
		private String roomTypeStatus;
		private String maxNum;
		private String maxChild;
		private String roonArea;
		private String floor;
		private String roomNum;
		private String addBed;

		private String bedType;
		private String noSmokeRoom;
		private String internet;
		private String window;
		private String goodsName;
		private String description;
		private List<RoomtypeItemGoods> goods;

		private String img;
		private String stockStatus;

		/**
		 * Two flags with no annotation. They start false and change only through their setters or
		 * a matching input key; nothing here derives them from goods.
		 */
		private boolean isGroupExpanded;
		private boolean isAllChildreExpanded;

		public boolean isGroupExpanded() {
			return isGroupExpanded;
		}

		/**
		 * Setter name drops the is prefix, so the bean property is groupExpanded while the field
		 * stays isGroupExpanded.
		 */
		public void setGroupExpanded(boolean groupExpanded) {
			isGroupExpanded = groupExpanded;
		}

		public boolean isAllChildreExpanded() {
			return isAllChildreExpanded;
		}

		public void setAllChildreExpanded(boolean allChildreExpanded) {
			isAllChildreExpanded = allChildreExpanded;
		}

		public String getProductId() {
			return productId;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public String getGoodsId() {
			return goodsId;
		}

		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getRoomTypeID() {
			return roomTypeID;
		}

		public void setRoomTypeID(String roomTypeID) {
			this.roomTypeID = roomTypeID;
		}

		public String getRoomTypeName() {
			return roomTypeName;
		}

		public void setRoomTypeName(String roomTypeName) {
			this.roomTypeName = roomTypeName;
		}

		public float getSellPrice() {
			return sellPrice;
		}

		public void setSellPrice(float sellPrice) {
			this.sellPrice = sellPrice;
		}

		public String getBuyMinNum() {
			return buyMinNum;
		}

		public void setBuyMinNum(String buyMinNum) {
			this.buyMinNum = buyMinNum;
		}

		public String getBuyMaxNum() {
			return buyMaxNum;
		}

		public void setBuyMaxNum(String buyMaxNum) {
			this.buyMaxNum = buyMaxNum;
		}

		public String getMinStayDays() {
			return minStayDays;
		}

		public void setMinStayDays(String minStayDays) {
			this.minStayDays = minStayDays;
		}

		public String getMaxStayDays() {
			return maxStayDays;
		}

		public void setMaxStayDays(String maxStayDays) {
			this.maxStayDays = maxStayDays;
		}

		public String getGoodsStatus() {
			return goodsStatus;
		}

		public void setGoodsStatus(String goodsStatus) {
			this.goodsStatus = goodsStatus;
		}

		public String getRoomTypeStatus() {
			return roomTypeStatus;
		}

		public void setRoomTypeStatus(String roomTypeStatus) {
			this.roomTypeStatus = roomTypeStatus;
		}

		public String getMaxNum() {
			return maxNum;
		}

		public void setMaxNum(String maxNum) {
			this.maxNum = maxNum;
		}

		public String getMaxChild() {
			return maxChild;
		}

		public void setMaxChild(String maxChild) {
			this.maxChild = maxChild;
		}

		public String getRoonArea() {
			return roonArea;
		}

		public void setRoonArea(String roonArea) {
			this.roonArea = roonArea;
		}

		public String getFloor() {
			return floor;
		}

		public void setFloor(String floor) {
			this.floor = floor;
		}

		public String getRoomNum() {
			return roomNum;
		}

		public void setRoomNum(String roomNum) {
			this.roomNum = roomNum;
		}

		public String getAddBed() {
			return addBed;
		}

		public void setAddBed(String addBed) {
			this.addBed = addBed;
		}

		public String getBedType() {
			return bedType;
		}

		public void setBedType(String bedType) {
			this.bedType = bedType;
		}

		public String getNoSmokeRoom() {
			return noSmokeRoom;
		}

		public void setNoSmokeRoom(String noSmokeRoom) {
			this.noSmokeRoom = noSmokeRoom;
		}

		public String getInternet() {
			return internet;
		}

		public void setInternet(String internet) {
			this.internet = internet;
		}

		public String getWindow() {
			return window;
		}

		public void setWindow(String window) {
			this.window = window;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		/**
		 * Lazy default: returns a stored empty ArrayList instead of null, so a room type with no
		 * offers can be iterated directly. Additions through the result stay on this room type.
		 */
		public List<RoomtypeItemGoods> getGoods() {
			if(goods == null){
				goods =new ArrayList<>();
			}
			return goods;
		}

		public void setGoods(List<RoomtypeItemGoods> goods) {
			this.goods = goods;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}


		public String getStockStatus() {
			return stockStatus;
		}

		public void setStockStatus(String stockStatus) {
			this.stockStatus = stockStatus;
		}
	}//房型

	/**
	 * One bookable offer under a room type, with price, stock, stay limits and room attributes.
	 * Prices and counts are Strings except averagePrice, so arithmetic on them needs parsing by
	 * the caller.
	 */
	public class RoomtypeItemGoods implements Serializable{

		/**
		 * Bound to product_id, the same key that RoomType uses.
		 */
		@SerializedName("product_id")
		private String productId;
		private String goodsName;
		private String status;
		private String roomTypeID;
		private String roomTypeName;
		/**
		 * Bound to goods_id, unlike RoomType.goodsId, which has no annotation.
		 */
		@SerializedName("goods_id")
		private String goodsId;
		private String buyMinNum;
		private String buyMaxNum;
		private String minStayDays;
		private String maxStayDays;
		private String goodsStatus;

		private String date;//日期

		private String sellPrice;/**单日价*/

		private String aheadTime;/**提前预定时长*/

		private String breakfastNum;/**早餐数量*/

		private String stockStatus;
		private String stockType;
		private String stock;

		private String latestCheckTime;
		private String overSell;

		private String changeType;
		private String cancelTime;
		private String deductionTyp;
		private String roonArea;
		private String floor;
		private String internet;
		private String window;
		private String noSmokeRoom;
		private String addBed;
		private String bedType;
		private String description;

		private String img;

		/**
		 * averagePrice is a float while sellPrice is a String. No code here computes one from the
		 * other, so averagePrice stays 0 unless it is set or present in the input.
		 */
		private float averagePrice;
		/**
		 * Defaults to false. Its setter drops the is prefix, making the bean property
		 * allDaysPriceEnable.
		 */
		private boolean isAllDaysPriceEnable;

		public String getProductId() {
			return productId;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getRoomTypeID() {
			return roomTypeID;
		}

		public void setRoomTypeID(String roomTypeID) {
			this.roomTypeID = roomTypeID;
		}

		public String getRoomTypeName() {
			return roomTypeName;
		}

		public void setRoomTypeName(String roomTypeName) {
			this.roomTypeName = roomTypeName;
		}

		public String getBuyMinNum() {
			return buyMinNum;
		}

		public void setBuyMinNum(String buyMinNum) {
			this.buyMinNum = buyMinNum;
		}

		public String getBuyMaxNum() {
			return buyMaxNum;
		}

		public void setBuyMaxNum(String buyMaxNum) {
			this.buyMaxNum = buyMaxNum;
		}

		public String getMinStayDays() {
			return minStayDays;
		}

		public void setMinStayDays(String minStayDays) {
			this.minStayDays = minStayDays;
		}

		public String getMaxStayDays() {
			return maxStayDays;
		}

		public void setMaxStayDays(String maxStayDays) {
			this.maxStayDays = maxStayDays;
		}

		public String getGoodsStatus() {
			return goodsStatus;
		}

		public void setGoodsStatus(String goodsStatus) {
			this.goodsStatus = goodsStatus;
		}

		public String getGoodsId() {
			return goodsId;
		}

		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public String getSellPrice() {
			return sellPrice;
		}

		public void setSellPrice(String sellPrice) {
			this.sellPrice = sellPrice;
		}

		public String getAheadTime() {
			return aheadTime;
		}

		public void setAheadTime(String aheadTime) {
			this.aheadTime = aheadTime;
		}

		public String getBreakfastNum() {
			return breakfastNum;
		}

		public void setBreakfastNum(String breakfastNum) {
			this.breakfastNum = breakfastNum;
		}

		public String getStockStatus() {
			return stockStatus;
		}

		public void setStockStatus(String stockStatus) {
			this.stockStatus = stockStatus;
		}

		public String getStockType() {
			return stockType;
		}

		public void setStockType(String stockType) {
			this.stockType = stockType;
		}

		public String getStock() {
			return stock;
		}

		public void setStock(String stock) {
			this.stock = stock;
		}

		public String getLatestCheckTime() {
			return latestCheckTime;
		}

		public void setLatestCheckTime(String latestCheckTime) {
			this.latestCheckTime = latestCheckTime;
		}

		public String getOverSell() {
			return overSell;
		}

		public void setOverSell(String overSell) {
			this.overSell = overSell;
		}

		public String getChangeType() {
			return changeType;
		}

		public void setChangeType(String changeType) {
			this.changeType = changeType;
		}

		public String getCancelTime() {
			return cancelTime;
		}

		public void setCancelTime(String cancelTime) {
			this.cancelTime = cancelTime;
		}

		public String getDeductionTyp() {
			return deductionTyp;
		}

		public void setDeductionTyp(String deductionTyp) {
			this.deductionTyp = deductionTyp;
		}

		public String getRoonArea() {
			return roonArea;
		}

		public void setRoonArea(String roonArea) {
			this.roonArea = roonArea;
		}

		/**
		 * Turns null into an empty string and stores it. internet, window, noSmokeRoom, addBed,
		 * bedType and img share this, so display code can use them without null checks. Every
		 * other getter in this class can still return null.
		 */
		public String getInternet() {
			if(internet == null){
				internet = "";
			}
			return internet;
		}

		public void setInternet(String internet) {
			this.internet = internet;
		}

		public String getWindow() {
			if(window == null){
				window = "";
			}
			return window;
		}

		public void setWindow(String window) {
			this.window = window;
		}

		public String getFloor() {
			return floor;
		}

		public void setFloor(String floor) {
			this.floor = floor;
		}

		public String getNoSmokeRoom() {
			if(noSmokeRoom == null){
				noSmokeRoom = "";
			}
			return noSmokeRoom;
		}

		public void setNoSmokeRoom(String noSmokeRoom) {
			this.noSmokeRoom = noSmokeRoom;
		}

		public String getAddBed() {
			if(addBed == null){
				addBed = "";
			}
			return addBed;
		}

		public void setAddBed(String addBed) {
			this.addBed = addBed;
		}

		public String getBedType() {
			if(bedType == null){
				bedType = "";
			}
			return bedType;
		}

		public void setBedType(String bedType) {
			this.bedType = bedType;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		/**
		 * Stores an empty string in place of a null image, so later calls and any serialisation of
		 * this object see "" rather than null.
		 */
		public String getImg() {
			if(img==null){
				img="";
			}
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public float getAveragePrice() {
			return averagePrice;
		}

		public void setAveragePrice(float averagePrice) {
			this.averagePrice = averagePrice;
		}

		public boolean isAllDaysPriceEnable() {
			return isAllDaysPriceEnable;
		}

		public void setAllDaysPriceEnable(boolean allDaysPriceEnable) {
			isAllDaysPriceEnable = allDaysPriceEnable;
		}
	}

}
