/*
 * Declares the app's backend HTTP API as a Retrofit service, covering login and accounts, shop and
 * goods management, labels, orders, refunds, delivery, messages, the shopping cart, promotions and
 * favorites. Each method only builds a Call, and nothing is sent until the caller runs execute()
 * or enqueue(). Every method takes a header map as its first argument, and its entries are sent as
 * request headers. Most endpoints are POSTs whose body is either a typed object or a String handed
 * to the configured converter, and results arrive wrapped in BaseData for one item or BaseDataList
 * for a list.
 */
package com.ellezo.myapplication.http;

import com.ellezo.myapplication.data.AddShopping;
import com.ellezo.myapplication.data.AppHistoryPromotion;
import com.ellezo.myapplication.data.AppPromoLotteryResult;
import com.ellezo.myapplication.data.AppPromotionByDate;
import com.ellezo.myapplication.data.AppPromotionalDetail;
import com.ellezo.myapplication.data.AreaList;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.BusBankCard;
import com.ellezo.myapplication.data.BusCard;
import com.ellezo.myapplication.data.BusEnable;
import com.ellezo.myapplication.data.BusLabel;
import com.ellezo.myapplication.data.Business;
import com.ellezo.myapplication.data.BusinessById;
import com.ellezo.myapplication.data.BusinessInfo;
import com.ellezo.myapplication.data.ClickCodeLoginBpdy;
import com.ellezo.myapplication.data.ContinueToPay;
import com.ellezo.myapplication.data.Delivery;
import com.ellezo.myapplication.data.DetailVoList;
import com.ellezo.myapplication.data.ExpressCost;
import com.ellezo.myapplication.data.FindBusPositioning;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.GoodFavorite;
import com.ellezo.myapplication.data.GoodFavoriteBody;
import com.ellezo.myapplication.data.GoodLabel;
import com.ellezo.myapplication.data.GoodLabelListById;
import com.ellezo.myapplication.data.GoodLabelType;
import com.ellezo.myapplication.data.GoodListByNameBody;
import com.ellezo.myapplication.data.GoodType;
import com.ellezo.myapplication.data.GoodTypeCountList;
import com.ellezo.myapplication.data.HomeBusList;
import com.ellezo.myapplication.data.HtmlVersion;
import com.ellezo.myapplication.data.LoginPhone;
import com.ellezo.myapplication.data.MessageList;
import com.ellezo.myapplication.data.MessageListBody;
import com.ellezo.myapplication.data.OneClearBody;
import com.ellezo.myapplication.data.Order;
import com.ellezo.myapplication.data.OrderBody;
import com.ellezo.myapplication.data.OrderByBusiness;
import com.ellezo.myapplication.data.OrderByUser;
import com.ellezo.myapplication.data.OrderDefPositioning;
import com.ellezo.myapplication.data.OrderPrintDetails;
import com.ellezo.myapplication.data.OrderPrintList;
import com.ellezo.myapplication.data.OrderSign;
import com.ellezo.myapplication.data.PaymentDetails;
import com.ellezo.myapplication.data.PhoneExistByToken;
import com.ellezo.myapplication.data.PickupCheck;
import com.ellezo.myapplication.data.Positioning;
import com.ellezo.myapplication.data.PositioningAlign;
import com.ellezo.myapplication.data.PositioningAlignBody;
import com.ellezo.myapplication.data.ProcessTime;
import com.ellezo.myapplication.data.ProductItem;
import com.ellezo.myapplication.data.ReceivingOrder;
import com.ellezo.myapplication.data.Replace;
import com.ellezo.myapplication.data.ReservationTime;
import com.ellezo.myapplication.data.SaveGoundingGood;
import com.ellezo.myapplication.data.SaveUserPositioning;
import com.ellezo.myapplication.data.ShoppingInfo;
import com.ellezo.myapplication.data.SwitchUserRoleBody;
import com.ellezo.myapplication.data.SystemProfileLabel;
import com.ellezo.myapplication.data.TitleLabel;
import com.ellezo.myapplication.data.UnReadCount;
import com.ellezo.myapplication.data.User;
import com.ellezo.myapplication.data.UserInfo;
import com.ellezo.myapplication.data.UserPositioning;
import com.ellezo.myapplication.data.UserRefundInfo;
import com.ellezo.myapplication.data.UserRefundSubmitBody;
import com.ellezo.myapplication.data.UserSubaccount;
import com.ellezo.myapplication.data.VipBusinessBody;
import com.ellezo.myapplication.data.VipBusinessList;
import com.ellezo.myapplication.data.VipGoodType;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit creates the implementation at runtime from these annotations, and relative paths
 * resolve against the base URL given to the Retrofit builder. Paths that begin with "/" (the
 * favorites endpoints and getHomeBusList) resolve against the host root instead, so any path
 * segment in the base URL is dropped for them. The two savePositioning overloads hit the same
 * endpoint with different body and result types, and the argument's static type picks the
 * overload. A null header map or null body makes Retrofit throw when the request is built.
 * getUserByToken is the only form-encoded call, upload is the only multipart call, and
 * isPhoneExistByToken sends its token as a query parameter.
 */
