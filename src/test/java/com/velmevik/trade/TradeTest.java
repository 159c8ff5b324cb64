/*
 * Tests the trade screens end to end against the shared in-memory server State. Each test signs a
 * user in, seeds freight templates or goods straight into state, then launches screens, clicks and
 * types into them. It checks both the views and the maps the server kept. The helpers at the
 * bottom cover recurring steps: the three-level city picker, choosing a template by running
 * FreightActivity for a result, feeding a picked image or video through a registered content URI,
 * and turning a callback-style ShopApi call into a returned code. Started intents are taken off
 * the shadow application's queue, so every click that starts a screen must be consumed before the
 * next awaitStarted looks for one.
 */
package com.velmevik.trade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmevik.JobTest;
import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.bean.BaseBean;
import com.velmevik.bean.goodUploadBean;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.server.State;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.activity.SearchActivity;
import com.velmevik.ui.my.MemberOrderActivity;
import com.velmevik.ui.my.trade.AddFreightActivity;
import com.velmevik.ui.my.trade.FreightActivity;
import com.velmevik.ui.my.trade.GoodManagerActivity;
import com.velmevik.ui.my.trade.GooduploadActivity;
import com.velmevik.ui.my.trade.TradeActivity;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J37 to J42: the trade menu, publishing and managing goods, freight templates, and sales. */
public class TradeTest extends JobTest {

    @Test
    public void tradeMenuOpensItsScreens() throws Exception {
        TradeActivity trade = launch(TradeActivity.class);
        // rows and screens are parallel arrays: the row at index i must start the screen at index
        // i, so a new menu entry needs an element in both.
        int[] rows = {R.id.my_goodupload_rl, R.id.my_goodManager_rl, R.id.my_sale_rl, R.id.my_freight_rl};
        Class<?>[] screens = {GooduploadActivity.class, GoodManagerActivity.class, MemberOrderActivity.class, FreightActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(trade, rows[i]);
            // Each click is checked before the next one, so awaitStarted sees only the intent that
            // this row started.
            assertEquals(screens[i].getName(), awaitStarted(trade).getComponent().getClassName());
        }
    }

    @Test
    public void publishGoods() throws Exception {
        State.User user = user("13911110002");
        // Seeded before the form opens, so FreightActivity has this row to show when
        // chooseTemplate opens it from the form.
        Map<String, String> template = template(user, "江浙包邮");
        // The form is launched with the very intent the trade menu started, so it starts the way
        // the menu starts it.
        GooduploadActivity upload = launch(GooduploadActivity.class, awaitStarted(tradeRow(R.id.my_goodupload_rl)));
        // The form fills the code after launch; typing before that could race with the fill.
        await(() -> !text(upload, R.id.gd_code_iv).isEmpty());
        // In the form's starting code type, the generated code is shown but can't be edited.
        assertFalse(upload.findViewById(R.id.gd_code_iv).isEnabled());
        fillGoods(upload, "羊毛围巾");
        // pickCity always takes the first entry at each level; the sprov assertion below depends
        // on what that first province is.
        pickCity(upload, R.id.gd_address_rl);
        chooseTemplate(upload);
        assertEquals("江浙包邮", text(upload, R.id.gd_moban_iv));
        // Each pickImage waits for exactly one new stored file, so the three slots upload one
        // after another rather than together.
        pickImage(upload, R.id.gd_main_img_iv);
        pickImage(upload, R.id.gd_img1_iv);
        pickImage(upload, R.id.gd_install_img_rl);
        // awaitToast waits for the toast rather than reading the latest one, since the insertion
        // finishes after the upload.
        assertEquals("图片插入成功", awaitToast());
        // The video row starts a picker; the test answers it straight away with a three-byte
        // content URI, so no real picker runs.
        click(upload, R.id.gd_video_rl);
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(content(upload, "clip.mp4", new byte[]{1, 2, 3})));
        // The shown path changes to one under files/ only when the server has stored the clip.
        await(() -> text(upload, R.id.gd_video_iv).contains("files/"));

