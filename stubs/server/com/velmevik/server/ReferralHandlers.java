// Stand-in for the shop's server: referral, downline and agent (代销商) paths, used by the tests and the start.
package com.velmevik.server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static com.velmevik.server.ShopServer.ok;
import static com.velmevik.server.State.money;

/**
 * The downline comes from each user's referrer (set at register). Referral income is the cash kinds "tuijianchang"
 * (factories), "tuijianshang" (merchants) and "tuijianhui" (members); agent earnings are wallet "agent" kind "earning".
 */
public class ReferralHandlers {

    public static void register(ShopServer s) {
        s.route("getIncomeReferrals", r -> WalletHandlers.summary(r, "cash", "tuijianchang", "tuijianchang",
                "tuijianshang", "tuijianshang", "tuijianhui", "tuijianhui"));
        WalletHandlers.list(s, "getReferralMarket", "cash", "tuijianchang");
        WalletHandlers.list(s, "getUpperReferrals", "cash", "tuijianshang");
        WalletHandlers.list(s, "getReferredMembers", "cash", "tuijianhui");
        s.route("getLowerMembers", r -> {
            State.User u = r.user();
            List<Map<String, String>> members = new ArrayList<>();
            for (State.User each : r.st().users.values()) {
                if (!u.id.equals(each.referrerId)) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("username", each.username);
                m.put("dengji", each.dengji);
                m.put("time", each.time);
                members.add(0, m);
            }
            return ok("1", OrderHandlers.page(members, r.intParam("page"), r.intParam("pageSize")));
        });
        s.route("getInviteLink", r -> {
            State.User u = r.user();
            String link = r.server().baseUrl() + "register?referralCode=" + u.username;
            String image = "qr-" + u.username + ".png";
            r.st().files.put(image, code(link));
            Map<String, String> d = new LinkedHashMap<>();
            d.put("gerenlianjie", link);
            d.put("erweima", r.server().baseUrl() + "files/" + image);
            return ok("1", d);
        });
        s.route("getAgentMerchants", r -> {
            Map<String, String> d = new LinkedHashMap<>();
            d.put("dxszhanghu", money(r.st().balance(r.user().id, "agent")));
            return ok("1", d);
        });
        s.route("getAgentLedger", r -> {
            State.User u = r.user();
            Map<String, String> d = new LinkedHashMap<>();
            d.put("dxsleiji", money(WalletHandlers.sum(r.st(), u, "agent", "earning")));
            d.put("dxsdaiqueren", money(WalletHandlers.withdrawn(r.st(), u, "agent", false, null)));
            d.put("dxsyitixian", money(WalletHandlers.withdrawn(r.st(), u, "agent", true, null)));
            return ok("1", d);
        });
        WalletHandlers.withdrawals(s, "getAgentWithdrawRecords", "agent", true, null);
        WalletHandlers.list(s, "getAgentAccumulatedEarnings", "agent", "earning");
    }

    /** The link as a QR code, a PNG of 8 pixels a module. */
    private static byte[] code(String link) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 0, 0);
        BufferedImage img = new BufferedImage(matrix.getWidth() * 8, matrix.getHeight() * 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, matrix.get(x / 8, y / 8) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