public interface HttpNetaddress {

    //普通用户快捷登陆（手机号——验证码）
    @POST("user/goClickCodeLogin")
    Call<BaseData<String>> goClickCodeLogin(@HeaderMap HashMap<String,String> map, @Body ClickCodeLoginBpdy clickCodeLoginBpdy);


    //发送验证码
    @POST("area/sendMessage")
    Call<BaseData<String>> sendMessage(@HeaderMap HashMap<String,String> map, @Body String phonenumber);

    //获取国际区号
    @GET("area/getList")
    Call<BaseDataList<AreaList>> getAreaList(@HeaderMap HashMap<String, String> header,@QueryMap HashMap<String, String> params);

    // 新增商家信息
    @POST("business/saveOrUpdateBusiness")
    Call<BaseData<String>> setBusiness(@HeaderMap HashMap<String,String>map,@Body Business business);

    //修改个人信息
    @POST("user/updateUserInfo")
    Call<BaseData<UserInfo>> getUpdateUserInfo(@HeaderMap HashMap<String,String>map,@Body String userInfo);

    //根据token获取用户信息
    @FormUrlEncoded
    @POST("user/getUserByToken")
    Call<BaseData<User>> getUserByToken(@HeaderMap HashMap<String,String>map,@FieldMap HashMap<String,String> params);

    //上传商家信息、用户信息
    @Multipart
    @POST("fdfs/upload")
    Call<BaseData<String>> upload(@HeaderMap HashMap<String,String>map,@Part MultipartBody.Part file);

    //判断用户手机号是否存在
    @GET("user/isUserPhoneExist")
    Call<BaseData<Boolean>> isUserPhoneExist(@HeaderMap HashMap<String, String> header, @QueryMap HashMap<String, String>params);

    //分类查询商品（点击丰富的商品）
    @POST("business/getBusinessGoodByTypeId")
    Call<BaseData<ProductItem>> getBusinessGoodByTypeId(@HeaderMap HashMap<String,String>map, @Body GoodByTypeId goodByTypeId);

    //分类查询商家全部商品
    @POST("business/getBusinessGoodAllByTypeId")
    Call<BaseData<ProductItem>> getBusinessGoodAllByTypeId(@HeaderMap HashMap<String,String>map, @Body GoodByTypeId goodByTypeId);

    //商家修改商品的库存状态
    @POST("good/updateGoodStop")
    Call <BaseData<String>>getUpdateGoodStop(@HeaderMap HashMap<String,String>map,@Body GoodByTypeId goodByTypeId);

    //保存用户地址信息
    @POST("user/saveUserPositioning")
    Call<BaseData<SaveUserPositioning>> saveUserPositioning(@HeaderMap HashMap<String,String> map,@Body SaveUserPositioning saveUserPositioning);

    //删除用户地址信息
    @POST("user/delUserPositioning")
    Call<BaseData<String>> delUserPositioning(@HeaderMap HashMap<String,String> map,@Body SaveUserPositioning saveUserPositioning);