        click(upload, R.id.btn_new_goods_save);
        // A successful save moves on to the goods manager rather than staying on the form.
        assertEquals(GoodManagerActivity.class.getName(), awaitStarted(upload).getComponent().getClassName());
        // Fields come back under the server's own keys, not the form's view ids.
        Map<String, String> goods = state().uploadedGoods.get(0);
        assertEquals(user.username, goods.get("username"));
        // moban holds the chosen template's id; the form itself shows the template's name.
        assertEquals(template.get("id"), goods.get("moban"));
        assertEquals("北京市", goods.get("sprov"));
        assertEquals("12", goods.get("kucun"));
        // Both the main picture and the first extra picture hold server file paths after save, not
        // the local content URIs.
        assertTrue(goods.get("shop_pic").contains("files/") && goods.get("picone").contains("files/"));
        assertTrue(goods.get("picseven").contains("files/") && goods.get("xiangqing").contains("<img"));
        // on sale: the shop's search finds it
        Bundle search = new Bundle();
        // SearchActivity reads its query from a Bundle held under the "search" extra, not from a
        // plain string extra.
        search.putString("search", "羊毛围巾");
        SearchActivity found = launch(SearchActivity.class, new Intent().putExtra("search", search));
        // The results RecyclerView is the first child of search_all_data; one row means the new
        // goods are on sale and searchable.
        await(() -> rows((RecyclerView) ((ViewGroup) found.findViewById(R.id.search_all_data)).getChildAt(0)) == 1);

