/*
 * Turns each shop operation into a form POST. Each public method picks a path string, a bean class
 * and the field names, then goes through one of two post overloads. These set the callback's
 * expected type and hand the path, field map and callback to RetrofitClient. params() pairs up
 * alternating keys and values, detail() fixes the field set and bean for the paged record lists,
 * and goodsParams() flattens a goodUploadBean into the same map. The class holds no state; the
 * only object shared across calls is the callback the caller passes in.
 */
package com.velmevik.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.talvatro.retrofitclient.RetrofitClient;
import com.velmevik.bean.*;
import com.velmevik.net.callback.ResultCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 商城接口：每个方法请求一个同名路径（相对于 baseUrl），参数以表单提交，结果解析为对应的 bean 后交给 callback
 */
public class ShopApi {

    /** 由 key,value,key,value... 构建参数表，null 值按 "" 提交 */
    private static Map<String, Object> params(Object... keyValues) {
        // A fresh HashMap is built per call, so no request carries fields left over from another.
        // HashMap keeps no insertion order, so the fields are not held in argument order. With no
        // keyValues the loop never runs and the map is empty, which is how the no-argument
        // endpoints post a bare form.
        Map<String, Object> params = new HashMap<>();
        // Steps by two: index i is the key and i + 1 its value. An odd number of arguments makes
        // the last read go one past the end and throw ArrayIndexOutOfBoundsException before any
        // request is made.
        for (int i = 0; i < keyValues.length; i += 2) {
            // A key that is not a String fails the cast with ClassCastException. Worked example:
            // params("token", "t1", "remark", null, "page", 2) yields token=t1, remark="" and
            // page=2, with the 2 kept as an Integer. A key given twice keeps its later value.
            params.put((String) keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return params;
    }

    /**
     * Every endpoint funnels through here. The callback is changed in place, not copied, so a
     * callback passed to two calls in a row holds the bean type of whichever call ran last.
     */
    private static void post(String path, Type bean, ResultCallback callback, Map<String, Object> params) {
        // The expected type is stored on the callback before the request starts, so it is already
        // in place however soon the reply comes back.
        callback.setType(bean);
        RetrofitClient.request(path, params, callback);
    }

    /**
     * Chosen whenever the trailing arguments are loose key/value pairs, including none at all. A
     * call that passes a ready Map resolves to the Map overload above, because Java tries
     * fixed-arity overloads before varargs ones.
     */
    private static void post(String path, Type bean, ResultCallback callback, Object... keyValues) {
        post(path, bean, callback, params(keyValues));
    }

    /** 上传文件（表单字段 "file"） */
    private static void upload(String path, File file, ResultCallback callback) {
        // The result type is UploadBean for both upload endpoints whatever the path; this method
        // adds no form fields of its own and passes on only the path, file and callback.
        callback.setType(UploadBean.class);
        RetrofitClient.uploadFile(path, file, callback);
    }

    /** 商品上传表单：把 goodUploadBean 的各字段加入参数 */
    private static Map<String, Object> goodsParams(goodUploadBean goods, Object... keyValues) {
        // The explicit pairs go in first, so a goods field whose JSON name matches one of them,
        // such as token, overwrites that pair.
        Map<String, Object> params = params(keyValues);
        // A fresh default Gson serializes the bean, so keys follow the bean's Gson field naming
        // and fields holding null are left out of the tree. Unlike params(), such fields are
        // skipped rather than sent as "". A null goods gives JsonNull, and getAsJsonObject then
        // throws IllegalStateException.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(goods).getAsJsonObject().entrySet()) {
            // Each value is turned into text: a number 12.5 becomes "12.5" and a boolean true
            // becomes "true". A field that serializes to a nested object, or to an array of other
            // than one element, makes getAsString throw. Every field of goodUploadBean must
            // therefore serialize to a single simple value.
            params.put(field.getKey(), field.getValue().getAsString());
        }
        return params;
    }

    // ---------------- 账户 ----------------

    public static void login(String phone, String password, ResultCallback callback) {
        // A null phone or password is sent as an empty string, not left out, and the reply is
        // parsed as UserBean. register below expects UploadBean instead.
        post("login", UserBean.class, callback, "phone", phone, "password", password);
    }

    public static void register(String referralCode, String phone, String city, String password, ResultCallback callback) {
        // Sends no token, only the four given fields, and reads the reply as UploadBean, the same
        // bean that getCodes and drawLottery use.
        post("register", UploadBean.class, callback, "referralCode", referralCode, "phone", phone, "city", city, "password", password);
    }

    public static void getReferrals(ResultCallback callback) {
        // No key/value pairs are passed, so the varargs array is empty and an empty form is
        // posted; the reply is read as TuijanBean.
        post("getReferrals", TuijanBean.class, callback);
    }

    public static void getMemberIndex(String token, String userName, ResultCallback callback) {
        // userName goes out under the key user_name, as in most account and wallet calls here.
        // Other calls use user_id, and keys are passed verbatim, so the two spellings are not
        // interchangeable.
        post("getMemberIndex", IndexBean.class, callback, "token", token, "user_name", userName);
    }

    public static void editLoginPassword(String token, String userName, String oldPwd, String newPwd, ResultCallback callback) {
        // Old and new password travel as oldPwd and newPwd alongside token and user_name; the
        // reply is BaseBean, the type most write operations in this class share.
        post("editLoginPassword", BaseBean.class, callback, "token", token, "user_name", userName, "oldPwd", oldPwd, "newPwd", newPwd);
    }

    /** 查询是否已设置支付密码（19 = 已设置） */
    public static void setPaymentPassword(String token, String userName, ResultCallback callback) {
        // Sends no password field at all; passwords travel only through addPaymentPassword and
        // editPaymentPassword.
        post("setPaymentPassword", BaseBean.class, callback, "token", token, "user_name", userName);
    }

    public static void addPaymentPassword(String token, String userName, String newPwd, ResultCallback callback) {
        // Only newPwd is sent, with no oldPwd, whereas editPaymentPassword below sends both.
        post("addPaymentPassword", BaseBean.class, callback, "token", token, "user_name", userName, "newPwd", newPwd);
    }

    public static void editPaymentPassword(String token, String userName, String oldPwd, String newPwd, ResultCallback callback) {
        post("editPaymentPassword", BaseBean.class, callback, "token", token, "user_name", userName, "oldPwd", oldPwd, "newPwd", newPwd);
    }

    public static void getRealNameVerification(String token, String userName, ResultCallback callback) {
        // Reads the stored record as AuthBean; the add and edit calls below post the same eleven
        // fields.
        post("getRealNameVerification", AuthBean.class, callback, "token", token, "user_name", userName);
    }

    public static void addRealNameVerification(String token, String userName, String name, String nickname, String idCardNo,
                                               String bankName, String bankCardNo, String phone, String frontCardUrl, String backCardUrl, String headUrl,
                                               ResultCallback callback) {
        // frontCardUrl, backCardUrl and headUrl are sent as plain strings; this method uploads no
        // image data itself.
        post("addRealNameVerification", BaseBean.class, callback, "token", token, "user_name", userName, "name", name, "nickname", nickname,
                "idCardNo", idCardNo, "bankName", bankName, "bankCardNo", bankCardNo, "phone", phone, "frontCardUrl", frontCardUrl,
                "backCardUrl", backCardUrl, "headUrl", headUrl);
    }

    public static void editRealNameVerification(String token, String userName, String name, String nickname, String idCardNo,
                                                String bankName, String bankCardNo, String phone, String frontCardUrl, String backCardUrl, String headUrl,
                                                ResultCallback callback) {
        // The argument list and keys are identical to the add call; only the path differs, so a
        // field changed in one is not changed in the other.
        post("editRealNameVerification", BaseBean.class, callback, "token", token, "user_name", userName, "name", name, "nickname", nickname,
                "idCardNo", idCardNo, "bankName", bankName, "bankCardNo", bankCardNo, "phone", phone, "frontCardUrl", frontCardUrl,
                "backCardUrl", backCardUrl, "headUrl", headUrl);
    }

    public static void deleteRealNameVerification(String token, String userName, ResultCallback callback) {
        // Sends only token and user_name; no record id is passed.
        post("deleteRealNameVerification", BaseBean.class, callback, "token", token, "user_name", userName);
    }

    // ---------------- 首页 / 商品 / 店铺 ----------------

    public static void getHomePage(ResultCallback callback) {
        // Carries no token or user field, so the request is the same whoever is signed in.
        post("getHomePage", ShouyeBean.class, callback);
    }

    public static void getHomeCategories(String category, ResultCallback callback) {
        // category goes out verbatim; a null category is posted as an empty string rather than
        // omitted.
        post("getHomeCategories", SyFenleiBean.class, callback, "category", category);
    }

    public static void getHomeCategoryByLevel(String category, ResultCallback callback) {
        // Posts the same single category field as getHomeCategories but parses ChuangyeBean, the
        // bean shared by the list calls that follow.
        post("getHomeCategoryByLevel", ChuangyeBean.class, callback, "category", category);
    }

    public static void getEntrepreneurship(String token, ResultCallback callback) {
        // getEntrepreneurship and getLuckyMore both send only token and both reuse ChuangyeBean,
        // so only the path tells them apart.
        post("getEntrepreneurship", ChuangyeBean.class, callback, "token", token);
    }

    public static void getLuckyMore(String token, ResultCallback callback) {
        post("getLuckyMore", ChuangyeBean.class, callback, "token", token);
    }

    public static void getFreeShoppingList(ResultCallback callback) {
        // This and the next two calls post empty forms with the same bean; only the path string
        // distinguishes them.
        post("getFreeShoppingList", ChuangyeBean.class, callback);
    }

    public static void getWholesaleList(ResultCallback callback) {
        post("getWholesaleList", ChuangyeBean.class, callback);
    }

    public static void getPriceList(ResultCallback callback) {
        post("getPriceList", ChuangyeBean.class, callback);
    }

    public static void getRegionGoods(String categoryId, String shopId, ResultCallback callback) {
        // Two filter fields, categoryId and shopId; either may be null and is then sent as "".
        post("getRegionGoods", ChuangyeBean.class, callback, "categoryId", categoryId, "shopId", shopId);
    }

    public static void getFemaleProducts(String userName, ResultCallback callback) {
        // Sends user_name without a token, unlike most user-scoped calls here.
        post("getFemaleProducts", NvxingBean.class, callback, "user_name", userName);
    }

    public static void searchGoods(String keyword, String pageIndex, String sort, ResultCallback callback) {
        // The paging key here is page_index with an underscore, unlike pageIndex in detail(). The
        // page and sort values are strings, so the caller formats them.
        post("searchGoods", SearchBean.class, callback, "keyword", keyword, "page_index", pageIndex, "sort", sort);
    }

    public static void getStoreByNavigation(String token, String navigation, ResultCallback callback) {
        // Parsed as ShangdianBean, while the two store-list calls below use Shangdian156Bean.
        post("getStoreByNavigation", ShangdianBean.class, callback, "token", token, "navigation", navigation);
    }

    public static void getStoreList(String category, String shopId, ResultCallback callback) {
        // getStoreList and getStoreFiltered share Shangdian156Bean; the filtered variant drops
        // category and sends only shopId.
        post("getStoreList", Shangdian156Bean.class, callback, "category", category, "shopId", shopId);
    }

    public static void getStoreFiltered(String shopId, ResultCallback callback) {
        post("getStoreFiltered", Shangdian156Bean.class, callback, "shopId", shopId);
    }

    public static void getNewProductDetail(String userName, String goodsId, String goodsType, ResultCallback callback) {
        // goodsType travels with goodsId here, as it does in buyNow, addToCart and getShopsByCity.
        post("getNewProductDetail", GoodsDetialBean.class, callback, "user_name", userName, "goodsId", goodsId, "goodsType", goodsType);
    }

    public static void getProductsByColor(String variantGoodsId, String token, ResultCallback callback) {
        // The key is variantGoodsId, not goodsId, and the reply is read as YanseBean.
        post("getProductsByColor", YanseBean.class, callback, "variantGoodsId", variantGoodsId, "token", token);
    }

    /** 运费查询 */
    public static void getShopsByCity(String token, String goodsId, String provinceName, String cityName, String qty, String goodsType,
                                      ResultCallback callback) {
        // Sends six fields: token, goodsId, provinceName, cityName, qty and goodsType. qty is a
        // string, so the caller formats the quantity.
        post("getShopsByCity", Peisongbean.class, callback, "token", token, "goodsId", goodsId, "provinceName", provinceName,
                "cityName", cityName, "qty", qty, "goodsType", goodsType);
    }

    // ---------------- 购物车 / 订单 ----------------

    public static void getCart(String token, String userName, ResultCallback callback) {
        // Reads the cart as CartBean; removeFromCart below parses the same bean.
        post("getCart", CartBean.class, callback, "token", token, "user_name", userName);
    }

    public static void addToCart(String token, String userName, String goodsId, String colorId, String qty, String goodsType,
                                 ResultCallback callback) {
        // Six fields including colorId and goodsType; the reply is only BaseBean, so the cart
        // contents must be fetched again with getCart.
        post("addToCart", BaseBean.class, callback, "token", token, "user_name", userName, "goodsId", goodsId, "colorId", colorId,
                "qty", qty, "goodsType", goodsType);
    }

    public static void removeFromCart(String token, String cartId, ResultCallback callback) {
        // Removal sends token and cartId only, with no user_name.
        post("removeFromCart", CartBean.class, callback, "token", token, "cartId", cartId);
    }

    public static void increaseCartQuantity(String token, String cartId, String newQty, ResultCallback callback) {
        // The increase and decrease calls send the same three fields, token, cartId and newQty;
        // only the path tells them apart, and both parse PlusBean.
        post("increaseCartQuantity", PlusBean.class, callback, "token", token, "cartId", cartId, "newQty", newQty);
    }

    public static void decreaseCartQuantity(String token, String cartId, String newQty, ResultCallback callback) {
        post("decreaseCartQuantity", PlusBean.class, callback, "token", token, "cartId", cartId, "newQty", newQty);
    }

    public static void selectCartItem(String token, String userName, String cartIds, ResultCallback callback) {
        // cartIds is a single string; nothing here joins or splits ids, so the caller builds it in
        // whatever form the server reads.
        post("selectCartItem", CartSubmitBean.class, callback, "token", token, "user_name", userName, "cartIds", cartIds);
    }

    public static void buyNow(String token, String userName, String goodsId, String goodsType, String colorId, String qty,
                              ResultCallback callback) {
        // Posts goodsType and colorId beside goodsId and qty and reads OrderSubmitBean.
        post("buyNow", OrderSubmitBean.class, callback, "token", token, "user_name", userName, "goodsId", goodsId,
                "goodsType", goodsType, "colorId", colorId, "qty", qty);
    }

    public static void buyNowWithAddress(String token, String goodsId, String addressId, String goodsType, String qty,
                                         String actualPay, String freightFee, ResultCallback callback) {
        // This call and submitCartOrderWithAddress below both parse changeAddressBean. One
        // identifies the goods by goodsId and goodsType, the other by cartIds.
        post("buyNowWithAddress", changeAddressBean.class, callback, "token", token, "goodsId", goodsId, "addressId", addressId,
                "goodsType", goodsType, "qty", qty, "actualPay", actualPay, "freightFee", freightFee);
    }

    public static void submitCartOrderWithAddress(String token, String cartIds, String addressId, String actualPay, String freightFee,
                                                  ResultCallback callback) {
        post("submitCartOrderWithAddress", changeAddressBean.class, callback, "token", token, "cartIds", cartIds,
                "addressId", addressId, "actualPay", actualPay, "freightFee", freightFee);
    }

    /** 校验支付密码 */
    public static void payOrderDetail(String token, String userName, String payPassword, ResultCallback callback) {
        // payPassword is sent as an ordinary form field with token and user_name; the reply is
        // BaseBean.
        post("payOrderDetail", BaseBean.class, callback, "token", token, "user_name", userName, "payPassword", payPassword);
    }

    public static void settleMultipleItems(String token, String userName, String cartIds, String payChannel, String addressId,
                                           String remark, String actualPay, String hongbaoStr, ResultCallback callback) {
        // Carries user_name and no freightFee, while settleWeixinOrder below carries user_id and
        // freightFee; hongbaoStr goes out as given.
        post("settleMultipleItems", BaseBean.class, callback, "token", token, "user_name", userName, "cartIds", cartIds,
                "payChannel", payChannel, "addressId", addressId, "remark", remark, "actualPay", actualPay, "hongbaoStr", hongbaoStr);
    }

    public static void settleWeixinOrder(String token, String userId, String cartIds, String payChannel, String addressId, String remark,
                                         String actualPay, String hongbaoStr, String freightFee, ResultCallback callback) {
        // Nine fields keyed by user_id; the reply is parsed as WeixinPayBean, as are the other
        // Weixin payment and recharge calls.
        post("settleWeixinOrder", WeixinPayBean.class, callback, "token", token, "user_id", userId, "cartIds", cartIds,
                "payChannel", payChannel, "addressId", addressId, "remark", remark, "actualPay", actualPay, "hongbaoStr", hongbaoStr,
                "freightFee", freightFee);
    }

    public static void settleSingleItem(String token, String userName, String goodsId, String colorId, String qty, String payChannel,
                                        String addressId, String remark, String freightFee, String goodsType, ResultCallback callback) {
        // Single-item settlement keyed by goodsId and colorId, with freightFee and goodsType.
        // Unlike settleByWeixin it sends no guigeId and uses user_name.
        post("settleSingleItem", BaseBean.class, callback, "token", token, "user_name", userName, "goodsId", goodsId, "colorId", colorId,
                "qty", qty, "payChannel", payChannel, "addressId", addressId, "remark", remark, "freightFee", freightFee,
                "goodsType", goodsType);
    }

    public static void settleByWeixin(String token, String userId, String goodsId, String guigeId, String colorId, String qty,
                                      String payChannel, String addressId, String remark, String freightFee, ResultCallback callback) {
        // Adds guigeId, which no other call sends, and omits goodsType; user_id replaces
        // user_name.
        post("settleByWeixin", WeixinPayBean.class, callback, "token", token, "user_id", userId, "goodsId", goodsId, "guigeId", guigeId,
                "colorId", colorId, "qty", qty, "payChannel", payChannel, "addressId", addressId, "remark", remark,
                "freightFee", freightFee);
    }

    public static void getPurchasedGoods(String token, String userName, int pageNum, int pageSize, ResultCallback callback) {
        // The four buyer order lists share the keys pageNum and pageSize and the bean orderBean.
        // The int page values are put into the map boxed as Integer, not as strings.
        post("getPurchasedGoods", orderBean.class, callback, "token", token, "user_name", userName, "pageNum", pageNum, "pageSize", pageSize);
    }

    public static void getPendingDeliveryOrders(String token, String userName, int pageNum, int pageSize, ResultCallback callback) {
        // Same fields as getPurchasedGoods; nothing here checks pageNum or pageSize, so zero or
        // negative values are posted as they are.
        post("getPendingDeliveryOrders", orderBean.class, callback, "token", token, "user_name", userName, "pageNum", pageNum, "pageSize", pageSize);
    }

    public static void getPendingReceiptOrders(String token, String userName, int pageNum, int pageSize, ResultCallback callback) {
        post("getPendingReceiptOrders", orderBean.class, callback, "token", token, "user_name", userName, "pageNum", pageNum, "pageSize", pageSize);
    }

    public static void getCancelledOrders(String token, String userName, int pageNum, int pageSize, ResultCallback callback) {
        // Cancelled orders use the same shape again, so changing the paging keys means editing all
        // four list calls.
        post("getCancelledOrders", orderBean.class, callback, "token", token, "user_name", userName, "pageNum", pageNum, "pageSize", pageSize);
    }

    public static void getOrderDetail(String token, String userId, String orderId, ResultCallback callback) {
        // Uses user_id rather than user_name, together with orderId.
        post("getOrderDetail", OrderDetialBean.class, callback, "token", token, "user_id", userId, "orderId", orderId);
    }

    public static void cancelOrder(String token, String orderId, ResultCallback callback) {
        // The three order actions post the same token and orderId pair; only the path differs.
        post("cancelOrder", BaseBean.class, callback, "token", token, "orderId", orderId);
    }

    public static void confirmOrder(String token, String orderId, ResultCallback callback) {
        post("confirmOrder", BaseBean.class, callback, "token", token, "orderId", orderId);
    }

    public static void deleteOrder(String token, String orderId, ResultCallback callback) {
        post("deleteOrder", BaseBean.class, callback, "token", token, "orderId", orderId);
    }

    // ---------------- 收货地址 ----------------

    public static void getAddressList(String token, String userName, int page, int pageSize, ResultCallback callback) {
        // Paged with page and pageSize, unlike the order lists, which use pageNum.
        post("getAddressList", AddressBean.class, callback, "token", token, "user_name", userName, "page", page, "pageSize", pageSize);
    }

    public static void addAddress(String token, String userName, String name, String phone, String province, String city,
                                  String district, String street, String postcode, ResultCallback callback) {
        // Keyed by user_name; editAddress below keys the same seven address fields by addressId
        // instead.
        post("addAddress", BaseBean.class, callback, "token", token, "user_name", userName, "name", name, "phone", phone,
                "province", province, "city", city, "district", district, "street", street, "postcode", postcode);
    }

    public static void editAddress(String token, String addressId, String name, String phone, String province, String city,
                                   String district, String street, String postcode, ResultCallback callback) {
        // Sends no user_name; addressId selects the record, and null address parts are sent as "".
        post("editAddress", BaseBean.class, callback, "token", token, "addressId", addressId, "name", name, "phone", phone,
                "province", province, "city", city, "district", district, "street", street, "postcode", postcode);
    }

    public static void deleteAddress(String token, String addressId, ResultCallback callback) {
        // Sends only token and addressId.
        post("deleteAddress", BaseBean.class, callback, "token", token, "addressId", addressId);
    }

    // ---------------- 钱包：现金、零钱(Reward)、整钱(Voucher)、红包(RedPacket) ----------------

    public static void getWallet(String token, String userName, ResultCallback callback) {
        // Each wallet query from here to getRedPacketLedger sends token and user_name and differs
        // only in path and bean.
        post("getWallet", QianbaoBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getCashBalance(String token, String userName, ResultCallback callback) {
        // The cash balance, income, expenditure and ledger calls parse four different beans:
        // XianjingBean, IncomeDetialBean, ExpenditureBean and AccountsBean.
        post("getCashBalance", XianjingBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getCashIncome(String token, String userName, ResultCallback callback) {
        post("getCashIncome", IncomeDetialBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getCashExpenditure(String token, String userName, ResultCallback callback) {
        post("getCashExpenditure", ExpenditureBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getCashLedger(String token, String userName, ResultCallback callback) {
        post("getCashLedger", AccountsBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getRewardBalance(String token, String userName, ResultCallback callback) {
        // Reward calls read ChangeBean for the balance and WithdrawDetialBean for the ledger.
        post("getRewardBalance", ChangeBean.class, callback, "token", token, "user_name", userName);
    }

    /** 零钱转入/转出合计 */
    public static void getRewardLedger(String token, String userName, ResultCallback callback) {
        post("getRewardLedger", WithdrawDetialBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getVoucherBalance(String token, String userName, ResultCallback callback) {
        // Voucher calls read CompleteBean for the balance and ZqWithdrawBean for the ledger.
        post("getVoucherBalance", CompleteBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getVoucherLedger(String token, String userName, ResultCallback callback) {
        post("getVoucherLedger", ZqWithdrawBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getRedPacketBalance(String token, String userName, ResultCallback callback) {
        // Red packet calls read EnvelopesBean for the balance and EnvWithdrowBean for the ledger.
        post("getRedPacketBalance", EnvelopesBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getRedPacketLedger(String token, String userName, ResultCallback callback) {
        post("getRedPacketLedger", EnvWithdrowBean.class, callback, "token", token, "user_name", userName);
    }

    public static void rechargeByWeixin(String token, String userId, String amount, ResultCallback callback) {
        // Both recharge calls send the amount as a string keyed by user_id; only the Weixin
        // variant expects WeixinPayBean.
        post("rechargeByWeixin", WeixinPayBean.class, callback, "token", token, "user_id", userId, "amount", amount);
    }

    public static void rechargeByPayment(String token, String userId, String amount, ResultCallback callback) {
        post("rechargeByPayment", BaseBean.class, callback, "token", token, "user_id", userId, "amount", amount);
    }

    public static void transferCashInternal(String token, String userName, String payType, String amount, ResultCallback callback) {
        // payType travels with amount; there is no recipient field, unlike transferCashToOthers
        // below.
        post("transferCashInternal", BaseBean.class, callback, "token", token, "user_name", userName, "payType", payType, "amount", amount);
    }

    public static void transferCashToOthers(String token, String userName, String walletType, String recipientAccount, String amount,
                                            ResultCallback callback) {
        // walletType and recipientAccount travel as given, alongside amount.
        post("transferCashToOthers", BaseBean.class, callback, "token", token, "user_name", userName, "walletType", walletType,
                "recipientAccount", recipientAccount, "amount", amount);
    }

    /** 现金提现申请 */
    public static void applyCashWithdrawal(String token, String userName, String withdrawType, String amount, String alipayAccount, String note,
                                           ResultCallback callback) {
        // This and applyAgentWithdrawal send the same six fields under the same keys; only the
        // path differs.
        post("applyCashWithdrawal", BaseBean.class, callback, "token", token, "user_name", userName, "withdrawType", withdrawType,
                "amount", amount, "alipayAccount", alipayAccount, "note", note);
    }

    /** 代销商提现申请 */
    public static void applyAgentWithdrawal(String token, String userName, String withdrawType, String amount, String alipayAccount, String note,
                                            ResultCallback callback) {
        post("applyAgentWithdrawal", BaseBean.class, callback, "token", token, "user_name", userName, "withdrawType", withdrawType,
                "amount", amount, "alipayAccount", alipayAccount, "note", note);
    }

    // ---------------- 明细列表（MyDetailBean） ----------------

    private static void detail(String path, String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        // Every record list below goes through here, so all 34 of them post token, user_id,
        // pageIndex and pageSize and parse MyDetailBean. Changing a key here changes every one of
        // them at once; a list needing another field or bean has to call post directly instead.
        post(path, MyDetailBean.class, callback, "token", token, "user_id", userId, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public static void getLoanDetails(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        // pageIndex and pageSize are ints boxed into the map as Integer; nothing checks their
        // range, and page numbering follows whatever the caller passes.
        detail("getLoanDetails", token, userId, pageIndex, pageSize, callback);
    }

    public static void getSaleSettingRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getSaleSettingRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getSystemServiceRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getSystemServiceRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getConsumeRebates(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getConsumeRebates", token, userId, pageIndex, pageSize, callback);
    }

    public static void getConsumeRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getConsumeRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getTransferInSubsidies(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        // Subsidy, rebate and bonus lists all share MyDetailBean, so the bean must hold the fields
        // of every one of these replies.
        detail("getTransferInSubsidies", token, userId, pageIndex, pageSize, callback);
    }

    public static void getCashTransferInRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getCashTransferInRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getCashTransferOutRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getCashTransferOutRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getRechargeDetails(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getRechargeDetails", token, userId, pageIndex, pageSize, callback);
    }

    public static void getApprovedWithdrawals(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getApprovedWithdrawals", token, userId, pageIndex, pageSize, callback);
    }

    public static void getPendingWithdrawals(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getPendingWithdrawals", token, userId, pageIndex, pageSize, callback);
    }

    public static void getPaidWithdrawals(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getPaidWithdrawals", token, userId, pageIndex, pageSize, callback);
    }

    public static void getRewardConsumeRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getRewardConsumeRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getRewardConsumeRebates(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getRewardConsumeRebates", token, userId, pageIndex, pageSize, callback);
    }

    public static void getRewardBonuses(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getRewardBonuses", token, userId, pageIndex, pageSize, callback);
    }

    public static void getRewardTransferInRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        // Transfer-in and transfer-out lists differ only in path; the direction is not sent as a
        // field.
        detail("getRewardTransferInRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getRewardTransferOutRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getRewardTransferOutRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getVoucherRebates(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getVoucherRebates", token, userId, pageIndex, pageSize, callback);
    }

    public static void getVoucherTransferOutRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getVoucherTransferOutRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getVoucherTransferInRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getVoucherTransferInRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getVoucherReimbursements(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getVoucherReimbursements", token, userId, pageIndex, pageSize, callback);
    }

    public static void getCashRecycleRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getCashRecycleRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getRedPacketSubsidies(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        // The red packet record lists use the same four fields as the cash and reward lists above.
        detail("getRedPacketSubsidies", token, userId, pageIndex, pageSize, callback);
    }

    public static void getRedPacketRebates(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getRedPacketRebates", token, userId, pageIndex, pageSize, callback);
    }

    public static void getRedPacketBonuses(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getRedPacketBonuses", token, userId, pageIndex, pageSize, callback);
    }

    public static void getRedPacketRecycleRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getRedPacketRecycleRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getRedPacketTransferInRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getRedPacketTransferInRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getRedPacketTransferOutRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getRedPacketTransferOutRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getApplyGoldRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getApplyGoldRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getReferralMarket(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        // These referral lists are paged through detail(); getLowerMembers below is paged with
        // page and user_name instead.
        detail("getReferralMarket", token, userId, pageIndex, pageSize, callback);
    }

    public static void getUpperReferrals(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getUpperReferrals", token, userId, pageIndex, pageSize, callback);
    }

    public static void getReferredMembers(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getReferredMembers", token, userId, pageIndex, pageSize, callback);
    }

    public static void getAgentWithdrawRecords(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        // Agent withdrawal records are read through detail() with user_id, whereas
        // applyAgentWithdrawal posts with user_name.
        detail("getAgentWithdrawRecords", token, userId, pageIndex, pageSize, callback);
    }

    public static void getAgentAccumulatedEarnings(String token, String userId, int pageIndex, int pageSize, ResultCallback callback) {
        detail("getAgentAccumulatedEarnings", token, userId, pageIndex, pageSize, callback);
    }

    // ---------------- 推荐 / 会员 / 代销商 ----------------

    public static void getIncomeReferrals(String token, String userName, ResultCallback callback) {
        // Sends token and user_name and reads ExtractDetialBean.
        post("getIncomeReferrals", ExtractDetialBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getLowerMembers(String token, String userName, int page, int pageSize, ResultCallback callback) {
        // Paged with page and pageSize, both boxed ints, under user_name.
        post("getLowerMembers", MemberBean.class, callback, "token", token, "user_name", userName, "page", page, "pageSize", pageSize);
    }

    public static void getInviteLink(String token, String userName, ResultCallback callback) {
        // The invite link and the two agent calls below each send token and user_name and read
        // LianjieBean, PioneerBean and PioneerInfoBean.
        post("getInviteLink", LianjieBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getAgentMerchants(String token, String userName, ResultCallback callback) {
        post("getAgentMerchants", PioneerBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getAgentLedger(String token, String userName, ResultCallback callback) {
        post("getAgentLedger", PioneerInfoBean.class, callback, "token", token, "user_name", userName);
    }

    // ---------------- 商家 ----------------

    public static void addShippingTemplate(String token, String userName, String name, String shipFrom, String shippingType, String shipTime,
                                           String defNum, String defFee, String addNum, String addFee,
                                           String firstNum, String firstFee, String secondNum, String secondFee, String cities,
                                           String firstNum1, String firstFee1, String secondNum1, String secondFee1, String cities1,
                                           String firstNum2, String firstFee2, String secondNum2, String secondFee2, String cities2,
                                           ResultCallback callback) {
        // Three rule groups follow the default rule defNum, defFee, addNum and addFee. Their keys
        // carry no suffix, then 1, then 2, and each group has firstNum, firstFee, secondNum,
        // secondFee and cities. All 25 fields are strings, and an unused group is posted with
        // empty strings rather than dropped.
        post("addShippingTemplate", BaseBean.class, callback, "token", token, "user_name", userName, "name", name, "shipFrom", shipFrom,
                "shippingType", shippingType, "shipTime", shipTime, "defNum", defNum, "defFee", defFee, "addNum", addNum, "addFee", addFee,
                "firstNum", firstNum, "firstFee", firstFee, "secondNum", secondNum, "secondFee", secondFee, "cities", cities,
                "firstNum1", firstNum1, "firstFee1", firstFee1, "secondNum1", secondNum1, "secondFee1", secondFee1, "cities1", cities1,
                "firstNum2", firstNum2, "firstFee2", firstFee2, "secondNum2", secondNum2, "secondFee2", secondFee2, "cities2", cities2);
    }

    public static void editShippingTemplate(String token, String templateId, String name, String shipFrom, String shippingType, String shipTime,
                                            String defNum, String defFee, String addNum, String addFee,
                                            String firstNum, String firstFee, String secondNum, String secondFee, String cities,
                                            String firstNum1, String firstFee1, String secondNum1, String secondFee1, String cities1,
                                            String firstNum2, String firstFee2, String secondNum2, String secondFee2, String cities2,
                                            ResultCallback callback) {
        // Identical to addShippingTemplate except that templateId replaces user_name.
        post("editShippingTemplate", BaseBean.class, callback, "token", token, "templateId", templateId, "name", name, "shipFrom", shipFrom,
                "shippingType", shippingType, "shipTime", shipTime, "defNum", defNum, "defFee", defFee, "addNum", addNum, "addFee", addFee,
                "firstNum", firstNum, "firstFee", firstFee, "secondNum", secondNum, "secondFee", secondFee, "cities", cities,
                "firstNum1", firstNum1, "firstFee1", firstFee1, "secondNum1", secondNum1, "secondFee1", secondFee1, "cities1", cities1,
                "firstNum2", firstNum2, "firstFee2", firstFee2, "secondNum2", secondNum2, "secondFee2", secondFee2, "cities2", cities2);
    }

    public static void deleteShippingTemplate(String token, String templateId, ResultCallback callback) {
        // Sends only token and templateId.
        post("deleteShippingTemplate", BaseBean.class, callback, "token", token, "templateId", templateId);
    }

    public static void getCodes(ResultCallback callback) {
        // Posts an empty form and reads UploadBean.
        post("getCodes", UploadBean.class, callback);
    }

    public static void uploadGoods(String token, String userName, goodUploadBean goods, ResultCallback callback) {
        // The form comes from goodsParams, so this call takes the Map overload of post. token and
        // user_name go in first and the goods fields are layered on top.
        post("uploadGoods", BaseBean.class, callback, goodsParams(goods, "token", token, "user_name", userName));
    }

    public static void updateGoodsDetail(String token, String goodsId, goodUploadBean goods, ResultCallback callback) {
        // Same goods fields as uploadGoods, but keyed by goodsId with no user_name.
        post("updateGoodsDetail", BaseBean.class, callback, goodsParams(goods, "token", token, "goodsId", goodsId));
    }

    public static void getShippingTemplates(String token, String userName, ResultCallback callback) {
        // Reads the templates as MobanBean, with the same token and user_name pair as the other
        // seller reads.
        post("getShippingTemplates", MobanBean.class, callback, "token", token, "user_name", userName);
    }

    public static void getMyGoods(String token, String userName, ResultCallback callback) {
        // Reads the seller's goods as TradeBean.
        post("getMyGoods", TradeBean.class, callback, "token", token, "user_name", userName);
    }

    public static void updateGoodsStatus(String token, String goodsId, String sjziying, ResultCallback callback) {
        // sjziying is passed under its own name exactly as given.
        post("updateGoodsStatus", BaseBean.class, callback, "token", token, "goodsId", goodsId, "sjziying", sjziying);
    }

    public static void deleteGoods(String token, String goodsId, ResultCallback callback) {
        // Sends only token and goodsId.
        post("deleteGoods", BaseBean.class, callback, "token", token, "goodsId", goodsId);
    }

    public static void getMemberPendingDelivery(String token, String userName, int pageNo, int pageSize, ResultCallback callback) {
        // The seller-side lists page with pageNo, a third spelling beside pageNum and page; the
        // reply is orderBean, as in the buyer lists.
        post("getMemberPendingDelivery", orderBean.class, callback, "token", token, "user_name", userName, "pageNo", pageNo, "pageSize", pageSize);
    }

    public static void getMemberShippedOrders(String token, String userName, int pageNo, int pageSize, ResultCallback callback) {
        // Same fields and bean as getMemberPendingDelivery; only the path differs.
        post("getMemberShippedOrders", orderBean.class, callback, "token", token, "user_name", userName, "pageNo", pageNo, "pageSize", pageSize);
    }

    public static void getMemberCancelledOrders(String token, String userName, int pageNo, int pageSize, ResultCallback callback) {
        post("getMemberCancelledOrders", orderBean.class, callback, "token", token, "user_name", userName, "pageNo", pageNo, "pageSize", pageSize);
    }

    // ---------------- 其它 ----------------

    public static void uploadFile(File file, ResultCallback callback) {
        // uploadFile and uploadVideo both go through upload(), so they differ only in path and
        // both expect UploadBean.
        upload("uploadFile", file, callback);
    }

    public static void uploadVideo(File file, ResultCallback callback) {
        upload("uploadVideo", file, callback);
    }

    public static void drawLottery(String token, String userName, String eggId, ResultCallback callback) {
        // eggId travels with token and user_name, and the reply is read as UploadBean.
        post("drawLottery", UploadBean.class, callback, "token", token, "user_name", userName, "eggId", eggId);
    }

    public static void clickWholesale(String token, String userName, int type, ResultCallback callback) {
        // type is an int, put into the form boxed as an Integer rather than as a string.
        post("clickWholesale", BaseBean.class, callback, "token", token, "user_name", userName, "type", type);
    }
}