    //查询订餐的时间
    @POST("order/getReservationTimeAll")
    Call<BaseDataList<ReservationTime>> getReservationTimeAll(@HeaderMap HashMap<String,String> map);

    //根据orderId支付获取支付信息
    @POST("order/getOrderInfoByorderId")
    Call<BaseData<PaymentDetails>> getOrderInfoByorderId(@HeaderMap HashMap<String,String> map,@Body GoodByTypeId integer);

    //获取合并支付订单详情
    @POST("order/getOrderInfoBymergeId")
     Call <BaseData<PaymentDetails>>getOrderInfoBymergeId(@HeaderMap HashMap<String,String>map,@Body GoodByTypeId integer);

    //继续支付等待支付的订单
    @POST("order/continueToPay")
    Call <BaseData<ContinueToPay>>getContinueToPay(@HeaderMap HashMap<String,String> map,@Body GoodByTypeId goodByTypeId);

    //用户全额退款
    @POST("order/userFullRefund")
    Call<BaseData<String>> userFullRefund(@HeaderMap HashMap<String,String> map, @Body OrderBody orderBody);

    //切换用户角色
    @POST("user/switchUserRole")
    Call<BaseData<Integer>>switchUserRole(@HeaderMap HashMap<String,String> map,@Body SwitchUserRoleBody switchUserRoleBody);

    //用户注销
    @POST("user/toUserOff")
    Call<BaseData<String>> toUserOff(@HeaderMap HashMap<String,String> map);

    //保存商户的定位信息
    @POST("business/savePositioning")
    Call<BaseData<Integer>> savePositioning(@HeaderMap HashMap<String, String> maps,@Body FindBusPositioning findBusPositioning);
    //保存商户的定位信息

    @POST("business/savePositioning")
    Call<BaseData<String>> savePositioning(@HeaderMap HashMap<String, String> maps,@Body Positioning positioning);
    //获取商户的定位信息
    @POST("business/findBusPositioning")
    Call<BaseData<FindBusPositioning>> findBusPositioning(@HeaderMap HashMap<String,String> map);

    //保存商户的热卖标签
    @POST("goodLabel/saveSysProfileLabelBind")
    Call<BaseData<String>> saveSysProfileLabelBind(@HeaderMap HashMap<String,String> map,@Body String goodLabelSetting);

    //获取商户的热卖标签列表
    @POST("goodLabel/findSystemProfileLabelList")
    Call<BaseData<SystemProfileLabel>> findSystemProfileLabelList (@HeaderMap HashMap<String,String> map,@Body String typeId);

    //根据商品id获取商品信息
    @POST("good/findGoodById")
    Call<BaseData<SaveGoundingGood>> getFindGoodById(@HeaderMap HashMap<String,String> map,@Body GoodByTypeId goodByTypeId);

    //查询商户日常标签列表
    @POST("good/findBusLabelList")
    Call<BaseData<BusLabel>> findBusLabelList(@HeaderMap HashMap<String,String> map,@Body String goodLabelSetting);

    //删除商户日常标签
    @POST("good/delGoodLabel")
    Call<BaseData<GoodLabel>> delGoodLabel(@HeaderMap HashMap<String,String> map,@Body String goodLabelSetting);

    //修改商品标签类别
    @POST("good/updateGoodLabelType")
    Call<BaseData<GoodLabelType>> updateGoodLabelType(@HeaderMap HashMap<String,String> map,@Body String goodLabelType);

    //修改商品日常标签
    @POST("good/updateGoodLabel")
    Call<BaseData<GoodLabel>> updateGoodLabel(@HeaderMap HashMap<String,String> map,@Body String goodLabel);

    //修改商品标签类别绑定
    @POST("good/updateGoodLabelTypeBind")
    Call<BaseData<GoodLabel>> updateGoodLabelTypeBind(@HeaderMap HashMap<String,String> map,@Body String goodLabelTypeBindBody);

    //修改日常标签
    @POST("goodLabel/updateProfileLabelById")
    Call<BaseData<String>> updateProfileLabelById(@HeaderMap HashMap<String,String> map,@Body String goodLabel);