        GoodManagerActivity manager = launch(GoodManagerActivity.class);
        // The name view exists only once a list row is bound, so the wait is on findViewById
        // rather than on the text.
        await(() -> manager.findViewById(R.id.tv_name_value) != null);
        assertEquals("羊毛围巾", text(manager, R.id.tv_name_value));
    }

    @Test
    public void publishChecksTheForm() throws Exception {
        State.User user = user("13911110003");
        // Any template will do here; it only has to exist so chooseTemplate finds a row to click.
        template(user, "默认");
        GooduploadActivity upload = launch(GooduploadActivity.class);
        await(() -> !text(upload, R.id.gd_code_iv).isEmpty());
        // "自生成": the code is cleared for the user to type, and a form without one is refused
        click(upload, R.id.gd_type_rl);
        // The code-type row opens a popup window rather than a dialog, so it is reached through
        // the shadow application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View picker = popup.findViewById(R.id.weight_pv);
        // A drag of 100 pixels upward moves the picker off its starting entry; the assertion below
        // shows it lands on 自生成.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
        popup.findViewById(R.id.ok_weight_tv).performClick();
        assertEquals("自生成", text(upload, R.id.gd_type_tv));
        // Each save checks one refusal, in the order the form validates. Filling one field
        // uncovers the next message, so reordering these steps breaks the test.
        save(upload, "请输入商品编码");
        type(upload, R.id.gd_code_iv, "MY-001");
        save(upload, "请输入商品名称");
        fillGoods(upload, "帆布包");
        save(upload, "请选择产品出产地");
        pickCity(upload, R.id.gd_address_rl);
        save(upload, "请选择费用模板");
        chooseTemplate(upload);
        save(upload, "请输入商品主图片");
        pickImage(upload, R.id.gd_main_img_iv);
        // With only the main picture given, the form still wants two pictures in all.
        save(upload, "请上传至少两张图片");
        // None of the refused saves reached the server.
        assertTrue(state().uploadedGoods.isEmpty());
    }

    @Test
    public void manageMyGoods() throws Exception {
        State.User user = user("13911110004");
        Map<String, String> template = template(user, "默认");
        // Goods are uploaded through the API rather than the form, so the test starts with one
        // on-sale item whose bianma is G1 and kucun is 5.
        upload(user, "旧台灯", template);
        GoodManagerActivity manager = launch(GoodManagerActivity.class, awaitStarted(tradeRow(R.id.my_goodManager_rl)));
        // textOrNull is used because btn_lower is absent until the list row is bound; 下架 is its
        // label while the goods are on sale.
        await(() -> "下架".equals(textOrNull(manager, R.id.btn_lower)));
        Map<String, String> goods = state().uploadedGoods.get(0);
        // state().goods(id) finds the listing only while the goods are on sale, as the null after
        // lowering shows.
        assertNotNull(state().goods(goods.get("id")));
        // Edit is hidden while the goods are on sale and offered only once they are lowered.
        assertEquals(View.GONE, manager.findViewById(R.id.btn_edit).getVisibility());

        click(manager, R.id.btn_lower);
        await(() -> "上架".equals(text(manager, R.id.btn_lower)));
        // goods is the map held in state, so the server's change to sjziying shows here without a
        // fresh read.
        assertEquals("0", goods.get("sjziying"));
        assertNull(state().goods(goods.get("id")));

        click(manager, R.id.btn_edit);
        // The edit intent is kept so the form can be launched with the goods it carries.
        Intent edit = awaitStarted(manager);
        GooduploadActivity upload = launch(GooduploadActivity.class, edit);
        assertEquals("旧台灯", text(upload, R.id.gd_name_iv));
        // In edit mode the save button reads 修改 and the fields come prefilled.
        assertEquals("修改", text(upload, R.id.btn_new_goods_save));
        type(upload, R.id.gd_name_iv, "新台灯");
        click(upload, R.id.btn_new_goods_save);
        // Saving an edit returns to the manager, launched again here from the intent the form
        // started.
        GoodManagerActivity after = launch(GoodManagerActivity.class, awaitStarted(upload));
        assertEquals("新台灯", goods.get("name"));
        // Only the name changed: bianma, the shown code and kucun keep their uploaded values.
        assertEquals("G1", goods.get("bianma"));
        assertEquals("G1", text(upload, R.id.gd_code_iv));
        assertEquals("5", goods.get("kucun"));
        await(() -> "新台灯".equals(textOrNull(after, R.id.tv_name_value)));
        // Putting the goods back on sale restores the listing; they are lowered again before the
        // delete.
        click(after, R.id.btn_lower);
        await(() -> "下架".equals(text(after, R.id.btn_lower)));
        assertNotNull(state().goods(goods.get("id")));
        click(after, R.id.btn_lower);
        await(() -> "上架".equals(text(after, R.id.btn_lower)));
        click(after, R.id.btn_del);
        // Deleting empties both the manager list and the server's uploadedGoods.
        await(() -> list(after, R.id.good_manager_list).getAdapter().getItemCount() == 0);
        assertTrue(state().uploadedGoods.isEmpty());
    }

    @Test
    public void freightTemplates() throws Exception {
        State.User user = user("13911110005");
        // kept is the first template seeded, so it is the first row the list shows.
        Map<String, String> kept = template(user, "同城");
        template(user, "全国");
        FreightActivity freight = launch(FreightActivity.class, awaitStarted(tradeRow(R.id.my_freight_rl)));
        // Both rows must be loaded first; model_value then finds the first bound row's name.
        await(() -> rows(freightList(freight)) == 2);
        await(() -> freight.findViewById(R.id.model_value) != null);
        assertEquals("同城", text(freight, R.id.model_value));

        // The edit and delete icons found by id are the first row's, the template held in kept.
        click(freight, R.id.img_freight_edit);
        Intent edit = awaitStarted(freight);
        AddFreightActivity add = launch(AddFreightActivity.class, edit);
        assertEquals("同城", text(add, R.id.add_model));
        type(add, R.id.add_model, "同城快递");
        click(add, R.id.btn_save);
        assertEquals(FreightActivity.class.getName(), awaitStarted(add).getComponent().getClassName());
        // The server changed the same map that kept points to, so the new name shows there.
        assertEquals("同城快递", kept.get("moban"));

        click(freight, R.id.img_freight_del);
        // Delete asks for confirmation in a dialog; its left button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_left).performClick();
        await(() -> rows(freightList(freight)) == 1);
        // The first row was deleted, so the map in kept is gone and only 全国 is left.
        assertEquals(1, state().templates.size());
        assertFalse(state().templates.contains(kept));
    }

    @Test
    public void addFreightTemplate() throws Exception {
        State.User user = user("13911110006");
        FreightActivity freight = launch(FreightActivity.class);
        click(freight, R.id.btn_add_freight);
        AddFreightActivity add = launch(AddFreightActivity.class, awaitStarted(freight));
        type(add, R.id.add_model, "首重模板");
        pickCity(add, R.id.rl_add_address);
        // The first province from pickCity fills add_address, which is stored as scity.
        assertEquals("北京市", text(add, R.id.add_address));
        type(add, R.id.et_fahuotime, "3");
        click(add, R.id.btn_zdy);
        type(add, R.id.et_moren_number, "1");
        type(add, R.id.et_moren_money, "8");
        type(add, R.id.et_add_number, "1");
        type(add, R.id.et_add_money, "3");
        // rl_list_address starts a city-list screen; its answer is faked with a citylist extra of
        // two CityInfoBean.
        click(add, R.id.rl_list_address);
        ArrayList<CityInfoBean> cities = new ArrayList<>();
        cities.add(new CityInfoBean("上海市"));
        cities.add(new CityInfoBean("杭州市"));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("citylist", cities));
        // The form joins the chosen cities with a "-" after each, trailing one included; that
        // string goes into ycity unchanged.
        assertEquals("上海市-杭州市-", text(add, R.id.add_list_address));
        click(add, R.id.btn_save);
        assertEquals(FreightActivity.class.getName(), awaitStarted(add).getComponent().getClassName());
        // Index 0 works because no template was seeded for this user before the save.
        Map<String, String> t = state().templates.get(0);
        assertEquals(user.username, t.get("username"));
        assertEquals("首重模板", t.get("moban"));
        assertEquals("北京市", t.get("scity"));
        assertEquals("8", t.get("morenmoney"));
        assertEquals("上海市-杭州市-", t.get("ycity"));
    }

    @Test
    public void addFreightChecksTheForm() throws Exception {
        user("13911110007");
        AddFreightActivity add = launch(AddFreightActivity.class);
        click(add, R.id.btn_save);
        // The first refusal is read with awaitToast; the later ones read the latest toast
        // directly, right after the click.
        assertEquals("", awaitToast());
        type(add, R.id.add_model, "模板");
        click(add, R.id.btn_save);
        // With a name given, the next check is the address.
        assertEquals("请输入宝贝地址", ShadowToast.getTextOfLatestToast());
        pickCity(add, R.id.rl_add_address);
        click(add, R.id.btn_save);
        assertEquals("请输入发货时间", ShadowToast.getTextOfLatestToast());
        // Every refused save left the server's templates empty.
        assertTrue(state().templates.isEmpty());
    }

    @Test
    public void sessionEndedOnMyGoodsGoesToLogin() throws Exception {
        user("13911110008");
        // Clearing tokens makes the server reject the stored token, so the manager's first load
        // sends the user to LoginActivity.
        state().tokens.clear();
        GoodManagerActivity manager = launch(GoodManagerActivity.class);
        assertEquals(LoginActivity.class.getName(), awaitStarted(manager).getComponent().getClassName());
    }

    @Test
    public void sellerSeesAnOrderOnTheirGoods() throws Exception {
        State.User seller = user("13911110009");
        // Goods "1" is made the seller's, so an order on it appears in the seller's sales.
        state().goods("1").addProperty("username", seller.username);
        // a buyer orders those goods, paying from cash
        State.User buyer = state().addUser("13911110010", "pw1234", "北京市", null);
        // The buyer gets a token of their own, so API calls can be made in their name while the
        // seller stays signed in.
        state().tokens.put("buyer-token", buyer.id);
        // Cash of 500 covers the order paid from the cash wallet.
        state().addRow(buyer.id, "cash", "topup", 500, "充值");
        // addAddress answers with code "10"; the address it stored is then read back from state
        // for the order.
        assertEquals("10", call(cb -> ShopApi.addAddress("buyer-token", buyer.username, "张三", buyer.username, "北京市", "北京市",
                "东城区", "一号", "100000", cb)));
        String addressId = state().addresses.get(0).id;
        // The order is placed straight through ShopApi with the buyer's token and address; code
        // "1" is the success answer this call gives.
        assertEquals("1", call(cb -> ShopApi.settleSingleItem("buyer-token", buyer.username, "1", "101", "1", "1", addressId, "",
                "10.00", "1", cb)));

        MemberOrderActivity sales = launch(MemberOrderActivity.class, awaitStarted(tradeRow(R.id.my_sale_rl)));
        // The sales screen shows its tabs as pages of a ViewPager.
        ViewPager pager = (ViewPager) sales.findViewById(R.id.vPager);
        // the four tabs' pages; only the pending-delivery one holds the paid order
        await(() -> {
            int shown = 0;
            // Rows are summed over every page the pager holds; exactly one in total means the
            // order shows once, in one tab only.
            for (int i = 0; i < pager.getChildCount(); i++) shown += rows((RecyclerView) pager.getChildAt(i).findViewById(R.id.rv_order_fra));
            return shown == 1;
        });
    }

    // ---- steps ----

    /** Signed in, with LoginActivity's start of the home screen taken off the queue. */
    private State.User user(String phone) throws Exception {
        // signIn starts the home screen from LoginActivity; the empty loop body drains every
        // queued intent, so later awaitStarted calls see only the test's own.
        State.User user = signIn(phone, "pw1234");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return user;
    }

    /**
     * Returns the menu itself, not the new screen, so the caller can awaitStarted on it.
     */
    private Activity tradeRow(int row) {
        TradeActivity trade = launch(TradeActivity.class);
        click(trade, row);
        return trade;
    }

    /**
     * Fills the typed fields only; code, origin city, template and pictures are set by other
     * steps.
     */
    private void fillGoods(Activity upload, String name) {
        type(upload, R.id.gd_name_iv, name);
        type(upload, R.id.gd_spec_iv, "均码");
        type(upload, R.id.gd_color_iv, "灰色");
        type(upload, R.id.gd_original_cost_iv, "120");
        type(upload, R.id.gd_current_price_iv, "99");
        type(upload, R.id.gd_goodsstatus_iv, "全新");
        type(upload, R.id.gd_goodskucun_iv, "12");
    }

    private void save(Activity upload, String toast) throws Exception {
        // Reset first, so an earlier toast can't satisfy the check; if the click shows no toast
        // the latest is null and the assertion fails.
        ShadowToast.reset();
        click(upload, R.id.btn_new_goods_save);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The city picker: the first province, city and district. */
    private void pickCity(Activity activity, int row) {
        click(activity, row);
        // Each item click opens the next level's dialog, so the latest alert dialog changes on
        // every pass and three clicks reach the district.
        for (int i = 0; i < 3; i++) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }
    }

    /** Freight template chosen in FreightActivity, opened for result from the form. */
    private void chooseTemplate(GooduploadActivity upload) throws Exception {
        click(upload, R.id.gd_moban_iv);
        // The request intent is kept so the result can be handed back against it.
        Intent request = shadowOf(upload).getNextStartedActivity();
        FreightActivity freight = launch(FreightActivity.class, request);
        await(() -> freight.findViewById(R.id.ll_freight) != null);
        click(freight, R.id.ll_freight);
        // Clicking a row sets a result and finishes FreightActivity; the form gets that result
        // only through receiveResult below.
        assertTrue(freight.isFinishing());
        shadowOf(upload).receiveResult(request, shadowOf(freight).getResultCode(), shadowOf(freight).getResultIntent());
    }

    /** An image slot: "从相册选择", then the picker's content URI. */
    private void pickImage(Activity upload, int slot) throws Exception {
        click(upload, slot);
        // Item 1 of the source dialog is the album choice; it starts a GET_CONTENT picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 8x8 PNG is encoded, so the bytes decode as an image if the app reads them as one.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // The count is taken before the result, so the wait sees exactly this picture's upload.
        int before = state().files.size();
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(content(upload, "pic.png", png.toByteArray())));
        // The progress dialog is captured right after the result; the wait also needs it closed,
        // so the next click can't land under it.
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> state().files.size() == before + 1 && !progress.isShowing());
    }

    private Uri content(Activity activity, String name, byte[] bytes) {
        // The bytes are registered with the shadow content resolver under this URI, so the app can
        // open it as if a picker had returned it.
        Uri uri = Uri.parse("content://media/picked/" + name);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        return uri;
    }

    /** A template as addShippingTemplate keeps it. */
    private Map<String, String> template(State.User user, String name) {
        // The keys are the ones the server stores for a template; the values are the ones every
        // test's template shares.
        Map<String, String> t = new LinkedHashMap<>();
        // nextId gives each template an id of its own, which goods refer to through moban.
        t.put("id", state().nextId());
        t.put("username", user.username);
        t.put("moban", name);
        t.put("scity", "杭州市");
        t.put("baoyou", "");
        t.put("fahuotime", "2");
        t.put("morennum", "1");
        t.put("morenmoney", "6");
        t.put("morenzeng", "1");
        t.put("morenzmoney", "2");
        t.put("ycity", "");
        t.put("acity", "0");
        t.put("bcity", "0");
        // Added straight to state, with no form; the returned map is the very one the server
        // holds, which freightTemplates relies on.
        state().templates.add(t);
        return t;
    }

    /** Goods put on sale through the app's own call, as GooduploadActivity sends them. */
    private void upload(State.User user, String name, Map<String, String> template) throws Exception {
        // Only the fields the upload needs are set; bianma G1 and kucun 5 are what manageMyGoods
        // checks after its edit.
        goodUploadBean bean = new goodUploadBean();
        bean.setName(name);
        bean.setBianma("G1");
        bean.setBianmatype("2");
        bean.setHyguige("小号");
        bean.setHyyanse("白色");
        bean.setYuanjia("50");
        bean.setXianjia("40");
        bean.setKucun("5");
        bean.setGoodsstatus("全新");
        bean.setChuchandi("浙江省/杭州市");
        bean.setMoban(template.get("id"));
        bean.setShop_pic("http://127.0.0.1/a.png");
        bean.setPicone("http://127.0.0.1/b.png");
        // Code "10" is the success answer for uploadGoods.
        assertEquals("10", call(cb -> ShopApi.uploadGoods(token(), user.username, bean, cb)));
    }

    /** One of the app's calls answered with a BaseBean; returns its code. */
    private String call(java.util.function.Consumer<ResultCallback<BaseBean>> request) throws Exception {
        // A one-element array lets the anonymous callback hand the code back to this method.
        String[] code = new String[1];
        request.accept(new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                code[0] = result.getCode();
            }

            @Override
            public void onFailure(String c, String message) {
                // A failure becomes the code "failure", so a caller's equality check fails with a
                // readable value rather than waiting forever.
                code[0] = "failure";
            }
        });
        // Returns once either callback has run.
        await(() -> code[0] != null);
        return code[0];
    }

    private static int rows(RecyclerView list) {
        // A list with no adapter counts as 0 rows, so waits can poll before the list is set up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    private RecyclerView freightList(Activity activity) {
        // The list is the first child of the freight_list container, not the container itself.
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.freight_list)).getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        // Throws if the view is absent; waits on rows that may not be bound yet use textOrNull
        // instead.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String textOrNull(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