    //获取当前商品的标题标签
    @POST("goodLabel/findTitleLabelListByGoodId")
    Call<BaseDataList<TitleLabel.ItemsDTO>> findTitleLabelListByGoodId(@HeaderMap HashMap<String,String> map,@Body String findTitleLabelListByGoodId);

    //修改当前商品的标题标签
    @POST("goodLabel/saveTitleLabelBind")
    Call<BaseData<String>> saveTitleLabelBind(@HeaderMap HashMap<String,String> map,@Body String findTitleLabelListByGoodId);

    //获取当前商品的热卖标签
    @POST("goodLabel/findSysProfileLabelListByGoodId")
    Call<BaseDataList<SystemProfileLabel.ItemsDTO>> findSysProfileLabelListByGoodId(@HeaderMap HashMap<String,String> map,@Body String findTitleLabelListByGoodId);

    //保存商品日常标签
    @POST("goodLabel/saveProfileLabelBind")
    Call<BaseData<String>> saveProfileLabelBind(@HeaderMap HashMap<String,String> map,@Body String findTitleLabelListByGoodId);

    //查询标题标签列表
    @POST("goodLabel/findTitleLabelList")
    Call<BaseData<TitleLabel>> findTitleLabelList(@HeaderMap HashMap<String,String> map,@Body String findTitleLabelListByGoodId);

    //商户新增子账户
    @POST("business/saveUserSubaccount")
    Call<BaseData<String>> saveUserSubaccount(@HeaderMap HashMap<String,String> map,@Body String saveUserSubaccount);

    //商户查询子账户列表信息(添加子账户)
    @POST("business/getUserSubaccountList")
    Call<BaseData<UserSubaccount>> getUserSubaccountList(@HeaderMap HashMap<String,String> map,@Body String saveUserSubaccount);

    //手机号+验证码方式登陆
    @POST("user/goClickLoginPhone")
    Call<BaseData<String>> getLoginPhone(@HeaderMap HashMap<String,String> map,@Body LoginPhone loginPhone);

    // 订单收据列表
    @POST("orderPrint/getOrderPrintList")
    Call<BaseData<OrderPrintList>> getOrderPrintList(@HeaderMap HashMap<String,String> map, @Body String saveUserSubaccount);

    // 获取订单收据详情
    @POST("orderPrint/getOrderDetailListByOrderId")
    Call<BaseDataList<OrderPrintDetails>> getOrderDetailListByOrderId(@HeaderMap HashMap<String,String> map,@Body String saveUserSubaccount);

    //商户保存用户退款原因(商家端和用户端单独退款)
    @POST("order/userRefundSubmit")
    Call<BaseData<String>> userRefundSubmit(@HeaderMap HashMap<String, String> header, @Body UserRefundSubmitBody userRefundSubmitBody);

    //查询用户退款信息
    @POST("order/getUserRefundInfo")
    Call<BaseData<UserRefundInfo>> getUserRefundInfo(@HeaderMap HashMap<String, String> header, @Body GoodByTypeId goodByTypeId);

    //商家同意用户申请退款
    @POST("business/userRefundAgree")
    Call<BaseData<Integer>> userRefundAgree(@HeaderMap HashMap<String, String> header, @Body GoodByTypeId goodByTypeId);

    //商家同意用户申请用户堂吃
    @POST("business/userDiningOutBusOrder")
    Call<BaseData<Integer>> userDiningOutBusOrder(@HeaderMap HashMap<String, String> header, @Body GoodByTypeId goodByTypeId);

    //商家同意用户自取
    @POST("business/userReceivingBusOrder")
    Call<BaseData<Integer>> userReceivingBusOrder(@HeaderMap HashMap<String, String> header, @Body GoodByTypeId goodByTypeId);

    //获取商户的配送信息
    @POST("delivery/findReceivingOrder")
    Call<BaseData<ReceivingOrder>> findReceivingOrder(@HeaderMap HashMap<String,String> map, @Body Delivery categoryId);

    //商户删除子账户
    @POST("business/delUserSubaccount")
    Call<BaseData<String>> delUserSubaccount(@HeaderMap HashMap<String,String> map,@Body String delUserSubaccount);

    //根据类别获取商品信息
    @POST("business/getGoodTypeCountList")
    Call<BaseData<GoodTypeCountList>> getGoodTypeCountList(@HeaderMap HashMap<String,String> map,@Body GoodByTypeId goodByTypeId);

    //获取订单信息（商家端或者用户端）
    @POST("order/getOrderByBusiness")
    Call<BaseData<OrderByBusiness>> getOrderByBusiness(@HeaderMap HashMap<String,String> map,@Body GoodByTypeId goodByTypeId);

    //获取订单信息（商家端或者用户端）
    @POST("order/getOrderByUser")
    Call<BaseData<OrderByUser>> getOrderByUser(@HeaderMap HashMap<String,String> map,@Body GoodByTypeId goodByTypeId);

    //获取当前商家商品类型
    @POST("good/type/getlistSort")
    Call<BaseDataList<GoodType>> getGoodType(@HeaderMap HashMap<String,String> map, @Body Business business);


    //校验商家或默认地址+用户地址运距
    @POST("delivery/checkPositioningAlign")
    Call<BaseData<PositioningAlign>> checkPositioningAlign(@HeaderMap HashMap<String,String> map, @Body PositioningAlignBody positioningAlignBody);

    //删除配送工单
    @POST("delivery/delProcessTime")
    Call<BaseData<ProcessTime>> delProcessTime(@HeaderMap HashMap<String,String> map,@Body GoodByTypeId goodByTypeId);

    //用户取消工单
    @POST("delivery/userCancelOrder")
    Call<BaseData<Integer>> userCancelOrder(@HeaderMap HashMap<String,String> map,@Body GoodByTypeId goodByTypeId);

    //用户确认取消
    @POST("order/cancel")
    Call<BaseData<Integer>> cancelOrder(@HeaderMap HashMap<String,String> map,@Body GoodByTypeId goodByTypeId);

    //用户同意任意配送
    @POST("delivery/userReceivingOrder")
    Call<BaseData<Integer>> userReceivingOrder(@HeaderMap HashMap<String,String> map,@Body GoodByTypeId goodByTypeId);

    //配送员取货校验
    @POST("delivery/businessPickupCheck")
    Call<BaseData<Integer>> businessPickupCheck(@HeaderMap HashMap<String,String> map,@Body PickupCheck  pickupCheck);

    //配送员送达校验
    @POST("delivery/destinationCheck")
    Call<BaseData<Integer>> destinationCheck(@HeaderMap HashMap<String,String> map,@Body PickupCheck  pickupCheck);

    //获取手机号列表进行本机登陆
    @GET("user/isPhoneExistByToken")
    Call<BaseData<PhoneExistByToken>> isPhoneExistByToken(@HeaderMap HashMap<String,String> map,@Query("token") String token);

    //获取配送费
    @POST("other/getExpressCost")
    Call<BaseData<ExpressCost>> getExpressCost(@HeaderMap HashMap<String,String> map,@Body DetailVoList detailVoList);

    //获取配送费（新）
    @POST("other/getExpressCostNew")
    Call<BaseData<ExpressCost>> getExpressCostNew(@HeaderMap HashMap<String,String> map,@Body String detailVoList);

    //查询订单默认地址
    @POST("order/orderDefPositioning")
    Call<BaseData<OrderDefPositioning>> orderDefPositioning(@HeaderMap HashMap<String,String> map);

    //保存商户营业信息(请求营业状态等接口)
    @POST("business/setting/updateBusEnable")
    Call<BaseData<String>> updateBusEnable(@HeaderMap HashMap<String,String> map, @Body BusEnable busEnable);

    //修改定时营业时间（set）
    @POST("business/setting/updateBusJobTime")
    Call<BaseData<String>> updateBusJobTime(@HeaderMap HashMap<String,String> map, @Body String updateBusJobTime);

    //换取泡泡
    @POST("message/getUnReadCount")
    Call<BaseDataList<UnReadCount>> getUnReadCount(@HeaderMap HashMap<String,String> map,@Body MessageListBody messageListBody);

    //修改泡泡状态
    @POST("message/onClickMessage")
    Call<BaseData<Integer>> onClickMessage(@HeaderMap HashMap<String,String> map,@Body MessageListBody messageListBody);

    //获取消息列表
    @POST("message/getList")
    Call<BaseData<MessageList>> getMessageList(@HeaderMap HashMap<String,String> map,@Body MessageListBody messageListBody);

    //获取所有商店
    @POST("business/getList")
    Call<BaseData<Business>> getBusiness(@HeaderMap HashMap<String,String> map,@Body Business vo);

    //根据id查询商家信息
    @POST("business/getBusinessById")
    Call<BaseData<BusinessById>> getBusinessById(@HeaderMap HashMap<String,String> map,@Body String id);

    //查询商家银行卡信息
    @POST("business/findBusBankCard")
    Call<BaseData<BusBankCard>> findBusBankCard(@HeaderMap HashMap<String,String> map);

    //保存商户银行卡信息
    @POST("business/saveBusBankCard")
    Call<BaseData<Integer>> saveBusBankCard(@HeaderMap HashMap<String,String> map,@Body BusBankCard busBankCard);

    //查询商户营业执照信息信息
    @POST("business/findBusCardInfo")
    Call<BaseData<BusCard>> findBusCardInfo(@HeaderMap HashMap<String,String> map);

    //保存商户营业执照信息
    @POST("business/saveBusCard")
    Call<BaseData<Integer>> saveBusCard(@HeaderMap HashMap<String,String> map,@Body BusCard busCard);

    //修改商家信息
    @POST("business/updateBusinessInfo")
    Call<BaseData<Integer>> setUpdateBusinessInfo(@HeaderMap HashMap<String,String> map,@Body BusinessInfo busCard);

    //查询购物车订单
    @POST("shoppingCart/findShoppingInfo")
    Call<BaseDataList<ShoppingInfo>> findShoppingInfo(@HeaderMap HashMap<String,String> map);

    //加车
    @POST("shoppingCart/addShopping")
    Call<BaseData<String>> addShopping(@HeaderMap HashMap<String,String> map,@Body AddShopping addShopping);

    //清空购物车
    @POST("shoppingCart/clear")
    Call<BaseData<String>> shoppingCartClear(@HeaderMap HashMap<String,String> map);

    //获取HTML版本号
    @POST("app/getHtmlVersion")
    Call<BaseData<HtmlVersion>> getHtmlVersion(@HeaderMap HashMap<String,String> map);

    //创建订单
    @POST("order/create")
    Call<BaseData<OrderSign>> orderCreate(@HeaderMap HashMap<String, String> header, @Body Order order);


    //更新替换版本的信息
    @POST("app/replace")
    Call<BaseData<Replace>> appReplace(@HeaderMap HashMap<String,String> map);

    //首页轮播图接口
    @POST("promotionalEvent/getAppPromotionByDate")
    Call <BaseData<AppPromotionByDate>> getAppPromotionByDate(@HeaderMap HashMap<String, String> header);

    //查询VIP商家列表
    @POST("vip/business/getAllList")
    Call <BaseData<VipBusinessList>> getAllList(@HeaderMap HashMap<String, String> header,@Body VipBusinessBody body);

    //查询当前活动的抽奖列表
    @POST("promotionalEvent/getAppPromotionalDetailList")
    Call <BaseData<AppPromotionalDetail>> getAppPromotionalDetailList(@HeaderMap HashMap<String, String> header,@Body String body);

    //用户参与抽奖
    @POST("promotionalEvent/getAppPromoLotteryResultById")
    Call <BaseData<AppPromoLotteryResult>> getAppPromoLotteryResultById(@HeaderMap HashMap<String, String> header,@Body String body);

    //保存用户参与的抽奖活动
    @POST("promotionalEvent/savePromotionalUser")
    Call <BaseData<String>> savePromotionalUser(@HeaderMap HashMap<String, String> header,@Body String body);

    //查询用户历史活动记录
    @POST("promotionalEvent/getAppHistoryPromotionList")
    Call <BaseData<AppHistoryPromotion>> getAppHistoryPromotionList(@HeaderMap HashMap<String, String> header,@Body String body);

    //商家分类查询商品（VIPwork function）
    @POST("vip/business/getVipBusinessGoodByTypeId")
    Call <BaseData<ProductItem>> getVipBusinessGoodByTypeId(@HeaderMap HashMap<String, String> header, @Body String bodyId);

    //商家分类查询热门商品（VIPwork function）
    @POST("vip/business/getVipBusPopularGoodByTypeId")
    Call <BaseData<ProductItem>> getVipBusPopularGoodByTypeId(@HeaderMap HashMap<String, String> header, @Body String bodyId);

    //商家商品类型查询（VIP--VIPwork function）
    @POST("vip/business/getVipGoodTypeList")
    Call <BaseDataList<VipGoodType>> getVipGoodTypeList(@HeaderMap HashMap<String, String> header, @Body String bodyId);

    //生成激活码
    @POST("user/createActivationCode")
    Call <BaseData<String>> createActivationCode(@HeaderMap HashMap<String, String> header);

    //输入激活码推荐
    @POST("user/activationCodeSubmit")
    Call <BaseData<String>> activationCodeSubmit(@HeaderMap HashMap<String, String> header,@Body String body);

    //one-key clear cart
    @POST("shoppingCart/oneClear")
    Call <BaseData<String>> oneClear(@HeaderMap HashMap<String, String> header,@Body OneClearBody body);

    //推荐商品列表
    @POST("recommend/goodPageLike")
    Call <BaseData<ProductItem>> goodPageLike(@HeaderMap HashMap<String, String> header,@Body String bodyBoolean);

    //用户推荐商品列表
    @POST("recommend/goodUserPage")
    Call <BaseData<ProductItem>> goodUserPage(@HeaderMap HashMap<String, String> header,@Body String bodyBoolean);

    //保存当前商品状态
    @POST("good/saveGoundingGood")
    Call <BaseData<Boolean>> saveGoundingGood(@HeaderMap HashMap<String, String> header,@Body SaveGoundingGood bodyGoundingGood);

    //保存用户收藏商品
    @POST("/user/saveGoodFavorite")
    Call <BaseData<String>> saveGoodFavorite(@HeaderMap HashMap<String, String> header,@Body GoodByTypeId bodyFavorite);

    //删除用户收藏商品
    @POST("/user/delGoodFavorite")
    Call <BaseData<String>> delGoodFavorite(@HeaderMap HashMap<String, String> header,@Body GoodFavoriteBody goodFavoriteBody);

    //查询用户收藏商品
    @POST("user/findGoodFavorite")
    Call <BaseDataList<GoodFavorite>> findGoodFavorite(@HeaderMap HashMap<String, String> header);

    //查询用户商家列表
    @POST("/business/getHomeBusList")
    Call <BaseData<HomeBusList>> getHomeBusList(@HeaderMap HashMap<String, String> header, @Body VipBusinessBody vipBusinessBody);

    //查询用户运送地址列表
    @POST("user/queryUserPositioningList")
    Call <BaseData<UserPositioning>> queryUserPositioningList(@HeaderMap HashMap<String, String> header, @Body GoodByTypeId goodByTypeId);

    //查询商品标签集合
    @POST("good/findGoodLabelListById")
    Call <BaseDataList<GoodLabelListById>> findGoodLabelListById(@HeaderMap HashMap<String, String> header, @Body String goodBetId);

    //根据名称搜索商品
    @POST("good/findGoodListByName")
    Call <BaseData<ProductItem>> findGoodListByName(@HeaderMap HashMap<String, String> header, @Body GoodListByNameBody body);

    //查询商品标签集合
    @POST("goodLabel/getSysProfileLabel")
    Call <BaseData<SystemProfileLabel>> getSysProfileLabel(@HeaderMap HashMap<String, String> header, @Body String goodBetId);

    //查询商品标签集合，根据商家id 商家管理可以根据商家推荐
    @POST("goodLabel/getSysProfileLabelByBusinessId")
    Call <BaseDataList<SystemProfileLabel.ItemsDTO>> getSysProfileLabelByBusinessId(@HeaderMap HashMap<String, String> header, @Body String goodBetId);


}
